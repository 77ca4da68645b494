/*
 * Exposes, as typed fields, the views of an inflated layout that holds a row of status markers,
 * two RecyclerViews with entry rows, and a button. The constructor has the base class map the tree
 * into 28 slots using the static id table, then casts each slot into its declared class, with the
 * root in slot 0. The rebind cycle binds no data: markAllDirty() sets a flag and requests a
 * rebind, hasPendingBindings() reports it, and executeBindings() clears it. bind() checks the
 * root's tag before constructing the binding.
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

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

public class FragmentJscEditWorkorderBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids take slots 1 to 27 in the order shown, and slot 0 is left for the root, which is why the
   * constructor maps 28 slots. Each number must match the index used in the constructor's casts.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      sViewsWithIds.put(R.id.rlTitle, 1);
      sViewsWithIds.put(R.id.imageBack, 2);
      sViewsWithIds.put(R.id.ivWaitAccRound, 3);
      sViewsWithIds.put(R.id.lineWaitAccRight, 4);
      sViewsWithIds.put(R.id.tvWaitAccStatus, 5);
      sViewsWithIds.put(R.id.waitFinishLineLeft, 6);
      sViewsWithIds.put(R.id.ivWaitFinishRound, 7);
      sViewsWithIds.put(R.id.waitFinishLineRight, 8);
      sViewsWithIds.put(R.id.tvWaitFinishStatus, 9);
      sViewsWithIds.put(R.id.finishLineLeft, 10);
      sViewsWithIds.put(R.id.ivFinishRound, 11);
      sViewsWithIds.put(R.id.finishLineRight, 12);
      sViewsWithIds.put(R.id.tvFinishStatus, 13);
      sViewsWithIds.put(R.id.imgCarFlag, 14);
      sViewsWithIds.put(R.id.tvCarNum, 15);
      sViewsWithIds.put(R.id.tvCarVin, 16);
      sViewsWithIds.put(R.id.projRecyclerview, 17);
      sViewsWithIds.put(R.id.llAddProj, 18);
      sViewsWithIds.put(R.id.etProjName, 19);
      sViewsWithIds.put(R.id.imgVoice, 20);
      sViewsWithIds.put(R.id.rlEditStuff, 21);
      sViewsWithIds.put(R.id.tvSeeSalePrice, 22);
      sViewsWithIds.put(R.id.stuffRecyclerview, 23);
      sViewsWithIds.put(R.id.llAddStuffProj, 24);
      sViewsWithIds.put(R.id.etStuffProjName, 25);
      sViewsWithIds.put(R.id.imgStuffVoice, 26);
      sViewsWithIds.put(R.id.btnGoPay, 27);
  }
  // views
  @NonNull
  public final Button btnGoPay;
  @NonNull
  public final TextView etProjName;
  @NonNull
  public final TextView etStuffProjName;
  /**
   * finishLineLeft, finishLineRight, lineWaitAccRight, waitFinishLineLeft and waitFinishLineRight
   * are cast only to View, so any view class is accepted at those ids.
   */
  @NonNull
  public final View finishLineLeft;
  @NonNull
  public final View finishLineRight;
  @NonNull
  public final TextView imageBack;
  /**
   * Cast to CircleImageView, so the layout must use that class, or a subclass, at id imgCarFlag.
   */
  @NonNull
  public final CircleImageView imgCarFlag;
  @NonNull
  public final ImageView imgStuffVoice;
  @NonNull
  public final ImageView imgVoice;
  @NonNull
  public final ImageView ivFinishRound;
  @NonNull
  public final ImageView ivWaitAccRound;
  @NonNull
  public final ImageView ivWaitFinishRound;
  @NonNull
  public final View lineWaitAccRight;
  @NonNull
  public final LinearLayout llAddProj;
  @NonNull
  public final LinearLayout llAddStuffProj;
  /**
   * Private because it is the root and is used only to clear its tag.
   */
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * projRecyclerview and stuffRecyclerview are separate lists, at slots 17 and 23.
   */
  @NonNull
  public final RecyclerView projRecyclerview;
  @NonNull
  public final RelativeLayout rlEditStuff;
  @NonNull
  public final LinearLayout rlTitle;
  @NonNull
  public final RecyclerView stuffRecyclerview;
  @NonNull
  public final TextView tvCarNum;
  @NonNull
  public final TextView tvCarVin;
  @NonNull
  public final TextView tvFinishStatus;
  @NonNull
  public final TextView tvSeeSalePrice;
  @NonNull
  public final TextView tvWaitAccStatus;
  @NonNull
  public final TextView tvWaitFinishStatus;
  @NonNull
  public final View waitFinishLineLeft;
  @NonNull
  public final View waitFinishLineRight;

  public FragmentJscEditWorkorderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      // Collects the root and every view whose id is in sViewsWithIds into a 28-element array,
      // indexed by the table's numbers. For example, id btnGoPay is slot 27 and becomes the Button
      // field.
      final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
      this.btnGoPay = (Button) bindings[27];
      this.etProjName = (TextView) bindings[19];
      this.etStuffProjName = (TextView) bindings[25];
      this.finishLineLeft = (View) bindings[10];
      this.finishLineRight = (View) bindings[12];
      // The view with id imageBack is cast to TextView and rlTitle to LinearLayout, so those ids
      // must carry those classes; a mismatch throws ClassCastException.
      this.imageBack = (TextView) bindings[2];
      this.imgCarFlag = (CircleImageView) bindings[14];
      this.imgStuffVoice = (ImageView) bindings[26];
      this.imgVoice = (ImageView) bindings[20];
      this.ivFinishRound = (ImageView) bindings[11];
      this.ivWaitAccRound = (ImageView) bindings[3];
      this.ivWaitFinishRound = (ImageView) bindings[7];
      this.lineWaitAccRight = (View) bindings[4];
      this.llAddProj = (LinearLayout) bindings[18];
      this.llAddStuffProj = (LinearLayout) bindings[24];
      this.rootLayout = (RelativeLayout) bindings[0];
      // Clears the root's plain tag, so a second bind() on the same root fails the tag check and
      // throws.
      this.rootLayout.setTag(null);
      this.projRecyclerview = (RecyclerView) bindings[17];
      this.rlEditStuff = (RelativeLayout) bindings[21];
      this.rlTitle = (LinearLayout) bindings[1];
      this.stuffRecyclerview = (RecyclerView) bindings[23];
      this.tvCarNum = (TextView) bindings[15];
      this.tvCarVin = (TextView) bindings[16];
      this.tvFinishStatus = (TextView) bindings[13];
      this.tvSeeSalePrice = (TextView) bindings[22];
      this.tvWaitAccStatus = (TextView) bindings[5];
      this.tvWaitFinishStatus = (TextView) bindings[9];
      this.waitFinishLineLeft = (View) bindings[6];
      this.waitFinishLineRight = (View) bindings[8];
      // Attaches this binding to the root view, so it can later be retrieved from that view.
      setRootTag(root);
      // Called after all fields are set, so the binding starts pending until executeBindings()
      // first runs.
      markAllDirty();
  }
  /**
   * Starts all ones, but the constructor's markAllDirty() sets it to 0x1. Either way it is
   * nonzero, so a new binding reports pending.
   */
  private long dirtyFlags = 0xffffffffffffffffL;
  public void markAllDirty() {
          // Only the write is locked; requestRebind() runs after the monitor is released.
          synchronized(this) {
              dirtyFlags = 0x1L;
          }
          requestRebind();
      }
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Reads under the same lock as the writers, so a flag set by markAllDirty() stays
          // visible until executeBindings() clears it.
          return dirtyFlags != 0;
      }
  }
  // nothing is bound here; only the dirty flags are cleared
  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Copies and zeroes the flags inside one lock. A markAllDirty() arriving afterwards sets
          // 0x1 again, so hasPendingBindings() turns true again instead of missing it.
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
  }
  @NonNull
  public static FragmentJscEditWorkorderBinding bind(@NonNull View view,@Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null tag or any other tag fails equals on the literal and throws a RuntimeException that
    // includes the tag it found.
    if (!"layout/fragment_jsc_edit_workorder_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // The constructor does the slot mapping, clears the root's tag and marks the binding dirty.
    return new FragmentJscEditWorkorderBinding(bindingComponent, view);
  }
}
