/*
 * Binds a dialog layout's views to typed fields, so callers reach them without lookups by ID.
 * bind() checks the root view's layout tag before it builds the binding. The constructor walks the
 * view tree once through mapBindings into a nine-slot array, then casts each slot into its field.
 * markDirty(), hasPendingBindings() and executeBindings() share the dirty flag. The markDirty()
 * call at the end of the constructor schedules one binding pass, and that pass only resets the
 * flag because the layout binds no expressions.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

public class DialogSelectCarBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final RecyclerView carList;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ProgressActivity loadingProgress;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final View dividerView;
    /**
     * Initialised to -1, with all bits set, so hasPendingBindings() returns true until executeBindings() clears it to 0.
     */
    private long dirtyFlags = -1;

    static {
        // Each layout ID maps to the slot that mapBindings fills for it, and slot 0 is kept for
        // the root. These eight IDs plus the root give the size of 9 passed in the constructor. A
        // new ID needs the next free slot and a larger size.
        viewIdMap.put(R.id.rlBack, 1);
        viewIdMap.put(R.id.ll_container, 2);
        viewIdMap.put(R.id.ivBack, 3);
        viewIdMap.put(R.id.ivClose, 4);
        viewIdMap.put(R.id.vLine, 5);
        viewIdMap.put(R.id.refresh, 6);
        viewIdMap.put(R.id.loading_progress, 7);
        viewIdMap.put(R.id.rcSelectCar, 8);
    }

    public DialogSelectCarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding watches no observable fields.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        // Each cast must match the slot set in the static block, for example slot 3 is
        // R.id.ivBack. If the layout puts a view of another type there, this cast throws
        // ClassCastException during construction.
        this.backImage = (ImageView) bindings[3];
        this.backLayout = (RelativeLayout) bindings[1];
        this.carList = (RecyclerView) bindings[8];
        this.closeImage = (ImageView) bindings[4];
        this.containerLayout = (RelativeLayout) bindings[2];
        this.loadingProgress = (ProgressActivity) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag that bind() matched, once the root is held from slot 0.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[6];
        this.dividerView = (View) bindings[5];
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        // Only the write is locked. requestRebind() is called after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSelectCarBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/dialog_select_car_0".equals(root.getTag())) {
            return new DialogSelectCarBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
