/*
 * Exposes the ten views of the fragment_store_register_state layout and its root as typed fields,
 * each found once from the root view. Each id in the static table fixes a slot in an 11-entry
 * array built by mapBindings. The constructor casts those slots into fields, clears the root's
 * layout tag and marks the binding dirty. The one mutable field is the dirty flag, set by
 * markAllDirty, cleared by executeBindings and read by hasPendingBindings, each under the instance
 * lock. bind() accepts a view only when its tag names this layout.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * DataBinder for the layout called R.layout.fragment_store_register_state
 * @see ViewDataBinding
 */
public class FragmentStoreRegisterStateBinding extends ViewDataBinding {

    /**
     * No included layouts, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the order of the puts; 0 is kept for the root.
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.iv1, 4);
        viewsWithIds.put(R.id.tv1, 5);
        viewsWithIds.put(R.id.ll1, 6);
        viewsWithIds.put(R.id.rl1, 7);
        viewsWithIds.put(R.id.rl2, 8);
        viewsWithIds.put(R.id.rl3, 9);
        viewsWithIds.put(R.id.tvOK, 10);
    }

    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final RelativeLayout rl2;
    @NonNull
    public final RelativeLayout rl3;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvOK;
    @NonNull
    public final TextView tvTitle;

    public FragmentStoreRegisterStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: rl1, rl2 and rl3 were put at 7, 8 and 9 and land in those slots as
        // RelativeLayouts; tvOK at 10 is the last, so 11 entries are needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        // The view with id iv1 is exposed as ivIcon1.
        this.ivIcon1 = (ImageView) bindings[4];
        this.ll1 = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that bind() matched, after slot 0 has yielded the root.
        this.rootLayout.setTag(null);
        this.rl1 = (RelativeLayout) bindings[7];
        this.rl2 = (RelativeLayout) bindings[8];
        this.rl3 = (RelativeLayout) bindings[9];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tv1 = (TextView) bindings[5];
        this.tvOK = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Comes after every field is assigned; it sets the flag to 1 and requests a rebind.
        markAllDirty();
    }

    /**
     * Set to 1 by markAllDirty() in the constructor, so hasPendingBindings() stays true until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // schedule a rebind
        requestRebind();
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            return dirtyFlags != 0;
        }
    }

    // runs the pending bindings; this layout binds no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // hasPendingBindings() returns false from here until the next markAllDirty().
            this.dirtyFlags = 0;
        }
    }
    // Util Methods

    @NonNull
    public static FragmentStoreRegisterStateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails here.
        if (!"layout/fragment_store_register_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only when the tag names fragment_store_register_state.
        return new FragmentStoreRegisterStateBinding(bindingComponent, view);
    }
}
