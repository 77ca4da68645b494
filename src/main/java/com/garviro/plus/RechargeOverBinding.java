/*
 * Gives typed access to the root and six id-bearing views of the fragment_yy_recharge_over layout,
 * including one ImageView. The constructor copies each slot of the array built by mapBindings into
 * a field, clears the root's tag and marks the binding dirty. invalidateAll, hasPendingBindings
 * and executeBindings share one flag under the object's own lock.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RechargeOverBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers here must match the constructor's indexes: recharge_state goes to bindings[3]
    // and becomes rechargeState.
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.recharge_img, 2);
    sViewsWithIds.put(R.id.recharge_state, 3);
    sViewsWithIds.put(R.id.recharge_name, 4);
    sViewsWithIds.put(R.id.recharge_num, 5);
    sViewsWithIds.put(R.id.recharge_next, 6);
  }
  // views
  @NonNull
  public final LinearLayout imgBack;
  @NonNull
  private final LinearLayout root;
  @NonNull
  public final ImageView rechargeImg;
  @NonNull
  public final TextView rechargeName;
  @NonNull
  public final TextView rechargeNext;
  @NonNull
  public final TextView rechargeNum;
  @NonNull
  public final TextView rechargeState;

  public RechargeOverBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 7 slots: the root at index 0 plus the six ids above; a cast throws ClassCastException if a
    // slot holds a different view type.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
    this.imgBack = (LinearLayout) bindings[1];
    this.root = (LinearLayout) bindings[0];
    // Clears the tag that bind() matched on.
    this.root.setTag(null);
    this.rechargeImg = (ImageView) bindings[2];
    this.rechargeName = (TextView) bindings[4];
    this.rechargeNext = (TextView) bindings[6];
    this.rechargeNum = (TextView) bindings[5];
    this.rechargeState = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  // rebind dirty flags
  private long dirtyFlags = -1;
  /**
   * Sets the flag to 1 so hasPendingBindings turns true, then asks for a rebind outside the lock.
   */
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    // batch finished
  }
  @NonNull
  public static RechargeOverBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    if ("layout/fragment_yy_recharge_over_0".equals(view.getTag())) {
      return new RechargeOverBinding(bindingComponent, view);
    }
    // Reached for a null tag too, because the tag check calls equals on the constant string.
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }

}
