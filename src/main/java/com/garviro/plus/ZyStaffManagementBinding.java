/*
 * Binds the layout tagged "layout/fragment_zy_staff_management_0", which holds a RelativeLayout,
 * an ImageView, two TextViews and three RecyclerViews. The static table gives each of seven ids a
 * slot, and mapBindings fills an eight-slot array from the view tree. The constructor casts those
 * slots into fields, clears the root's plain tag and marks the binding dirty. Nothing is bound to
 * expressions, so executeBindings() only resets the dirty flags.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ZyStaffManagementBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three RecyclerViews are told apart only by slot: rcAdminTop is 5, rcAdminList 6 and
        // rcNoAdminList 7. Because all three share one type, swapping numbers here would silently
        // swap adminTopRecycler, adminListRecycler and noAdminRecycler.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvInPeople, 4);
        sViewsWithIds.put(R.id.rcAdminTop, 5);
        sViewsWithIds.put(R.id.rcAdminList, 6);
        sViewsWithIds.put(R.id.rcNoAdminList, 7);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView adminListRecycler;
    @NonNull
    public final RecyclerView adminTopRecycler;
    @NonNull
    public final RecyclerView noAdminRecycler;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView inPeopleText;
    @NonNull
    public final TextView titleText;

    /**
     * All bits start set, so hasPendingBindings() reports true until the first executeBindings().
     */
    private long dirtyFlags = -1;
    public ZyStaffManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: seven ids at 1 to 7 plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adminListRecycler = (RecyclerView) bindings[6];
        this.adminTopRecycler = (RecyclerView) bindings[5];
        this.noAdminRecycler = (RecyclerView) bindings[7];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.inPeopleText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // A single set bit is enough; hasPendingBindings() tests only for nonzero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Reports whether the dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a concurrent markDirty() from being lost
        // between the two.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ZyStaffManagementBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws RuntimeException naming the tag it found.
        if (!"layout/fragment_zy_staff_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZyStaffManagementBinding(bindingComponent, view);
    }
}
