/*
 * Binds the layout tagged "layout/fragment_jsc_perfect_car_info_0" to eighteen typed view fields
 * plus a private root, with no data expressions to evaluate. mapBindings walks the inflated tree
 * and puts each view whose ID appears in the static table into that ID's slot of a 19-slot array.
 * The constructor then casts every slot to its field type and marks the binding dirty.
 * mDirtyFlags, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings: it is set to queue a pass, read to report it, and cleared when the pass runs.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentJscPerfectCarInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RecyclerView carModelRecyclerview;
    @NonNull
    public final EditText etCustomColor;
    @NonNull
    public final ClearEditText etEnginNum;
    @NonNull
    public final EditText etVin;
    /**
     * Typed as TextView, not ImageView, so the view with ID imageBack must be a TextView or the
     * cast in the constructor throws ClassCastException.
     */
    @NonNull
    public final TextView imageBack;
    @NonNull
    public final ImageView imgScanVin;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Typed as a LinearLayout, so the layout's rlTitle element has to be one for the constructor's
     * cast to succeed.
     */
    @NonNull
    public final LinearLayout rlTitle;
    @NonNull
    public final TextView tvCarColorBlack;
    @NonNull
    public final TextView tvCarColorBlue;
    @NonNull
    public final TextView tvCarColorGray;
    @NonNull
    public final TextView tvCarColorRed;
    @NonNull
    public final TextView tvCarColorSilvery;
    @NonNull
    public final TextView tvCarColorWhite;
    @NonNull
    public final TextView tvCarModelType;
    @NonNull
    public final TextView tvHandSelect;
    @NonNull
    public final TextView tvQueryTip;
    @NonNull
    public final View viewLine;

    static {
        // Slots run from 1 to 18 in table order. For example, R.id.etEnginNum takes slot 6, and
        // the constructor casts bindings[6] to ClearEditText.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.etVin, 4);
        sViewsWithIds.put(R.id.imgScanVin, 5);
        sViewsWithIds.put(R.id.etEnginNum, 6);
        // The six colour views take consecutive slots 7 to 12, while the constructor reads them in
        // a different order, so each field is matched by slot number alone.
        sViewsWithIds.put(R.id.tvCarColorBlack, 7);
        sViewsWithIds.put(R.id.tvCarColorWhite, 8);
        sViewsWithIds.put(R.id.tvCarColorSilvery, 9);
        sViewsWithIds.put(R.id.tvCarColorRed, 10);
        sViewsWithIds.put(R.id.tvCarColorBlue, 11);
        sViewsWithIds.put(R.id.tvCarColorGray, 12);
        sViewsWithIds.put(R.id.etCustomColor, 13);
        sViewsWithIds.put(R.id.tvHandSelect, 14);
        sViewsWithIds.put(R.id.tvQueryTip, 15);
        sViewsWithIds.put(R.id.carModelRecyclerview, 16);
        sViewsWithIds.put(R.id.tvCarModelType, 17);
        sViewsWithIds.put(R.id.btnConfirm, 18);
    }

    public FragmentJscPerfectCarInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 covers the eighteen table entries plus slot 0, which holds the root.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[18];
        this.carModelRecyclerview = (RecyclerView) bindings[16];
        this.etCustomColor = (EditText) bindings[13];
        this.etEnginNum = (ClearEditText) bindings[6];
        this.etVin = (EditText) bindings[4];
        this.imageBack = (TextView) bindings[2];
        this.imgScanVin = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Wipes the root's plain tag, the one holding the layout name that bind checks.
        this.rootLayout.setTag(null);
        this.rlTitle = (LinearLayout) bindings[1];
        this.tvCarColorBlack = (TextView) bindings[7];
        this.tvCarColorBlue = (TextView) bindings[11];
        this.tvCarColorGray = (TextView) bindings[12];
        this.tvCarColorRed = (TextView) bindings[10];
        this.tvCarColorSilvery = (TextView) bindings[9];
        this.tvCarColorWhite = (TextView) bindings[8];
        this.tvCarModelType = (TextView) bindings[17];
        this.tvHandSelect = (TextView) bindings[14];
        this.tvQueryTip = (TextView) bindings[15];
        this.viewLine = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public  void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending, and executeBindings is the only place the
            // flag returns to zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The lock makes the read and the reset atomic. A concurrent invalidateAll therefore
            // lands either before, and is consumed by this pass, or after, and stays pending.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentJscPerfectCarInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag and a different layout name both fail this equals check and reach the
        // exception.
        if ("layout/fragment_jsc_perfect_car_info_0".equals(view.getTag())) {
            return new FragmentJscPerfectCarInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
