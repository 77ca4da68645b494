/*
 * Wraps an inflated return-sales details layout and gives typed access to its header, a row of
 * step markers and lines, the return and address rows, price and remark rows, an item list,
 * labelled value rows and the bottom actions. mapBindings walks the tree once, using sViewsWithIds
 * to drop each identified view into one slot of a 49-entry array, and the constructor casts each
 * slot into a final field. The dirty flag drives the framework's rebind cycle: markAllDirty sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it under the
 * same lock. bind accepts only a view tagged with this layout's tag.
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

public class FragmentReturnSalesDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put gives a layout ID its slot in the array returned by mapBindings. Slots 1 to 48 are
     * taken here and slot 0 is the root. The slot numbers belong to this class only: R.id.contents
     * is slot 34 here but slot 26 in FragmentSalesReturnImgBinding, so constructor lines can't be
     * copied between the two classes.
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
        sViewsWithIds.put(R.id.return_text, 17);
        sViewsWithIds.put(R.id.heng, 18);
        sViewsWithIds.put(R.id.re_three, 19);
        sViewsWithIds.put(R.id.return_sales, 20);
        sViewsWithIds.put(R.id.return_number, 21);
        sViewsWithIds.put(R.id.iamge, 22);
        sViewsWithIds.put(R.id.address, 23);
        sViewsWithIds.put(R.id.text_cv, 24);
        sViewsWithIds.put(R.id.infor_text, 25);
        sViewsWithIds.put(R.id.re_center, 26);
        sViewsWithIds.put(R.id.details_price_number, 27);
        sViewsWithIds.put(R.id.heng_two, 28);
        sViewsWithIds.put(R.id.heng_onn, 29);
        sViewsWithIds.put(R.id.re_remeak, 30);
        sViewsWithIds.put(R.id.text_remak, 31);
        sViewsWithIds.put(R.id.details_remak, 32);
        sViewsWithIds.put(R.id.heng_three, 33);
        sViewsWithIds.put(R.id.contents, 34);
        sViewsWithIds.put(R.id.re_buttom, 35);
        sViewsWithIds.put(R.id.text_reales_why, 36);
        sViewsWithIds.put(R.id.text_reales_num, 37);
        sViewsWithIds.put(R.id.text_reales_price, 38);
        sViewsWithIds.put(R.id.text_reales_time, 39);
        sViewsWithIds.put(R.id.text_reales_number, 40);
        sViewsWithIds.put(R.id.sale_values, 41);
        sViewsWithIds.put(R.id.number_values, 42);
        sViewsWithIds.put(R.id.price_values, 43);
        sViewsWithIds.put(R.id.pay_time_values, 44);
        sViewsWithIds.put(R.id.num_values, 45);
        sViewsWithIds.put(R.id.re_bottom, 46);
        sViewsWithIds.put(R.id.pass_return_text, 47);
        sViewsWithIds.put(R.id.edit_return_text, 48);
    }

    // views
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView contentsList;

    @NonNull
    public final TextView detailsPriceText;
    @NonNull
    public final TextView detailsRemarkText;
    @NonNull
    public final TextView editReturnText;

    /**
     * These divider fields are declared as TextView, so the views with these IDs in the layout
     * must be a TextView or a subclass, or the cast in the constructor throws ClassCastException.
     */
    @NonNull
    public final TextView divider;
    @NonNull
    public final TextView dividerOne;
    @NonNull
    public final TextView dividerThree;
    @NonNull
    public final TextView dividerTwo;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView inforText;
    /**
     * Private, so code outside this class reaches the root through the inherited getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView numValues;
    @NonNull
    public final TextView numberValues;
    @NonNull
    public final TextView passReturnText;
    @NonNull
    public final TextView payTimeValues;
    @NonNull
    public final TextView priceValues;
    @NonNull
    public final RelativeLayout bottomLayout;
    /**
     * This field is separate from bottomLayout. buttomLayout is slot 35 (R.id.re_buttom) and
     * bottomLayout is slot 46 (R.id.re_bottom), and the two must not be swapped when the layout
     * changes.
     */
    @NonNull
    public final RelativeLayout buttomLayout;
    @NonNull
    public final RelativeLayout centerLayout;
    @NonNull
    public final RelativeLayout oneLayout;
    @NonNull
    public final RelativeLayout remarkLayout;
    @NonNull
    public final RelativeLayout threeLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView returnNumber;
    @NonNull
    public final TextView returnSales;
    @NonNull
    public final TextView returnText;
    @NonNull
    public final TextView saleValues;
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView cvText;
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
     * -1 makes a new binding report pending work before markAllDirty runs. Both -1 and 1 count as
     * dirty because only zero is treated as clean.
     */
    private long mDirtyFlags = -1L;

    public FragmentReturnSalesDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 49 is the root plus the 48 ID slots. Each slot from 0 to 48 is cast into
        // exactly one field below, so a view added to the layout needs a new put, a larger size
        // and a new field together.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.addressText = (TextView) bindings[23];
        this.backImage = (ImageView) bindings[2];
        this.contentsList = (RecyclerView) bindings[34];

        this.detailsPriceText = (TextView) bindings[27];
        this.detailsRemarkText = (TextView) bindings[32];
        this.editReturnText = (TextView) bindings[48];

        this.divider = (TextView) bindings[18];
        this.dividerOne = (TextView) bindings[29];
        this.dividerThree = (TextView) bindings[33];
        this.dividerTwo = (TextView) bindings[28];
        this.image = (ImageView) bindings[22];
        this.inforText = (TextView) bindings[25];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root. setRootTag then
        // attaches this binding to the same view.
        this.rootLayout.setTag(null);
        this.numValues = (TextView) bindings[45];
        this.numberValues = (TextView) bindings[42];
        this.passReturnText = (TextView) bindings[47];
        this.payTimeValues = (TextView) bindings[44];
        this.priceValues = (TextView) bindings[43];
        this.bottomLayout = (RelativeLayout) bindings[46];
        this.buttomLayout = (RelativeLayout) bindings[35];
        this.centerLayout = (RelativeLayout) bindings[26];
        this.oneLayout = (RelativeLayout) bindings[4];
        this.remarkLayout = (RelativeLayout) bindings[30];
        this.threeLayout = (RelativeLayout) bindings[19];
        this.topLayout = (RelativeLayout) bindings[1];
        this.returnNumber = (TextView) bindings[21];
        this.returnSales = (TextView) bindings[20];
        this.returnText = (TextView) bindings[17];
        this.saleValues = (TextView) bindings[41];
        this.contentText = (TextView) bindings[16];

        this.cvText = (TextView) bindings[24];
        this.daiText = (TextView) bindings[8];
        this.daifahuoText = (TextView) bindings[12];
        this.daishouText = (TextView) bindings[15];
        this.realesNumText = (TextView) bindings[37];
        this.realesNumberText = (TextView) bindings[40];
        this.realesPriceText = (TextView) bindings[38];
        this.realesTimeText = (TextView) bindings[39];
        this.realesWhyText = (TextView) bindings[36];
        this.remarkText = (TextView) bindings[31];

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
        // Runs last so that every field is assigned before a rebind is requested.
        markAllDirty();
    }

    /**
     * The lock covers only the flag write, and requestRebind runs outside it, so the flag is
     * visible as set before the rebind is scheduled.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // markAllDirty.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The flag is copied and reset in one locked step, so a markAllDirty call from another
        // thread lands either before the reset and is consumed, or after it and leaves the binding
        // pending again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentReturnSalesDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this exact layout string passes, so a root inflated from a
        // different layout or a variant fails here with a RuntimeException before any field cast
        // is tried.
        if (!"layout/fragment_return_sales_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReturnSalesDetailsBinding(bindingComponent, view);
    }
}
