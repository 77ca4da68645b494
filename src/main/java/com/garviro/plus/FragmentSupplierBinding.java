/*
 * Binds the fragment_supplier layout: its root RelativeLayout and twenty-four views with ids
 * become typed fields, mostly TextViews plus several ImageViews, three RelativeLayouts and a
 * RecyclerView. The constructor has mapBindings walk the tree once and place each view at the
 * index that sViewsWithIds assigns to its id, then casts each slot into its field. It then clears
 * the root's layout tag, stores the binding on the root and calls markAllDirty. The instance lock
 * guards dirtyFlags, which markAllDirty, hasPendingBindings and executeBindings share. bind() is
 * the checked entry point and accepts only a root tagged for this layout.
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

public class FragmentSupplierBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Twenty-four ids map to slots 1 to 24. Each put fixes the index one constructor cast reads, so
   * adding a view needs both a new put and a matching cast.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView contents;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageTel;

  @NonNull
  public final ImageView imageTelTwo;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout reCenter;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RelativeLayout reVivi;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textEmal;

  @NonNull
  public final TextView textLianxi;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRemk;

  @NonNull
  public final TextView textTel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView valuesAddress;

  @NonNull
  public final TextView valuesEmal;

  @NonNull
  public final TextView valuesLianxiren;

  @NonNull
  public final TextView valuesRemk;

  @NonNull
  public final TextView valuesTel;

  @NonNull
  public final TextView valuesTelTel;

  /**
   * Holds -1 until markAllDirty sets it to 1. executeBindings resets it to 0, after which
   * hasPendingBindings returns false.
   */
  private long dirtyFlags = -1;

     static {
    sViewsWithIds.put(R.id.re_top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.image_more, 4);
    sViewsWithIds.put(R.id.re_center, 5);
    sViewsWithIds.put(R.id.text_name, 6);
    sViewsWithIds.put(R.id.text_tel, 7);
    sViewsWithIds.put(R.id.text_lianxi, 8);
    sViewsWithIds.put(R.id.text_phone, 9);
    sViewsWithIds.put(R.id.text_address, 10);
    sViewsWithIds.put(R.id.text_emal, 11);
    sViewsWithIds.put(R.id.text_remk, 12);
    sViewsWithIds.put(R.id.values_tel_tel, 13);
    sViewsWithIds.put(R.id.image_tel, 14);
    sViewsWithIds.put(R.id.values_tel, 15);
    sViewsWithIds.put(R.id.values_lianxiren, 16);
    sViewsWithIds.put(R.id.image_tel_two, 17);
    sViewsWithIds.put(R.id.values_address, 18);
    sViewsWithIds.put(R.id.values_emal, 19);
    sViewsWithIds.put(R.id.values_remk, 20);
    sViewsWithIds.put(R.id.text, 21);
    sViewsWithIds.put(R.id.re_vivi, 22);
    sViewsWithIds.put(R.id.image, 23);
    sViewsWithIds.put(R.id.contents, 24);
  }


    public FragmentSupplierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
  super(bindingComponent, root, 0);
    // 25 slots are the 24 ids plus root slot 0. For example, R.id.values_tel_tel was put at 13, so
    // bindings[13] is cast to valuesTelTel.
    final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
  this.back = (ImageView) bindings[2];
  this.contents = (RecyclerView) bindings[24];
  this.image = (ImageView) bindings[23];
  this.imageMore = (ImageView) bindings[4];
  this.imageTel = (ImageView) bindings[14];
  this.imageTelTwo = (ImageView) bindings[17];
  this.root = (RelativeLayout) bindings[0];
  // Clears the layout tag that mapBindings has just read. From here on, bind() on this root throws
  // because the tag check fails.
  this.root.setTag(null);
  this.reCenter = (RelativeLayout) bindings[5];
  this.reTop = (RelativeLayout) bindings[1];
  this.reVivi = (RelativeLayout) bindings[22];
  this.text = (TextView) bindings[21];
  this.textAddress = (TextView) bindings[10];
  this.textEmal = (TextView) bindings[11];
  this.textLianxi = (TextView) bindings[8];
  this.textName = (TextView) bindings[6];
  this.textPhone = (TextView) bindings[9];
  this.textRemk = (TextView) bindings[12];
  this.textTel = (TextView) bindings[7];
  this.tvTitle = (TextView) bindings[3];
  this.valuesAddress = (TextView) bindings[18];
  this.valuesEmal = (TextView) bindings[19];
  this.valuesLianxiren = (TextView) bindings[16];
  this.valuesRemk = (TextView) bindings[20];
  this.valuesTel = (TextView) bindings[15];
  this.valuesTelTel = (TextView) bindings[13];
  // Stores this binding on the root view so it can later be looked up from that view. markAllDirty
  // then requests the first rebind.
  setRootTag(root);
  markAllDirty();
  }


    public void markAllDirty() {
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }
    @Override
    public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
    @Override
    protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Takes the flags and zeroes them in one locked step, so the next hasPendingBindings call
      // returns false unless markAllDirty runs again.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentSupplierBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A null tag simply fails this comparison, and the thrown message then ends in "null".
    if (!"layout/fragment_supplier_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSupplierBinding(component, view);
  }


}
