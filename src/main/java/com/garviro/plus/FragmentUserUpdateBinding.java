/*
 * Binds the user update layout's six id'd views and its LinearLayout root to typed fields.
 * bindView checks the root's tag, then the constructor resolves every slot through one mapBindings
 * call using the static table. A single dirty flag, guarded by the instance lock, is set by the
 * constructor and markAllDirty, read by hasPendingBindings and cleared by executeBindings.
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

public class FragmentUserUpdateBinding extends ViewDataBinding {

    /**
     * Null; mapBindings gets no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six id entries at slots 1 to 6; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Button btnSave;
    @NonNull
    public final ClearEditText edtUpdateCount;
    @NonNull
    public final ImageView imageBack;
    /**
     * Root LinearLayout from slot 0, kept private.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpdateTitle;

    /**
     * Starts at -1 but holds 1 once the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Seven slots: the root plus the six ids. edtUpdateCount (slot 5) and btnSave (slot 6) are
        // the last two.
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.btnSave = ((Button) bindings[6]);
        this.edtUpdateCount = ((ClearEditText) bindings[5]);
        this.imageBack = ((ImageView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.rlTitle = ((RelativeLayout) bindings[1]);
        this.tvTitle = ((TextView) bindings[3]);
        this.tvUpdateTitle = ((TextView) bindings[4]);
        setRootTag(view);
        // hasPendingBindings now reports true until executeBindings runs.
        markAllDirty();
    }

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvUpdateTitle, 4);
        sViewsWithIds.put(R.id.edtUpdateCount, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
    }

    /**
     * The flag is set under the lock; requestRebind is called after the lock is released.
     */
    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero value.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flag under the lock; no view is updated.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentUserUpdateBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, leads to the RuntimeException below.
        if ("layout/fragment_user_update_0".equals(view.getTag())) {
            return new FragmentUserUpdateBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
