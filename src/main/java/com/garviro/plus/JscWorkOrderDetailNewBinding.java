/*
 * Gives the hundred id-bearing views of the fragment_jsc_work_order_detail_new layout typed final
 * fields under a RelativeLayout root. bind() accepts only a root carrying that layout's tag. The
 * constructor then lets mapBindings walk the view tree once into a 101-slot array and casts each
 * slot into its field, using the slot numbers fixed in the static block. Many fields drop or
 * change the prefix of their id, so the static block, not the field name, tells which id a field
 * holds. A one-bit dirtyFlags value, touched only under the instance lock, ties invalidateAll(),
 * hasPendingBindings() and executeBindings() together.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

public class JscWorkOrderDetailNewBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each R.id to its slot in the array that mapBindings returns. Slots run from 1 to 100 in
     * the order listed; slot 0 is the root, which has no entry. Changing a number here without
     * changing the matching cast in the constructor makes a field read another view, or throw
     * ClassCastException if the types differ.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlContent, 1);
        sViewsWithIds.put(R.id.rlTitle, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imgMenu, 5);
        // Slots 6 to 9 feed errorLayout, promptImage, title and info.
        sViewsWithIds.put(R.id.errorLayout, 6);
        sViewsWithIds.put(R.id.promptIMG, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.info, 9);
        // In this layout R.id.refresh at slot 10 is a TextView, held in refreshText.
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        // From slot 12 to slot 18, llProgress comes first, followed by a mix of plain Views (slots
        // 13 and 15) and TextViews.
        sViewsWithIds.put(R.id.llProgress, 12);
        sViewsWithIds.put(R.id.waitPayLine, 13);
        sViewsWithIds.put(R.id.roundWaitOutFactory, 14);
        sViewsWithIds.put(R.id.waitOutFactoryLine, 15);
        sViewsWithIds.put(R.id.roundFinished, 16);
        sViewsWithIds.put(R.id.tvWaitOutFactory, 17);
        sViewsWithIds.put(R.id.tvFinished, 18);
        // Slots 19 to 29. tvCarNum lands in carNum (21) and imgUserAvatr lands in imgUserAvatar
        // (26).
        sViewsWithIds.put(R.id.llCarUserInfo, 19);
        sViewsWithIds.put(R.id.rlCarInfo, 20);
        sViewsWithIds.put(R.id.tvCarNum, 21);
        sViewsWithIds.put(R.id.imgCarArrow, 22);
        sViewsWithIds.put(R.id.tvCarModel, 23);
        sViewsWithIds.put(R.id.infoLine, 24);
        sViewsWithIds.put(R.id.rlUserInfo, 25);
        sViewsWithIds.put(R.id.imgUserAvatr, 26);
        sViewsWithIds.put(R.id.imgUserArrow, 27);
        sViewsWithIds.put(R.id.tvUserName, 28);
        sViewsWithIds.put(R.id.tvUserMobile, 29);
        sViewsWithIds.put(R.id.llBtn, 30);
        sViewsWithIds.put(R.id.tvAddBtn, 31);
        sViewsWithIds.put(R.id.tvSellerInfo, 32);
        // Slots 33 to 44. llActiveCont (36) becomes llActiveContent and rlDisCount (37) becomes
        // discountLayout.
        sViewsWithIds.put(R.id.llActive, 33);
        sViewsWithIds.put(R.id.imgSwitch, 34);
        sViewsWithIds.put(R.id.tvNoAddActive, 35);
        sViewsWithIds.put(R.id.llActiveCont, 36);
        sViewsWithIds.put(R.id.rlDisCount, 37);
        sViewsWithIds.put(R.id.tvDis, 38);
        sViewsWithIds.put(R.id.tvDisCountNum, 39);
        sViewsWithIds.put(R.id.tvDiscountPrice, 40);
        sViewsWithIds.put(R.id.tvOrignPrice, 41);
        sViewsWithIds.put(R.id.activeRecyclerView, 42);
        sViewsWithIds.put(R.id.rlHourFee, 43);
        sViewsWithIds.put(R.id.tvActiveHourFee, 44);
        // From 45 to 66 the ids come in runs of a LinearLayout, for most runs a count TextView,
        // and then a RecyclerView. For example, llGive 45 and giveRecycerView 46 have no count,
        // while llMaintain 49, tvMaintainSubNum 50 and maintainRecycerView 51 do.
        sViewsWithIds.put(R.id.llGive, 45);
        sViewsWithIds.put(R.id.giveRecycerView, 46);
        sViewsWithIds.put(R.id.llGift, 47);
        sViewsWithIds.put(R.id.giftRecycerView, 48);
        sViewsWithIds.put(R.id.llMaintain, 49);
        sViewsWithIds.put(R.id.tvMaintainSubNum, 50);
        sViewsWithIds.put(R.id.maintainRecycerView, 51);
        sViewsWithIds.put(R.id.llRepair, 52);
        sViewsWithIds.put(R.id.tvRepairSubNum, 53);
        sViewsWithIds.put(R.id.repairRecyclerview, 54);
        sViewsWithIds.put(R.id.llSheetMetal, 55);
        sViewsWithIds.put(R.id.tvSheetMetalNum, 56);
        sViewsWithIds.put(R.id.sheetMetalRecycerview, 57);
        sViewsWithIds.put(R.id.llTrye, 58);
        sViewsWithIds.put(R.id.tvTyreNum, 59);
        sViewsWithIds.put(R.id.tyreRecyclerview, 60);
        sViewsWithIds.put(R.id.llService, 61);
        sViewsWithIds.put(R.id.tvServiceNum, 62);
        sViewsWithIds.put(R.id.serverRecyclerview, 63);
        sViewsWithIds.put(R.id.llCarNearby, 64);
        sViewsWithIds.put(R.id.tvCarNearby, 65);
        sViewsWithIds.put(R.id.carNearbyRecyclerview, 66);
        // From slot 67 to slot 69 the insurance ids come first, and then three TextViews for order
        // id, open time and open person fill slots 70 to 72.
        sViewsWithIds.put(R.id.rlInsurance, 67);
        sViewsWithIds.put(R.id.tvInsuranceExpiresDay, 68);
        sViewsWithIds.put(R.id.tvSeeInsurancePolicy, 69);
        sViewsWithIds.put(R.id.tvOrderId, 70);
        sViewsWithIds.put(R.id.tvOpenOrderTime, 71);
        sViewsWithIds.put(R.id.tvOpenOrderPerson, 72);
        // From 73 to 80 each rl* id is followed by its tv* id, starting with rlPayTime 73 and
        // tvPayTime 74 and ending with rlClosePerson 79 and tvClosePerson 80.
        sViewsWithIds.put(R.id.rlPayTime, 73);
        sViewsWithIds.put(R.id.tvPayTime, 74);
        sViewsWithIds.put(R.id.rlPayPerson, 75);
        sViewsWithIds.put(R.id.tvPayPerson, 76);
        sViewsWithIds.put(R.id.rlCloseTime, 77);
        sViewsWithIds.put(R.id.tvCloseTime, 78);
        sViewsWithIds.put(R.id.rlClosePerson, 79);
        sViewsWithIds.put(R.id.tvClosePerson, 80);
        sViewsWithIds.put(R.id.llTopBtn, 81);
        sViewsWithIds.put(R.id.tvAddBtnTop, 82);
        sViewsWithIds.put(R.id.tvSellerInfoTop, 83);
        sViewsWithIds.put(R.id.rlBottom, 84);
        sViewsWithIds.put(R.id.tvTotalTip, 85);
        sViewsWithIds.put(R.id.tvTotalPrice, 86);
        sViewsWithIds.put(R.id.btnConfirm, 87);
        // Slots 88 to 99. llDelDilaog (89) is exposed as llDelDialog, and minus, etNum and plus
        // occupy slots 94, 95 and 96.
        sViewsWithIds.put(R.id.rlDelTip, 88);
        sViewsWithIds.put(R.id.llDelDilaog, 89);
        sViewsWithIds.put(R.id.tvConfirm, 90);
        sViewsWithIds.put(R.id.tvNoRemind, 91);
        sViewsWithIds.put(R.id.tvSubName, 92);
        sViewsWithIds.put(R.id.rlNum, 93);
        sViewsWithIds.put(R.id.tvMinus, 94);
        sViewsWithIds.put(R.id.etNum, 95);
        sViewsWithIds.put(R.id.tvPlus, 96);
        sViewsWithIds.put(R.id.llPrice, 97);
        sViewsWithIds.put(R.id.tvFee, 98);
        sViewsWithIds.put(R.id.tvDel, 99);
        // pendingLayout takes the highest slot, 100, which is why the constructor asks mapBindings
        // for 101 slots.
        sViewsWithIds.put(R.id.pendingLayout, 100);
    }
    // views
    @NonNull
    public final RecyclerView activeRecyclerView;
    /**
     * The only Button in this class. The similarly named confirm field is a TextView taken from
     * R.id.tvConfirm at slot 90.
     */
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RecyclerView carNearbyRecyclerView;
    @NonNull
    public final NestedScrollView errorLayout;
    /**
     * The only EditText here, from slot 95. This class neither reads nor writes its text.
     */
    @NonNull
    public final EditText etNum;
    @NonNull
    public final RecyclerView giftRecyclerView;
    @NonNull
    public final RecyclerView giveRecyclerView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCarArrow;
    @NonNull
    public final ImageView imgMenu;
    @NonNull
    public final ImageView imgSwitch;
    @NonNull
    public final ImageView imgUserArrow;
    /**
     * Holds R.id.imgUserAvatr (slot 26). The view there must be a CircleImageView or the cast
     * throws.
     */
    @NonNull
    public final CircleImageView imgUserAvatar;
    @NonNull
    public final TextView info;
    /**
     * Declared as a plain View, so a widget of any type at slot 24 passes the cast.
     */
    @NonNull
    public final View infoLine;
    @NonNull
    public final LinearLayout llActive;
    /**
     * Filled from R.id.llActiveCont at slot 36.
     */
    @NonNull
    public final LinearLayout llActiveContent;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final LinearLayout llCarNearby;
    @NonNull
    public final LinearLayout llCarUserInfo;
    /**
     * Filled from R.id.llDelDilaog at slot 89.
     */
    @NonNull
    public final LinearLayout llDelDialog;
    @NonNull
    public final LinearLayout llGift;
    @NonNull
    public final LinearLayout llGive;
    @NonNull
    public final LinearLayout llMaintain;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final LinearLayout llRepair;
    @NonNull
    public final LinearLayout llService;
    @NonNull
    public final LinearLayout llSheetMetal;
    @NonNull
    public final LinearLayout llTopBtn;
    /**
     * Filled from R.id.llTrye at slot 58.
     */
    @NonNull
    public final LinearLayout llTyre;
    @NonNull
    public final RecyclerView maintainRecyclerView;
    /**
     * Private; callers reach the root through the base class's getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Filled from R.id.promptIMG at slot 7.
     */
    @NonNull
    public final ImageView promptImage;
    /**
     * Filled from R.id.refresh at slot 10, which must be a TextView in this layout.
     */
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final RecyclerView repairRecyclerView;
    /**
     * The RelativeLayout fields from here to userInfoLayout rename rl* ids to *Layout. For
     * example, rlBottom (84) becomes bottomLayout and rlContent (1) becomes contentLayout.
     */
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout carInfoLayout;
    @NonNull
    public final RelativeLayout closePersonLayout;
    @NonNull
    public final RelativeLayout closeTimeLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout delTipLayout;
    @NonNull
    public final RelativeLayout discountLayout;
    @NonNull
    public final RelativeLayout hourFeeLayout;
    @NonNull
    public final RelativeLayout insuranceLayout;
    @NonNull
    public final RelativeLayout numLayout;
    @NonNull
    public final RelativeLayout payPersonLayout;
    @NonNull
    public final RelativeLayout payTimeLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final TextView roundFinished;
    @NonNull
    public final TextView roundWaitOutFactory;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView serverRecyclerView;
    @NonNull
    public final RecyclerView sheetMetalRecyclerView;
    /**
     * Filled from R.id.title at slot 8. The toolbar text is toolbarTitle, which comes from
     * R.id.tvTitle at slot 4.
     */
    @NonNull
    public final TextView title;
    /**
     * The TextViews from here to waitOutFactory drop the tv prefix of their ids. For example,
     * tvOrignPrice (41) becomes originalPrice and tvAddBtnTop (82) becomes addBtnTop.
     */
    @NonNull
    public final TextView activeHourFee;
    @NonNull
    public final TextView addBtn;
    @NonNull
    public final TextView addBtnTop;
    @NonNull
    public final TextView carModel;
    @NonNull
    public final TextView carNearby;
    @NonNull
    public final TextView carNum;
    @NonNull
    public final TextView closePerson;
    @NonNull
    public final TextView closeTime;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final TextView del;
    @NonNull
    public final TextView dis;
    @NonNull
    public final TextView disCountNum;
    @NonNull
    public final TextView discountPrice;
    @NonNull
    public final TextView fee;
    @NonNull
    public final TextView finished;
    @NonNull
    public final TextView insuranceExpiresDay;
    @NonNull
    public final TextView maintainSubNum;
    @NonNull
    public final TextView minus;
    @NonNull
    public final TextView noAddActive;
    @NonNull
    public final TextView noRemind;
    @NonNull
    public final TextView openOrderPerson;
    @NonNull
    public final TextView openOrderTime;
    @NonNull
    public final TextView orderId;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView payPerson;
    @NonNull
    public final TextView payTime;
    @NonNull
    public final TextView plus;
    @NonNull
    public final TextView repairSubNum;
    @NonNull
    public final TextView seeInsurancePolicy;
    @NonNull
    public final TextView sellerInfo;
    @NonNull
    public final TextView sellerInfoTop;
    @NonNull
    public final TextView serviceNum;
    @NonNull
    public final TextView sheetMetalNum;
    @NonNull
    public final TextView subName;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView totalTip;
    @NonNull
    public final TextView tyreNum;
    @NonNull
    public final TextView userMobile;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView waitOutFactory;
    /**
     * Filled from R.id.tyreRecyclerview at slot 60. It is declared after the TextViews, but
     * declaration order has no effect on which slot it reads.
     */
    @NonNull
    public final RecyclerView tyreRecyclerView;
    /**
     * Together with waitPayLine below, a line View at slot 15 (and slot 13 for waitPayLine), both
     * typed as plain View.
     */
    @NonNull
    public final View waitOutFactoryLine;
    @NonNull
    public final View waitPayLine;
    /**
     * Typed only as View, so any widget that carries R.id.pendingLayout is accepted.
     */
    @NonNull
    public final android.view.View pendingLayout;

    public JscWorkOrderDetailNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 as the count of observed fields, so the base class sets up no observable-field
        // listeners.
        super(bindingComponent, root, 0);
        // 101 slots: the root at 0 plus ids 1 to 100. Each view in the tree is visited in this one
        // pass, no matter how many fields later read the result.
        final Object[] bindings = mapBindings(bindingComponent, root, 101, includes, sViewsWithIds);
        // Each line casts the slot that its id got in the static block. For example,
        // R.id.btnConfirm was given 87, so bindings[87] becomes btnConfirm. The @NonNull fields
        // hold only if the inflated layout contains every listed id, since a slot that mapBindings
        // does not fill stays null.
        this.activeRecyclerView = (RecyclerView) bindings[42];
        this.btnConfirm = (Button) bindings[87];
        this.carNearbyRecyclerView = (RecyclerView) bindings[66];
        this.errorLayout = (NestedScrollView) bindings[6];
        this.etNum = (EditText) bindings[95];
        this.giftRecyclerView = (RecyclerView) bindings[48];
        this.giveRecyclerView = (RecyclerView) bindings[46];
        this.imgBack = (ImageView) bindings[3];
        this.imgCarArrow = (ImageView) bindings[22];
        this.imgMenu = (ImageView) bindings[5];
        this.imgSwitch = (ImageView) bindings[34];
        this.imgUserArrow = (ImageView) bindings[27];
        this.imgUserAvatar = (CircleImageView) bindings[26];
        this.info = (TextView) bindings[9];
        this.infoLine = (View) bindings[24];
        this.llActive = (LinearLayout) bindings[33];
        this.llActiveContent = (LinearLayout) bindings[36];
        this.llBtn = (LinearLayout) bindings[30];
        this.llCarNearby = (LinearLayout) bindings[64];
        this.llCarUserInfo = (LinearLayout) bindings[19];
        this.llDelDialog = (LinearLayout) bindings[89];
        this.llGift = (LinearLayout) bindings[47];
        this.llGive = (LinearLayout) bindings[45];
        this.llMaintain = (LinearLayout) bindings[49];
        this.llPrice = (LinearLayout) bindings[97];
        this.llProgress = (LinearLayout) bindings[12];
        this.llRepair = (LinearLayout) bindings[52];
        this.llService = (LinearLayout) bindings[61];
        this.llSheetMetal = (LinearLayout) bindings[55];
        this.llTopBtn = (LinearLayout) bindings[81];
        this.llTyre = (LinearLayout) bindings[58];
        this.maintainRecyclerView = (RecyclerView) bindings[51];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the root, found by its layout tag. The tag is cleared here, and setRootTag()
        // below then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.promptImage = (ImageView) bindings[7];
        this.refreshText = (TextView) bindings[10];
        this.repairRecyclerView = (RecyclerView) bindings[54];
        this.bottomLayout = (RelativeLayout) bindings[84];
        this.carInfoLayout = (RelativeLayout) bindings[20];
        this.closePersonLayout = (RelativeLayout) bindings[79];
        this.closeTimeLayout = (RelativeLayout) bindings[77];
        this.contentLayout = (RelativeLayout) bindings[1];
        this.delTipLayout = (RelativeLayout) bindings[88];
        this.discountLayout = (RelativeLayout) bindings[37];
        this.hourFeeLayout = (RelativeLayout) bindings[43];
        this.insuranceLayout = (RelativeLayout) bindings[67];
        this.numLayout = (RelativeLayout) bindings[93];
        this.payPersonLayout = (RelativeLayout) bindings[75];
        this.payTimeLayout = (RelativeLayout) bindings[73];
        this.titleLayout = (RelativeLayout) bindings[2];
        this.userInfoLayout = (RelativeLayout) bindings[25];
        this.roundFinished = (TextView) bindings[16];
        this.roundWaitOutFactory = (TextView) bindings[14];
        this.scrollView = (NestedScrollView) bindings[11];
        this.serverRecyclerView = (RecyclerView) bindings[63];
        this.sheetMetalRecyclerView = (RecyclerView) bindings[57];
        this.title = (TextView) bindings[8];
        this.activeHourFee = (TextView) bindings[44];
        this.addBtn = (TextView) bindings[31];
        this.addBtnTop = (TextView) bindings[82];
        this.carModel = (TextView) bindings[23];
        this.carNearby = (TextView) bindings[65];
        this.carNum = (TextView) bindings[21];
        this.closePerson = (TextView) bindings[80];
        this.closeTime = (TextView) bindings[78];
        this.confirm = (TextView) bindings[90];
        this.del = (TextView) bindings[99];
        this.dis = (TextView) bindings[38];
        this.disCountNum = (TextView) bindings[39];
        this.discountPrice = (TextView) bindings[40];
        this.fee = (TextView) bindings[98];
        this.finished = (TextView) bindings[18];
        this.insuranceExpiresDay = (TextView) bindings[68];
        this.maintainSubNum = (TextView) bindings[50];
        this.minus = (TextView) bindings[94];
        this.noAddActive = (TextView) bindings[35];
        this.noRemind = (TextView) bindings[91];
        this.openOrderPerson = (TextView) bindings[72];
        this.openOrderTime = (TextView) bindings[71];
        this.orderId = (TextView) bindings[70];
        this.originalPrice = (TextView) bindings[41];
        this.payPerson = (TextView) bindings[76];
        this.payTime = (TextView) bindings[74];
        this.plus = (TextView) bindings[96];
        this.repairSubNum = (TextView) bindings[53];
        this.seeInsurancePolicy = (TextView) bindings[69];
        this.sellerInfo = (TextView) bindings[32];
        this.sellerInfoTop = (TextView) bindings[83];
        this.serviceNum = (TextView) bindings[62];
        this.sheetMetalNum = (TextView) bindings[56];
        this.subName = (TextView) bindings[92];
        this.toolbarTitle = (TextView) bindings[4];
        this.totalPrice = (TextView) bindings[86];
        this.totalTip = (TextView) bindings[85];
        this.tyreNum = (TextView) bindings[59];
        this.userMobile = (TextView) bindings[29];
        this.userName = (TextView) bindings[28];
        this.waitOutFactory = (TextView) bindings[17];
        this.tyreRecyclerView = (RecyclerView) bindings[60];
        this.waitOutFactoryLine = (View) bindings[15];
        this.waitPayLine = (View) bindings[13];
        this.pendingLayout = (android.view.View) bindings[100];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a later pending-bindings pass runs
        // executeBindings().
        invalidateAll();
    }

    /**
     * Set to -1 right after super() returns. The constructor's invalidateAll() then sets it to 1,
     * so outside the constructor the field holds 1 (pending) or 0 (bound).
     */
    private long dirtyFlags = -1;

    /**
     * Only bit 0 is ever set. There is no per-view flag, so any change marks the whole layout. requestRebind()
     * is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock as the writers. A caller therefore sees the state either
     * before or after an invalidateAll() or executeBindings(), never a half-written long.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the flag to 0 under the lock, after which hasPendingBindings() is false until the next
     * invalidateAll(). No view is assigned afterwards, so repeated calls leave the layout
     * unchanged.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static JscWorkOrderDetailNewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Checks the root's tag string before anything is cast. A root inflated from any other
        // layout, or with no tag, throws a RuntimeException that reports the tag it found, such as
        // "view tag isn't correct on view:null".
        if (!"layout/fragment_jsc_work_order_detail_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JscWorkOrderDetailNewBinding(bindingComponent, view);
    }
}
