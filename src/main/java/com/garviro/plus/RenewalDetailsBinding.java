/*
 * Binds the root and 35 id-bearing views of the fragment_renewal_details layout, among them a
 * RecyclerView and two ImageViews, to typed fields. The static id table tells mapBindings which
 * slot each view goes into. The constructor casts every slot into its field, clears the root's tag
 * and marks the binding dirty. One dirty flag, guarded by the object's lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings. The static bind method
 * builds an instance only for a root tagged with this layout's name.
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

public class RenewalDetailsBinding extends android.databinding.ViewDataBinding {
  /**
   * Null, so mapBindings handles only the views listed in sViewsWithIds and no included layouts.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Id-to-slot table for mapBindings; slots run 1 to 35, and the constructor reads the same
   * numbers back.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.re_top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    // Example: re_center is placed in bindings[4], and the constructor casts bindings[4] to
    // RelativeLayout for reCenter; changing a number here without changing the constructor would
    // give a field the wrong view or throw ClassCastException.
    sViewsWithIds.put(R.id.re_center, 4);
    sViewsWithIds.put(R.id.pu_re_num, 5);
    sViewsWithIds.put(R.id.text_type, 6);
    sViewsWithIds.put(R.id.text_number, 7);
    sViewsWithIds.put(R.id.text_fadong, 8);
    sViewsWithIds.put(R.id.text_time, 9);
    sViewsWithIds.put(R.id.text_type_valus, 10);
    sViewsWithIds.put(R.id.image_type, 11);
    sViewsWithIds.put(R.id.text_number_valus, 12);
    sViewsWithIds.put(R.id.text_fadong_valus, 13);
    sViewsWithIds.put(R.id.text_time_valus, 14);
    sViewsWithIds.put(R.id.text_last_year, 15);
    sViewsWithIds.put(R.id.text_day_valus, 16);
    sViewsWithIds.put(R.id.text_daoji, 17);
    sViewsWithIds.put(R.id.re_bottom, 18);
    sViewsWithIds.put(R.id.text_last, 19);
    sViewsWithIds.put(R.id.text_shangye, 20);
    sViewsWithIds.put(R.id.text_jiaoqiang, 21);
    sViewsWithIds.put(R.id.text_shangyeorder, 22);
    sViewsWithIds.put(R.id.text_jiaoqiangorder, 23);
    sViewsWithIds.put(R.id.text_lastvalus, 24);
    sViewsWithIds.put(R.id.image_image, 25);
    sViewsWithIds.put(R.id.text_shangye_valus, 26);
    sViewsWithIds.put(R.id.text_jiaoqiang_valus, 27);
    sViewsWithIds.put(R.id.text_shangyeorder_valus, 28);
    sViewsWithIds.put(R.id.text_jiaoqiangorder_valus, 29);
    sViewsWithIds.put(R.id.re_bei, 30);
    sViewsWithIds.put(R.id.text_xian, 31);
    sViewsWithIds.put(R.id.text_baoxian, 32);
    sViewsWithIds.put(R.id.contents, 33);
    sViewsWithIds.put(R.id.start_take_price, 34);
    sViewsWithIds.put(R.id.stopTakePrice, 35);
  }
  // views
  @NonNull
  public final ImageView back;
  @NonNull
  public final RecyclerView contents;
  @NonNull
  public final ImageView imageImage;
  @NonNull
  public final ImageView imageType;
  @NonNull
  private final RelativeLayout root;
  @NonNull
  public final TextView puReNum;
  @NonNull
  public final RelativeLayout reBei;
  @NonNull
  public final RelativeLayout reBottom;
  @NonNull
  public final RelativeLayout reCenter;
  @NonNull
  public final RelativeLayout reTop;
  @NonNull
  public final TextView startTakePrice;
  @NonNull
  public final TextView stopTakePrice;
  @NonNull
  public final TextView textBaoxian;
  @NonNull
  public final TextView textDaoji;
  @NonNull
  public final TextView textDayValus;
  @NonNull
  public final TextView textFadong;
  @NonNull
  public final TextView textFadongValus;
  @NonNull
  public final TextView textJiaoqiang;
  @NonNull
  public final TextView textJiaoqiangValus;
  @NonNull
  public final TextView textJiaoqiangOrder;
  @NonNull
  public final TextView textJiaoqiangOrderValus;
  @NonNull
  public final TextView textLast;
  @NonNull
  public final TextView textLastYear;
  @NonNull
  public final TextView textLastValus;
  @NonNull
  public final TextView textNumber;
  @NonNull
  public final TextView textNumberValus;
  @NonNull
  public final TextView textShangye;
  @NonNull
  public final TextView textShangyeValus;
  @NonNull
  public final TextView textShangyeOrder;
  @NonNull
  public final TextView textShangyeOrderValus;
  @NonNull
  public final TextView textTime;
  @NonNull
  public final TextView textTimeValus;
  @NonNull
  public final TextView textType;
  @NonNull
  public final TextView textTypeValus;
  @NonNull
  public final TextView textXian;
  @NonNull
  public final TextView tvTitle;

  /**
   * Expects the root inflated from fragment_renewal_details; bind() checks that tag before calling
   * this.
   */
  public RenewalDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed local fields, so no property-change listeners are registered.
    super(bindingComponent, root, 0);
    // 36 slots: one for the root at index 0 and one for each mapped id.
    final Object[] bindings = mapBindings(bindingComponent, root, 36, includes, sViewsWithIds);
    this.back = (ImageView) bindings[2];
    this.contents = (RecyclerView) bindings[33];
    this.imageImage = (ImageView) bindings[25];
    this.imageType = (ImageView) bindings[11];
    this.root = (RelativeLayout) bindings[0];
    // Clears the tag bind() checked, once the root has been captured from slot 0.
    this.root.setTag(null);
    this.puReNum = (TextView) bindings[5];
    this.reBei = (RelativeLayout) bindings[30];
    this.reBottom = (RelativeLayout) bindings[18];
    this.reCenter = (RelativeLayout) bindings[4];
    this.reTop = (RelativeLayout) bindings[1];
    this.startTakePrice = (TextView) bindings[34];
    this.stopTakePrice = (TextView) bindings[35];
    this.textBaoxian = (TextView) bindings[32];
    this.textDaoji = (TextView) bindings[17];
    this.textDayValus = (TextView) bindings[16];
    this.textFadong = (TextView) bindings[8];
    this.textFadongValus = (TextView) bindings[13];
    this.textJiaoqiang = (TextView) bindings[21];
    this.textJiaoqiangValus = (TextView) bindings[27];
    this.textJiaoqiangOrder = (TextView) bindings[23];
    this.textJiaoqiangOrderValus = (TextView) bindings[29];
    this.textLast = (TextView) bindings[19];
    this.textLastYear = (TextView) bindings[15];
    this.textLastValus = (TextView) bindings[24];
    this.textNumber = (TextView) bindings[7];
    this.textNumberValus = (TextView) bindings[12];
    this.textShangye = (TextView) bindings[20];
    this.textShangyeValus = (TextView) bindings[26];
    this.textShangyeOrder = (TextView) bindings[22];
    this.textShangyeOrderValus = (TextView) bindings[28];
    this.textTime = (TextView) bindings[9];
    this.textTimeValus = (TextView) bindings[14];
    this.textType = (TextView) bindings[6];
    this.textTypeValus = (TextView) bindings[10];
    this.textXian = (TextView) bindings[31];
    this.tvTitle = (TextView) bindings[3];
    // Runs only after every field is assigned, so nothing triggered here or by invalidateAll() sees an unset
    // view.
    setRootTag(root);
    invalidateAll();
  }
  // rebind dirty flags
  private long dirtyFlags = -1;
  /**
   * dirtyFlags starts at -1, with every bit set, so hasPendingBindings() is true even before this runs. Setting it
   * to the single bit 0x1 keeps hasPendingBindings() true until executeBindings() clears it.
   */
  public void invalidateAll() {
    // Same monitor as hasPendingBindings and executeBindings, so the 64-bit flag is never read
    // mid-write.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Outside the lock, so scheduling the rebind never holds the binding's monitor.
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True for any nonzero value, including the initial -1 set by the field initializer.
        return dirtyFlags != 0;
    }
  }
  @Override
  protected void executeBindings() {
    // Shadows the field to hold the value read under the lock.
    long dirtyFlags = 0;
    // Reads and zeroes the flags in one locked step. An invalidateAll() call on another thread lands either
    // before the read or after the clear, and is never dropped.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    // batch finished
  }
  /**
   * Does not inflate: it takes a view that is already inflated and only validates its tag.
   */
  @NonNull
  public static RenewalDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    if ("layout/fragment_renewal_details_0".equals(view.getTag())) {
      return new RenewalDetailsBinding(bindingComponent, view);
    }
    // A root from any other layout, or a view with a null tag, ends here with that tag in the
    // message.
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }

}
