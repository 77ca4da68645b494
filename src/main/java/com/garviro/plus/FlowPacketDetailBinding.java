/*
 * Binds the flow-packet detail layout to twelve typed fields. These cover a title bar with back
 * text and a divider, the packet's image, name, unit and unit-price texts, a description image, a
 * layout and three lists. bind checks the root view's layout tag and only then constructs. The
 * constructor fills the fields from a 13-slot array and clears the root's tag. One flag word under
 * this object's lock records whether a binding pass is pending: invalidateAll sets it and requests
 * a rebind, and executeBindings clears it.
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

public class FlowPacketDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve view ids take slots 1 to 12; slot 0 belongs to the root, so mapBindings is asked for
     * 13 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.imgFlowPacket, 4);
        sViewsWithIds.put(R.id.tvFlowPacketName, 5);
        sViewsWithIds.put(R.id.tvUnit, 6);
        sViewsWithIds.put(R.id.tvUnitPrice, 7);
        sViewsWithIds.put(R.id.recyclerviewFlowPacket, 8);
        sViewsWithIds.put(R.id.imgDesc, 9);
        sViewsWithIds.put(R.id.llQuickCarEquity, 10);
        sViewsWithIds.put(R.id.recyclerviewPkgDetail, 11);
        sViewsWithIds.put(R.id.recyclerviewIntro, 12);
    }

    @NonNull
    public final ImageView descImage;
    @NonNull
    public final ImageView flowPacketImage;
    @NonNull
    public final LinearLayout quickCarEquityLayout;
    @NonNull
    public final RecyclerView flowPacketRecyclerView;
    @NonNull
    public final RecyclerView introRecyclerView;
    @NonNull
    public final RecyclerView pkgDetailRecyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView flowPacketNameText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView unitPriceText;
    /**
     * Held as a plain View, since R.id.viewLine is cast to nothing more specific.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1;

    public FlowPacketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Each cast below must match the widget type in the layout at that slot, or construction
        // fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.descImage = (ImageView) bindings[9];
        this.flowPacketImage = (ImageView) bindings[4];
        this.quickCarEquityLayout = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the view passed in; clearing its tag means bind's tag test will not match
        // this view again.
        this.rootLayout.setTag(null);
        this.flowPacketRecyclerView = (RecyclerView) bindings[8];
        // Slots 12 and 11 are R.id.recyclerviewIntro and R.id.recyclerviewPkgDetail, so each of
        // these two lists is assigned by its own id.
        this.introRecyclerView = (RecyclerView) bindings[12];
        this.pkgDetailRecyclerView = (RecyclerView) bindings[11];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.backText = (TextView) bindings[2];
        this.flowPacketNameText = (TextView) bindings[5];
        this.unitText = (TextView) bindings[6];
        this.unitPriceText = (TextView) bindings[7];
        this.dividerView = (View) bindings[3];
        setRootTag(view);
        // Requests a rebind right away, so a first pass runs without the caller asking.
        invalidateAll();
    }

    @NonNull
    public static FlowPacketDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries a different tag and is rejected with
        // that tag in the message.
        if ("layout/fragment_jsc_flow_packet_detail_0".equals(view.getTag())) {
            return new FlowPacketDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings also takes.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any non-zero flag, including the initial -1.
            boolean hasPending = mDirtyFlags != 0;
            return hasPending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes a concurrent invalidateAll land either before the
            // reset or after it as a fresh 1.
            mDirtyFlags = 0;
        }
    }
}
