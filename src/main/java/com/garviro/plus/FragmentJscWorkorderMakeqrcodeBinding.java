/*
 * Binds the seven named views of one layout, plus its root, to final fields in a single pass over
 * the view tree. The static table gives each id a slot from 1 to 7. mapBindings fills an array of
 * 8 by those slots, and the constructor casts each slot into its field. bindView builds the
 * binding only when the root carries the expected layout tag, and the dirty flag merely records
 * whether a rebind is pending.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class FragmentJscWorkorderMakeqrcodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Id-to-slot table shared by every instance; slot 0 is left for the root.
     */
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final Button btnBackWorkBench;

    @NonNull
    public final Button btnSeeWorkOrder;

    @NonNull
    public final ImageView imgMakeQrcode;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final LinearLayout llFen;

    @NonNull
    public final LinearLayout llShareWx;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressbar;

    /**
     * All bits are set until the constructor's setAllDirty reduces the value to bit 0.
     */
    private long mDirtyFlags = -1L;
    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.garviro.plus.R.id.llShareWx, 1);
        viewsWithIds.put(com.garviro.plus.R.id.imgShare, 2);
        viewsWithIds.put(com.garviro.plus.R.id.progressbar, 3);
        viewsWithIds.put(com.garviro.plus.R.id.imgMakeQrcode, 4);
        viewsWithIds.put(com.garviro.plus.R.id.llFen, 5);
        viewsWithIds.put(com.garviro.plus.R.id.btnSeeWorkOrder, 6);
        viewsWithIds.put(com.garviro.plus.R.id.btnBackWorkBench, 7);
    }

    public FragmentJscWorkorderMakeqrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is one more than the highest slot, which is 7 for btnBackWorkBench.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.btnBackWorkBench = (Button) bindings[7];
        this.btnSeeWorkOrder = (Button) bindings[6];
        this.imgMakeQrcode = (ImageView) bindings[4];
        this.imgShare = (ImageView) bindings[2];
        this.llFen = (LinearLayout) bindings[5];
        this.llShareWx = (LinearLayout) bindings[1];
        // The root comes back at slot 0, and its plain tag is cleared straight after so the layout
        // marker does not stay on the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressbar = (ProgressBar) bindings[3];
        setRootTag(root);
        setAllDirty();
    }

    /**
     * This method is public, so callers can mark the binding pending again. After executeBindings() clears the
     * flags, hasPendingBindings() returns false until this runs.
     */
    public void setAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // The flags are taken and zeroed in one locked step, so hasPendingBindings() reports false right after
        // unless setAllDirty intervenes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentJscWorkorderMakeqrcodeBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from layout's ID and tag defined in layout.
        String tagId = "layout/fragment_jsc_workorder_makeqrcode_0";
        Object tag = view.getTag();
        // Only an exact string match passes; any other tag, null included, goes to the exception.
        if (tagId.equals(tag)) {
            return new FragmentJscWorkorderMakeqrcodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
