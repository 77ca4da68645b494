/*
 * Holds typed references to the views of the login code layout, including its VerifyEditText input
 * and its time and error text views. Construction maps seven id'd views plus the root into an
 * eight-slot array, assigns the fields, ties the binding to the root and then calls markDirty. The
 * other three methods only set, test and clear dirtyFlags under the instance lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.VerifyEditText;

public class FragmentLoginCodeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Key is a view id, value its index in the bindings array; indexes 1 to 7 here, with 0 kept
     * for the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    public final VerifyEditText inputView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout formLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView timeText;

    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until
     * executeBindings first clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.tvLoginTitle, 1);
        viewsWithIds.put(R.id.tv1, 2);
        viewsWithIds.put(R.id.rl1, 3);
        viewsWithIds.put(R.id.ll1, 4);
        viewsWithIds.put(R.id.InputView, 5);
        viewsWithIds.put(R.id.tvNoSuccess, 6);
        viewsWithIds.put(R.id.tvTime, 7);
    }

    public FragmentLoginCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        // bindings[5] must be a VerifyEditText in the inflated layout, or this cast throws
        // ClassCastException.
        this.inputView = (VerifyEditText) bindings[5];
        this.contentLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formLayout = (RelativeLayout) bindings[3];
        this.hintText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[1];
        this.errorText = (TextView) bindings[6];
        this.timeText = (TextView) bindings[7];
        setRootTag(root);
        markDirty();
    }

    @NonNull
    public static FragmentLoginCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_login_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // tag 正确则绑定
        return new FragmentLoginCodeBinding(bindingComponent, view);
    }

    /**
     * Sets the flag under the lock, then asks for a rebind; calling it again before that rebind
     * runs just sets the same value 1.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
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
