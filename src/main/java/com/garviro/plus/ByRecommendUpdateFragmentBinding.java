/*
 * Binds the views of a layout that holds a clearable text field, a button and a list into final
 * fields, so callers can reach them without repeated lookups. The constructor asks mapBindings for
 * twelve slots keyed by the static id table and casts each one. It then tags the root with this
 * binding and queues a first rebind. invalidateAll, hasPendingBindings and executeBindings share
 * the single dirty flag, always under the object's lock.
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

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class ByRecommendUpdateFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final Button btnConfirm;
    /**
     * Declared as the project's ClearEditText, so the layout must use that widget at this id.
     */
    @NonNull
    public final ClearEditText edtUpdateCount;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageCarBrand;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rcMaintain;
    @NonNull
    public final RelativeLayout rlTTime;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tv1Time;
    @NonNull
    public final TextView tvCarModel;
    @NonNull
    public final TextView tvPlate;
    @NonNull
    public final TextView tvTitle;

    static {
        // Slots run 1 to 11 in the order ids are put here; the constructor's casts read back these
        // numbers.
        VIEW_ID_MAP.put(R.id.rlTitle, 1);
        VIEW_ID_MAP.put(R.id.imageBack, 2);
        VIEW_ID_MAP.put(R.id.tvTitle, 3);
        VIEW_ID_MAP.put(R.id.tvPlate, 4);
        VIEW_ID_MAP.put(R.id.imageCarBrand, 5);
        VIEW_ID_MAP.put(R.id.tvCarModel, 6);
        VIEW_ID_MAP.put(R.id.rlTTime, 7);
        VIEW_ID_MAP.put(R.id.tv1Time, 8);
        VIEW_ID_MAP.put(R.id.edtUpdateCount, 9);
        VIEW_ID_MAP.put(R.id.rcMaintain, 10);
        VIEW_ID_MAP.put(R.id.btnConfirm, 11);
    }

    public ByRecommendUpdateFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 12, INCLUDES, VIEW_ID_MAP);
        this.btnConfirm = (Button) bindings[11];
        this.edtUpdateCount = (ClearEditText) bindings[9];
        this.imageBack = (ImageView) bindings[2];
        this.imageCarBrand = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root tag after mapBindings has read it keeps the layout marker from
        // lingering on the view.
        this.rootLayout.setTag(null);
        this.rcMaintain = (RecyclerView) bindings[10];
        this.rlTTime = (RelativeLayout) bindings[7];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tv1Time = (TextView) bindings[8];
        this.tvCarModel = (TextView) bindings[6];
        this.tvPlate = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is copied and zeroed but no value is bound from it, since the layout has no
            // variables.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ByRecommendUpdateFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or untagged, ends in the RuntimeException below,
        // whose message includes the tag.
        if ("layout/fragment_by_recommend_update_0".equals(view.getTag())) {
            return new ByRecommendUpdateFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
