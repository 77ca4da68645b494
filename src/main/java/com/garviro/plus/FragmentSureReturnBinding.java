/*
 * Binds the fragment_sure_return layout by turning its root RelativeLayout and twenty-six views
 * with ids into typed fields. These include an EditText, two RecyclerViews, several ImageViews,
 * RelativeLayouts and TextViews, and a LinearLayout. The constructor has mapBindings walk the tree
 * once and put each view at the index registered for its id. It then casts every slot, clears the
 * root's layout tag, records the binding on the root and calls markAllDirty. markAllDirty,
 * hasPendingBindings and executeBindings coordinate through dirtyFlags under the instance lock.
 * bind() accepts only a root tagged for this layout.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSureReturnBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Twenty-six ids map to slots 1 to 26. The constructor's casts depend on these exact indices, so
   * the puts and the casts must change together.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView contents;

  @NonNull
  public final EditText editContents;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageYuyin;

  @NonNull
  public final ImageView imgTakePhoto;

  @NonNull
  public final ImageView imgVideoTape;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout reC;

  @NonNull
  public final RelativeLayout reCenter;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProblem;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final ImageView srImage;

  @NonNull
  public final TextView srName;

  @NonNull
  public final RelativeLayout takeLuxiang;

  @NonNull
  public final RelativeLayout takePhone;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textHeng;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView valueNumber;

  @NonNull
  public final TextView why;

  /**
   * Holds -1 before markAllDirty runs and 1 after it. executeBindings resets it to 0, and any
   * nonzero value makes hasPendingBindings true.
   */
  private long dirtyFlags = -1;

     static {
    sViewsWithIds.put(R.id.re_top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.re_center, 4);
    sViewsWithIds.put(R.id.sr_image, 5);
    sViewsWithIds.put(R.id.sr_name, 6);
    sViewsWithIds.put(R.id.llTel, 7);
    sViewsWithIds.put(R.id.contents, 8);
    sViewsWithIds.put(R.id.re_bottom, 9);
    sViewsWithIds.put(R.id.image_right, 10);
    sViewsWithIds.put(R.id.why, 11);
    sViewsWithIds.put(R.id.rlProblem, 12);
    sViewsWithIds.put(R.id.text, 13);
    sViewsWithIds.put(R.id.re_c, 14);
    sViewsWithIds.put(R.id.edit_contents, 15);
    sViewsWithIds.put(R.id.rlVoice, 16);
    sViewsWithIds.put(R.id.image_yuyin, 17);
    sViewsWithIds.put(R.id.number, 18);
    sViewsWithIds.put(R.id.value_number, 19);
    sViewsWithIds.put(R.id.text_heng, 20);
    sViewsWithIds.put(R.id.recyclerView, 21);
    sViewsWithIds.put(R.id.take_luxiang, 22);
    sViewsWithIds.put(R.id.imgVideoTape, 23);
    sViewsWithIds.put(R.id.take_phone, 24);
    sViewsWithIds.put(R.id.imgTakePhoto, 25);
    sViewsWithIds.put(R.id.next, 26);
  }


    public FragmentSureReturnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
  super(bindingComponent, root, 0);
    // 27 slots are the twenty-six ids plus the root at 0. For example, R.id.next was put at 26, so
    // bindings[26] is the next TextView.
    final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
  this.back = (ImageView) bindings[2];
  // This file has two RecyclerViews from different ids: contents comes from slot 8 and
  // recyclerView from slot 21. Swapping these indices would swap the fields.
  this.contents = (RecyclerView) bindings[8];
  this.editContents = (EditText) bindings[15];
  this.imageRight = (ImageView) bindings[10];
  this.imageYuyin = (ImageView) bindings[17];
  this.imgTakePhoto = (ImageView) bindings[25];
  this.imgVideoTape = (ImageView) bindings[23];
  this.llTel = (LinearLayout) bindings[7];
  this.root = (RelativeLayout) bindings[0];
  // The tag is cleared only once mapBindings has consumed it. A second bind() on this root then
  // fails the tag check.
  this.root.setTag(null);
  this.next = (TextView) bindings[26];
  this.number = (TextView) bindings[18];
  this.reBottom = (RelativeLayout) bindings[9];
  this.reC = (RelativeLayout) bindings[14];
  this.reCenter = (RelativeLayout) bindings[4];
  this.reTop = (RelativeLayout) bindings[1];
  this.recyclerView = (RecyclerView) bindings[21];
  this.rlProblem = (RelativeLayout) bindings[12];
  this.rlVoice = (RelativeLayout) bindings[16];
  this.srImage = (ImageView) bindings[5];
  this.srName = (TextView) bindings[6];
  this.takeLuxiang = (RelativeLayout) bindings[22];
  this.takePhone = (RelativeLayout) bindings[24];
  this.text = (TextView) bindings[13];
  this.textHeng = (TextView) bindings[20];
  this.tvTitle = (TextView) bindings[3];
  this.valueNumber = (TextView) bindings[19];
  this.why = (TextView) bindings[11];
  // Stores this binding on the root so it can be retrieved from that view. markAllDirty must come
  // last so the rebind request sees fully assigned fields.
  setRootTag(root);
  markAllDirty();
  }


    public void markAllDirty() {
    synchronized (this) {
      // A single dirty bit, set under the lock that executeBindings uses when it reads and clears
      // it.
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
      // Reads and zeroes the flags atomically, so a concurrent markAllDirty is either taken now or
      // left set for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentSureReturnBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The literal is compared first so that a null tag fails the check instead of throwing
    // NullPointerException. The message then shows "null".
    if (!"layout/fragment_sure_return_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSureReturnBinding(component, view);
  }


}
