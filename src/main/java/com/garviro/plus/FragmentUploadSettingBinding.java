/*
 * Gives callers typed references to the 8 id-tagged views of one layout plus its root, cast from
 * the slots that mapBindings fills. mDirtyFlags, under the instance lock, links
 * markDirtyAndRebind, executeBindings and hasPendingBindings. bind() accepts only a view tagged
 * with this layout's string.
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

public class FragmentUploadSettingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView imageArrow;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageUpload;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    public final RelativeLayout rlSetting;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlUpload;
    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts at -1, so hasPendingBindings() is true until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 8 with the root at slot 0, hence the array size of 9 in the constructor.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rlSetting, 4);
        sViewsWithIds.put(R.id.imageArrow, 5);
        sViewsWithIds.put(R.id.tvSetting, 6);
        sViewsWithIds.put(R.id.rlUpload, 7);
        sViewsWithIds.put(R.id.imageUpload, 8);
    }

    public FragmentUploadSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 9 slots, one more than the highest slot, 8.
        Object[] views = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.imageArrow = (ImageView) views[5];
        this.imageBack = (ImageView) views[2];
        this.imageUpload = (ImageView) views[8];
        this.mRoot = (RelativeLayout) views[0];
        // Removes the layout tag that bind() matches on, so the same view cannot be bound twice
        // through bind().
        this.mRoot.setTag(null);
        this.rlSetting = (RelativeLayout) views[4];
        this.rlTitle = (RelativeLayout) views[1];
        this.rlUpload = (RelativeLayout) views[7];
        this.tvSetting = (TextView) views[6];
        this.tvTitle = (TextView) views[3];
        setRootTag(view);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // Sets 1 under the lock, then requestRebind() schedules the pass that clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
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

    @NonNull
    public static FragmentUploadSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this constant character for character; any other value, null
        // included, leads to the RuntimeException below.
        if ("layout/fragment_upload_settting_0".equals(view.getTag())) {
            return new FragmentUploadSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
