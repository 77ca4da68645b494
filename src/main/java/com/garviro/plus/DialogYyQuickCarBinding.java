/*
 * Keeps direct references to the root LinearLayout and fourteen id-bearing views of a dialog
 * layout, all found in a single walk of the view tree when the binding is built. The static id
 * table decides which array slot each view lands in, and the constructor casts each slot into the
 * matching field. No variables or expressions are bound, so the only mutable state is the dirty
 * flag. invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reads it,
 * each under the instance lock.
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
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogYyQuickCarBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings() returns; slot 0 is kept for the
   * tagged root, so the ids take slots 1 through 14.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, so every bit is set and hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  public final RecyclerView carTypeList;
  public final TextView carTypeListText;
  public final TextView carTypeOld;
  public final LinearLayout carTypeOldLayout;
  public final TextView carTypeTit;
  public final ImageView close;
  public final ImageView quickImg;
  public final TextView quickNo;
  public final ProgressBar quickProgress;
  public final TextView quickProgressText;
  public final LinearLayout quickTime;
  public final TextView quickTimeText;
  public final LinearLayout quickYNl;
  public final TextView quickYes;
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.quickImg, 1);
    sViewsWithIds.put(R.id.quickProgress, 2);
    sViewsWithIds.put(R.id.quickProgressText, 3);
    sViewsWithIds.put(R.id.quickTime, 4);
    sViewsWithIds.put(R.id.quickTimeText, 5);
    sViewsWithIds.put(R.id.carTypeTit, 6);
    sViewsWithIds.put(R.id.carTypeOldLayout, 7);
    sViewsWithIds.put(R.id.carTypeOld, 8);
    sViewsWithIds.put(R.id.carTypeList_text, 9);
    sViewsWithIds.put(R.id.carTypeList, 10);
    sViewsWithIds.put(R.id.quickYNl, 11);
    sViewsWithIds.put(R.id.quickNo, 12);
    sViewsWithIds.put(R.id.quickYes, 13);
    sViewsWithIds.put(R.id.close, 14);
  }

  public DialogYyQuickCarBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Walks the view tree once and returns 15 slots, one for the root plus one per entry in
    // sViewsWithIds; R.id.quickNo was put at 12, so its view arrives in bindings[12] and is cast
    // into quickNo below.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    // Each cast must match the widget class used in the layout; a view of an unrelated class at
    // that id throws ClassCastException while the binding is being built.
    this.carTypeList = (RecyclerView) bindings[10];
    this.carTypeListText = (TextView) bindings[9];
    this.carTypeOld = (TextView) bindings[8];
    this.carTypeOldLayout = (LinearLayout) bindings[7];
    this.carTypeTit = (TextView) bindings[6];
    this.close = (ImageView) bindings[14];
    this.rootLayout = (LinearLayout) bindings[0];
    // bindings[0] is the root that bind() checked; clearing its plain tag means a second bind() on
    // the same view fails the tag test and throws.
    this.rootLayout.setTag(null);
    this.quickImg = (ImageView) bindings[1];
    this.quickNo = (TextView) bindings[12];
    this.quickProgress = (ProgressBar) bindings[2];
    this.quickProgressText = (TextView) bindings[3];
    this.quickTime = (LinearLayout) bindings[4];
    this.quickTimeText = (TextView) bindings[5];
    this.quickYNl = (LinearLayout) bindings[11];
    this.quickYes = (TextView) bindings[13];
    // Stores this binding on the root view so it can later be looked up from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings().
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings() to run later rather than calling it on this stack.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    // With no bound variables there is nothing to write into the views, so clearing the flag is
    // the entire rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @NonNull
  public static DialogYyQuickCarBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view with no tag also fails equals(), and the exception message then ends in "view:null".
    if (!"layout/dialog_yy_quick_car_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogYyQuickCarBinding(bindingComponent, view);
  }
}
