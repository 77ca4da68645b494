/*
 * Binds the staff management layout tagged "layout/fragment_staff_management_0", which holds a
 * RelativeLayout, an ImageView, a TextView, an AutoTabLayout from the autolayout library and a
 * ViewPager. mapBindings fills six slots from the view tree, and the constructor casts them into
 * typed fields and requests a first rebind. executeBindings() only resets the dirty flags, as
 * nothing in the layout is bound to data.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.widget.AutoTabLayout;

public class StaffManagementBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is the bindings[] index its field is cast from; for example, tagLayout
        // at 4 becomes tagTabs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tagLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final AutoTabLayout tagTabs;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager contentPager;

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long dirtyFlags = -1;
    public StaffManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and five ids at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.tagTabs = (AutoTabLayout) bindings[4];
        this.titleText = (TextView) bindings[3];
        this.contentPager = (ViewPager) bindings[5];
        setRootTag(root);
        // markDirty() replaces the initial -1 with 1 and asks for a rebind, so a binding pass is
        // scheduled right after construction.
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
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
        // Reading and clearing together under the lock means a markDirty() from another thread is
        // never wiped without a pass having seen it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StaffManagementBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag passes; a null or foreign tag throws RuntimeException with the tag
        // in its message.
        if (!"layout/fragment_staff_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StaffManagementBinding(bindingComponent, view);
    }
}
