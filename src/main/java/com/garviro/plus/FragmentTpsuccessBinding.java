/*
 * Wraps the inflated layout tagged "layout/fragment_tpsuccess_0". bind() rejects any other root,
 * then the constructor casts the slots of a 9-slot array from mapBindings into typed fields such
 * as successImage, fenxiangText and backMyText. Slot 0 is the root and slots 1 to 8 come from the
 * id table. A dirty flag, guarded by the instance lock, is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which updates no view.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentTpsuccessBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.image_success, 4);
        sViewsWithIds.put(R.id.text_success, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.fenxiang_takeprice, 7);
        sViewsWithIds.put(R.id.back_my_, 8);
    }
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView backMyText;
    @NonNull
    public final TextView fenxiangText;
    @NonNull
    public final ImageView successImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView successText;
    @NonNull
    public final TextView titleText;

    public FragmentTpsuccessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.backMyText = (TextView) bindings[8];
        this.fenxiangText = (TextView) bindings[7];
        this.successImage = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The plain tag on the root is cleared once it has served the check in bind(). Calling
        // bind() again on this view therefore throws.
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.contentText = (TextView) bindings[6];
        this.successText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This -1 holds only until the constructor's invalidateAll() sets 1. Any nonzero value makes
     * hasPendingBindings() true.
     */
    private long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is read and zeroed in one locked step, so a racing invalidateAll() is
            // either cleared by this pass or stays pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTpsuccessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Any tag other than this exact string, including null, throws with the found tag in the
        // message.
        if(tag == null || !"layout/fragment_tpsuccess_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentTpsuccessBinding(bindingComponent, view);
    }

}
