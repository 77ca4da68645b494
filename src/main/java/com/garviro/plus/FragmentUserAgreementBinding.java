/*
 * Gives callers typed references to the 4 id-tagged views of one layout plus its root. The
 * constructor fills them from mapBindings slots, then marks the binding dirty. executeBindings
 * only clears mDirtyFlags, and bind() rejects views with any other tag.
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

public class FragmentUserAgreementBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView imageBack;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserAgreement;
    /**
     * Starts at -1, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 4 with the root at 0, giving the constructor's size of 5.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvUserAgreement, 4);
    }

    public FragmentUserAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] views = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) views[2];
        this.mRoot = (RelativeLayout) views[0];
        // Clears the layout tag that bind() checks, so a second bind() on this view throws.
        this.mRoot.setTag(null);
        this.rlTitle = (RelativeLayout) views[1];
        this.tvTitle = (TextView) views[3];
        this.tvUserAgreement = (TextView) views[4];
        setRootTag(view);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zero is the only value hasPendingBindings() treats as having no pending work.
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
    public static FragmentUserAgreementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses equals() on the constant, so a missing tag gives false rather than a
        // NullPointerException.
        if ("layout/fragment_user_agreement_0".equals(view.getTag())) {
            return new FragmentUserAgreementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
