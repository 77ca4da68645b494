/*
 * Binds a quotations layout by fetching its LinearLayout root and eight id-bearing views,
 * including a Switch and a RecyclerView, in one pass over the view tree and holding them in final
 * fields. The static table places each id in a slot, and underscore ids land in camel-case fields.
 * No data expressions exist, so invalidateAll(), executeBindings() and hasPendingBindings() share
 * only a lock-guarded dirty flag. bind() needs the view's root tag to match before it builds.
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
import android.widget.Switch;
import android.widget.TextView;

public class FragmentYyQuotationsBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  public final ImageView icBark;
  public final Switch insuranceSwitch;
  public final TextView itemAdd;
  public final TextView itemEditor;
  public final RecyclerView itemList;
  public final TextView itemNum;
  public final TextView orderAddItem;
  public final TextView orderFeeSum;
  
  static {
    // Underscore ids map to camel-case fields through their slot numbers: R.id.item_num takes slot
    // 2, which the constructor stores in itemNum.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_bark, 1);
    sViewsWithIds.put(R.id.item_num, 2);
    sViewsWithIds.put(R.id.item_editor, 3);
    sViewsWithIds.put(R.id.item_add, 4);
    sViewsWithIds.put(R.id.item_list, 5);
    sViewsWithIds.put(R.id.insurance_switch, 6);
    sViewsWithIds.put(R.id.order_fee_sum, 7);
    sViewsWithIds.put(R.id.order_add_item, 8);
  }

  public FragmentYyQuotationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Returns 9 slots, the root plus the eight ids above; R.id.order_fee_sum at 7 becomes
    // orderFeeSum.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.icBark = (ImageView) bindings[1];
    // The view at R.id.insurance_switch must be an android.widget.Switch, or this cast throws
    // ClassCastException.
    this.insuranceSwitch = (Switch) bindings[6];
    this.itemAdd = (TextView) bindings[4];
    this.itemEditor = (TextView) bindings[3];
    this.itemList = (RecyclerView) bindings[5];
    this.itemNum = (TextView) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag from the root, so bind() on the same view no longer passes its check.
    this.rootLayout.setTag(null);
    this.orderAddItem = (TextView) bindings[8];
    this.orderFeeSum = (TextView) bindings[7];
    // Records this binding on the root view for later retrieval from that view.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings(); the flag stays set until that call runs.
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
    synchronized(this) {
      // No bound expressions exist, so this only resets the flag.
      mDirtyFlags = 0;
    }
  }

    @NonNull
  public static FragmentYyQuotationsBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects a view whose tag is missing or differs, and includes the actual tag in the exception
    // message.
    if (!"layout/fragment_yy_quotations_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentYyQuotationsBinding(bindingComponent, view);
  }
}
