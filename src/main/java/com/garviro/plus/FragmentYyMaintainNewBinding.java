/*
 * Exposes the views of a fault-description screen as typed fields. These include a header area, a
 * fault count, an add action, a swipeable description list with an empty-state panel, a keyword
 * list, and a bottom bar holding a voice icon, a text field and a next action. One static table
 * numbers the view ids from 1 to 12. The constructor has mapBindings fill a 13-slot array from the
 * inflated tree and casts each slot into a field. The dirty flag only drives the base class's
 * rebind cycle, since there are no variables to bind. bind() checks the root's tag before
 * construction.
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

import com.garviro.plus.project_base_config.widget.SwipeRecyclerView;

public class FragmentYyMaintainNewBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The map is created in its field initializer, which runs before this block because it
        // comes first in the source. Moving the declaration below the block would leave it null
        // here.
        sViewsWithIds.put(R.id.ll_01, 1);
        sViewsWithIds.put(R.id.icBark, 2);
        sViewsWithIds.put(R.id.tvFaultDescNum, 3);
        sViewsWithIds.put(R.id.add_fault, 4);
        sViewsWithIds.put(R.id.recyclerViewDesc, 5);
        sViewsWithIds.put(R.id.rlDescEmpty, 6);
        sViewsWithIds.put(R.id.imageEmpty, 7);
        sViewsWithIds.put(R.id.message_key_list, 8);
        sViewsWithIds.put(R.id.rlBottom, 9);
        sViewsWithIds.put(R.id.imageVoice, 10);
        sViewsWithIds.put(R.id.edtFaultDesc, 11);
        sViewsWithIds.put(R.id.tvNext, 12);
    }

    /**
     * Slot 4, R.id.add_fault.
     */
    @NonNull
    public final TextView addFault;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout barkContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout descEmptyLayout;

    @NonNull
    public final SwipeRecyclerView descRecyclerView;

    @NonNull
    public final TextView faultDescNum;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final RecyclerView messageKeyList;

    @NonNull
    public final ImageView voiceImage;

    @NonNull
    public final TextView nextText;

    /**
     * Kept private because it is the root at slot 0. getRoot() returns the same view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView faultDescEdit;
    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll() then replaces it with 1.
     * Any nonzero value makes hasPendingBindings() report pending work.
     */
    private long dirtyFlags = -1;

    public FragmentYyMaintainNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 covers slots 1 to 12 from the table plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addFault = (TextView) bindings[4];
        this.faultDescEdit = (TextView) bindings[11];
        this.barkContainer = (LinearLayout) bindings[2];
        this.emptyImage = (ImageView) bindings[7];
        this.voiceImage = (ImageView) bindings[10];
        this.contentLayout= (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag makes a later bind() on this view fail its tag check.
        this.rootLayout.setTag(null);
        this.messageKeyList= (RecyclerView) bindings[8];
        // Slot 5 is cast to the project's SwipeRecyclerView, so the view inflated for
        // R.id.recyclerViewDesc must be that class or one of its subclasses.
        this.descRecyclerView= (SwipeRecyclerView) bindings[5];
        this.bottomLayout = (LinearLayout) bindings[9];
        // Slot 6, R.id.rlDescEmpty, sits beside the description list as its empty-state panel.
        this.descEmptyLayout = (RelativeLayout) bindings[6];
        this.faultDescNum = (TextView) bindings[3];
        this.nextText= (TextView) bindings[12];
        setRootTag(root);
        // The binding starts dirty, so a rebind runs before hasPendingBindings() reports false.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
        // Written under the instance lock so hasPendingBindings() and executeBindings() on other threads see it. requestRebind() is called
        // only after the lock is released.
        dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound variables
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentYyMaintainNewBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals() on the literal makes an untagged root throw the RuntimeException rather
        // than a NullPointerException.
        if (!"layout/fragment_yy_maintain_new_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentYyMaintainNewBinding(bindingComponent, root);
    }
}
