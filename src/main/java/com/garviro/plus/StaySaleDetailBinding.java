/*
 * Exposes the views of the fragment_stay_sale_de layout as public fields. The static table assigns
 * slots 1 to 60 to 60 view ids, and the constructor has mapBindings fill a 61-slot array. Each
 * slot is then cast into a field: mostly TextViews, plus ImageViews, RelativeLayout containers and
 * one RecyclerView. bind() constructs the binding only for a root carrying this layout's tag. The
 * layout has no binding expressions, so the remaining methods only raise and clear one pending
 * flag under the instance lock.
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

public class StaySaleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout _textV;
    public final TextView address;
    public final ImageView back;
    /**
     * Comes from slot 59, which the table assigns to R.id._re_bottom. buttomLayout comes from a
     * different id, R.id.re_buttom at slot 28.
     */
    public final RelativeLayout bottomLayout;
    public final RelativeLayout buttomLayout;
    public final TextView daiTake;
    /**
     * Nonzero while a rebind is pending. It is accessed only inside synchronized (this).
     */
    private long dirtyFlags;
    public final TextView heng;
    public final ImageView iamge;
    public final RelativeLayout image;
    /**
     * The root RelativeLayout from slot 0. It is private and used here only to clear its tag.
     */
    private final RelativeLayout mboundView0;
    public final TextView numValues;
    public final TextView numberValues;
    public final TextView payTimeValues;
    /**
     * Filled from slot 37, which belongs to R.id.price_values.
     */
    public final TextView pricee;
    public final RelativeLayout reOne;
    /**
     * The only RecyclerView in this binding, taken from slot 27, which is registered under
     * R.id.re_re.
     */
    public final RecyclerView reRefresh;
    public final RelativeLayout reThree;
    public final RelativeLayout reTop;
    public final TextView returnNumber;
    public final TextView returnSales;
    public final TextView saleValues;
    public final TextView shengyu;
    public final TextView stext;
    public final TextView stextNumber;
    public final TextView stextPeople;
    public final TextView stextTel;
    public final TextView stextTime;
    public final TextView svalueNumber;
    public final TextView svaluePeople;
    public final TextView svalueTime;
    public final TextView svalueTimeValus;
    public final ImageView telImage;
    public final ImageView telImageTwo;
    public final TextView text;
    public final TextView textDai;
    public final TextView textDaifahuo;
    public final TextView textDaishou;
    public final TextView textNumber;
    public final TextView textPass;
    public final TextView textPeople;
    public final TextView textRealesNum;
    public final TextView textRealesNumber;
    public final TextView textRealesPrice;
    public final TextView textRealesTime;
    public final TextView textRealesWhy;
    public final TextView textSure;
    public final TextView textTijiao;
    public final TextView textTime;
    public final TextView tvTitle;
    public final TextView valueNumber;
    public final TextView valuePeople;
    public final TextView valueTime;
    public final TextView xiaofei;
    public final TextView xiaofeia;
    public final TextView xiaofeiaaa;
    public final TextView zuoHengTwo;
    public final TextView zuoOneCirle;
    public final TextView zuoTwoCirle;
    public final TextView zuosanHeng;
    public final TextView zuosiHeng;
    public final TextView zuowuHeng;

    static {
        // The slots run from 1 to 60 without gaps, and slot 0 is the root. A new view needs the
        // next free slot here, and the length passed to mapBindings must stay greater than the
        // highest slot.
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
        sViewsWithIds.put(R.id.dai_take, 20);
        sViewsWithIds.put(R.id.shengyu, 21);
        sViewsWithIds.put(R.id.re_three, 22);
        sViewsWithIds.put(R.id.return_sales, 23);
        sViewsWithIds.put(R.id.return_number, 24);
        sViewsWithIds.put(R.id.iamge, 25);
        sViewsWithIds.put(R.id.address, 26);
        sViewsWithIds.put(R.id.re_re, 27);
        sViewsWithIds.put(R.id.re_buttom, 28);
        sViewsWithIds.put(R.id.text_reales_why, 29);
        sViewsWithIds.put(R.id.text_reales_num, 30);
        sViewsWithIds.put(R.id.text_reales_price, 31);
        sViewsWithIds.put(R.id.text_reales_time, 32);
        sViewsWithIds.put(R.id.heng, 33);
        sViewsWithIds.put(R.id.text_reales_number, 34);
        sViewsWithIds.put(R.id.sale_values, 35);
        sViewsWithIds.put(R.id.number_values, 36);
        sViewsWithIds.put(R.id.price_values, 37);
        sViewsWithIds.put(R.id.pay_time_values, 38);
        sViewsWithIds.put(R.id.num_values, 39);
        sViewsWithIds.put(R.id._text_v, 40);
        sViewsWithIds.put(R.id.text, 41);
        sViewsWithIds.put(R.id.text_number, 42);
        sViewsWithIds.put(R.id.value_number, 43);
        sViewsWithIds.put(R.id.text_time, 44);
        sViewsWithIds.put(R.id.value_time, 45);
        sViewsWithIds.put(R.id.text_people, 46);
        sViewsWithIds.put(R.id.value_people, 47);
        sViewsWithIds.put(R.id.stext, 48);
        sViewsWithIds.put(R.id.stext_number, 49);
        sViewsWithIds.put(R.id.svalue_number, 50);
        sViewsWithIds.put(R.id.stext_time, 51);
        sViewsWithIds.put(R.id.svalue_time, 52);
        sViewsWithIds.put(R.id.tel_image, 53);
        sViewsWithIds.put(R.id.stext_people, 54);
        sViewsWithIds.put(R.id.stext_tel, 55);
        sViewsWithIds.put(R.id.tel_image_two, 56);
        sViewsWithIds.put(R.id.svalue_time_valus, 57);
        sViewsWithIds.put(R.id.svalue_people, 58);
        sViewsWithIds.put(R.id._re_bottom, 59);
        sViewsWithIds.put(R.id.text_pass, 60);
    }

    public StaySaleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit of the long. invalidateAll() replaces it with 1 a few lines later, and
        // hasPendingBindings() treats both values as pending because it only tests for nonzero.
        this.dirtyFlags = -1;
        // 61 is the smallest length that holds slots 0 to 60. A smaller value would leave slot 60,
        // and so textPass, outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
        // Each line reads only its own slot, so the order of these assignments does not matter.
        // Each cast must match the view type declared in the layout, or construction fails with
        // ClassCastException.
        this.bottomLayout = (RelativeLayout) bindings[59];
        this._textV = (RelativeLayout) bindings[40];
        this.address = (TextView) bindings[26];
        this.back = (ImageView) bindings[2];
        this.daiTake = (TextView) bindings[20];
        this.heng = (TextView) bindings[33];
        this.iamge = (ImageView) bindings[25];
        this.image = (RelativeLayout) bindings[19];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root, so bind() no longer accepts this view.
        this.mboundView0.setTag(null);
        this.numValues = (TextView) bindings[39];
        this.numberValues = (TextView) bindings[36];
        this.payTimeValues = (TextView) bindings[38];
        this.pricee = (TextView) bindings[37];
        this.buttomLayout = (RelativeLayout) bindings[28];
        this.reOne = (RelativeLayout) bindings[4];
        // This cast requires the view with id re_re to be a RecyclerView or a subclass of it.
        this.reRefresh = (RecyclerView) bindings[27];
        this.reThree = (RelativeLayout) bindings[22];
        this.reTop = (RelativeLayout) bindings[1];
        this.returnNumber = (TextView) bindings[24];
        this.returnSales = (TextView) bindings[23];
        this.saleValues = (TextView) bindings[35];
        this.shengyu = (TextView) bindings[21];
        this.stext = (TextView) bindings[48];
        this.stextNumber = (TextView) bindings[49];
        this.stextPeople = (TextView) bindings[54];
        this.stextTel = (TextView) bindings[55];
        this.stextTime = (TextView) bindings[51];
        this.svalueNumber = (TextView) bindings[50];
        this.svaluePeople = (TextView) bindings[58];
        this.svalueTime = (TextView) bindings[52];
        this.svalueTimeValus = (TextView) bindings[57];
        this.telImage = (ImageView) bindings[53];
        this.telImageTwo = (ImageView) bindings[56];
        this.text = (TextView) bindings[41];
        this.textDai = (TextView) bindings[8];
        this.textDaifahuo = (TextView) bindings[12];
        this.textDaishou = (TextView) bindings[15];
        this.textNumber = (TextView) bindings[42];
        // Slot 60 is the highest index read, which ties this line to the array length requested
        // above.
        this.textPass = (TextView) bindings[60];
        this.textPeople = (TextView) bindings[46];
        this.textRealesNum = (TextView) bindings[30];
        this.textRealesNumber = (TextView) bindings[34];
        this.textRealesPrice = (TextView) bindings[31];
        this.textRealesTime = (TextView) bindings[32];
        this.textRealesWhy = (TextView) bindings[29];
        this.textSure = (TextView) bindings[18];
        this.textTijiao = (TextView) bindings[6];
        this.textTime = (TextView) bindings[44];
        this.tvTitle = (TextView) bindings[3];
        this.valueNumber = (TextView) bindings[43];
        this.valuePeople = (TextView) bindings[47];
        this.valueTime = (TextView) bindings[45];
        this.xiaofei = (TextView) bindings[11];
        this.xiaofeia = (TextView) bindings[14];
        this.xiaofeiaaa = (TextView) bindings[17];
        this.zuoHengTwo = (TextView) bindings[7];
        this.zuoOneCirle = (TextView) bindings[5];
        this.zuoTwoCirle = (TextView) bindings[9];
        this.zuosanHeng = (TextView) bindings[10];
        this.zuosiHeng = (TextView) bindings[13];
        this.zuowuHeng = (TextView) bindings[16];
        // Runs after all fields are set and before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raises the single pending flag under the same lock that hasPendingBindings() and executeBindings() use. requestRebind() runs only after
     * the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this stays true until executeBindings() runs, because no other
            // method here writes 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Executes the bindings; this layout has no expressions, so only the flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so an invalidateAll() racing on
            // another thread either lands before the reset or raises the flag again afterwards.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static StaySaleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Matches only this exact layout tag. Anything else, including a null tag, falls through
        // to the exception.
        if ("layout/fragment_stay_sale_de_0".equals(view.getTag())) {
            return new StaySaleDetailBinding(bindingComponent, view);
        }
        // The message includes the tag that was found, which shows which layout was passed in by
        // mistake.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
