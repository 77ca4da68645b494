/*
 * Gives typed access to the fragment_video_live_detail layout: a live video player with cover, a
 * back and title bar, favourite and share icons, a button panel for input, heart, gift and
 * barrage, a chat list and the danmu, gift, heart, input, login and online-user views. bind()
 * accepts a root only when its tag names this layout. The constructor fills 28 fields from an id
 * table whose ids often differ from the field names, each read from its own index in a 29-slot
 * array. Apart from the view references, the only state is a dirty flag, set by invalidateAll(),
 * cleared by executeBindings() and read by hasPendingBindings().
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project.rongcloud.ui.gift.GiftView;
import com.garviro.plus.project.rongcloud.ui.like.HeartLayout;
import com.garviro.plus.project.rongcloud.ui.panel.InputPanel;
import com.garviro.plus.project.rongcloud.ui.panel.LoginPanel;
import com.garviro.plus.project.rongcloud.ui.panel.OnlineUserPanel;
import com.garviro.plus.project_base_config.video.LandLayoutVideoLive;
import com.orzangleli.xdanmuku.DanmuContainerView;

public class FragmentVideoLiveDetailBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rlBackground;
    public final ImageView btnBarrage;
    public final ImageView btnGift;
    public final ImageView btnHeart;
    public final ImageView btnInput;
    public final RelativeLayout rlButtonPanel;
    public final ListView chatListView;
    /**
     * Typed as the DanmuContainerView from the xdanmuku library, so the view with id
     * danmuContainerView must be of that class.
     */
    public final DanmuContainerView danmuContainerView;
    public final LandLayoutVideoLive detailPlayer;
    public final TextView etWriteComments;
    public final ImageView ivFake;
    /**
     * The gift, heart, input, login and online-user fields use classes from the project's
     * rongcloud UI packages. Each cast succeeds only if the layout uses the matching class.
     */
    public final GiftView giftView;
    public final HeartLayout heartLayout;
    public final InputPanel inputPanel;
    public final ImageView ivBack;
    public final ImageView ivCover;
    public final ImageView ivLove;
    public final ImageView ivShare;
    public final LinearLayout llWriteComment;
    public final LoginPanel loginPanel;
    private long mDirtyFlags = -1;
    private final LinearLayout llRoot;
    public final OnlineUserPanel onlineUserPanel;
    public final RelativeLayout rlBack;
    public final RelativeLayout rlColl;
    public final RelativeLayout rlFindInfoShow;
    public final RelativeLayout rlPlay;
    public final TextView tvRoomOnlivePeople;
    public final TextView tvTitle;
    /**
     * Declared as a plain View, so any view class under id viewBar passes the cast.
     */
    public final View viewBar;

    public static FragmentVideoLiveDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against the layout's tag string. A mismatch or a null tag leads to the
        // RuntimeException below.
        if ("layout/fragment_video_live_detail_0".equals(view.getTag())) {
            return new FragmentVideoLiveDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.viewBar, 1);
        // The ids background and fake are read into rlBackground and ivFake, which differ from the
        // id names.
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.fake, 3);
        sViewsWithIds.put(R.id.tv_room_onlive_people, 4);
        sViewsWithIds.put(R.id.giftView, 5);
        // chat_listview, tv_room_onlive_people and the other underscore ids feed camel-case fields
        // such as chatListView and tvRoomOnlivePeople.
        sViewsWithIds.put(R.id.chat_listview, 6);
        sViewsWithIds.put(R.id.rlPlay, 7);
        sViewsWithIds.put(R.id.detailPlayer, 8);
        sViewsWithIds.put(R.id.ivCover, 9);
        sViewsWithIds.put(R.id.rlBack, 10);
        sViewsWithIds.put(R.id.ivBack, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.rlColl, 13);
        sViewsWithIds.put(R.id.ivLove, 14);
        sViewsWithIds.put(R.id.ivShare, 15);
        // Indices 16 to 20 hold the button panel and its four image buttons. The field names add
        // rl or btn prefixes to these ids.
        sViewsWithIds.put(R.id.button_panel, 16);
        sViewsWithIds.put(R.id.btn_input, 17);
        sViewsWithIds.put(R.id.btn_heart, 18);
        sViewsWithIds.put(R.id.btn_gift, 19);
        sViewsWithIds.put(R.id.btn_barrage, 20);
        sViewsWithIds.put(R.id.rlFindInfoShow, 21);
        sViewsWithIds.put(R.id.llWriteComment, 22);
        sViewsWithIds.put(R.id.etWriteComments, 23);
        sViewsWithIds.put(R.id.danmuContainerView, 24);
        sViewsWithIds.put(R.id.input_panel, 25);
        sViewsWithIds.put(R.id.online_user_panel, 26);
        sViewsWithIds.put(R.id.login_panel, 27);
        // 28 is the highest index, so the constructor asks mapBindings for 29 slots, with slot 0
        // for the root.
        sViewsWithIds.put(R.id.heart_layout, 28);
    }

    public FragmentVideoLiveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Fields are assigned out of slot order, and each one depends only on the index it reads.
        // Changing an index here without changing the table gives the field a different view or a
        // ClassCastException.
        this.rlBackground = (RelativeLayout) bindings[2];
        this.btnBarrage = (ImageView) bindings[20];
        this.btnGift = (ImageView) bindings[19];
        this.btnHeart = (ImageView) bindings[18];
        this.btnInput = (ImageView) bindings[17];
        this.rlButtonPanel = (RelativeLayout) bindings[16];
        this.chatListView = (ListView) bindings[6];
        this.danmuContainerView = (DanmuContainerView) bindings[24];
        this.detailPlayer = (LandLayoutVideoLive) bindings[8];
        this.etWriteComments = (TextView) bindings[23];
        this.ivFake = (ImageView) bindings[3];
        this.giftView = (GiftView) bindings[5];
        this.heartLayout = (HeartLayout) bindings[28];
        this.inputPanel = (InputPanel) bindings[25];
        this.ivBack = (ImageView) bindings[11];
        this.ivCover = (ImageView) bindings[9];
        this.ivLove = (ImageView) bindings[14];
        this.ivShare = (ImageView) bindings[15];
        this.llWriteComment = (LinearLayout) bindings[22];
        this.loginPanel = (LoginPanel) bindings[27];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the layout tag after mapping. bind() on the same root then fails its tag check.
        this.llRoot.setTag(null);
        this.onlineUserPanel = (OnlineUserPanel) bindings[26];
        this.rlBack = (RelativeLayout) bindings[10];
        this.rlColl = (RelativeLayout) bindings[13];
        this.rlFindInfoShow = (RelativeLayout) bindings[21];
        this.rlPlay = (RelativeLayout) bindings[7];
        this.tvRoomOnlivePeople = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[12];
        this.viewBar = (View) bindings[1];
        setRootTag(root);
        // The last step of construction, so the rebind it schedules runs against fully assigned
        // fields.
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requested after the lock is released, so only the flag write is synchronized.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // After this reset, hasPendingBindings() reports false until invalidateAll() is called
            // again.
            this.mDirtyFlags = 0;
        }
    }
}
