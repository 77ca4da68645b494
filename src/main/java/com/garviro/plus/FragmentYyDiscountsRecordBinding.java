/*
 * Binds the fragment_yy_discounts_record layout's root LinearLayout to private state and its five
 * id-tagged views, two LinearLayouts, two TextViews and a RecyclerView, to public fields. A
 * six-slot mapBindings pass in the constructor supplies every field, after which the root carries
 * this binding and a first rebind is requested. invalidateAll, hasPendingBindings and
 * executeBindings communicate only through mDirtyFlags guarded by the object's monitor.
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

public class FragmentYyDiscountsRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots in table order: img_back 1, record_time_ss 2, record_time_select 3, record_time 4,
     * record_list 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout imgBack;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final TextView recordTime;
    @NonNull
    public final TextView recordTimeSelect;
    @NonNull
    public final LinearLayout recordTimeSs;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.record_time_ss, 2);
        sViewsWithIds.put(R.id.record_time_select, 3);
        sViewsWithIds.put(R.id.record_time, 4);
        sViewsWithIds.put(R.id.record_list, 5);
    }

    public FragmentYyDiscountsRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots, the root plus five ids. For example, recordTimeSelect comes from bindings[3]
        // and recordTime from bindings[4]. The two similar names map to different views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgBack = (LinearLayout) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // Clearing the tag here means bindView cannot be called a second time on this root.
        this.rootView.setTag(null);
        this.recordList = (RecyclerView) bindings[5];
        this.recordTime = (TextView) bindings[4];
        this.recordTimeSelect = (TextView) bindings[3];
        this.recordTimeSs = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requests the rebind after releasing the lock, so the flag is already 1 when the
        // scheduled executeBindings reads it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentYyDiscountsRecordBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        // Only a root tagged "layout/fragment_yy_discounts_record_0" passes. Any other tag,
        // including null, produces the RuntimeException with that tag appended.
        if ("layout/fragment_yy_discounts_record_0".equals(view.getTag())) {
            return new FragmentYyDiscountsRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException(str + view.getTag());
    }
}
