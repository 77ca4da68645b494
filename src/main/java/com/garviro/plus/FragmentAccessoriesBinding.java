/*
 * Gives typed access to the views of the fragment_accessories layout: a top bar with back image,
 * title and count label, a banner, many relative-layout rows paired with images or labels, a
 * bottom row, and a RecyclerView. The static table assigns 42 view ids slots 1 to 42. The
 * constructor lets mapBindings fill a 43-entry array from the inflated tree and casts each slot
 * into its named field. bind() builds an instance only for a root tagged with this layout. Binding
 * state is one lock-guarded dirty field, and executeBindings() resets it without setting any view
 * content.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentAccessoriesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView addressManagerImage;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView banner;
    /**
     * Private, unlike every other view field, and used only to clear the root's tag in the
     * constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView goShop;
    @NonNull
    public final TextView heng;
    /**
     * The only RecyclerView here; it comes from slot 42, the highest, so the array has 43 entries.
     */
    @NonNull
    public final RecyclerView homeContents;
    @NonNull
    public final LinearLayout linearBottom;
    @NonNull
    public final LinearLayout linearTop;
    @NonNull
    public final ImageView myPiaoImage;
    @NonNull
    public final ImageView myUserAgreement;
    @NonNull
    public final ImageView payImage;
    @NonNull
    public final RelativeLayout reAddressManager;
    @NonNull
    public final RelativeLayout reCenter;
    @NonNull
    public final RelativeLayout reKuan;
    @NonNull
    public final RelativeLayout reMyOrder;
    @NonNull
    public final RelativeLayout reMyPiao;
    @NonNull
    public final RelativeLayout reOne;
    @NonNull
    public final RelativeLayout rePay;
    @NonNull
    public final RelativeLayout reSales;
    @NonNull
    public final RelativeLayout reShou;
    @NonNull
    public final RelativeLayout reSupplierManager;
    @NonNull
    public final RelativeLayout reThree;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final RelativeLayout reTui;
    @NonNull
    public final RelativeLayout reUserAgreement;
    @NonNull
    public final ImageView salesGoodsImage;
    @NonNull
    public final ImageView suppliersManagerImage;
    @NonNull
    public final ImageView takGoodsImage;
    @NonNull
    public final RelativeLayout takeGoods;
    @NonNull
    public final ImageView takeGoodsImage;
    @NonNull
    public final RelativeLayout takeGoodsTake;
    @NonNull
    public final TextView takeName;
    @NonNull
    public final TextView takePay;
    @NonNull
    public final TextView takePrice;
    @NonNull
    public final ImageView takePriceImage;
    @NonNull
    public final RelativeLayout takePriceIng;
    @NonNull
    public final TextView takeShou;
    @NonNull
    public final TextView takeTui;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView user;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() is true from construction until executeBindings() clears it.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 0 is the root, so the 42 ids here run from 1 to 42 without gaps; each number must
        // match the index read in the constructor, e.g. re_top at 1 is read as bindings[1] for
        // reTop.
        viewsWithIds.put(R.id.re_top, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.text_num, 4);
        viewsWithIds.put(R.id.banner, 5);
        viewsWithIds.put(R.id.re_center, 6);
        viewsWithIds.put(R.id.re_my_order, 7);
        viewsWithIds.put(R.id.linear_top, 8);
        viewsWithIds.put(R.id.take_price_ing, 9);
        viewsWithIds.put(R.id.take_price_image, 10);
        viewsWithIds.put(R.id.re_one, 11);
        viewsWithIds.put(R.id.take_price, 12);
        viewsWithIds.put(R.id.re_pay, 13);
        viewsWithIds.put(R.id.pay_image, 14);
        viewsWithIds.put(R.id.re_kuan, 15);
        viewsWithIds.put(R.id.take_pay, 16);
        viewsWithIds.put(R.id.take_goods, 17);
        viewsWithIds.put(R.id.tak_goods_image, 18);
        viewsWithIds.put(R.id.re_three, 19);
        viewsWithIds.put(R.id.take_name, 20);
        viewsWithIds.put(R.id.take_goods_take, 21);
        viewsWithIds.put(R.id.take_goods_image, 22);
        viewsWithIds.put(R.id.re_shou, 23);
        viewsWithIds.put(R.id.take_shou, 24);
        viewsWithIds.put(R.id.re_sales, 25);
        viewsWithIds.put(R.id.sales_goods_image, 26);
        viewsWithIds.put(R.id.re_tui, 27);
        viewsWithIds.put(R.id.take_tui, 28);
        // The field goShop reads this slot, 29, although the id is go_shaop.
        viewsWithIds.put(R.id.go_shaop, 29);
        viewsWithIds.put(R.id.linear_bottom, 30);
        viewsWithIds.put(R.id.re_address_manager, 31);
        viewsWithIds.put(R.id.address_manager_image, 32);
        viewsWithIds.put(R.id.re_supplier_manager, 33);
        // suppliersManagerImage reads this slot, 34; the id is spelled supplers_manager_image.
        viewsWithIds.put(R.id.supplers_manager_image, 34);
        viewsWithIds.put(R.id.re_my_piao, 35);
        viewsWithIds.put(R.id.my_piao_image, 36);
        viewsWithIds.put(R.id.re_user_agreement, 37);
        viewsWithIds.put(R.id.my_user_agreement, 38);
        viewsWithIds.put(R.id.user, 39);
        viewsWithIds.put(R.id.text, 40);
        viewsWithIds.put(R.id.heng, 41);
        viewsWithIds.put(R.id.home_contents, 42);
    }

    public FragmentAccessoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 43 is the root slot plus the 42 ids in the table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 43, includes, viewsWithIds);
        // Assignments run in field-name order, not slot order; each reads its own index, so
        // reordering them changes nothing.
        this.addressManagerImage = (ImageView) bindings[32];
        this.back = (ImageView) bindings[2];
        this.banner = (ImageView) bindings[5];
        this.goShop = (ImageView) bindings[29];
        this.heng = (TextView) bindings[41];
        // A cast throws ClassCastException if the layout puts another class under that id, e.g. a
        // view that is not a RecyclerView under home_contents.
        this.homeContents = (RecyclerView) bindings[42];
        this.linearBottom = (LinearLayout) bindings[30];
        this.linearTop = (LinearLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag below then ties the
        // binding to the root.
        this.rootLayout.setTag(null);
        this.myPiaoImage = (ImageView) bindings[36];
        this.myUserAgreement = (ImageView) bindings[38];
        this.payImage = (ImageView) bindings[14];
        this.reAddressManager = (RelativeLayout) bindings[31];
        this.reCenter = (RelativeLayout) bindings[6];
        this.reKuan = (RelativeLayout) bindings[15];
        this.reMyOrder = (RelativeLayout) bindings[7];
        this.reMyPiao = (RelativeLayout) bindings[35];
        this.reOne = (RelativeLayout) bindings[11];
        this.rePay = (RelativeLayout) bindings[13];
        this.reSales = (RelativeLayout) bindings[25];
        this.reShou = (RelativeLayout) bindings[23];
        this.reSupplierManager = (RelativeLayout) bindings[33];
        this.reThree = (RelativeLayout) bindings[19];
        // reTop comes from slot 1, the first id in the table.
        this.reTop = (RelativeLayout) bindings[1];
        this.reTui = (RelativeLayout) bindings[27];
        this.reUserAgreement = (RelativeLayout) bindings[37];
        this.salesGoodsImage = (ImageView) bindings[26];
        this.suppliersManagerImage = (ImageView) bindings[34];
        this.takGoodsImage = (ImageView) bindings[18];
        this.takeGoods = (RelativeLayout) bindings[17];
        this.takeGoodsImage = (ImageView) bindings[22];
        this.takeGoodsTake = (RelativeLayout) bindings[21];
        this.takeName = (TextView) bindings[20];
        this.takePay = (TextView) bindings[16];
        this.takePrice = (TextView) bindings[12];
        this.takePriceImage = (ImageView) bindings[10];
        this.takePriceIng = (RelativeLayout) bindings[9];
        this.takeShou = (TextView) bindings[24];
        this.takeTui = (TextView) bindings[28];
        this.text = (TextView) bindings[40];
        this.textNum = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.user = (TextView) bindings[39];
        setRootTag(root);
        // Runs last so every field is set before a rebind is requested; it replaces the initial -1
        // with 1.
        invalidateAll();
    }

    /**
     * Sets only bit 0 under the lock, then calls requestRebind(). hasPendingBindings() is true afterwards.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so both the starting -1 and the 1 from
            // invalidateAll() give true.
            return dirtyFlags != 0;
        }
    }

    /**
     * Takes and zeroes dirtyFlags in one locked step, so a hasPendingBindings() call on another thread sees either
     * the old value or 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAccessoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none at all since equals(null) is false, throws before the 43-slot
        // mapping runs.
        if (!"layout/fragment_accessories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccessoriesBinding(bindingComponent, view);
    }
}
