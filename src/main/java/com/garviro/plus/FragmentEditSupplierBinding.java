/*
 * Binds the fragment_edit_supplier layout to typed fields so callers can read and set its views
 * directly. The layout is a form of ClearEditText inputs with TextView labels, an address row and
 * a save control. The code fixes the call order: bind() verifies the root's tag, then the
 * constructor maps twenty-four registered ids plus the root into a 25-slot array and casts each
 * slot. invalidateAll() then marks the binding dirty and requests a rebind. Since the layout
 * declares no variables, executeBindings() only clears the dirty flag, and hasPendingBindings()
 * reports whether that flag is still set.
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

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentEditSupplierBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This map is non-null here: twenty-four ids map to slots 1 to 24, leaving slot 0 for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView delAddress;
    @NonNull
    public final TextView editAddress;
    @NonNull
    public final ClearEditText editEmail;
    @NonNull
    public final ClearEditText editHand;
    @NonNull
    public final ClearEditText editName;
    @NonNull
    public final ClearEditText editPhone;
    @NonNull
    public final ClearEditText editPeople;
    @NonNull
    public final ClearEditText editRemark;
    @NonNull
    public final ClearEditText editTongAddress;
    @NonNull
    public final ClearEditText editWangAddress;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout reAddress;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView textAdd;
    @NonNull
    public final TextView textAddress;
    @NonNull
    public final TextView textEmail;
    @NonNull
    public final TextView textHand;
    @NonNull
    public final TextView textLine;
    @NonNull
    public final TextView textPeople;
    @NonNull
    public final TextView textPhone;
    @NonNull
    public final TextView textRemark;
    @NonNull
    public final TextView textSuppler;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.text_suppler, 4);
        sViewsWithIds.put(R.id.text_phone, 5);
        sViewsWithIds.put(R.id.text_people, 6);
        sViewsWithIds.put(R.id.text_hand, 7);
        sViewsWithIds.put(R.id.text_email, 8);
        sViewsWithIds.put(R.id.text_address, 9);
        sViewsWithIds.put(R.id.text_add, 10);
        sViewsWithIds.put(R.id.text_line, 11);
        sViewsWithIds.put(R.id.text_remak, 12);
        sViewsWithIds.put(R.id.edit_name, 13);
        sViewsWithIds.put(R.id.edit_phone, 14);
        // The layout id edit_pople feeds slot 15, which the constructor assigns to editPeople.
        sViewsWithIds.put(R.id.edit_pople, 15);
        sViewsWithIds.put(R.id.edit_hand, 16);
        sViewsWithIds.put(R.id.edit_email, 17);
        sViewsWithIds.put(R.id.re_address, 18);
        // Slot 19 is cast to TextView, not ClearEditText, so the editAddress field cannot be
        // treated as a ClearEditText like the other edit fields.
        sViewsWithIds.put(R.id.edit_address, 19);
        sViewsWithIds.put(R.id.del_address, 20);
        sViewsWithIds.put(R.id.edit_tong_address, 21);
        sViewsWithIds.put(R.id.edit_wangaddress, 22);
        sViewsWithIds.put(R.id.edit_remak, 23);
        sViewsWithIds.put(R.id.save, 24);
    }

    public FragmentEditSupplierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 is the twenty-four registered ids plus one root slot. With a smaller count, slot 24
        // (saveButton) would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.delAddress = (ImageView) bindings[20];
        this.editAddress = (TextView) bindings[19];
        this.editEmail = (ClearEditText) bindings[17];
        this.editHand = (ClearEditText) bindings[16];
        this.editName = (ClearEditText) bindings[13];
        this.editPhone = (ClearEditText) bindings[14];
        this.editPeople = (ClearEditText) bindings[15];
        this.editRemark = (ClearEditText) bindings[23];
        this.editTongAddress = (ClearEditText) bindings[21];
        this.editWangAddress = (ClearEditText) bindings[22];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag string from the root before setRootTag(root) links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        this.reAddress = (RelativeLayout) bindings[18];
        this.reTop = (RelativeLayout) bindings[1];
        this.saveButton = (TextView) bindings[24];
        this.textAdd = (TextView) bindings[10];
        this.textAddress = (TextView) bindings[9];
        this.textEmail = (TextView) bindings[8];
        this.textHand = (TextView) bindings[7];
        this.textLine = (TextView) bindings[11];
        this.textPeople = (TextView) bindings[6];
        this.textPhone = (TextView) bindings[5];
        this.textRemark = (TextView) bindings[12];
        this.textSuppler = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock is taken only around the write. requestRebind() runs outside it, so the flag is
        // already 1 before any rebind is requested.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
        // The layout has no bound variables; only the dirty flags are cleared.
        synchronized (this) {
            // The flag is read and cleared in one synchronized block. A concurrent invalidateAll()
            // therefore lands either before, and is cleared, or after, and stays pending.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEditSupplierBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, leads to the RuntimeException below, whose message shows
        // the tag that was found.
        if ("layout/fragment_edit_supplier_0".equals(view.getTag())) {
            return new FragmentEditSupplierBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
