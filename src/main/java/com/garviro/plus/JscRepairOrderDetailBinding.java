/*
 * Wraps the inflated repair-order detail screen so callers reach its views through typed fields
 * instead of lookups by id. The static table gives each view id a slot number. The constructor has
 * mapBindings walk the view tree into a 78-slot array, casts each slot into a field, then links
 * the root view to this binding and marks it dirty. bind() is the checked entry point and accepts
 * only a root view whose tag names this layout. mDirtyFlags is the only non-final instance field;
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reads it, each
 * under the instance lock.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JscRepairOrderDetailBinding extends android.databinding.ViewDataBinding {

  /**
   * Null means the layout has no included sub-layouts, so mapBindings creates no nested bindings
   * and only plain views fill the slots.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps a view id to the slot in the array that mapBindings returns. Slot 0 is the root, and ids
   * here take slots 1 to 77, each used once.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot number must match the index the constructor reads. For example, btnGoPay is put at
    // 7, so the constructor takes bindings[7] and casts it to Button. If the two numbers drifted
    // apart, a field would get the wrong view or the cast would throw ClassCastException.
    sViewsWithIds.put(R.id.llBottom, 1);
    sViewsWithIds.put(R.id.sendMsg, 2);
    sViewsWithIds.put(R.id.btnOutFactory, 3);
    sViewsWithIds.put(R.id.rlPay, 4);
    sViewsWithIds.put(R.id.tvPayTotal, 5);
    sViewsWithIds.put(R.id.tvPayTotalValue, 6);
    sViewsWithIds.put(R.id.btnGoPay, 7);
    // rlTitle takes slot 8, which the constructor stores in the field titleLayout, so the field
    // and the id have different names.
    sViewsWithIds.put(R.id.rlTitle, 8);
    sViewsWithIds.put(R.id.imageBack, 9);
    sViewsWithIds.put(R.id.imgOrderQr, 10);
    sViewsWithIds.put(R.id.ivWaitAccRound, 11);
    sViewsWithIds.put(R.id.lineWaitAccRight, 12);
    sViewsWithIds.put(R.id.tvWaitAccStatus, 13);
    sViewsWithIds.put(R.id.waitFinishLineLeft, 14);
    sViewsWithIds.put(R.id.ivWaitFinishRound, 15);
    sViewsWithIds.put(R.id.waitFinishLineRight, 16);
    sViewsWithIds.put(R.id.tvWaitFinishStatus, 17);
    sViewsWithIds.put(R.id.finishLineLeft, 18);
    sViewsWithIds.put(R.id.ivFinishRound, 19);
    sViewsWithIds.put(R.id.finishLineRight, 20);
    sViewsWithIds.put(R.id.tvFinishStatus, 21);
    sViewsWithIds.put(R.id.tvTime, 22);
    sViewsWithIds.put(R.id.llEditCarInfo, 23);
    sViewsWithIds.put(R.id.imgEditCarInfo, 24);
    sViewsWithIds.put(R.id.tvCarNumber, 25);
    sViewsWithIds.put(R.id.tvCarVIN, 26);
    sViewsWithIds.put(R.id.tvEngineNum, 27);
    sViewsWithIds.put(R.id.imgCarFlag, 28);
    sViewsWithIds.put(R.id.tvCarBrand, 29);
    sViewsWithIds.put(R.id.tvRepairType, 30);
    sViewsWithIds.put(R.id.llEditUserInfo, 31);
    sViewsWithIds.put(R.id.imgEditUserInfo, 32);
    sViewsWithIds.put(R.id.tvUserName, 33);
    sViewsWithIds.put(R.id.llUserPhone, 34);
    sViewsWithIds.put(R.id.tvUserPhone, 35);
    sViewsWithIds.put(R.id.imgCallPhone, 36);
    sViewsWithIds.put(R.id.llDemandDesc, 37);
    sViewsWithIds.put(R.id.tvDemandDesc, 38);
    sViewsWithIds.put(R.id.llEditProjInfo, 39);
    sViewsWithIds.put(R.id.imgEditProjInfo, 40);
    sViewsWithIds.put(R.id.lineProj, 41);
    sViewsWithIds.put(R.id.imgSquqreRight, 42);
    sViewsWithIds.put(R.id.tvSub, 43);
    sViewsWithIds.put(R.id.llPriceDetail, 44);
    sViewsWithIds.put(R.id.imgPriceDetail, 45);
    sViewsWithIds.put(R.id.llReceivePrice, 46);
    sViewsWithIds.put(R.id.tvProjReceiveNum, 47);
    sViewsWithIds.put(R.id.tvProjTotalNum, 48);
    sViewsWithIds.put(R.id.llTotalPriceDetail, 49);
    sViewsWithIds.put(R.id.tvOnwPrice, 50);
    sViewsWithIds.put(R.id.tvThreePrice, 51);
    // The id projReccylerview takes slot 52, which fills the field projRecyclerview. The same
    // holds for partsReccylerview (58) and otherReccylerview (64).
    sViewsWithIds.put(R.id.projReccylerview, 52);
    sViewsWithIds.put(R.id.imgSquqreRightPart, 53);
    sViewsWithIds.put(R.id.tvParts, 54);
    sViewsWithIds.put(R.id.llPartReceivePrice, 55);
    sViewsWithIds.put(R.id.tvPartReceiveNum, 56);
    sViewsWithIds.put(R.id.tvPartsTotalNum, 57);
    sViewsWithIds.put(R.id.partsReccylerview, 58);
    sViewsWithIds.put(R.id.imgSquqreRightOther, 59);
    sViewsWithIds.put(R.id.tvOther, 60);
    sViewsWithIds.put(R.id.llOtherReceivePrice, 61);
    sViewsWithIds.put(R.id.tvOtherReceiveNum, 62);
    sViewsWithIds.put(R.id.tvOtherTotalNum, 63);
    sViewsWithIds.put(R.id.otherReccylerview, 64);
    sViewsWithIds.put(R.id.llTotalPrice, 65);
    sViewsWithIds.put(R.id.tvRealPayPrice, 66);
    sViewsWithIds.put(R.id.tvOrderCouponPrice, 67);
    sViewsWithIds.put(R.id.llThreePacksPrice, 68);
    sViewsWithIds.put(R.id.tvOrderThreePrice, 69);
    sViewsWithIds.put(R.id.tvOrderTotalPrice, 70);
    sViewsWithIds.put(R.id.tvOrderNum, 71);
    sViewsWithIds.put(R.id.tvMakeOrderTime, 72);
    sViewsWithIds.put(R.id.tvDrawer, 73);
    sViewsWithIds.put(R.id.rlPayTime, 74);
    sViewsWithIds.put(R.id.tvPayTime, 75);
    sViewsWithIds.put(R.id.rlPayPerson, 76);
    // 77 is the highest slot, which is why the constructor asks mapBindings for 78 entries.
    sViewsWithIds.put(R.id.tvPayPerson, 77);
  }

  /**
   * Java requires each final field to be assigned exactly once in the constructor. After that the
   * references do not change for the life of the binding.
   */
  @NonNull
  public final Button btnGoPay;
  @NonNull
  public final Button btnOutFactory;
  @NonNull
  public final View finishLineLeft;
  @NonNull
  public final View finishLineRight;
  /**
   * Declared as TextView, so the view with id imageBack must be a TextView or a subclass.
   * Otherwise the cast in the constructor throws.
   */
  @NonNull
  public final TextView imageBack;
  @NonNull
  public final ImageView imgCallPhone;
  @NonNull
  public final ImageView imgCarFlag;
  @NonNull
  public final ImageView imgEditCarInfo;
  @NonNull
  public final ImageView imgEditProjInfo;
  @NonNull
  public final ImageView imgEditUserInfo;
  @NonNull
  public final ImageView imgOrderQr;
  @NonNull
  public final ImageView imgPriceDetail;
  @NonNull
  public final ImageView imgSquqreRight;
  @NonNull
  public final ImageView imgSquqreRightOther;
  @NonNull
  public final ImageView imgSquqreRightPart;
  @NonNull
  public final ImageView ivFinishRound;
  @NonNull
  public final ImageView ivWaitAccRound;
  @NonNull
  public final ImageView ivWaitFinishRound;
  @NonNull
  public final View lineProj;
  @NonNull
  public final View lineWaitAccRight;
  @NonNull
  public final LinearLayout llBottom;
  @NonNull
  public final LinearLayout llDemandDesc;
  @NonNull
  public final LinearLayout llEditCarInfo;
  @NonNull
  public final LinearLayout llEditProjInfo;
  @NonNull
  public final LinearLayout llEditUserInfo;
  @NonNull
  public final LinearLayout llOtherReceivePrice;
  @NonNull
  public final LinearLayout llPartReceivePrice;
  @NonNull
  public final LinearLayout llPriceDetail;
  @NonNull
  public final LinearLayout llReceivePrice;
  @NonNull
  public final LinearLayout llThreePacksPrice;
  @NonNull
  public final LinearLayout llTotalPrice;
  @NonNull
  public final LinearLayout llTotalPriceDetail;
  @NonNull
  public final LinearLayout llUserPhone;
  @NonNull
  public final RecyclerView otherRecyclerview;
  @NonNull
  public final RecyclerView partsRecyclerview;
  @NonNull
  public final RecyclerView projRecyclerview;
  @NonNull
  public final RelativeLayout rlPay;
  @NonNull
  public final RelativeLayout rlPayPerson;
  @NonNull
  public final RelativeLayout rlPayTime;
  /**
   * Holds the view with id rlTitle, taken from slot 8.
   */
  @NonNull
  public final LinearLayout titleLayout;
  @NonNull
  public final Button sendMsg;
  @NonNull
  public final TextView tvCarBrand;
  @NonNull
  public final TextView tvCarNumber;
  @NonNull
  public final TextView tvCarVIN;
  @NonNull
  public final TextView tvDemandDesc;
  @NonNull
  public final TextView tvDrawer;
  @NonNull
  public final TextView tvEngineNum;
  @NonNull
  public final TextView tvFinishStatus;
  @NonNull
  public final TextView tvMakeOrderTime;
  @NonNull
  public final TextView tvOnwPrice;
  @NonNull
  public final TextView tvOrderCouponPrice;
  @NonNull
  public final TextView tvOrderNum;
  @NonNull
  public final TextView tvOrderThreePrice;
  @NonNull
  public final TextView tvOrderTotalPrice;
  @NonNull
  public final TextView tvOther;
  @NonNull
  public final TextView tvOtherReceiveNum;
  @NonNull
  public final TextView tvOtherTotalNum;
  @NonNull
  public final TextView tvPartReceiveNum;
  @NonNull
  public final TextView tvParts;
  @NonNull
  public final TextView tvPartsTotalNum;
  @NonNull
  public final TextView tvPayPerson;
  @NonNull
  public final TextView tvPayTime;
  @NonNull
  public final TextView tvPayTotal;
  @NonNull
  public final TextView tvPayTotalValue;
  @NonNull
  public final TextView tvProjReceiveNum;
  @NonNull
  public final TextView tvProjTotalNum;
  @NonNull
  public final TextView tvRealPayPrice;
  @NonNull
  public final TextView tvRepairType;
  @NonNull
  public final TextView tvSub;
  @NonNull
  public final TextView tvThreePrice;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvUserName;
  @NonNull
  public final TextView tvUserPhone;
  @NonNull
  public final TextView tvWaitAccStatus;
  @NonNull
  public final TextView tvWaitFinishStatus;
  @NonNull
  public final View waitFinishLineLeft;
  @NonNull
  public final View waitFinishLineRight;
  /**
   * Slot 0, the view passed to the constructor. It is private, so callers reach the root through
   * the base class rather than through a field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1L sets all 64 bits, so hasPendingBindings() reports pending work from the moment the object exists.
   * invalidateAll() narrows this to 0x1, and executeBindings() drops it to 0. Every read and write happens under
   * the instance lock.
   */
  private long mDirtyFlags = -1L;

  /**
   * Builds the binding from an inflated root view. bind() checks the layout tag first and then
   * calls this. Calling it directly skips that check.
   */
  public JscRepairOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    // The 0 tells the base class there are no observable fields to track, so no change listeners
    // are registered.
    super(bindingComponent, view, 0);
    // 78 covers slots 0 to 77, one more than the highest slot in sViewsWithIds. A smaller size
    // would leave no room for the higher slots.
    final Object[] bindings = mapBindings(bindingComponent, view, 78, sIncludes, sViewsWithIds);
    this.btnGoPay = (Button) bindings[7];
    this.btnOutFactory = (Button) bindings[3];
    this.finishLineLeft = (View) bindings[18];
    this.finishLineRight = (View) bindings[20];
    this.imageBack = (TextView) bindings[9];
    this.imgCallPhone = (ImageView) bindings[36];
    this.imgCarFlag = (ImageView) bindings[28];
    this.imgEditCarInfo = (ImageView) bindings[24];
    this.imgEditProjInfo = (ImageView) bindings[40];
    this.imgEditUserInfo = (ImageView) bindings[32];
    this.imgOrderQr = (ImageView) bindings[10];
    this.imgPriceDetail = (ImageView) bindings[45];
    this.imgSquqreRight = (ImageView) bindings[42];
    this.imgSquqreRightOther = (ImageView) bindings[59];
    this.imgSquqreRightPart = (ImageView) bindings[53];
    this.ivFinishRound = (ImageView) bindings[19];
    this.ivWaitAccRound = (ImageView) bindings[11];
    this.ivWaitFinishRound = (ImageView) bindings[15];
    this.lineProj = (View) bindings[41];
    this.lineWaitAccRight = (View) bindings[12];
    this.llBottom = (LinearLayout) bindings[1];
    this.llDemandDesc = (LinearLayout) bindings[37];
    this.llEditCarInfo = (LinearLayout) bindings[23];
    this.llEditProjInfo = (LinearLayout) bindings[39];
    this.llEditUserInfo = (LinearLayout) bindings[31];
    this.llOtherReceivePrice = (LinearLayout) bindings[61];
    this.llPartReceivePrice = (LinearLayout) bindings[55];
    this.llPriceDetail = (LinearLayout) bindings[44];
    this.llReceivePrice = (LinearLayout) bindings[46];
    this.llThreePacksPrice = (LinearLayout) bindings[68];
    this.llTotalPrice = (LinearLayout) bindings[65];
    this.llTotalPriceDetail = (LinearLayout) bindings[49];
    this.llUserPhone = (LinearLayout) bindings[34];
    // bindings[0] is the root that mapBindings was given, so this is the same view passed in.
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag that bind() checked. If bind() is then called again on the same view,
    // getTag() returns null and it throws.
    this.rootLayout.setTag(null);
    this.otherRecyclerview = (RecyclerView) bindings[64];
    this.partsRecyclerview = (RecyclerView) bindings[58];
    this.projRecyclerview = (RecyclerView) bindings[52];
    this.rlPay = (RelativeLayout) bindings[4];
    this.rlPayPerson = (RelativeLayout) bindings[76];
    this.rlPayTime = (RelativeLayout) bindings[74];
    this.titleLayout = (LinearLayout) bindings[8];
    this.sendMsg = (Button) bindings[2];
    this.tvCarBrand = (TextView) bindings[29];
    this.tvCarNumber = (TextView) bindings[25];
    this.tvCarVIN = (TextView) bindings[26];
    this.tvDemandDesc = (TextView) bindings[38];
    this.tvDrawer = (TextView) bindings[73];
    this.tvEngineNum = (TextView) bindings[27];
    this.tvFinishStatus = (TextView) bindings[21];
    this.tvMakeOrderTime = (TextView) bindings[72];
    this.tvOnwPrice = (TextView) bindings[50];
    this.tvOrderCouponPrice = (TextView) bindings[67];
    this.tvOrderNum = (TextView) bindings[71];
    this.tvOrderThreePrice = (TextView) bindings[69];
    this.tvOrderTotalPrice = (TextView) bindings[70];
    this.tvOther = (TextView) bindings[60];
    this.tvOtherReceiveNum = (TextView) bindings[62];
    this.tvOtherTotalNum = (TextView) bindings[63];
    this.tvPartReceiveNum = (TextView) bindings[56];
    this.tvParts = (TextView) bindings[54];
    this.tvPartsTotalNum = (TextView) bindings[57];
    this.tvPayPerson = (TextView) bindings[77];
    this.tvPayTime = (TextView) bindings[75];
    this.tvPayTotal = (TextView) bindings[5];
    this.tvPayTotalValue = (TextView) bindings[6];
    this.tvProjReceiveNum = (TextView) bindings[47];
    this.tvProjTotalNum = (TextView) bindings[48];
    this.tvRealPayPrice = (TextView) bindings[66];
    this.tvRepairType = (TextView) bindings[30];
    this.tvSub = (TextView) bindings[43];
    this.tvThreePrice = (TextView) bindings[51];
    this.tvTime = (TextView) bindings[22];
    this.tvUserName = (TextView) bindings[33];
    this.tvUserPhone = (TextView) bindings[35];
    this.tvWaitAccStatus = (TextView) bindings[13];
    this.tvWaitFinishStatus = (TextView) bindings[17];
    this.waitFinishLineLeft = (View) bindings[14];
    this.waitFinishLineRight = (View) bindings[16];
    // Links the root view back to this binding so the data binding library can find the binding
    // from the view later.
    setRootTag(view);
    // Right after construction, the flags drop from -1L to 0x1 and stay pending until executeBindings() runs.
    invalidateAll();
  }

  /**
   * Marks the binding dirty. The flag is written under the lock, and requestRebind() is called only after the
   * lock is released.
   */
  public void invalidateAll() {
     // The lock makes the write visible to hasPendingBindings() and executeBindings() on other
     // threads.
     synchronized(this) {
         mDirtyFlags = 0x1L;
     }
     requestRebind();
  }

  /**
   * True while any dirty bit is set: after construction and after invalidateAll(), until executeBindings() runs.
   * The read is locked so it sees the latest write from another thread.
   */
  @Override
  public boolean hasPendingBindings() {
     synchronized(this) {
         return mDirtyFlags != 0;
     }
  }

  /**
   * Swaps the flags to 0 under the lock and updates no view. Its only visible effect is that
   * hasPendingBindings() then returns false.
   */
  @Override
  protected void executeBindings() {
     long dirtyFlags = 0;
     // Reading and clearing in one locked block means an invalidateAll() from another thread lands
     // either before the swap and is consumed, or after it and stays pending.
     synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
     }
  }
  /**
   * Checked factory. The view's tag must equal this layout's tag string, or the view is rejected
   * before any casts run.
   */
  @NonNull
  public static JscRepairOrderDetailBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Calling equals on the literal means a null tag gives false instead of a
    // NullPointerException, so an untagged view reaches the throw below.
    if (!"layout/fragment_jsc_repair_order_detail_0".equals(view.getTag())) {
      // The message includes the tag seen. For a view already bound once it reads "view tag isn't
      // correct on view:null", because the constructor cleared the tag.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // bindingComponent may be null here even though the constructor marks it @NonNull. It is
    // passed through unchanged.
    return new JscRepairOrderDetailBinding(bindingComponent, view);
  }
}
