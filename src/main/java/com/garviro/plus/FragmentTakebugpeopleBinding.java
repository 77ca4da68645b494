/*
 * Holds references to the seven views of the fragment_takebugpeople layout, among them a
 * RecyclerView and two ImageViews, found once through mapBindings in the constructor. The root's
 * layout tag is replaced by this binding and a first rebind is requested; because no expressions
 * are bound, executeBindings only resets the dirty flag that hasPendingBindings reports.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentTakebugpeopleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is nonzero, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout vivLayout;

    static {
        // Slot numbers read by the constructor: R.id.contents lands in slot 6 and becomes
        // contentsList, and R.id.image lands in slot 5 and becomes imageView.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.re_vivi, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.contents, 6);
    }

    public FragmentTakebugpeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the ids at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.contentsList = (RecyclerView) bindings[6];
        this.imageView = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag string from the root before setRootTag below attaches this
        // binding.
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.vivLayout = (RelativeLayout) bindings[4];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markDirtyAndRebind();
    }

    /**
     * Flag is set under the lock; requestRebind is called only after the lock is released.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTakebugpeopleBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, makes the call throw instead of returning a binding.
        if ("layout/fragment_takebugpeople_0".equals(view.getTag())) {
            return new FragmentTakebugpeopleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
