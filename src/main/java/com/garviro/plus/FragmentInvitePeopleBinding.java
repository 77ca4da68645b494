/*
 * Resolves the nine id-bearing views of the layout tagged layout/fragment_invite_people_0 into
 * typed fields, one of which is a CircleImageView. The constructor reads them from an array built
 * by walking the root's view tree against the id-to-slot table. bind checks the tag first, and the
 * lock-guarded flag word only records whether a pass is pending.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project.rongcloud.ui.panel.CircleImageView;

public class FragmentInvitePeopleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final CircleImageView ivPeopleHead;
    @NonNull
    private final RelativeLayout mRootView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvOK;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvTitle;
    /**
     * Declared as a plain View, so any view kind with this id passes the constructor's cast.
     */
    @NonNull
    public final android.view.View markAllDirty;

    /**
     * All bits set at start, so a pass is reported as pending from construction.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Ids occupy slots 1 to 9; slot 0 is the root, which is why the array size below is 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivPeopleHead, 4);
        sViewsWithIds.put(R.id.tvStoreName, 5);
        sViewsWithIds.put(R.id.ivCode, 6);
        sViewsWithIds.put(R.id.tvRefresh, 7);
        sViewsWithIds.put(R.id.tvOK, 8);
        sViewsWithIds.put(R.id.markAllDirty, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 ;
        }
        requestRebind();
    }

    public FragmentInvitePeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 covers slots 0 through 9; shrinking it would put bindings[9] out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.ivCode = (ImageView) bindings[6];
        this.ivPeopleHead = (CircleImageView) bindings[4];
        this.mRootView = (RelativeLayout) bindings[0];
        // Clearing the marker tag means a later bind on this same root view throws.
        this.mRootView.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvOK = (TextView) bindings[8];
        this.tvRefresh = (TextView) bindings[7];
        this.tvStoreName = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.markAllDirty = (android.view.View) bindings[9];
        setRootTag(root);
        // Schedules the first pass; the flags change from -1 to 1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentInvitePeopleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_invite_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInvitePeopleBinding(bindingComponent, view);
    }
}
