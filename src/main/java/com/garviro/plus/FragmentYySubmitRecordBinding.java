/*
 * Collects one layout's views, a RecyclerView, several LinearLayouts and TextViews, into public
 * final fields. bind() checks that the root carries this layout's tag. The constructor then fills
 * a 9-slot array via mapBindings, keyed by the id table in the static block, casts each slot,
 * clears the root's tag and marks the binding dirty. dirtyFlags stays non-zero until
 * executeBindings resets it under the instance lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYySubmitRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight ids fill slots 1 to 8; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout monthlyLayout;
    @NonNull
    public final TextView paymentText;
    @NonNull
    public final LinearLayout showLayout;
    @NonNull
    public final TextView timeText;
    /**
     * Declared as a LinearLayout and read from img_back (slot 1), so the element with that id must
     * be a LinearLayout.
     */
    @NonNull
    public final LinearLayout backImage;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final TextView selectMonthly;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.record_list, 2);
        viewsWithIds.put(R.id.listLay, 3);
        viewsWithIds.put(R.id.bill_list_show, 4);
        viewsWithIds.put(R.id.bill_list_time, 5);
        viewsWithIds.put(R.id.bill_list_payment, 6);
        viewsWithIds.put(R.id.bill_list_monthly, 7);
        viewsWithIds.put(R.id.select_mouthly, 8);
    }

    public FragmentYySubmitRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 9 is the root plus eight ids; field and id names differ, e.g. selectMonthly comes from
        // select_mouthly (slot 8) and listLayout from listLay (slot 3).
        Object[] viewList = mapBindings(bindingComponent, view, 9, includes, viewsWithIds);
        this.monthlyLayout = (LinearLayout) viewList[7];
        this.paymentText = (TextView) viewList[6];
        this.showLayout = (LinearLayout) viewList[4];
        this.timeText = (TextView) viewList[5];
        this.backImage = (LinearLayout) viewList[1];
        this.listLayout = (LinearLayout) viewList[3];
        this.rootLayout = (LinearLayout) viewList[0];
        this.rootLayout.setTag(null);
        this.recordList = (RecyclerView) viewList[2];
        this.selectMonthly = (TextView) viewList[8];
        setRootTag(view);
        // Last step: sets the flag to 1 and requests a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentYySubmitRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An exact tag match is required; otherwise a RuntimeException names the tag found.
        if ("layout/fragment_yy_submit_record_0".equals(view.getTag())) {
            return new FragmentYySubmitRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
