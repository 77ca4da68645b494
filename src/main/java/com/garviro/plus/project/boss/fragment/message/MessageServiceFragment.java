/*
 * Hosts one RongIM conversation screen for the conversation type and target id in its arguments,
 * with a throttled back button that pops the fragment. The arguments must hold mConversationType
 * as Gson JSON of a ConversationType name, as MessageFragment.openServiceChat builds it, and
 * targetId; the conversation is attached once, from createContentView.
 */
package com.garviro.plus.project.boss.fragment.message;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.garviro.plus.FragmentMessageServiceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MessageServiceFragment extends BaseFragment {
    private FragmentMessageServiceBinding binding;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_service, container, false);
        /*对控件设置监听事件*/
        setupListeners();
        initConversation();

        return binding.getRoot();
    }

    /*对控件设置监听事件*/
    private void setupListeners() {
        // The one-second throttle makes a quick double tap pop the fragment only once.
        RxView.clicks(binding.imageBack)/*点击控件*/
                .throttleFirst(1, TimeUnit.SECONDS)/*1秒钟之内防重复点击*/
                .observeOn(AndroidSchedulers.mainThread())/*在主线程中执行*/
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        popBack();
                    }
                });
    }


    public void initConversation() {
        // For example, the JSON "CUSTOMER_SERVICE" with quotes parses to
        // ConversationType.CUSTOMER_SERVICE.
        conversationType =
                new Gson().fromJson(getArguments().getString("mConversationType"), Conversation.ConversationType.class);

        targetId = getArguments().getString("targetId");


        Log.i("融云列表", "initConversationFragment: " + targetId);

        ConversationFragment conversationFragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://com.garviro.plus").buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // add, not replace, since this runs only once per created view.
        transaction.add(R.id.rong_content3, conversationFragment);
        transaction.commit();
    }


    @Override
    public Object getRequestTag() {
        return this;
    }
}
