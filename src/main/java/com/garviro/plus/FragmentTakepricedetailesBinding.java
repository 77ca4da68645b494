/*
 * Looks up the 38 views of the fragment_takepricedetailes layout once, in the constructor, and
 * keeps them in final fields. mapBindings walks the root view into a 38-slot array indexed by the
 * static id map, each slot is cast to its widget type, the root's layout tag is swapped for this
 * binding, and a first rebind is requested. After that the only state is mDirtyFlags, guarded by
 * the lock on this object: markDirtyAndRebind sets it, hasPendingBindings tests it and
 * executeBindings clears it.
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

public class FragmentTakepricedetailesBinding extends ViewDataBinding {
    /**
     * Null: this layout pulls in no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, filled once by the static block and passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is nonzero, so hasPendingBindings() reports pending work from construction on.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView acNeddText;
    @NonNull
    public final TextView waitTakePrice;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView takeNameNumberText;
    @NonNull
    public final TextView additionalText;
    @NonNull
    public final RelativeLayout boLayout;
    @NonNull
    public final TextView circleOne;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView fapiaoText;
    @NonNull
    public final TextView takeNameType;
    @NonNull
    public final TextView fapiaoTypeText;
    @NonNull
    public final ImageView imageChe;
    /**
     * The root sits in slot 0; it is private and used here only to clear its tag.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView takeNumberType;
    @NonNull
    public final TextView lineTwo;
    @NonNull
    public final TextView lineOne;
    @NonNull
    public final TextView takePriceText;
    @NonNull
    public final TextView rightCircle;
    @NonNull
    public final TextView takePriceTime;
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final TextView centerCircle;
    @NonNull
    public final RelativeLayout twoLayout;
    @NonNull
    public final TextView acTakeText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView acNeedText;
    @NonNull
    public final TextView takePeopleText;
    @NonNull
    public final TextView textShare;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout centerLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView takePriceIng;
    @NonNull
    public final TextView textChe;
    @NonNull
    public final TextView takePeopleType;
    @NonNull
    public final TextView textCheType;
    @NonNull
    public final TextView telNumberText;
    @NonNull
    public final TextView textVin;
    @NonNull
    public final TextView qiwangText;
    @NonNull
    public final TextView textCheName;

    static {
        // Slot 0 is the root, so ids run from 1 to 37; for example R.id.zhuijia_text goes to slot
        // 36 and is read as additionalText, and R.id.text_fenxiang goes to slot 37 and is read as
        // textShare.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.r_cneter, 4);
        sViewsWithIds.put(R.id.zuo_one_cirle, 5);
        sViewsWithIds.put(R.id.zuo_heng_one, 6);
        sViewsWithIds.put(R.id.zuo_center_cirle, 7);
        sViewsWithIds.put(R.id.zuo_heng_two, 8);
        sViewsWithIds.put(R.id.zuo_right_cirle, 9);
        sViewsWithIds.put(R.id.wait_take_price, 10);
        sViewsWithIds.put(R.id.take_price_ing, 11);
        sViewsWithIds.put(R.id.ac_take, 12);
        sViewsWithIds.put(R.id.re_bottm, 13);
        sViewsWithIds.put(R.id.text_che, 14);
        sViewsWithIds.put(R.id.text_vin, 15);
        sViewsWithIds.put(R.id.text_che_type, 16);
        sViewsWithIds.put(R.id.image_che, 17);
        sViewsWithIds.put(R.id.text_che_name, 18);
        sViewsWithIds.put(R.id.re_two, 19);
        sViewsWithIds.put(R.id.ac_need, 20);
        sViewsWithIds.put(R.id.contents, 21);
        sViewsWithIds.put(R.id.ac_nedd, 22);
        sViewsWithIds.put(R.id.qiwang_text, 23);
        sViewsWithIds.put(R.id.time_text, 24);
        sViewsWithIds.put(R.id.takeprice_text, 25);
        sViewsWithIds.put(R.id.takepricetime_text, 26);
        sViewsWithIds.put(R.id.fapiao_text, 27);
        sViewsWithIds.put(R.id.fapiao_type, 28);
        sViewsWithIds.put(R.id.take_people_text, 29);
        sViewsWithIds.put(R.id.take_people_type, 30);
        sViewsWithIds.put(R.id.tel_number_text, 31);
        sViewsWithIds.put(R.id.take_number_type, 32);
        sViewsWithIds.put(R.id.take_name_number_text, 33);
        sViewsWithIds.put(R.id.take_name_type, 34);
        sViewsWithIds.put(R.id.re_bo, 35);
        sViewsWithIds.put(R.id.zhuijia_text, 36);
        sViewsWithIds.put(R.id.text_fenxiang, 37);
    }

    public FragmentTakepricedetailesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 38 covers slot 0 plus slots 1 to 37; adding an id means raising this size and
        // adding a cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        // Slot 22 comes from R.id.ac_nedd and slot 20 from R.id.ac_need, so acNeddText and
        // acNeedText are different views and must not be swapped.
        this.acNeddText = (TextView) bindings[22];
        this.acNeedText = (TextView) bindings[20];
        this.acTakeText = (TextView) bindings[12];
        this.backButton = (ImageView) bindings[2];
        this.contentsList = (RecyclerView) bindings[21];
        this.fapiaoText = (TextView) bindings[27];
        this.fapiaoTypeText = (TextView) bindings[28];
        this.imageChe = (ImageView) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the layout tag leaves the root holding only the binding attached by setRootTag.
        this.rootLayout.setTag(null);
        this.qiwangText = (TextView) bindings[23];
        this.centerLayout = (RelativeLayout) bindings[4];
        this.boLayout = (RelativeLayout) bindings[35];
        this.bottomLayout = (RelativeLayout) bindings[13];
        this.topLayout = (RelativeLayout) bindings[1];
        this.twoLayout = (RelativeLayout) bindings[19];
        this.takeNameNumberText = (TextView) bindings[33];
        this.takeNameType = (TextView) bindings[34];
        this.takeNumberType = (TextView) bindings[32];
        this.takePeopleText = (TextView) bindings[29];
        this.takePeopleType = (TextView) bindings[30];
        this.takePriceIng = (TextView) bindings[11];
        // takePriceText reads slot 25 from R.id.takeprice_text and takePriceTime reads slot 26
        // from R.id.takepricetime_text, while takePriceIng reads slot 11 from R.id.take_price_ing.
        this.takePriceText = (TextView) bindings[25];
        this.takePriceTime = (TextView) bindings[26];
        this.telNumberText = (TextView) bindings[31];
        this.textChe = (TextView) bindings[14];
        this.textCheName = (TextView) bindings[18];
        this.textCheType = (TextView) bindings[16];
        this.textShare = (TextView) bindings[37];
        this.textVin = (TextView) bindings[15];
        this.timeText = (TextView) bindings[24];
        this.titleText = (TextView) bindings[3];
        this.waitTakePrice = (TextView) bindings[10];
        this.additionalText = (TextView) bindings[36];
        this.centerCircle = (TextView) bindings[7];
        this.lineOne = (TextView) bindings[6];
        this.lineTwo = (TextView) bindings[8];
        this.circleOne = (TextView) bindings[5];
        this.rightCircle = (TextView) bindings[9];
        // Attaches this binding to the root view so the base class can hand back this instance for
        // that view.
        setRootTag(root);
        // Requests the first pass at once; until executeBindings runs, hasPendingBindings stays
        // true.
        markDirtyAndRebind();
    }

    /**
     * The flag is set under the lock before requestRebind() is called, so hasPendingBindings() already returns true by then.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True for any nonzero value: -1 before the first mark, 1 after markDirtyAndRebind.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            // Read and reset under one lock, so a markDirtyAndRebind from another thread is either
            // cleared here or leaves the flag at 1 afterwards.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTakepricedetailesBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this exact layout string is accepted; any other tag, or none,
        // throws below with that tag in the message.
        if ("layout/fragment_takepricedetailes_0".equals(view.getTag())) {
            return new FragmentTakepricedetailesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
