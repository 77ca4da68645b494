/*
 * Binds the fragment_yy_alter_password layout to typed fields: a back image, four text views, a
 * PasswordView and a PasswordKeyboardView, all under a LinearLayout root. The id table assigns
 * slots 1 to 7. The constructor casts each mapped slot into its field and schedules a first
 * rebind. A dirty bit guarded by the instance lock records whether that rebind is still pending.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.project.boss.fragment.wallets.tools.PasswordKeyboardView;
import com.garviro.plus.project.boss.fragment.wallets.tools.PasswordView;

public class FragmentYyAlterPasswordBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so seven ids need an array of 8 in mapBindings; adding a view means
        // a new slot here and a larger size there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.password_text, 2);
        sViewsWithIds.put(R.id.password_text2, 3);
        sViewsWithIds.put(R.id.password_edit, 4);
        sViewsWithIds.put(R.id.password_code, 5);
        sViewsWithIds.put(R.id.password_hint, 6);
        sViewsWithIds.put(R.id.password_key, 7);
    }
    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView passwordCode;
    @NonNull
    public final PasswordView passwordView;
    @NonNull
    public final TextView passwordHint;
    @NonNull
    public final PasswordKeyboardView passwordKeyboard;
    @NonNull
    public final TextView passwordText;
    @NonNull
    public final TextView passwordText2;
    // runtime
    private long dirtyFlags = -1;

    public FragmentYyAlterPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[1];
        // The root has no entry in the id table and is reached at slot 0; its layout tag is
        // cleared after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordCode = (TextView) bindings[5];
        // passwordView is filled from the password_edit id (slot 4) and passwordKeyboard from
        // password_key (slot 7); either cast throws ClassCastException if the layout uses a
        // different view class there.
        this.passwordView = (PasswordView) bindings[4];
        this.passwordHint = (TextView) bindings[6];
        this.passwordKeyboard = (PasswordKeyboardView) bindings[7];
        this.passwordText = (TextView) bindings[2];
        this.passwordText2 = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock that markDirty() and hasPendingBindings() use.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentYyAlterPasswordBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, null included, by throwing
        // RuntimeException before a binding is constructed.
        if (!"layout/fragment_yy_alter_password_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentYyAlterPasswordBinding(bindingComponent, root);
    }
    
}
