/*
 * Binds the "more" screen's seven mapped views, a title bar, back image, title text and four
 * RelativeLayout rows, to typed fields. The constructor casts slots from an 8-slot array built by
 * mapBindings, tags the root and schedules a binding pass. The lock-guarded dirty word is raised
 * by invalidateAll and cleared by executeBindings, which updates nothing.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentMoreBinding extends ViewDataBinding {

    /**
     * Null: there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids to slots 1 to 7; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageBack;
    @NonNull
    private final LinearLayout rootLayout;
    public final RelativeLayout rlAddUser;
    public final RelativeLayout rlLabel;
    public final RelativeLayout rlNewUser;
    public final RelativeLayout rlTitle;
    public final RelativeLayout rlUserClass;
    public final TextView tvTitle;
    /**
     * Non-zero while a pass is pending; accessed only under the lock.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rlNewUser, 4);
        sViewsWithIds.put(R.id.rlAddUser, 5);
        sViewsWithIds.put(R.id.rlUserClass, 6);
        sViewsWithIds.put(R.id.rlLabel, 7);
    }

    public FragmentMoreBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set, so the binding is pending from the start.
        this.dirtyFlags = -1;
        // 8 slots: seven ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag checked by bind().
        this.rootLayout.setTag(null);
        // Example: rlAddUser's id was given slot 5, so it is bindings[5] cast to RelativeLayout; a
        // different view type there throws ClassCastException.
        this.rlAddUser = (RelativeLayout) bindings[5];
        this.rlLabel = (RelativeLayout) bindings[7];
        this.rlNewUser = (RelativeLayout) bindings[4];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rlUserClass = (RelativeLayout) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Runs after every field is set: sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requests a rebind outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_more_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new FragmentMoreBinding(bindingComponent, view);
    }
}
