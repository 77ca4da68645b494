/*
 * Wraps an inflated dialog_choose_date view tree and gives typed access to a radio group with
 * three radio buttons, left/right arrow images, a date text, a day panel and three lists. The
 * constructor has mapBindings gather the views into 12 slots by id and casts each slot to its
 * declared widget type. It then clears the root's marker tag, stores the binding on the root and
 * marks it dirty. The dirty flag is set by invalidateAll() and cleared by executeBindings(), and
 * both hold the lock on this object. bind() is the checked way to wrap an already inflated root.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogChooseDateBinding extends ViewDataBinding {
  
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids map to slots 1 to 11. Slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rgType, 1);
        sViewsWithIds.put(R.id.rbDay, 2);
        sViewsWithIds.put(R.id.rbMouth, 3);
        sViewsWithIds.put(R.id.rbQuarter, 4);
        sViewsWithIds.put(R.id.imageLeft, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.imageRight, 7);
        sViewsWithIds.put(R.id.llDay, 8);
        sViewsWithIds.put(R.id.recyclerViewDay, 9);
        sViewsWithIds.put(R.id.recyclerViewMouth, 10);
        sViewsWithIds.put(R.id.recyclerViewQuarter, 11);
    }

    // views
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final LinearLayout llDay;
    @NonNull
    private final RelativeLayout root;
    /**
     * The three buttons in slots 2 to 4 sit beside the group in slot 1. These fields do not track
     * which button is checked.
     */
    @NonNull
    public final RadioButton rbDay;
    @NonNull
    public final RadioButton rbMouth;
    @NonNull
    public final RadioButton rbQuarter;
    @NonNull
    public final RecyclerView recyclerViewDay;
    @NonNull
    public final RecyclerView recyclerViewMouth;
    @NonNull
    public final RecyclerView recyclerViewQuarter;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final TextView tvDate;

    /**
     * Initially -1. The constructor's invalidateAll() sets it to 0x1 before it returns.
     */
    private long mDirtyFlags = -1L;

    public DialogChooseDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has length 12 for the root plus slots 1 to 11. A slot whose id is not found
        // stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imageLeft = (ImageView) bindings[5];
        this.imageRight = (ImageView) bindings[7];
        this.llDay = (LinearLayout) bindings[8];
        this.root = (RelativeLayout) bindings[0];
        // Clears the marker tag, so a second bind() on this root fails.
        this.root.setTag(null);
        this.rbDay = (RadioButton) bindings[2];
        this.rbMouth = (RadioButton) bindings[3];
        this.rbQuarter = (RadioButton) bindings[4];
        this.recyclerViewDay = (RecyclerView) bindings[9];
        this.recyclerViewMouth = (RecyclerView) bindings[10];
        this.recyclerViewQuarter = (RecyclerView) bindings[11];
        this.rgType = (RadioGroup) bindings[1];
        this.tvDate = (TextView) bindings[6];
        setRootTag(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag write is released, and the base class runs
        // executeBindings() later.
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll() and executeBindings() write them under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags together, so hasPendingBindings() turns false only after this
        // pass.
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static DialogChooseDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails here, and the exception text then ends with "null".
        if (!"layout/dialog_choose_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseDateBinding(bindingComponent, view);
    }
}
