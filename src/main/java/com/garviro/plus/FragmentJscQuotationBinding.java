/*
 * Looks up the RelativeLayout root and thirteen id-bearing views of a quotation screen in one walk
 * of the view tree and holds them as final fields. The static table fixes each view's slot, and
 * the constructor casts slots into fields. No data is bound, so the dirty flag is the only shared
 * state: invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings() tests it,
 * all under the instance lock. bind() checks the root's tag first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentJscQuotationBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  public final TextView imageBack;
  public final ImageView imgBack;
  public final View lineCarBoutique;
  public final LinearLayout llCarBoutique;
  public final RecyclerView recyclerCarBoutique;
  public final RecyclerView recyclerWash;
  public final LinearLayout rlTitle;
  public final TextView tvAddBtn;
  public final TextView tvCarBoutiqueCnt;
  public final TextView tvConfirmOrder;
  public final TextView tvTotalPrice;
  public final TextView tvTotalTip;
  public final TextView tvWashCnt;
  
  static {
    // Ids take slots 1 to 13 in table order, and slot 0 stays reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.imageBack, 3);
    sViewsWithIds.put(R.id.tvWashCnt, 4);
    sViewsWithIds.put(R.id.recyclerWash, 5);
    sViewsWithIds.put(R.id.llCarBoutique, 6);
    sViewsWithIds.put(R.id.tvCarBoutiqueCnt, 7);
    sViewsWithIds.put(R.id.lineCarBoutique, 8);
    sViewsWithIds.put(R.id.recyclerCarBoutique, 9);
    sViewsWithIds.put(R.id.tvAddBtn, 10);
    sViewsWithIds.put(R.id.tvTotalTip, 11);
    sViewsWithIds.put(R.id.tvTotalPrice, 12);
    sViewsWithIds.put(R.id.tvConfirmOrder, 13);
  }

  public FragmentJscQuotationBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Returns 14 slots; R.id.tvConfirmOrder was put at 13, so bindings[13] is cast into
    // tvConfirmOrder.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.imageBack = (TextView) bindings[3];
    this.imgBack = (ImageView) bindings[2];
    // Kept as a plain View, so any view class may carry this id without the cast failing.
    this.lineCarBoutique = (View) bindings[8];
    this.llCarBoutique = (LinearLayout) bindings[6];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Removes the root's layout tag, so calling bind() again on the same view fails its check.
    this.rootLayout.setTag(null);
    this.recyclerCarBoutique = (RecyclerView) bindings[9];
    this.recyclerWash = (RecyclerView) bindings[5];
    // The view at R.id.rlTitle must be a LinearLayout, or this cast throws ClassCastException.
    this.rlTitle = (LinearLayout) bindings[1];
    this.tvAddBtn = (TextView) bindings[10];
    this.tvCarBoutiqueCnt = (TextView) bindings[7];
    this.tvConfirmOrder = (TextView) bindings[13];
    this.tvTotalPrice = (TextView) bindings[12];
    this.tvTotalTip = (TextView) bindings[11];
    this.tvWashCnt = (TextView) bindings[4];
    // Records this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Defers executeBindings() rather than running it immediately.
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
      // With no bound expressions, this only clears the pending state.
      mDirtyFlags = 0;
    }
  }

    @NonNull
  public static FragmentJscQuotationBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must match exactly, or a RuntimeException naming the actual tag is thrown.
    if (!"layout/fragment_jsc_quotation_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentJscQuotationBinding(bindingComponent, view);
  }
}
