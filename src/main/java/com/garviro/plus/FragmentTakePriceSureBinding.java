/*
 * Binds the 26 views that carry ids in the takepricesure layout, plus its RelativeLayout root, to
 * typed fields. The static block gives each id a slot from 1 to 26, and the constructor reads
 * those same slots from one mapBindings call, so the table and the casts must stay in step
 * whenever the layout changes. bindView only builds the binding for a root tagged with this
 * layout's name. Construction marks the binding dirty, and executeBindings clears that flag
 * without touching any view.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentTakePriceSureBinding extends ViewDataBinding {

    /**
     * Null: mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table with 26 entries; slot 0 is kept for the root and has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView editAddress;
    /**
     * CheckBox from R.id.is_check, the highest slot (26).
     */
    @NonNull
    public final CheckBox isCheck;
    @NonNull
    public final TextView kaipiaoTimeText;
    @NonNull
    public final TextView lianxiTel;
    @NonNull
    public final LinearLayout linear;
    /**
     * Comes from R.id.no_kai_piao in slot 14. It is a different view from noKaipiao below, which
     * is R.id.no_kaipiao in slot 12.
     */
    @NonNull
    public final TextView noKaiPiao;
    @NonNull
    public final TextView noKaipiao;
    @NonNull
    public final TextView noTwoKaip;
    @NonNull
    public final TextView qiwangSureTime;
    @NonNull
    public final TextView qiwangTimeText;
    /**
     * One of three ClearEditText fields, from slot 23; reTake and reTel come from slots 16 and 18.
     */
    @NonNull
    public final ClearEditText reCvb;
    @NonNull
    public final RelativeLayout reRm;
    @NonNull
    public final ClearEditText reTake;
    @NonNull
    public final ClearEditText reTel;
    @NonNull
    public final RelativeLayout reTextTime;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final RelativeLayout reTwo;
    @NonNull
    public final RelativeLayout reVisi;
    @NonNull
    public final TextView sure;
    @NonNull
    public final TextView takeAddress;
    @NonNull
    public final TextView takePriceRm;
    @NonNull
    public final TextView takeTimeText;
    @NonNull
    public final TextView textSureTime;
    @NonNull
    public final TextView textTakePeople;
    @NonNull
    public final TextView tvTitle;
    /**
     * Root RelativeLayout from slot 0; private, and its tag is cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Nonzero while a rebind is pending. The constructor replaces the initial -1 with 1 through
     * markAllDirty.
     */
    private long mDirtyFlags = -1L;

    public FragmentTakePriceSureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Twenty-seven slots: index 0 for the root and 1 to 26 for the ids registered below. For
        // example, R.id.is_check sits at 26, the last index, so the array needs length 27.
        Object[] bindings = mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds);
        this.back = ((ImageView) bindings[2]);
        this.editAddress = ((TextView) bindings[21]);
        this.isCheck = ((CheckBox) bindings[26]);
        this.kaipiaoTimeText = ((TextView) bindings[10]);
        this.lianxiTel = ((TextView) bindings[17]);
        this.linear = ((LinearLayout) bindings[11]);
        // The root is fetched and its tag cleared partway through the field list. The order of
        // these assignments doesn't matter, since each one only reads the array.
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.noKaiPiao = ((TextView) bindings[14]);
        this.noKaipiao = ((TextView) bindings[12]);
        this.noTwoKaip = ((TextView) bindings[13]);
        this.qiwangSureTime = ((TextView) bindings[9]);
        this.qiwangTimeText = ((TextView) bindings[7]);
        this.reCvb = ((ClearEditText) bindings[23]);
        this.reRm = ((RelativeLayout) bindings[20]);
        this.reTake = ((ClearEditText) bindings[16]);
        this.reTel = ((ClearEditText) bindings[18]);
        this.reTextTime = ((RelativeLayout) bindings[5]);
        this.reTop = ((RelativeLayout) bindings[1]);
        this.reTwo = ((RelativeLayout) bindings[8]);
        this.reVisi = ((RelativeLayout) bindings[25]);
        this.sure = ((TextView) bindings[24]);
        this.takeAddress = ((TextView) bindings[19]);
        this.takePriceRm = ((TextView) bindings[22]);
        this.takeTimeText = ((TextView) bindings[4]);
        this.textSureTime = ((TextView) bindings[6]);
        this.textTakePeople = ((TextView) bindings[15]);
        this.tvTitle = ((TextView) bindings[3]);
        // setRootTag runs after the root's tag is cleared, so the binding, not the old tag, is
        // what the view keeps.
        setRootTag(view);
        markAllDirty();
    }

    static {
        // Ids are snake_case while fields are camelCase. The field that belongs to an id is the
        // one cast from the same slot, e.g. R.id.take_price_rm at 22 feeds takePriceRm.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.take_time_text, 4);
        sViewsWithIds.put(R.id.re_text_time, 5);
        sViewsWithIds.put(R.id.text_sure_time, 6);
        sViewsWithIds.put(R.id.qiwang_time_text, 7);
        sViewsWithIds.put(R.id.re_two, 8);
        sViewsWithIds.put(R.id.qiwang_sure_time, 9);
        sViewsWithIds.put(R.id.kaipiao_time_text, 10);
        sViewsWithIds.put(R.id.linear, 11);
        sViewsWithIds.put(R.id.no_kaipiao, 12);
        sViewsWithIds.put(R.id.no_two_kaip, 13);
        sViewsWithIds.put(R.id.no_kai_piao, 14);
        sViewsWithIds.put(R.id.text_take_people, 15);
        sViewsWithIds.put(R.id.re_take, 16);
        sViewsWithIds.put(R.id.lianxi_tel, 17);
        sViewsWithIds.put(R.id.re_tel, 18);
        sViewsWithIds.put(R.id.take_address, 19);
        sViewsWithIds.put(R.id.re_rm, 20);
        sViewsWithIds.put(R.id.edit_address, 21);
        sViewsWithIds.put(R.id.take_price_rm, 22);
        sViewsWithIds.put(R.id.re_cvb, 23);
        sViewsWithIds.put(R.id.sure, 24);
        sViewsWithIds.put(R.id.re_visi, 25);
        sViewsWithIds.put(R.id.is_check, 26);
    }

    /**
     * Sets the flag to 1 under the lock, then requests a rebind once the lock is released.
     */
    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, the initial -1 included, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flag in one locked step; no view changes here, so
        // hasPendingBindings turns false and nothing else happens.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            // Returning inside the synchronized block still releases the lock when the method
            // exits.
            return;
        }
    }

    @NonNull
    public static FragmentTakePriceSureBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this literal exactly. A null tag makes equals return false, so it
        // ends in the RuntimeException.
        if ("layout/fragment_takepricesure_0".equals(view.getTag())) {
            return new FragmentTakePriceSureBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
