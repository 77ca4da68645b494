/*
 * Holds typed references to the fourteen views of the fragment_store_register layout and to its
 * root, each resolved once from the root view. The static table assigns each id a slot in a
 * 15-entry array that mapBindings fills. The constructor casts every slot into its field,
 * including the app's own ClearEditText for edtUserName, and then clears the root's layout tag. A
 * dirty flag under the instance lock ties markAllDirty, hasPendingBindings and executeBindings
 * together. bind() checks the root tag before any of this runs.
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

import com.garviro.plus.project_base_config.widget.ClearEditText;

/**
 * DataBinder for the layout called R.layout.fragment_store_register
 * @see ViewDataBinding
 */
public class FragmentStoreRegisterBinding extends ViewDataBinding {

    /**
     * Null, as no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.ll2, 4);
        viewsWithIds.put(R.id.tvPhone, 5);
        viewsWithIds.put(R.id.ll4, 6);
        // Slot 7 is cast to ClearEditText, so the layout's edtUserName must be that widget or the
        // constructor throws ClassCastException.
        viewsWithIds.put(R.id.edtUserName, 7);
        viewsWithIds.put(R.id.rlNew, 8);
        viewsWithIds.put(R.id.ivSao, 9);
        viewsWithIds.put(R.id.rlResult, 10);
        viewsWithIds.put(R.id.ivSao2, 11);
        viewsWithIds.put(R.id.tvStoreName, 12);
        viewsWithIds.put(R.id.tvGetCode, 13);
        // tvOK at 14 is the highest slot, which sets the array size of 15 used below.
        viewsWithIds.put(R.id.tvOK, 14);
    }

    // views
    @NonNull
    public final ClearEditText edtUserName;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView ivSao;
    @NonNull
    public final ImageView ivSao2;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll4;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlNew;
    @NonNull
    public final RelativeLayout rlResult;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvOK;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvTitle;

    public FragmentStoreRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: ivSao was put at 9 and ivSao2 at 11, so bindings[9] and bindings[11] become
        // those ImageViews; slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.edtUserName = (ClearEditText) bindings[7];
        this.imageBack = (ImageView) bindings[2];
        this.ivSao = (ImageView) bindings[9];
        this.ivSao2 = (ImageView) bindings[11];
        this.ll2 = (LinearLayout) bindings[4];
        this.ll4 = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind() checked, once the root sits in slot 0.
        this.rootLayout.setTag(null);
        this.rlNew = (RelativeLayout) bindings[8];
        this.rlResult = (RelativeLayout) bindings[10];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvGetCode = (TextView) bindings[13];
        this.tvOK = (TextView) bindings[14];
        this.tvPhone = (TextView) bindings[5];
        this.tvStoreName = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Runs after all fields are assigned and requests the first rebind.
        markAllDirty();
    }

    /**
     * Nonzero from the start. markAllDirty() in the constructor sets it to 1, so hasPendingBindings() is true until
     * executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public void markAllDirty() {
        synchronized (this) {
            // Overwrites the initial -1 with the single bit this layout uses.
            dirtyFlags = 0x1L;
        }
        // schedule a rebind
        requestRebind();
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that markAllDirty() and executeBindings() write under, so a flag set on
            // another thread is seen.
            return dirtyFlags != 0;
        }
    }

    // runs the pending bindings; this layout binds no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The pending state ends here until markAllDirty() is called again.
            this.dirtyFlags = 0;
        }
    }
    // Util Methods

    @NonNull
    public static FragmentStoreRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant is on the calling side of equals, so a missing tag fails the check rather
        // than throwing NullPointerException.
        if (!"layout/fragment_store_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only when the tag names fragment_store_register.
        return new FragmentStoreRegisterBinding(bindingComponent, view);
    }
}
