/*
 * Collects the views of the mk insurance layout into typed public fields: a force block and a
 * business block, each with an image plus company and time text, as well as an insurance
 * RecyclerView and a confirm button. The constructor has mapBindings place fifteen id'd views and
 * the root into a sixteen-slot array, then casts each slot, clears the root tag and binds the
 * object to its root. markDirty, hasPendingBindings and executeBindings share the dirtyFlags value
 * under the instance lock, and that value only tells whether a rebind is still outstanding.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentMkInsuranceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView businessImage;
    @NonNull
    public final ImageView forceImage;
    @NonNull
    public final ImageView tbImage;
    /**
     * Typed as plain View, so whatever widget lineInsure is in the layout, this cast accepts it.
     */
    @NonNull
    public final View insureLine;
    @NonNull
    public final RecyclerView insuranceList;//保险列表
    @NonNull
    public final RelativeLayout businessLayout;
    @NonNull
    public final RelativeLayout forceLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView businessCompanyText;
    @NonNull
    public final TextView businessTimeText;
    @NonNull
    public final TextView forceCompanyText;
    @NonNull
    public final TextView forceTimeText;
    @NonNull
    public final TextView titleText;
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Ids go into slots 1 to 15 in the order put here; the constructor reads the same indexes,
        // so both must change together.
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.ivTB, 4);
        viewsWithIds.put(R.id.rlForce, 5);
        viewsWithIds.put(R.id.imageForce, 6);
        viewsWithIds.put(R.id.tvForceCompany, 7);
        viewsWithIds.put(R.id.tvForceTime, 8);
        viewsWithIds.put(R.id.rlBusiness, 9);
        viewsWithIds.put(R.id.lineInsure, 10);
        viewsWithIds.put(R.id.imageBusiness, 11);
        viewsWithIds.put(R.id.tvBusinessCompany, 12);
        viewsWithIds.put(R.id.tvBusinessTime, 13);
        viewsWithIds.put(R.id.rcInsurance, 14);
        viewsWithIds.put(R.id.btnConfirm, 15);
    }

    public FragmentMkInsuranceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: index 0 for the root and 1 to 15 for the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.confirmButton = (Button) bindings[15];
        this.backImage = (ImageView) bindings[2];
        this.businessImage = (ImageView) bindings[11];
        this.forceImage = (ImageView) bindings[6];
        this.tbImage = (ImageView) bindings[4];
        this.insureLine = (View) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's marker tag is cleared once mapping is done; setRootTag then attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        this.insuranceList = (RecyclerView) bindings[14];
        this.businessLayout = (RelativeLayout) bindings[9];
        this.forceLayout = (RelativeLayout) bindings[5];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.businessCompanyText = (TextView) bindings[12];
        this.businessTimeText = (TextView) bindings[13];
        this.forceCompanyText = (TextView) bindings[7];
        this.forceTimeText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    @NonNull
    public static FragmentMkInsuranceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws here, before any slot is cast.
        if (!"layout/fragment_mk_insurance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // tag 正确则绑定
        return new FragmentMkInsuranceBinding(bindingComponent, view);
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requested outside the synchronized block, so the lock is held only while writing the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no expressions, so only the flags are reset
    }
}
