/*
 * Binds the root and 39 id-bearing views of the fragment_quoteprice layout to typed fields, so
 * callers can reach them without looking them up. A static table maps each view id to a slot in an
 * array, which the base class's mapBindings fills in one pass over the view tree; the constructor
 * then casts each slot into its field. One dirty flag, guarded by the object's own lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings. The static bind
 * factory builds an instance only for a root view whose tag names this layout.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QuotePriceBinding extends android.databinding.ViewDataBinding {
  /**
   * Null tells mapBindings there are no included layouts to bind separately.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Maps each view id to its slot in the bindings array; slots 1 to 39 are used here and slot 0
   * holds the root view, which is why the constructor asks for an array of 40.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Example: the view with id re_top is stored in bindings[1], which the constructor casts to
    // reTop; a slot number that disagreed with the constructor's index would hand a field the
    // wrong view.
    sViewsWithIds.put(R.id.re_top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.take_details, 4);
    sViewsWithIds.put(R.id.r_cneter, 5);
    sViewsWithIds.put(R.id.zuo_one_cirle, 6);
    sViewsWithIds.put(R.id.zuo_heng_one, 7);
    sViewsWithIds.put(R.id.zuo_center_cirle, 8);
    sViewsWithIds.put(R.id.zuo_heng_two, 9);
    sViewsWithIds.put(R.id.zuo_right_cirle, 10);
    sViewsWithIds.put(R.id.wait_take_price, 11);
    sViewsWithIds.put(R.id.take_price_ing, 12);
    sViewsWithIds.put(R.id.ac_take, 13);
    sViewsWithIds.put(R.id.re_bottm, 14);
    sViewsWithIds.put(R.id.quo_image, 15);
    sViewsWithIds.put(R.id.vin, 16);
    sViewsWithIds.put(R.id.band, 17);
    sViewsWithIds.put(R.id.group_sevent_left_num, 18);
    sViewsWithIds.put(R.id.group_seven_left_text, 19);
    sViewsWithIds.put(R.id.group_seven_heng_left, 20);
    sViewsWithIds.put(R.id.group_seven_center_num, 21);
    sViewsWithIds.put(R.id.group_seven_center_text, 22);
    sViewsWithIds.put(R.id.group_seven_heng_right, 23);
    sViewsWithIds.put(R.id.group_right_num, 24);
    sViewsWithIds.put(R.id.re_center, 25);
    sViewsWithIds.put(R.id.heng, 26);
    sViewsWithIds.put(R.id.text_pei, 27);
    sViewsWithIds.put(R.id.text_gong, 28);
    sViewsWithIds.put(R.id.pei_contents, 29);
    sViewsWithIds.put(R.id.text_ing, 30);
    sViewsWithIds.put(R.id.re_b, 31);
    sViewsWithIds.put(R.id.now, 32);
    sViewsWithIds.put(R.id.text_num, 33);
    sViewsWithIds.put(R.id.text_text, 34);
    sViewsWithIds.put(R.id.text_jian, 35);
    sViewsWithIds.put(R.id.text_jian_text, 36);
    sViewsWithIds.put(R.id.text_price, 37);
    sViewsWithIds.put(R.id.yicai_people, 38);
    sViewsWithIds.put(R.id.go_caigou, 39);
  }
  // views
  @NonNull
  public final TextView acTake;
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView band;
  @NonNull
  public final TextView goCaigou;
  @NonNull
  public final TextView groupRightNum;
  @NonNull
  public final TextView groupSevenCenterNum;
  @NonNull
  public final TextView groupSevenCenterText;
  @NonNull
  public final TextView groupSevenHengLeft;
  @NonNull
  public final TextView groupSevenHengRight;
  @NonNull
  public final TextView groupSevenLeftText;
  @NonNull
  public final TextView groupSevenLeftNum;
  @NonNull
  public final TextView heng;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final TextView now;
  @NonNull
  public final RecyclerView peiContents;
  @NonNull
  public final ImageView quoImage;
  @NonNull
  public final RelativeLayout rCenter;
  @NonNull
  public final RelativeLayout reB;
  @NonNull
  public final RelativeLayout reBottom;
  @NonNull
  public final RelativeLayout reCenter;
  @NonNull
  public final RelativeLayout reTop;
  @NonNull
  public final TextView takeDetails;
  @NonNull
  public final TextView takePriceIng;
  @NonNull
  public final TextView textGong;
  @NonNull
  public final TextView textIng;
  @NonNull
  public final TextView textJian;
  @NonNull
  public final TextView textJianText;
  @NonNull
  public final TextView textNum;
  @NonNull
  public final TextView textPei;
  @NonNull
  public final TextView textPrice;
  @NonNull
  public final TextView textText;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView vin;
  @NonNull
  public final TextView waitTakePrice;
  @NonNull
  public final TextView yicaiPeople;
  @NonNull
  public final TextView zuoCenterCirle;
  @NonNull
  public final TextView zuoHengOne;
  @NonNull
  public final TextView zuoHengTwo;
  @NonNull
  public final TextView zuoOneCirle;
  @NonNull
  public final TextView zuoRightCirle;

  /**
   * Each cast below throws ClassCastException if the view found for a slot is not the declared
   * type.
   */
  public QuotePriceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument is the count of observed local fields; zero means this binding registers
    // no field listeners.
    super(bindingComponent, root, 0);
    // Walks root once and returns a 40-slot array with the root at index 0 and each id-matched
    // view at its slot from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 40, includes, sViewsWithIds);
    this.acTake = (TextView) bindings[13];
    this.back = (ImageView) bindings[2];
    this.band = (TextView) bindings[17];
    this.goCaigou = (TextView) bindings[39];
    this.groupRightNum = (TextView) bindings[24];
    this.groupSevenCenterNum = (TextView) bindings[21];
    this.groupSevenCenterText = (TextView) bindings[22];
    this.groupSevenHengLeft = (TextView) bindings[20];
    this.groupSevenHengRight = (TextView) bindings[23];
    this.groupSevenLeftText = (TextView) bindings[19];
    this.groupSevenLeftNum = (TextView) bindings[18];
    this.heng = (TextView) bindings[26];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag that bind() matched on, now that the root has been captured from slot
    // 0.
    this.rootLayout.setTag(null);
    this.now = (TextView) bindings[32];
    this.peiContents = (RecyclerView) bindings[29];
    this.quoImage = (ImageView) bindings[15];
    this.rCenter = (RelativeLayout) bindings[5];
    this.reB = (RelativeLayout) bindings[31];
    this.reBottom = (RelativeLayout) bindings[14];
    this.reCenter = (RelativeLayout) bindings[25];
    this.reTop = (RelativeLayout) bindings[1];
    this.takeDetails = (TextView) bindings[4];
    this.takePriceIng = (TextView) bindings[12];
    this.textGong = (TextView) bindings[28];
    this.textIng = (TextView) bindings[30];
    this.textJian = (TextView) bindings[35];
    this.textJianText = (TextView) bindings[36];
    this.textNum = (TextView) bindings[33];
    this.textPei = (TextView) bindings[27];
    this.textPrice = (TextView) bindings[37];
    this.textText = (TextView) bindings[34];
    this.tvTitle = (TextView) bindings[3];
    this.vin = (TextView) bindings[16];
    this.waitTakePrice = (TextView) bindings[11];
    this.yicaiPeople = (TextView) bindings[38];
    this.zuoCenterCirle = (TextView) bindings[8];
    this.zuoHengOne = (TextView) bindings[7];
    this.zuoHengTwo = (TextView) bindings[9];
    this.zuoOneCirle = (TextView) bindings[6];
    this.zuoRightCirle = (TextView) bindings[10];
    // Runs only after every field is assigned, so nothing triggered here or by invalidateAll() sees an unset
    // view.
    setRootTag(root);
    invalidateAll();
  }
  // rebind dirty flags
  private long dirtyFlags = -1;
  /**
   * dirtyFlags starts at -1, with every bit set, so hasPendingBindings() reports pending work even before this
   * runs. Setting it to the single bit 0x1 keeps hasPendingBindings() true until executeBindings() clears it.
   */
  public void invalidateAll() {
    // Locks on the binding itself, the same monitor hasPendingBindings and executeBindings use, so
    // the 64-bit flag is never read mid-write.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called after leaving the lock, so scheduling the rebind does not hold the monitor.
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1, counts as pending; only executeBindings
        // resets it to 0.
        return dirtyFlags != 0;
    }
  }
  @Override
  protected void executeBindings() {
    // Shadows the field and holds the snapshot taken under the lock.
    long dirtyFlags = 0;
    // Reads and zeroes the flags in one locked step. An invalidateAll() call on another thread lands either
    // before the read or after the clear, and is never lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    // batch finished
  }
  /**
   * Does not inflate anything: it takes an already inflated root and checks its tag before wiring
   * fields.
   */
  @NonNull
  public static QuotePriceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With the constant on the left, equals returns false instead of throwing when the tag is
    // null, so an untagged view falls through to the exception.
    if ("layout/fragment_quoteprice_0".equals(view.getTag())) {
      return new QuotePriceBinding(bindingComponent, view);
    }
    // A root inflated from any other layout ends here, with its actual tag in the message.
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }

}
