/*
 * Binds the fragment_simple_list layout's title row, back image, title text and RecyclerView to
 * typed fields through the data binding library. bind() checks the root tag, and the constructor
 * casts the slots of a 5-slot mapBindings() array and then assigns three more fields that point at
 * views already bound. The dirty flag is the one mutable value, set by invalidateAll(), read by
 * hasPendingBindings() and cleared by executeBindings() under the binding's monitor.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSimpleListBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no nested layouts are bound.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView imageBack;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the same object as imageBack; as a plain View it gives callers only View methods.
     */
    @NonNull
    public final android.view.View backImage;
    /**
     * The same object as rlTitle, typed as View.
     */
    @NonNull
    public final android.view.View headerLayout;
    /**
     * The same object as tvTitle, so text set through either field shows in one view.
     */
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @NonNull
    public static FragmentSimpleListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a null tag or a tag naming any other layout with a RuntimeException that
        // includes the tag.
        if ("layout/fragment_simple_list_0".equals(view.getTag())) {
            return new FragmentSimpleListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public FragmentSimpleListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids above. A view of the wrong class fails its cast
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after it has been matched.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvTitle = (TextView) bindings[3];
        // The list screens name the same views under other names: the back button, the title bar
        // (which the work station's tabs hide) and the title.
        this.backImage = this.imageBack;
        this.headerLayout = this.rlTitle;
        this.titleText = this.tvTitle;
        // Stores this binding as the root's tag for later lookup from the view.
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings() is true until executeBindings() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings() once the flag is 1.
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
            // Swaps the flag to 0 under the lock; nothing in the views is changed.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
