/*
 * Gives typed access to a small layout with three id'd views. bind() checks the root's layout tag,
 * and the constructor maps four slots, clears that tag, links the root to this binding and marks
 * it dirty.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for the layout tagged "layout/fragment_yy_repair_ratet_0". It has three id'd views in
 * slots 1 to 3 and a LinearLayout root in slot 0. Flags are -1L at creation, 0x1 after
 * invalidateAll() and 0 after executeBindings().
 */
public class YyRepairRatetBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers match the constructor's reads: ic_bark is 1, repair_list is 2 and repair_yes is
    // 3.
    sViewsWithIds.put(R.id.ic_bark, 1);
    sViewsWithIds.put(R.id.repair_list, 2);
    sViewsWithIds.put(R.id.repair_yes, 3);
  }

  @NonNull
  public final LinearLayout icBark;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView repairList;
  @NonNull
  public final TextView repairYes;

  private long mDirtyFlags = -1L;

  public YyRepairRatetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 0);
    // 4 covers slot 0 for the root plus the three id'd slots.
    final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.icBark = (LinearLayout) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the tag makes a second bind() on this view throw.
    this.rootLayout.setTag(null);
    this.repairList = (RecyclerView) bindings[2];
    this.repairYes = (TextView) bindings[3];
    setRootTag(view);
    invalidateAll();
  }

  /**
   * Sets the flags under the lock and requests the rebind only after the lock is released.
   */
  public void invalidateAll() {
     synchronized(this) {
         mDirtyFlags = 0x1L;
     }
     requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
     synchronized(this) {
         return mDirtyFlags != 0;
     }
  }

  /**
   * Clears the flags under the lock and updates no view.
   */
  @Override
  protected void executeBindings() {
     long dirtyFlags = 0;
     synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
     }
  }
  @NonNull
  public static YyRepairRatetBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Calling equals on the literal makes a null tag compare false, so an untagged view reaches
    // the throw.
    if (!"layout/fragment_yy_repair_ratet_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new YyRepairRatetBinding(bindingComponent, view);
  }
}
