/*
 * Binds the fragment_yy_setting layout to typed fields through the data binding library. Its root
 * and six of its seven id'd views are LinearLayouts used as rows, and the other two are TextViews.
 * bind() checks the root tag, and the constructor casts each slot of an 8-slot mapBindings()
 * array. The dirty flag, guarded by the binding's monitor, is raised by invalidateAll() and
 * cleared by executeBindings().
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYySettingBinding extends android.databinding.ViewDataBinding {

    /**
     * Null, as no nested layouts are bound.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * A LinearLayout, not an image, so the view with id img_back must be a LinearLayout or a
     * subclass for the cast to succeed.
     */
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView purseBankCardNum;
    @NonNull
    public final LinearLayout settingAlterPassword;
    @NonNull
    public final LinearLayout settingAutonym;
    @NonNull
    public final TextView settingAutonymState;
    @NonNull
    public final LinearLayout settingForgetPassword;
    @NonNull
    public final LinearLayout settingLogoutPay;
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.setting_autonym, 2);
        sViewsWithIds.put(R.id.setting_autonym_state, 3);
        sViewsWithIds.put(R.id.setting_alter_password, 4);
        sViewsWithIds.put(R.id.purse_bank_card_num, 5);
        sViewsWithIds.put(R.id.setting_forget_password, 6);
        sViewsWithIds.put(R.id.setting_logout_pay, 7);
    }

    @NonNull
    public static FragmentYySettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any other layout's tag fails equals() and reaches the exception, which
        // reports the tag.
        if ("layout/fragment_yy_setting_0".equals(view.getTag())) {
            return new FragmentYySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public FragmentYySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so no listeners are registered.
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven ids above, read back by the same numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root here is a LinearLayout; its layout tag is cleared after the check in bind().
        this.rootLayout.setTag(null);
        this.purseBankCardNum = (TextView) bindings[5];
        this.settingAlterPassword = (LinearLayout) bindings[4];
        this.settingAutonym = (LinearLayout) bindings[2];
        this.settingAutonymState = (TextView) bindings[3];
        this.settingForgetPassword = (LinearLayout) bindings[6];
        this.settingLogoutPay = (LinearLayout) bindings[7];
        // Makes this binding the root's tag so the library can recover it from the view.
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings() stays true until executeBindings() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings(), which will find the flag at 1.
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
            // Copies and zeroes the flag in one locked step; no view is updated.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
