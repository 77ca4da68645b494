/*
 * Collects typed references to the views of the fragment_yy_bankcard_2 layout. The layout mixes
 * text fields, edit fields, clear icons, nested row layouts and a checkbox. The id-to-slot table
 * in the static block tells mapBindings where to put each of 20 views in a 21-slot array, and the
 * constructor casts every slot into its field. Nothing is bound to data, so the rebind cycle only
 * flips dirtyFlags. A binding is meant to be created through bind, which refuses any root not
 * tagged with this layout's name.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BankcardInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView bankcardName;
    @NonNull
    public final TextView nextStepButton;
    @NonNull
    public final TextView safetyText;
    @NonNull
    public final LinearLayout selectTypeLayout;
    @NonNull
    public final TextView bankcardType;
    @NonNull
    public final ImageView bankcardTypeClear;
    @NonNull
    public final EditText bankcardUserName;
    @NonNull
    public final ImageView bankcardUserNameClear;
    @NonNull
    public final EditText bankcardUserPhone;
    @NonNull
    public final ImageView bankcardUserPhoneInfo;
    @NonNull
    public final TextView bankcardUserType;
    @NonNull
    public final EditText bankcardUserTypeNum;
    @NonNull
    public final ImageView bankcardUserTypeClear;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final LinearLayout typeLayout;
    @NonNull
    public final LinearLayout typeNumLayout;
    @NonNull
    public final TextView userProtocol;
    @NonNull
    public final CheckBox userProtocolCheckBox;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before markDirty() first runs.
     */
    private long dirtyFlags = -1;

    static {
        // Twenty ids fill slots 1 to 20. Slot 0 stays free for the root, which mapBindings places
        // from the _0 at the end of its layout tag.
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.bankcard_safety, 2);
        viewsWithIds.put(R.id.bankcard_name, 3);
        viewsWithIds.put(R.id.bankcard_select_type, 4);
        viewsWithIds.put(R.id.bankcard_type, 5);
        viewsWithIds.put(R.id.bankcard_type_x, 6);
        viewsWithIds.put(R.id.layout_text, 7);
        viewsWithIds.put(R.id.layout_name, 8);
        viewsWithIds.put(R.id.bankcard_user_name, 9);
        viewsWithIds.put(R.id.bankcard_user_name_x, 10);
        viewsWithIds.put(R.id.layout_type, 11);
        viewsWithIds.put(R.id.bankcard_user_type, 12);
        viewsWithIds.put(R.id.layout_type_num, 13);
        viewsWithIds.put(R.id.bankcard_user_type_num, 14);
        viewsWithIds.put(R.id.bankcard_user_type_x, 15);
        viewsWithIds.put(R.id.bankcard_user_phone, 16);
        viewsWithIds.put(R.id.bankcard_user_phone_info, 17);
        viewsWithIds.put(R.id.user_protocol_select, 18);
        viewsWithIds.put(R.id.user_protocol, 19);
        viewsWithIds.put(R.id.bankcard_next_step, 20);
    }

    public BankcardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 covers slot 0 for the root plus the twenty mapped ids. The count must stay above the
        // highest slot in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds);
        this.bankcardName = (TextView) bindings[3];
        // Fields are assigned in a different order from the table, and each one names its slot
        // explicitly. Reordering these lines is harmless, but changing an index points a field at
        // a different view.
        this.nextStepButton = (TextView) bindings[20];
        this.safetyText = (TextView) bindings[2];
        this.selectTypeLayout = (LinearLayout) bindings[4];
        this.bankcardType = (TextView) bindings[5];
        this.bankcardTypeClear = (ImageView) bindings[6];
        // EditText is a subclass of TextView. If the layout used a plain TextView at
        // bankcard_user_name, this cast would throw ClassCastException while the binding is built.
        this.bankcardUserName = (EditText) bindings[9];
        this.bankcardUserNameClear = (ImageView) bindings[10];
        this.bankcardUserPhone = (EditText) bindings[16];
        this.bankcardUserPhoneInfo = (ImageView) bindings[17];
        this.bankcardUserType = (TextView) bindings[12];
        this.bankcardUserTypeNum = (EditText) bindings[14];
        this.bankcardUserTypeClear = (ImageView) bindings[15];
        this.backLayout = (LinearLayout) bindings[1];
        this.nameLayout = (LinearLayout) bindings[8];
        this.textHint = (TextView) bindings[7];
        this.typeLayout = (LinearLayout) bindings[11];
        this.typeNumLayout = (LinearLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it, leaving the tag free for
        // setRootTag.
        this.rootLayout.setTag(null);
        this.userProtocol = (TextView) bindings[19];
        this.userProtocolCheckBox = (CheckBox) bindings[18];
        // Stores this binding on the root view, so the library can later find the binding from the
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned. The rebind it requests therefore finds a fully
        // built object.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // hasPendingBindings() treats any nonzero value as dirty; requestRebind() is called only after the lock is
            // released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // True while dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Shares its lock with markDirty and executeBindings, so this read sees the most
            // recent write from either.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // No variables are bound; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroing here is what makes hasPendingBindings turn false after a pass. Nothing else
            // resets the flags.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BankcardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root whose tag equals this layout string is accepted; a null tag compares as
        // false.
        if ("layout/fragment_yy_bankcard_2_0".equals(view.getTag())) {
            return new BankcardInfoBinding(component, view);
        }
        // Reached for a wrong or missing tag, and reports that tag in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
