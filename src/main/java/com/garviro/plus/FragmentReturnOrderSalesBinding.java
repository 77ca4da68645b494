/*
 * Wraps an inflated return-order layout and gives typed access to its header, list, select-all row
 * and bottom bar views. The constructor walks the view tree once through mapBindings, which uses
 * sViewsWithIds to put each identified view into a fixed array slot, and then casts each slot into
 * a final field. markAllDirty sets the dirty flag, which keeps hasPendingBindings true until the
 * data binding framework runs executeBindings and clears the flag under the same lock. bind is the
 * entry point for an existing view and rejects any view whose tag is not this layout's tag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentReturnOrderSalesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.contents, 4);
        sViewsWithIds.put(R.id.re_bottom, 5);
        sViewsWithIds.put(R.id.llSelectAll, 6);
        sViewsWithIds.put(R.id.image_check, 7);
        sViewsWithIds.put(R.id.tatol, 8);
        sViewsWithIds.put(R.id.text_sure_sales, 9);
    }

    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final CheckBox selectAllCheck;
    @NonNull
    public final LinearLayout selectAllLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView sureSalesText;
    @NonNull
    public final TextView titleText;

    /**
     * Starts non-zero so a new binding counts as pending. Every method that reads or writes it
     * holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentReturnOrderSalesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the root in slot 0 plus the nine ID slots. An index added to
        // sViewsWithIds must stay below this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.contentsList = (RecyclerView) bindings[4];
        this.selectAllCheck = (CheckBox) bindings[7];
        this.selectAllLayout = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings reads the layout tag from the root, so the tag is cleared only after
        // mapping, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[5];
        this.topLayout = (RelativeLayout) bindings[1];
        this.totalText = (TextView) bindings[8];
        this.sureSalesText = (TextView) bindings[9];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentReturnOrderSalesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is the receiver of equals, so a null tag fails the check the same way a wrong
        // tag does, and the message shows whichever tag was found.
        if (!"layout/fragment_return_order_sales_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReturnOrderSalesBinding(bindingComponent, view);
    }
}
