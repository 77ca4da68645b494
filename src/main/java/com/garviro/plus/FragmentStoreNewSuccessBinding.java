/*
 * Gives typed access to the eleven views of the fragment_store_new_success layout and to its root,
 * each looked up once when the binding is made. Each id in the static table names a slot in the
 * 12-entry array that mapBindings builds. The constructor casts the slots into fields, and the
 * root at slot 0 loses its layout tag. After that only the dirty flag changes, under the instance
 * lock, as it passes between markAllDirty, executeBindings and hasPendingBindings. bind() guards
 * entry by matching the root's tag against this layout's name.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * DataBinder for the layout called R.layout.fragment_store_new_success
 * @see android.databinding.ViewDataBinding
 */
public class FragmentStoreNewSuccessBinding extends ViewDataBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Id-to-slot table built once in the static block; mapBindings reads it for every new binding.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the puts, from 1 to 11.
        viewsWithIds.put(com.garviro.plus.R.id.rlTitle, 1);
        viewsWithIds.put(com.garviro.plus.R.id.imageBack, 2);
        viewsWithIds.put(com.garviro.plus.R.id.tvTitle, 3);
        viewsWithIds.put(com.garviro.plus.R.id.iv1, 4);
        viewsWithIds.put(com.garviro.plus.R.id.tv1, 5);
        viewsWithIds.put(com.garviro.plus.R.id.rl1, 6);
        viewsWithIds.put(com.garviro.plus.R.id.tv3, 7);
        viewsWithIds.put(com.garviro.plus.R.id.tvAddUser, 8);
        viewsWithIds.put(com.garviro.plus.R.id.tv4, 9);
        viewsWithIds.put(com.garviro.plus.R.id.tvAddPeople, 10);
        viewsWithIds.put(com.garviro.plus.R.id.tvFinish, 11);
    }
    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvAddPeople;
    @NonNull
    public final TextView tvAddUser;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvTitle;

    public FragmentStoreNewSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: tvAddPeople was put at 10 and tvFinish at 11, so bindings[10] and bindings[11]
        // become those TextViews; 12 entries cover slots 0 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        // The view with id iv1 is exposed as ivIcon1.
        this.ivIcon1 = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() matched.
        this.rootLayout.setTag(null);
        this.rl1 = (RelativeLayout) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tv1 = (TextView) bindings[5];
        this.tv3 = (TextView) bindings[7];
        this.tv4 = (TextView) bindings[9];
        this.tvAddPeople = (TextView) bindings[10];
        this.tvAddUser = (TextView) bindings[8];
        this.tvFinish = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind once all fields are set.
        markAllDirty();
    }
    /**
     * Nonzero from the start, and set to 1 by markAllDirty() in the constructor, so hasPendingBindings() reports
     * true until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // schedule a rebind
        requestRebind();
    }
    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    // runs the pending bindings; this layout binds no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // hasPendingBindings() reads false from here until markAllDirty() runs again.
            this.dirtyFlags = 0;
        }
    }
    // Util Methods
    @NonNull
    public static FragmentStoreNewSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails on a null tag or on the tag of any other layout.
        if (!"layout/fragment_store_new_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only when the tag names fragment_store_new_success.
        return new FragmentStoreNewSuccessBinding(bindingComponent, view);
    }
}
