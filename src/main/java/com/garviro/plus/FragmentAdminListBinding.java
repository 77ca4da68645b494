/*
 * Exposes the views of the fragment_admin_list layout, a LinearLayout root with a title bar and a
 * list, as typed fields. bind() checks the root's tag, and the constructor maps four ids into a
 * five-slot array and casts each slot into its field. A dirty flag guarded by this object's
 * monitor is set by invalidateAll() and cleared by executeBindings(); no data is bound to the
 * views.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentAdminListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The field names differ from the ids, so follow the slot number: for example, rlTitle at slot
     * 1 becomes titleBar, and rcAdminList at slot 4 becomes adminList.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final RecyclerView adminList;
    @NonNull
    public final ImageView imageBack;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rcAdminList, 4);
    }

    public FragmentAdminListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nonzero, so pending work is reported until executeBindings() clears it. invalidateAll() below sets it
        // to 1.
        this.mDirtyFlags = -1;
        // The array has 5 slots: the root at 0 plus the four ids from the table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        // Slot 0 is the root itself, so this cast requires the layout's root element to be a
        // LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adminList = (RecyclerView) bindings[4];
        this.titleBar = (RelativeLayout) bindings[1];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true whenever the flag is nonzero, so a new binding reports pending work until
     * executeBindings() has run.
     */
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
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAdminListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a view with no tag from throwing a
        // NullPointerException; it is rejected below like any other mismatch.
        if ("layout/fragment_admin_list_0".equals(view.getTag())) {
            return new FragmentAdminListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
