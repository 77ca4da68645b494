/*
 * Binds the views of the address update layout to typed fields. bindView checks the root view's
 * tag and only then runs the constructor, which fills every field from one mapBindings call driven
 * by the static id-to-slot table. The binding's only state is one dirty flag: markAllDirty sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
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

public class FragmentAddressUpdateBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array mapBindings returns; filled once in the static
     * block. Slot 0, the root, has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSave;
    @NonNull
    public final TextView edtStoreAddress1;
    @NonNull
    public final ClearEditText edtUpdateCount1;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView ivSelectAddress;
    /**
     * Root of the layout, taken from slot 0 and kept private.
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
     * Nonzero means a rebind is pending. It starts at -1, but the constructor's markAllDirty call
     * replaces that with 1 before the object is returned.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddressUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Nine slots cover indexes 0 to 8: the root plus the eight ids in sViewsWithIds. Each cast
        // below must match the view type found at that id, or construction fails with
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes,
                sViewsWithIds);
        this.btnSave = ((Button) bindings[8]);
        this.edtStoreAddress1 = ((TextView) bindings[4]);
        this.edtUpdateCount1 = ((ClearEditText) bindings[7]);
        this.imageBack = ((ImageView) bindings[2]);
        this.ivSelectAddress = ((ImageView) bindings[5]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The root's tag is cleared once it has been looked up; setRootTag below then records this
        // binding on the view.
        this.rootLayout.setTag(null);
        this.rlTitle = ((RelativeLayout) bindings[1]);
        this.tvTitle = ((TextView) bindings[3]);
        this.tvUpdateTitle = ((TextView) bindings[6]);
        setRootTag(view);
        // Leaves the flag at 1, so hasPendingBindings reports true until the first executeBindings
        // pass.
        markAllDirty();
    }

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.edtStoreAddress1, 4);
        sViewsWithIds.put(R.id.ivSelectAddress, 5);
        sViewsWithIds.put(R.id.tvUpdateTitle, 6);
        sViewsWithIds.put(R.id.edtUpdateCount1, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
    }

    /**
     * Sets the flag under the lock, then requests the rebind after the lock is released.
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
            // Any nonzero value counts as pending, the initial -1 included.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flag in one locked step. No view is updated here, so a pass only
        // turns hasPendingBindings back to false: the flag is 1 after construction and 0 after
        // this runs.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentAddressUpdateBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag makes equals return false, so the method throws with null in the message
        // instead of failing inside the comparison.
        if ("layout/fragment_address_update_0".equals(view.getTag())) {
            return new FragmentAddressUpdateBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
