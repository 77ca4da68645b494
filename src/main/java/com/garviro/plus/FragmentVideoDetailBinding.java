/*
 * Holds typed references to the fragment_video_detail layout: a title bar, a video player with
 * cover image, an expandable brief section, like and comment counts and a RecyclerView. bind()
 * checks the root tag before construction. The constructor reads 17 id-mapped views plus the root
 * from an 18-slot array, each from the index the static table assigns. Several ids differ from
 * their field names and view classes follow the casts, so a layout change must keep the table, the
 * casts and the field types in step. The dirty flag cycles between invalidateAll(),
 * executeBindings() and hasPendingBindings() under one lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.video.LandLayoutVideo;

public class FragmentVideoDetailBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The player view with id detailPlayer must be a LandLayoutVideo, or construction fails at the
     * cast.
     */
    public final LandLayoutVideo detailPlayer;
    public final ImageView ivBack;
    public final ImageView ivComment;
    public final ImageView ivCover;
    public final ImageView ivLike;
    /**
     * Filled from the view with id imageArrow, which must be a LinearLayout for the cast in the
     * constructor to succeed.
     */
    public final LinearLayout llArrow;
    private long mDirtyFlags = -1;
    private final LinearLayout llRoot;
    public final RecyclerView recyMain;
    /**
     * Filled from id llOpen, which must be a RelativeLayout.
     */
    public final RelativeLayout rlOpen;
    public final RelativeLayout rlTitle;
    public final TextView tvBriefTitle;
    public final TextView tvFen;
    public final TextView tvItemGood;
    public final TextView tvItemLeave;
    public final TextView tvItemTime;
    public final TextView tvRecommendContent;
    public final TextView tvTitle;
    public final TextView tvVideoTime;

    public static FragmentVideoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_video_detail passes. Any other tag, including null,
        // throws.
        if ("layout/fragment_video_detail_0".equals(view.getTag())) {
            return new FragmentVideoDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The id llTitle is read into rlTitle as a RelativeLayout, so the view's actual class
        // decides whether the cast succeeds.
        sViewsWithIds.put(R.id.llTitle, 1);
        // The id rlBack feeds ivBack, which is cast to ImageView.
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvFen, 4);
        sViewsWithIds.put(R.id.detailPlayer, 5);
        sViewsWithIds.put(R.id.ivCover, 6);
        sViewsWithIds.put(R.id.llOpen, 7);
        sViewsWithIds.put(R.id.tvBriefTitle, 8);
        sViewsWithIds.put(R.id.imageArrow, 9);
        sViewsWithIds.put(R.id.ivComment, 10);
        sViewsWithIds.put(R.id.tvItemLeave, 11);
        sViewsWithIds.put(R.id.ivLike, 12);
        sViewsWithIds.put(R.id.tvItemGood, 13);
        sViewsWithIds.put(R.id.tvItemTime, 14);
        sViewsWithIds.put(R.id.tvVideoTime, 15);
        sViewsWithIds.put(R.id.tvRecommendContent, 16);
        // 17 is the highest index, which is why the constructor asks for 18 slots.
        sViewsWithIds.put(R.id.recyMain, 17);
    }

    public FragmentVideoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Fields are assigned in an arbitrary order. Each one is tied only to its own slot index,
        // never to its position in this list.
        this.detailPlayer = (LandLayoutVideo) bindings[5];
        this.llArrow = (LinearLayout) bindings[9];
        this.ivComment = (ImageView) bindings[10];
        this.ivCover = (ImageView) bindings[6];
        this.ivLike = (ImageView) bindings[12];
        this.rlOpen = (RelativeLayout) bindings[7];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the layout tag after mapping, so bind() rejects this root if it is called again.
        this.llRoot.setTag(null);
        this.recyMain = (RecyclerView) bindings[17];
        this.ivBack = (ImageView) bindings[2];
        this.tvBriefTitle = (TextView) bindings[8];
        this.tvFen = (TextView) bindings[4];
        this.tvItemGood = (TextView) bindings[13];
        this.tvItemLeave = (TextView) bindings[11];
        this.tvItemTime = (TextView) bindings[14];
        this.tvRecommendContent = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[3];
        this.tvVideoTime = (TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released, so the rebind request does not happen while this object
        // is locked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock, so it sees a mark made by invalidateAll() on another thread.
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
            // Clearing under the lock means a later invalidateAll() sets the flag again rather
            // than being lost.
            this.mDirtyFlags = 0;
        }
    }
}
