/*
 * Gives the login fragment code typed references to its phone field, confirm button, agreement
 * image and the other id'd views of its layout. The constructor fills a ten-slot array through
 * mapBindings, casts each slot to a field, clears the root's tag and registers the binding with
 * the root through setRootTag before marking itself dirty. The dirtyFlags value that markDirty,
 * hasPendingBindings and executeBindings share under the instance lock only records whether a
 * rebind is still pending.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentLoginBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView dealCountText;
    @NonNull
    public final ImageView agreeCheckBox;
    @NonNull
    public final Button confirmButton;//登录按钮
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final LinearLayout weChatLayout;//微信登录
    @NonNull
    public final RelativeLayout formLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView callText;
    @NonNull
    public final TextView titleText;
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Slot numbers run 1 to 9; slot 0 is the root, which is why mapBindings in the constructor
        // is given a count of 10.
        viewsWithIds.put(R.id.tvLoginTitle, 1);
        viewsWithIds.put(R.id.tv1, 2);
        viewsWithIds.put(R.id.rl1, 3);
        viewsWithIds.put(R.id.etPhone, 4);
        viewsWithIds.put(R.id.btnConfirm, 5);
        viewsWithIds.put(R.id.agreeDeal, 6);
        viewsWithIds.put(R.id.DealCount, 7);
        viewsWithIds.put(R.id.llWeChar, 8);
        viewsWithIds.put(R.id.tvLoginCall, 9);
    }

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to a fixed widget type, so changing a view's type in the layout means
        // changing its cast here as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.dealCountText = (TextView) bindings[7];
        this.agreeCheckBox = (ImageView) bindings[6];
        this.confirmButton = (Button) bindings[5];
        this.phoneEdit = (EditText) bindings[4];
        this.weChatLayout = (LinearLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formLayout = (RelativeLayout) bindings[3];
        this.hintText = (TextView) bindings[2];
        this.callText = (TextView) bindings[9];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        markDirty();
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a view whose tag equals this layout's marker; a null or different tag
        // throws with the found tag in the message.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // tag 正确则绑定
        return new FragmentLoginBinding(bindingComponent, view);
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules the rebind after leaving the lock, so executeBindings later runs and resets
        // the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no expressions, so only the flags are reset
    }
}
