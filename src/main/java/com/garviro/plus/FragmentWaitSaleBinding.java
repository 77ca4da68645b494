/*
 * Gives the fragment_wait_sale layout's root and fifty-eight ID-tagged views typed public fields:
 * layouts, many TextViews, several ImageViews and one RecyclerView. bind() checks the root's
 * layout tag before constructing. The constructor pulls each view out of the slot array that
 * mapBindings fills from the static ID table. Many field names differ from their resource IDs, so
 * the slot number is the reliable link. invalidateAll, hasPendingBindings and executeBindings
 * share the synchronized dirtyFlags value. No variables are declared, so rebinding changes none of
 * the views.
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

/**
 * DataBinder binder for the <code>layout/fragment_wait_sale_0</code> layout file.
 */
public class FragmentWaitSaleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifty-eight IDs fill slots 1 to 58 in the order listed, and with the root at 0 that
        // gives the count of 59 passed to mapBindings. Adding a view needs a new slot here, a
        // larger count and a cast at the same index in the constructor.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.zuowu_heng, 16);
        sViewsWithIds.put(R.id.xiaofeiaaa, 17);
        sViewsWithIds.put(R.id.text_sure, 18);
        sViewsWithIds.put(R.id.image, 19);
        sViewsWithIds.put(R.id.re_three, 20);
        sViewsWithIds.put(R.id.return_sales, 21);
        sViewsWithIds.put(R.id.return_number, 22);
        sViewsWithIds.put(R.id.iamge, 23);
        sViewsWithIds.put(R.id.address, 24);
        sViewsWithIds.put(R.id.re_re, 25);
        sViewsWithIds.put(R.id.re_buttom, 26);
        sViewsWithIds.put(R.id.text_reales_why, 27);
        sViewsWithIds.put(R.id.text_reales_num, 28);
        sViewsWithIds.put(R.id.text_reales_price, 29);
        sViewsWithIds.put(R.id.text_reales_time, 30);
        sViewsWithIds.put(R.id.heng, 31);
        sViewsWithIds.put(R.id.text_reales_number, 32);
        sViewsWithIds.put(R.id.sale_values, 33);
        sViewsWithIds.put(R.id.number_values, 34);
        sViewsWithIds.put(R.id.price_values, 35);
        sViewsWithIds.put(R.id.pay_time_values, 36);
        sViewsWithIds.put(R.id.num_values, 37);
        sViewsWithIds.put(R.id._text_v, 38);
        sViewsWithIds.put(R.id.text, 39);
        sViewsWithIds.put(R.id.text_number, 40);
        sViewsWithIds.put(R.id.value_number, 41);
        sViewsWithIds.put(R.id.text_time, 42);
        sViewsWithIds.put(R.id.value_time, 43);
        sViewsWithIds.put(R.id.text_people, 44);
        sViewsWithIds.put(R.id.value_people, 45);
        sViewsWithIds.put(R.id.stext, 46);
        sViewsWithIds.put(R.id.stext_number, 47);
        sViewsWithIds.put(R.id.svalue_number, 48);
        sViewsWithIds.put(R.id.stext_time, 49);
        sViewsWithIds.put(R.id.svalue_time, 50);
        sViewsWithIds.put(R.id.tel_image, 51);
        sViewsWithIds.put(R.id.stext_people, 52);
        sViewsWithIds.put(R.id.stext_tel, 53);
        sViewsWithIds.put(R.id.tel_image_two, 54);
        sViewsWithIds.put(R.id.svalue_time_valus, 55);
        sViewsWithIds.put(R.id.svalue_people, 56);
        // Two IDs here begin with an underscore: this one and R.id._text_v at slot 38. They map to
        // reBottomLayout and textVLayout.
        sViewsWithIds.put(R.id._re_bottom, 57);
        sViewsWithIds.put(R.id.text_pass, 58);
    }
    // views
    @NonNull
    public final RelativeLayout topLayout;
    /**
     * A TextView from R.id.zuo_two_cirle (slot 9). zuoOneCircleText is R.id.zuo_one_cirle at slot
     * 5.
     */
    @NonNull
    public final TextView zuoTwoCircleText;
    @NonNull
    public final TextView daiText;
    @NonNull
    public final RelativeLayout reOneLayout;
    /**
     * Slot 24, R.id.address.
     */
    @NonNull
    public final TextView addressText;
    /**
     * Slot 2, from R.id.back.
     */
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView tijiaoText;
    @NonNull
    public final TextView svalueNumberText;
    /**
     * An ImageView from R.id.iamge (slot 23). The similarly named imageLayout is a RelativeLayout
     * from R.id.image (slot 19), so swapping them breaks the casts.
     */
    @NonNull
    public final ImageView imageView;
    /**
     * Slot 39, from R.id.text; numberText is R.id.text_number at slot 40.
     */
    @NonNull
    public final TextView _Text;
    @NonNull
    public final TextView sureText;
    /**
     * From R.id._re_bottom (slot 57). It is distinct from buttomLayout, which comes from
     * R.id.re_buttom (slot 26).
     */
    @NonNull
    public final RelativeLayout reBottomLayout;
    @NonNull
    public final RelativeLayout buttomLayout;
    @NonNull
    public final TextView peopleText;
    @NonNull
    public final TextView daifahuoText;
    /**
     * The three xiaofei text fields come from R.id.xiaofei, R.id.xiaofeia and R.id.xiaofeiaaa, at
     * slots 11, 14 and 17.
     */
    @NonNull
    public final TextView xiaofeiText;
    @NonNull
    public final TextView titleText;
    /**
     * Slot 20, R.id.re_three.
     */
    @NonNull
    public final RelativeLayout threeLayout;
    /**
     * The only RecyclerView, read from R.id.re_re at slot 25.
     */
    @NonNull
    public final RecyclerView reRecycler;
    /**
     * Slot 31, R.id.heng.
     */
    @NonNull
    public final TextView hengText;
    /**
     * Slot 58, R.id.text_pass, the highest slot in the table.
     */
    @NonNull
    public final TextView passText;
    @NonNull
    public final TextView valueNumberText;
    @NonNull
    public final TextView stextText;
    /**
     * ImageView from R.id.tel_image_two (slot 54); telImage is R.id.tel_image at slot 51.
     */
    @NonNull
    public final ImageView telImageTwo;
    @NonNull
    public final TextView saleValuesText;
    /**
     * Slot 14, R.id.xiaofeia.
     */
    @NonNull
    public final TextView xiaofeiaText;
    /**
     * numberValues is R.id.number_values (slot 34), while numValues is R.id.num_values (slot 37).
     * The similar names point to separate views.
     */
    @NonNull
    public final TextView numberValues;
    @NonNull
    public final RelativeLayout imageLayout;
    /**
     * The reales fields follow their IDs: why 27, num 28, price 29, time 30 and number 32.
     * realesNumText and realesNumberText are two different views.
     */
    @NonNull
    public final TextView realesTimeText;
    @NonNull
    public final TextView returnNumberText;
    @NonNull
    public final TextView realesWhyText;
    @NonNull
    public final TextView valueTimeText;
    @NonNull
    public final TextView realesPriceText;
    @NonNull
    public final TextView xiaofeiaaaText;
    /**
     * Slot 21, R.id.return_sales; returnNumberText is slot 22.
     */
    @NonNull
    public final TextView returnSalesText;
    @NonNull
    public final TextView zuoHengTwoText;
    /**
     * Slot 55, R.id.svalue_time_valus, which is separate from svalueTimeText at slot 50.
     */
    @NonNull
    public final TextView svalueTimeValusText;
    @NonNull
    public final TextView payTimeValues;
    @NonNull
    public final TextView realesNumText;
    @NonNull
    public final TextView svaluePeopleText;
    /**
     * The zuo line fields map to R.id.zuo_heng_two (7), zuosan_heng (10), zuosi_heng (13) and
     * zuowu_heng (16).
     */
    @NonNull
    public final TextView zuowuHengText;
    @NonNull
    public final TextView svalueTimeText;
    @NonNull
    public final ImageView telImage;
    @NonNull
    public final TextView zuosiHengText;
    @NonNull
    public final TextView priceValues;
    @NonNull
    public final TextView zuosanHengText;
    @NonNull
    public final TextView valuePeopleText;
    /**
     * RelativeLayout from R.id._text_v, slot 38.
     */
    @NonNull
    public final RelativeLayout textVLayout;
    @NonNull
    public final TextView numValues;
    @NonNull
    public final TextView stextNumberText;
    /**
     * The stext fields are R.id.stext (46), stext_number (47), stext_time (49), stext_people (52)
     * and stext_tel (53).
     */
    @NonNull
    public final TextView stextPeopleText;
    @NonNull
    public final TextView stextTelText;
    @NonNull
    public final TextView stextTimeText;
    @NonNull
    public final TextView daishouText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView realesNumberText;
    /**
     * Slot 42, R.id.text_time; valueTimeText is slot 43 and peopleText is R.id.text_people at slot
     * 44.
     */
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView zuoOneCircleText;
    /**
     * Starts at -1L with every bit set, so a pass is pending before the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentWaitSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A field whose layout element has a different type fails here with ClassCastException,
        // even if the field is never used.
        final Object[] bindings = mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds);
        this.reBottomLayout = (RelativeLayout) bindings[57];
        this.textVLayout = (RelativeLayout) bindings[38];
        this.addressText = (TextView) bindings[24];
        this.backImage = (ImageView) bindings[2];
        this.hengText = (TextView) bindings[31];
        this.imageView = (ImageView) bindings[23];
        this.imageLayout = (RelativeLayout) bindings[19];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout-name tag from the root, so bind() on this view cannot succeed again.
        this.rootLayout.setTag(null);
        this.numValues = (TextView) bindings[37];
        this.numberValues = (TextView) bindings[34];
        this.payTimeValues = (TextView) bindings[36];
        this.priceValues = (TextView) bindings[35];
        this.buttomLayout = (RelativeLayout) bindings[26];
        this.reOneLayout = (RelativeLayout) bindings[4];
        this.reRecycler = (RecyclerView) bindings[25];
        this.threeLayout = (RelativeLayout) bindings[20];
        this.topLayout = (RelativeLayout) bindings[1];
        this.returnNumberText = (TextView) bindings[22];
        this.returnSalesText = (TextView) bindings[21];
        this.saleValuesText = (TextView) bindings[33];
        this.stextText = (TextView) bindings[46];
        this.stextNumberText = (TextView) bindings[47];
        this.stextPeopleText = (TextView) bindings[52];
        this.stextTelText = (TextView) bindings[53];
        this.stextTimeText = (TextView) bindings[49];
        this.svalueNumberText = (TextView) bindings[48];
        this.svaluePeopleText = (TextView) bindings[56];
        this.svalueTimeText = (TextView) bindings[50];
        this.svalueTimeValusText = (TextView) bindings[55];
        this.telImage = (ImageView) bindings[51];
        this.telImageTwo = (ImageView) bindings[54];
        this._Text = (TextView) bindings[39];
        this.daiText = (TextView) bindings[8];
        this.daifahuoText = (TextView) bindings[12];
        this.daishouText = (TextView) bindings[15];
        this.numberText = (TextView) bindings[40];
        this.passText = (TextView) bindings[58];
        this.peopleText = (TextView) bindings[44];
        this.realesNumText = (TextView) bindings[28];
        this.realesNumberText = (TextView) bindings[32];
        this.realesPriceText = (TextView) bindings[29];
        this.realesTimeText = (TextView) bindings[30];
        this.realesWhyText = (TextView) bindings[27];
        this.titleText = (TextView) bindings[3];
        this.sureText = (TextView) bindings[18];
        this.tijiaoText = (TextView) bindings[6];
        this.timeText = (TextView) bindings[42];
        this.valueNumberText = (TextView) bindings[41];
        this.valuePeopleText = (TextView) bindings[45];
        this.valueTimeText = (TextView) bindings[43];
        this.xiaofeiText = (TextView) bindings[11];
        this.xiaofeiaText = (TextView) bindings[14];
        this.xiaofeiaaaText = (TextView) bindings[17];
        this.zuoHengTwoText = (TextView) bindings[7];
        this.zuoOneCircleText = (TextView) bindings[5];
        this.zuoTwoCircleText = (TextView) bindings[9];
        this.zuosanHengText = (TextView) bindings[10];
        this.zuosiHengText = (TextView) bindings[13];
        this.zuowuHengText = (TextView) bindings[16];
        setRootTag(root);
        // Requests the first rebind, which only resets dirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock that invalidateAll and executeBindings also take.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under one lock keeps an invalidateAll from another
            // thread from being lost between the two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWaitSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag skips construction and reaches the exception, which prints the
        // tag.
        if ("layout/fragment_wait_sale_0".equals(view.getTag())) {
            return new FragmentWaitSaleBinding(bindingComponent, view);

        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }

}
