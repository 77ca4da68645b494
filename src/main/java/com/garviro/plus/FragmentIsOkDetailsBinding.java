/*
 * Holds typed references to the views of a detail screen layout: 59 id-bearing views plus its
 * root, with no bound variables. Class initialisation fills sViewsWithIds with pairs of view id
 * and slot. The constructor has the data-binding base class walk the inflated tree into a 60-slot
 * array, then casts each slot into the field for that id. bind() admits only a root whose tag
 * matches this layout. invalidateAll(), hasPendingBindings() and executeBindings() share
 * mDirtyFlags under the instance lock: the first sets it, the second tests it, and the third
 * clears it without touching any view.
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

public class FragmentIsOkDetailsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read from slot 58, the view with id _re_bottom. It is a different view from reButtom, which
     * reads slot 27.
     */
    @NonNull
    public final RelativeLayout reBottom;
    /**
     * Read from slot 39, the view with id _text_v.
     */
    @NonNull
    public final RelativeLayout textV;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView heng;
    /**
     * iamge is an ImageView in slot 24 and image is a RelativeLayout in slot 19; the two names
     * refer to separate views.
     */
    @NonNull
    public final ImageView iamge;
    @NonNull
    public final RelativeLayout image;
    /**
     * The root view, in slot 0. It is private, so callers reach it only through the base class's
     * root accessor.
     */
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
    public final RelativeLayout reButtom;
    @NonNull
    public final RelativeLayout reOne;
    /**
     * The only RecyclerView in this layout, read from slot 26, the view with id re_re.
     */
    @NonNull
    public final RecyclerView reRe;
    @NonNull
    public final RelativeLayout reThree;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final TextView returnNumber;
    @NonNull
    public final TextView returnSales;
    @NonNull
    public final TextView saleValues;
    @NonNull
    public final TextView stext;
    @NonNull
    public final TextView stextNumber;
    @NonNull
    public final TextView stextPeople;
    @NonNull
    public final TextView stextTel;
    @NonNull
    public final TextView stextTime;
    @NonNull
    public final TextView sure;
    @NonNull
    public final TextView svalueNumber;
    @NonNull
    public final TextView svaluePeople;
    @NonNull
    public final TextView svalueTime;
    @NonNull
    public final TextView svalueTimeValus;
    @NonNull
    public final ImageView telImage;
    @NonNull
    public final ImageView telImageTwo;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textDai;
    @NonNull
    public final TextView textDaifahuo;
    @NonNull
    public final TextView textDaishou;
    @NonNull
    public final TextView textNumber;
    @NonNull
    public final TextView textPass;
    @NonNull
    public final TextView textPeople;
    @NonNull
    public final TextView textRealesNum;
    @NonNull
    public final TextView textRealesNumber;
    @NonNull
    public final TextView textRealesPrice;
    @NonNull
    public final TextView textRealesTime;
    @NonNull
    public final TextView textRealesWhy;
    @NonNull
    public final TextView textSure;
    @NonNull
    public final TextView textTijiao;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView valueNumber;
    @NonNull
    public final TextView valuePeople;
    @NonNull
    public final TextView valueTime;
    @NonNull
    public final TextView xiaofei;
    @NonNull
    public final TextView xiaofeia;
    @NonNull
    public final TextView xiaofeiaaa;
    @NonNull
    public final TextView zuoHengTwo;
    @NonNull
    public final TextView zuoOneCirle;
    @NonNull
    public final TextView zuoTwoCirle;
    @NonNull
    public final TextView zuosanHeng;
    @NonNull
    public final TextView zuosiHeng;
    @NonNull
    public final TextView zuowuHeng;
    /**
     * All bits are set at start, so the binding counts as pending until executeBindings() first
     * runs, even before invalidateAll() narrows the value to 0x1L.
     */
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // Slots run from 1 to 59 in the order the ids are listed, with each id used once; slot 0
        // is left for the root.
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
        sViewsWithIds.put(R.id.sure, 20);
        sViewsWithIds.put(R.id.re_three, 21);
        sViewsWithIds.put(R.id.return_sales, 22);
        sViewsWithIds.put(R.id.return_number, 23);
        sViewsWithIds.put(R.id.iamge, 24);
        sViewsWithIds.put(R.id.address, 25);
        sViewsWithIds.put(R.id.re_re, 26);
        sViewsWithIds.put(R.id.re_buttom, 27);
        sViewsWithIds.put(R.id.text_reales_why, 28);
        sViewsWithIds.put(R.id.text_reales_num, 29);
        sViewsWithIds.put(R.id.text_reales_price, 30);
        sViewsWithIds.put(R.id.text_reales_time, 31);
        sViewsWithIds.put(R.id.heng, 32);
        sViewsWithIds.put(R.id.text_reales_number, 33);
        sViewsWithIds.put(R.id.sale_values, 34);
        sViewsWithIds.put(R.id.number_values, 35);
        sViewsWithIds.put(R.id.price_values, 36);
        sViewsWithIds.put(R.id.pay_time_values, 37);
        sViewsWithIds.put(R.id.num_values, 38);
        sViewsWithIds.put(R.id._text_v, 39);
        sViewsWithIds.put(R.id.text, 40);
        sViewsWithIds.put(R.id.text_number, 41);
        sViewsWithIds.put(R.id.value_number, 42);
        sViewsWithIds.put(R.id.text_time, 43);
        sViewsWithIds.put(R.id.value_time, 44);
        sViewsWithIds.put(R.id.text_people, 45);
        sViewsWithIds.put(R.id.value_people, 46);
        sViewsWithIds.put(R.id.stext, 47);
        sViewsWithIds.put(R.id.stext_number, 48);
        sViewsWithIds.put(R.id.svalue_number, 49);
        sViewsWithIds.put(R.id.stext_time, 50);
        sViewsWithIds.put(R.id.svalue_time, 51);
        sViewsWithIds.put(R.id.tel_image, 52);
        sViewsWithIds.put(R.id.stext_people, 53);
        sViewsWithIds.put(R.id.stext_tel, 54);
        sViewsWithIds.put(R.id.tel_image_two, 55);
        sViewsWithIds.put(R.id.svalue_time_valus, 56);
        sViewsWithIds.put(R.id.svalue_people, 57);
        sViewsWithIds.put(R.id._re_bottom, 58);
        sViewsWithIds.put(R.id.text_pass, 59);
    }

    public FragmentIsOkDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Passes 0 as the count of observed local fields, so the base class tracks no observable
        // data for this binding.
        super(bindingComponent, view, 0);
        // The array length, 60, must exceed the highest slot in sViewsWithIds, which is 59. A
        // mapped id with no matching view in the tree leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, view, 60, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. Each reads its own slot, so what
        // matters is that the index and cast agree with the sViewsWithIds entry for that id; for
        // example, reBottom reads 58 because _re_bottom maps to 58. A view of another class in the
        // layout makes the cast throw ClassCastException.
        this.reBottom = (RelativeLayout) bindings[58];
        this.textV = (RelativeLayout) bindings[39];
        this.address = (TextView) bindings[25];
        this.back = (ImageView) bindings[2];
        this.heng = (TextView) bindings[32];
        this.iamge = (ImageView) bindings[24];
        this.image = (RelativeLayout) bindings[19];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, which held the layout tag that bind() checked. If the root is the
        // view handed to bind(), calling bind() on it again throws.
        this.rootLayout.setTag(null);
        this.numValues = (TextView) bindings[38];
        this.numberValues = (TextView) bindings[35];
        this.payTimeValues = (TextView) bindings[37];
        this.priceValues = (TextView) bindings[36];
        this.reButtom = (RelativeLayout) bindings[27];
        this.reOne = (RelativeLayout) bindings[4];
        this.reRe = (RecyclerView) bindings[26];
        this.reThree = (RelativeLayout) bindings[21];
        this.reTop = (RelativeLayout) bindings[1];
        this.returnNumber = (TextView) bindings[23];
        this.returnSales = (TextView) bindings[22];
        this.saleValues = (TextView) bindings[34];
        this.stext = (TextView) bindings[47];
        this.stextNumber = (TextView) bindings[48];
        this.stextPeople = (TextView) bindings[53];
        this.stextTel = (TextView) bindings[54];
        this.stextTime = (TextView) bindings[50];
        this.sure = (TextView) bindings[20];
        this.svalueNumber = (TextView) bindings[49];
        this.svaluePeople = (TextView) bindings[57];
        this.svalueTime = (TextView) bindings[51];
        this.svalueTimeValus = (TextView) bindings[56];
        this.telImage = (ImageView) bindings[52];
        this.telImageTwo = (ImageView) bindings[55];
        this.text = (TextView) bindings[40];
        this.textDai = (TextView) bindings[8];
        this.textDaifahuo = (TextView) bindings[12];
        this.textDaishou = (TextView) bindings[15];
        this.textNumber = (TextView) bindings[41];
        this.textPass = (TextView) bindings[59];
        this.textPeople = (TextView) bindings[45];
        this.textRealesNum = (TextView) bindings[29];
        this.textRealesNumber = (TextView) bindings[33];
        this.textRealesPrice = (TextView) bindings[30];
        this.textRealesTime = (TextView) bindings[31];
        this.textRealesWhy = (TextView) bindings[28];
        this.textSure = (TextView) bindings[18];
        this.textTijiao = (TextView) bindings[6];
        this.textTime = (TextView) bindings[43];
        this.tvTitle = (TextView) bindings[3];
        this.valueNumber = (TextView) bindings[42];
        this.valuePeople = (TextView) bindings[46];
        this.valueTime = (TextView) bindings[44];
        this.xiaofei = (TextView) bindings[11];
        this.xiaofeia = (TextView) bindings[14];
        this.xiaofeiaaa = (TextView) bindings[17];
        this.zuoHengTwo = (TextView) bindings[7];
        this.zuoOneCirle = (TextView) bindings[5];
        this.zuoTwoCirle = (TextView) bindings[9];
        this.zuosanHeng = (TextView) bindings[10];
        this.zuosiHeng = (TextView) bindings[13];
        this.zuowuHeng = (TextView) bindings[16];
        // Lets the base class attach this binding to the root view, so it can be found again from
        // that view.
        setRootTag(view);
        // Leaves the binding marked dirty, so hasPendingBindings() reports pending work straight after
        // construction.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, so hasPendingBindings() and executeBindings() on another thread see a consistent
     * value.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit of mDirtyFlags is set: from construction until executeBindings() clears
     * it, and again after each invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Takes the flags and zeroes them in one locked step, so a concurrent invalidateAll() lands
     * either before the read or after the clear, and in the latter case the binding stays pending.
     * The layout has no bound variables, so nothing is written to the views; clearing the flags is
     * the only effect.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentIsOkDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker. A view with no tag compares as
        // unequal, and the message then ends in null. Only a matching view reaches the
        // constructor, which clears that tag.
        if (!"layout/fragment_is_ok_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIsOkDetailsBinding(bindingComponent, view);
    }
}
