/*
 * Wraps an inflated sales-return layout with images and gives typed access to its header, step
 * markers and lines, info and price rows, a remark row, an item list and labelled value rows.
 * mapBindings walks the view tree once and places each view listed in sViewsWithIds at its slot in
 * a 38-entry array, and the constructor casts each slot into a final field. markAllDirty and the
 * overridden invalidateAll set the dirty flag and request a rebind, hasPendingBindings reports the
 * flag, and executeBindings resets it, all under this object's lock. bind builds a binding only
 * for a view carrying this layout's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSalesReturnImgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives layout IDs slots 1 to 37, with slot 0 kept for the root. Many of these IDs also appear
     * in FragmentReturnSalesDetailsBinding but at other slots, for example infor_text is 17 here
     * and 25 there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.re_one, 4);
        sViewsWithIds.put(R.id.zuo_one_cirle, 5);
        sViewsWithIds.put(R.id.text_tijiao, 6);
        sViewsWithIds.put(R.id.zuo_heng_two, 7);
        sViewsWithIds.put(R.id.text_dai, 8);
        sViewsWithIds.put(R.id.zuo_two_cirle, 9);
        sViewsWithIds.put(R.id.zuosan_heng, 10);
        sViewsWithIds.put(R.id.xiaofei, 11);
        sViewsWithIds.put(R.id.text_daifahuo, 12);
        sViewsWithIds.put(R.id.zuosi_heng, 13);
        sViewsWithIds.put(R.id.xiaofeia, 14);
        sViewsWithIds.put(R.id.text_daishou, 15);
        sViewsWithIds.put(R.id.text, 16);
        // Slot 17 here follows R.id.text at 16, because this layout maps no return rows between
        // them.
        sViewsWithIds.put(R.id.infor_text, 17);
        sViewsWithIds.put(R.id.re_fout, 18);
        sViewsWithIds.put(R.id.details_price_number, 19);
        sViewsWithIds.put(R.id.heng_two, 20);
        sViewsWithIds.put(R.id.heng_onn, 21);
        sViewsWithIds.put(R.id.re_remeak, 22);
        sViewsWithIds.put(R.id.text_remak, 23);
        sViewsWithIds.put(R.id.details_remak, 24);
        sViewsWithIds.put(R.id.heng_three, 25);
        sViewsWithIds.put(R.id.contents, 26);
        sViewsWithIds.put(R.id.re_buttom, 27);
        sViewsWithIds.put(R.id.text_reales_why, 28);
        sViewsWithIds.put(R.id.text_reales_num, 29);
        sViewsWithIds.put(R.id.text_reales_price, 30);
        sViewsWithIds.put(R.id.text_reales_time, 31);
        sViewsWithIds.put(R.id.text_reales_number, 32);
        sViewsWithIds.put(R.id.sale_values, 33);
        sViewsWithIds.put(R.id.number_values, 34);
        sViewsWithIds.put(R.id.price_values, 35);
        sViewsWithIds.put(R.id.pay_time_values, 36);
        sViewsWithIds.put(R.id.num_values, 37);
    }

    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView contentsList;

    @NonNull
    public final TextView detailsPriceText;
    @NonNull
    public final TextView detailsRemarkText;

    @NonNull
    public final TextView dividerOne;
    @NonNull
    public final TextView dividerThree;
    @NonNull
    public final TextView dividerTwo;
    @NonNull
    public final TextView inforText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView numValues;
    @NonNull
    public final TextView numberValues;
    @NonNull
    public final TextView payTimeValues;
    @NonNull
    public final TextView priceValues;
    @NonNull
    public final RelativeLayout buttomLayout;
    /**
     * Filled from slot 18, the view with ID re_fout.
     */
    @NonNull
    public final RelativeLayout foutLayout;
    @NonNull
    public final RelativeLayout oneLayout;
    @NonNull
    public final RelativeLayout remarkLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView saleValues;
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView daiText;
    @NonNull
    public final TextView daifahuoText;
    @NonNull
    public final TextView daishouText;
    @NonNull
    public final TextView realesNumText;
    @NonNull
    public final TextView realesNumberText;
    @NonNull
    public final TextView realesPriceText;
    @NonNull
    public final TextView realesTimeText;
    @NonNull
    public final TextView realesWhyText;
    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView tijiaoText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView xiaofeiText;
    @NonNull
    public final TextView xiaofeiaText;
    @NonNull
    public final TextView zuoHengTwo;
    @NonNull
    public final TextView zuoOneCircle;
    @NonNull
    public final TextView zuoTwoCircle;
    @NonNull
    public final TextView zuosanHeng;
    @NonNull
    public final TextView zuosiHeng;

    /**
     * -1 marks a new binding dirty before the constructor's markAllDirty sets the flag to 1. Any
     * non-zero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentSalesReturnImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 38 is the root plus 37 ID slots. The assignments below read every slot from 0
        // to 37 once.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.contentsList = (RecyclerView) bindings[26];

        this.detailsPriceText = (TextView) bindings[19];
        this.detailsRemarkText = (TextView) bindings[24];

        this.dividerOne = (TextView) bindings[21];
        this.dividerThree = (TextView) bindings[25];
        this.dividerTwo = (TextView) bindings[20];
        this.inforText = (TextView) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag is cleared only after mapBindings has used it to recognise the root, and
        // setRootTag then reuses the root's tag to hold this binding.
        this.rootLayout.setTag(null);
        this.numValues = (TextView) bindings[37];
        this.numberValues = (TextView) bindings[34];
        this.payTimeValues = (TextView) bindings[36];
        this.priceValues = (TextView) bindings[35];
        this.buttomLayout = (RelativeLayout) bindings[27];
        this.foutLayout = (RelativeLayout) bindings[18];
        this.oneLayout = (RelativeLayout) bindings[4];
        this.remarkLayout = (RelativeLayout) bindings[22];
        this.topLayout = (RelativeLayout) bindings[1];
        this.saleValues = (TextView) bindings[33];
        this.contentText = (TextView) bindings[16];

        this.daiText = (TextView) bindings[8];
        this.daifahuoText = (TextView) bindings[12];
        this.daishouText = (TextView) bindings[15];
        this.realesNumText = (TextView) bindings[29];
        this.realesNumberText = (TextView) bindings[32];
        this.realesPriceText = (TextView) bindings[30];
        this.realesTimeText = (TextView) bindings[31];
        this.realesWhyText = (TextView) bindings[28];
        this.remarkText = (TextView) bindings[23];

        this.tijiaoText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[3];
        this.xiaofeiText = (TextView) bindings[11];
        this.xiaofeiaText = (TextView) bindings[14];
        this.zuoHengTwo = (TextView) bindings[7];
        this.zuoOneCircle = (TextView) bindings[5];
        this.zuoTwoCircle = (TextView) bindings[9];
        this.zuosanHeng = (TextView) bindings[10];
        this.zuosiHeng = (TextView) bindings[13];
        setRootTag(root);
        markAllDirty();
    }

    /**
     * A refresh requested through the framework takes the same path as the constructor, setting
     * the flag and requesting a rebind in one call.
     */
    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Writing 1 rather than OR-ing bits means every call leaves the same single dirty
            // state, so repeated calls before a rebind collapse into one pending pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so that a read racing with executeBindings sees either the old flag or zero,
        // never a partly written long.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The copy and reset happen together under the lock. A markAllDirty after the reset sets
        // the flag again and requests another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSalesReturnImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws before the constructor runs, so a view from another layout never reaches the
        // casts. The message carries the tag actually found, which may be null.
        if (!"layout/fragment_sales_return_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSalesReturnImgBinding(bindingComponent, view);
    }
}
