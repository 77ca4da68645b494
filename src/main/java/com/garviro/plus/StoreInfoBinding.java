/*
 * Exposes the views of the fragment_store_info layout: a title bar, four ClearEditText inputs
 * inside a LinearLayout, and a confirm Button. sViewsWithIds gives the nine ids slots 1 to 9. The
 * constructor has mapBindings fill a ten-slot array and casts each slot into a field. bind()
 * checks the root's tag first. With no binding expressions in the layout, the remaining methods
 * only set, read and clear one pending flag under the instance lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class StoreInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button confirmButton;
    /**
     * The four ClearEditText fields come from slots 5 to 8, in the table's order: store name,
     * store address, name, phone. Each cast requires the layout to declare that view as a
     * ClearEditText or a subclass of it.
     */
    @NonNull
    public final ClearEditText edtNameInput;
    @NonNull
    public final ClearEditText edtPhoneInput;
    @NonNull
    public final ClearEditText edtStoreAddressInput;
    @NonNull
    public final ClearEditText edtStoreNameInput;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * Nonzero while a rebind is pending. It is accessed only within synchronized (this).
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView tvTitleText;

    static {
        // Slot 0 is the root. btnConfirm at slot 9 is the highest slot and sets the array length
        // of 10.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llInfo, 4);
        sViewsWithIds.put(R.id.edtStoreName, 5);
        sViewsWithIds.put(R.id.edtStoreAddress, 6);
        sViewsWithIds.put(R.id.edtName, 7);
        sViewsWithIds.put(R.id.edtPhone, 8);
        sViewsWithIds.put(R.id.btnConfirm, 9);
    }

    public StoreInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll() below replaces them with 1. Both values read as
        // pending.
        this.dirtyFlags = -1;
        // 10 is the smallest length covering slots 0 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[9];
        this.edtNameInput = (ClearEditText) bindings[7];
        this.edtPhoneInput = (ClearEditText) bindings[8];
        this.edtStoreAddressInput = (ClearEditText) bindings[6];
        this.edtStoreNameInput = (ClearEditText) bindings[5];
        this.imageBack = (ImageView) bindings[2];
        this.infoLayout = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root, so bind() rejects this view afterwards.
        this.mboundView0.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.tvTitleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is raised under the lock, and the rebind is requested after the lock is
            // released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll() until executeBindings() resets the flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Executes the bindings; this layout has no expressions, so only the flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing happen under one lock, so they cannot interleave with
            // invalidateAll().
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StoreInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, goes to the RuntimeException below.
        if ("layout/fragment_store_info_0".equals(view.getTag())) {
            return new StoreInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
