/*
 * Binds the find-info layout to typed fields: a title bar with a back image, a progress container,
 * a list, an info panel and a comment input row. bind first checks that the root view carries this
 * layout's tag, then the constructor reads the nine-slot array from mapBindings into the fields. A
 * single flag word, guarded by this object's lock, tracks pending work: invalidateAll raises it
 * and requests a rebind, and executeBindings clears it. hasPendingBindings reports whether the
 * flag is non-zero.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

public class FindInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its slot in the mapBindings array; R.id.etWriteComments is 8, the
     * highest, so 9 slots are needed.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.loading_progress, 4);
        sViewsWithIds.put(R.id.rcFindInfo, 5);
        sViewsWithIds.put(R.id.rlFindInfoShow, 6);
        sViewsWithIds.put(R.id.llWriteComment, 7);
        sViewsWithIds.put(R.id.etWriteComments, 8);
    }

    @NonNull
    public final TextView commentInput;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout writeCommentLayout;
    /**
     * Typed as the imported ProgressActivity, so the view at slot 4 must be that class.
     */
    @NonNull
    public final ProgressActivity loadingProgress;
    @NonNull
    public final RecyclerView infoRecyclerView;
    @NonNull
    public final RelativeLayout findInfoLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Begins at -1 so the object counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public FindInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        // The view behind R.id.etWriteComments is exposed only as a TextView here.
        this.commentInput = (TextView) bindings[8];
        this.backImage = (ImageView) bindings[2];
        this.writeCommentLayout = (LinearLayout) bindings[7];
        this.loadingProgress = (ProgressActivity) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // This clears the layout tag that bind matched, so the same view cannot be bound a second
        // time through bind.
        this.rootLayout.setTag(null);
        this.infoRecyclerView = (RecyclerView) bindings[5];
        this.findInfoLayout = (RelativeLayout) bindings[6];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        setRootTag(view);
        // Schedules the first binding pass as soon as the fields are set.
        invalidateAll();
    }

    @NonNull
    public static FindInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; for any other tag the method falls through to the
        // exception.
        if ("layout/fragment_find_info_0".equals(view.getTag())) {
            return new FindInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, then requestRebind runs outside it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero, whether -1 or 1, means a pass is still owed.
            boolean hasPending = mDirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Reset under the lock so a concurrent invalidateAll either comes before this clear or
            // leaves 1 behind.
            mDirtyFlags = 0;
        }
    }
}
