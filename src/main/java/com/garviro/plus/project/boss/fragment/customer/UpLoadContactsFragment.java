/*
 * Shows two lists of phone contacts, passed in as the mDatas and mCustomerDatas arguments, in one
 * SortAdapter with a letter side bar, and lets the user search them and start a new customer from
 * one. loadData reads both lists and wires the adapter; tapping a row's call action opens
 * NewUserFragment with that name and phone. Tapping the search bar shows the real search field,
 * whose text watcher filters both lists on each change. When a SortModel arrives on the event bus,
 * contacts sharing its phone leave the main list and the model joins the customer list.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.garviro.plus.FragmentUploadContactBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.SortAdapter;
import com.garviro.plus.project.boss.bean.otherbean.SortModel;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.widget.contact.PinyinComparator;
import com.garviro.plus.project_base_config.widget.contact.PinyinUtils;
import com.garviro.plus.project_base_config.widget.contact.SideBar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择联系人
 */

public class UpLoadContactsFragment extends BaseFragment {
    private FragmentUploadContactBinding binding;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_upload_contact, viewGroup, false);
        setupClicks();
        return binding.getRoot();
    }

    /**
     * Main list given to the adapter, replaced by the mDatas argument when present; filterContacts
     * reads it and onMainEventBus removes from it.
     */
    private List<SortModel> contacts = new ArrayList<>();
    //搜索结果
    private List<SortModel> mSortList;
    //会员
    private List<SortModel> customerContacts = new ArrayList<>();
    /**
     * Orders the main list after each filter; the customer list is never sorted.
     */
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;

    @Override
    public void loadData() {
        super.loadData();
        // Without arguments, both lists stay the empty lists made with the fields; a present value
        // must be a serialized List<SortModel> for the unchecked casts to hold.
        if (getArguments() != null) {
            if (getArguments().getSerializable("mDatas") != null) {
                contacts = (List<SortModel>) getArguments().getSerializable("mDatas");
            }
            if (getArguments().getSerializable("mCustomerDatas") != null) {
                customerContacts = (List<SortModel>) getArguments().getSerializable("mCustomerDatas");
            }
        }

        // Starts with the empty view hidden, the tappable search bar shown and the real search
        // field hidden.
        binding.rlEmpty.setVisibility(View.GONE);
        binding.llSearch.setVisibility(View.VISIBLE);
        binding.llRealSearch.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(mainActivity);
        adapter = new SortAdapter(mainActivity);
        adapter.setCallListener(new SortAdapter.OnCallClickListener() {
            @Override
            public void onCall(int position, String name, String number) {
                // The keyboard is hidden and focus cleared before NewUserFragment opens with the
                // contact's name, phone and isNewCustomer true.
                hideKeyboard(mainActivity);
                binding.etSearch.clearFocus();
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("phone", number);
                bundle.putBoolean("isNewCustomer", true);
                getFragmentBean().setFragment(new NewUserFragment()).setBundle(bundle).commit();
            }
        });
        // 根据a-z进行排序
        pinyinComparator = new PinyinComparator();
        binding.sideBar.setTextView(binding.tvSideBarHint);
        // 设置右侧SideBar触摸监听
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    DebugLog.logError("UpLoadContactsFragment", "onTouchingLetterChanged  position===" + position);
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(adapter);
        // Both lists are handed to the adapter together, so it shows them side by side from the
        // start.
        if (contacts != null) {
            DebugLog.logError("UpLoadContactsFragment", "mDatas.size()============" + contacts.size());
            adapter.setMainList(contacts);
            adapter.setExtraList(customerContacts);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object getRequestTag() {
        return UpLoadContactsFragment.this;
    }

    private void setupClicks() {
        RxView.clicks(binding.llSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    showSearch();
                });
        RxView.clicks(binding.ivClean)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Emptying the field runs the text watcher with an empty string, which brings
                    // back both full lists.
                    binding.etSearch.setText("");
                });
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    //返回
                    finishWithContacts();
                });

    }

    private void finishWithContacts() {
        // The keyboard is hidden first so it does not stay open after this fragment pops.
        hideKeyboard(mainActivity);
        popBack();
    }

    private void showSearch() {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // 切换键盘显示与隐藏状态
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        binding.llSearch.setVisibility(View.GONE);
        binding.llRealSearch.setVisibility(View.VISIBLE);
        binding.etSearch.setFocusable(true);
        binding.etSearch.setFocusableInTouchMode(true);
        binding.etSearch.requestFocus();
        // Both filters run on every change, and the empty view shows only when both results are
        // empty; e.g. text matching no contact and no customer shows it.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterContacts(s.toString());
                filterCustomerContacts(s.toString());
                DebugLog.logError("UpLoadContactsFragment", "mAdapter.getData().size()======" + adapter.getMainList().size());
                DebugLog.logError("UpLoadContactsFragment", "mAdapter.getCustomerData().size()======" + adapter.getExtraList().size());
                if (adapter.getMainList().size() == 0
                        && adapter.getExtraList().size() == 0) {
                    binding.rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.rlEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private LinearLayoutManager layoutManager;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(SortModel model) {
        //EvenBUs 新建的回调
        if (model != null) {
            // Clearing the text first runs the watcher, if showSearch has added it, with an empty
            // filter, so both lists are full again before the move below.
            binding.etSearch.setText("");
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.llRealSearch.setVisibility(View.GONE);
            hideKeyboard(mainActivity);
            String name = model.getName();
            String phone = model.getPhone();
            // The loop runs backwards so a removal does not skip the next item; e.g. with phones
            // 111, 222, 111 and phone 111, index 2 then index 0 go, leaving only 222, and the
            // model is added to the customer list only when some phone matches and it is not
            // already there.
            for (int i = contacts.size() - 1; i >= 0; i--) {
                if (contacts.get(i).getPhone().equals(phone)) {
                    contacts.remove(i);
                    if (!customerContacts.contains(model)) customerContacts.add(model);
                }
            }
            adapter.setMainList(contacts);
            adapter.setExtraList(customerContacts);
            adapter.notifyDataSetChanged();
            DebugLog.logError("UpLoadContactsFragment", "onMainEventBus phone===" + phone);
            DebugLog.logError("UpLoadContactsFragment", "onMainEventBus mDatas.size===" + contacts.size());
            DebugLog.logError("UpLoadContactsFragment", "onMainEventBus mCustomerDatas.size===" + customerContacts.size());
        }

    }

    @Override
    public void hideKeyboard(Activity mActivity) {
        if (mActivity != null) {
            // peekDecorView is null before the window has a decor view and the token is null when
            // it is not attached, and in either case nothing is hidden.
            View view = mActivity.getWindow().peekDecorView();
            if (view != null && view.getWindowToken() != null) {
                InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * A contact matches if its name contains the text, or its pinyin as returned, lowercased or
     * uppercased starts with it, or its phone starts with it; e.g. for pinyin ZhangSan, "zh"
     * matches by the lowercase form and "ZH" by the uppercase one.
     */
    private void filterContacts(String filterStr) {
        mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter uses contacts itself, so the sort below reorders contacts in place.
            mSortList = contacts;
        } else {
            mSortList.clear();
            for (SortModel sortModel : contacts) {
                String name = sortModel.getName();
                String phoneNum = sortModel.getPhone();
                if (name.indexOf(filterStr.toString()) != -1 ||
                        PinyinUtils.getPinyin(name).startsWith(filterStr.toString())
                        ||
                        PinyinUtils.getPinyin(name).toLowerCase()
                                .startsWith(filterStr.toString())
                        ||
                        PinyinUtils.getPinyin(name).toUpperCase()
                                .startsWith(filterStr.toString())
                        || phoneNum.startsWith(filterStr.toString())) {
                    mSortList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mSortList, pinyinComparator);
        binding.rv.setAdapter(adapter);
        adapter.setMainList(mSortList);
        adapter.notifyDataSetChanged();
    }

    private void filterCustomerContacts(String filterStr) {
        // This local list hides the field of the same name; it uses the same match rules, is not
        // sorted, and with an empty filter it is customerContacts itself.
        List<SortModel> mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            mSortList = customerContacts;
        } else {
            mSortList.clear();
            for (SortModel sortModel : customerContacts) {
                String name = sortModel.getName();
                String phoneNum = sortModel.getPhone();
                if (name.indexOf(filterStr.toString()) != -1 ||
                        PinyinUtils.getPinyin(name).startsWith(filterStr.toString())
                        ||
                        PinyinUtils.getPinyin(name).toLowerCase()
                                .startsWith(filterStr.toString())
                        ||
                        PinyinUtils.getPinyin(name).toUpperCase()
                                .startsWith(filterStr.toString())
                        || phoneNum.startsWith(filterStr.toString())) {
                    mSortList.add(sortModel);
                }
            }
        }
        adapter.setExtraList(mSortList);
        adapter.notifyDataSetChanged();
    }
}
