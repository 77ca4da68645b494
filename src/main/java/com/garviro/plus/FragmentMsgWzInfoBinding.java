/*
 * Gives the fragment_msg_wz_info layout's root and seven ID-tagged views typed public fields: a
 * title bar, a RecyclerView, a LinearLayout for the empty state and two text views. bind() accepts
 * a view only when its tag names this layout. The constructor then casts the slots filled by
 * mapBindings into fields. The lock-guarded dirtyFlags value links invalidateAll,
 * hasPendingBindings and executeBindings. With no variables, a rebind leaves the views untouched
 * and only clears that value.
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

/**
 * DataBinder binder for the <code>layout/fragment_msg_wz_info_0</code> layout file.
 */
public class FragmentMsgWzInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 for the IDs plus slot 0 for the root make the count of 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.wzRec, 4);
        sViewsWithIds.put(R.id.noData, 5);
        sViewsWithIds.put(R.id.tvPop, 6);
        sViewsWithIds.put(R.id.tvFinish, 7);
    }
    // views
    @NonNull
    public final ImageView backImage;
    /**
     * A LinearLayout from R.id.noData (slot 5). A different element type in the layout makes the
     * constructor's cast throw.
     */
    @NonNull
    public final LinearLayout noDataLayout;
    /**
     * Slot 7, R.id.tvFinish; popText below is slot 6, R.id.tvPop.
     */
    @NonNull
    public final TextView finishText;
    @NonNull
    public final TextView popText;
    @NonNull
    public final TextView titleText;
    /**
     * Slot 4, taken from R.id.wzRec.
     */
    @NonNull
    public final RecyclerView wzRecycler;
    @NonNull
    public final RelativeLayout titleLayout;
    /**
     * Initial -1L has every bit set, so hasPendingBindings is true until executeBindings runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentMsgWzInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 0: nothing is observed for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root loses its layout-name tag here, so a second bind() on it throws.
        this.rootLayout.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[5];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.finishText = (TextView) bindings[7];
        this.popText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[3];
        this.wzRecycler = (RecyclerView) bindings[4];
        setRootTag(root);
        // The constructor finishes with a rebind request, so a freshly built binding reports
        // pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; only 0x1L and -1L are ever stored here besides
            // 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    public static FragmentMsgWzInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or null tag skips construction and raises the RuntimeException that quotes the
        // tag.
        if ("layout/fragment_msg_wz_info_0".equals(view.getTag())) {
            return new FragmentMsgWzInfoBinding(bindingComponent, view);

        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }

}
