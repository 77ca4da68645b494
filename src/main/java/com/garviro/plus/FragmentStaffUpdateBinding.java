/*
 * Holds typed references to the views of the staff update layout, resolved once in the constructor
 * from the id-to-slot table in the static block. bindView is the checked entry point and only
 * constructs the binding when the root carries this layout's tag. One dirty flag links the other
 * methods: markAllDirty and invalidateAll set it, hasPendingBindings tests it and executeBindings
 * clears it.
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

public class FragmentStaffUpdateBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table shared by all instances; the constructor's casts rely on these exact
     * indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSave;
    @NonNull
    public final ClearEditText edtUpdateCount;
    @NonNull
    public final ClearEditText edtUpdatePhone;
    @NonNull
    public final ImageView imageBack;
    /**
     * Slot 0 root; it has no id entry and is not exposed.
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
     * Pending-rebind flag, guarded by the instance lock. The constructor leaves it at 1, not -1.
     */
    private long mDirtyFlags = -1L;

    public FragmentStaffUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Eight slots: the root at 0 and the seven mapped ids at 1 to 7. The two ClearEditText
        // fields come from slots 5 and 6, so swapping those ids in the static block swaps the
        // fields.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes,
                sViewsWithIds);
        this.btnSave = ((Button) bindings[7]);
        this.edtUpdateCount = ((ClearEditText) bindings[5]);
        this.edtUpdatePhone = ((ClearEditText) bindings[6]);
        this.imageBack = ((ImageView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the root's own tag before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        this.rlTitle = ((RelativeLayout) bindings[1]);
        this.tvTitle = ((TextView) bindings[3]);
        this.tvUpdateTitle = ((TextView) bindings[4]);
        setRootTag(view);
        // After this call hasPendingBindings is true until executeBindings runs.
        markAllDirty();
    }

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvUpdateTitle, 4);
        sViewsWithIds.put(R.id.edtUpdateCount, 5);
        sViewsWithIds.put(R.id.edtUpdatePhone, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
    }

    /**
     * The flag is written under the lock; requestRebind is called after the lock is released.
     */
    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag.
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock without touching any view, so a pass only ends the
        // pending state.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentStaffUpdateBinding bindView(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string is accepted; any other tag, null
        // included, ends in the RuntimeException below.
        if ("layout/fragment_staff_update_0".equals(view.getTag())) {
            return new FragmentStaffUpdateBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
