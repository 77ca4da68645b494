/*
 * Binds a small list layout by looking up its LinearLayout root and four id-bearing views, two of
 * them RecyclerViews, and storing them as final fields. Slots come from the static id table. With
 * nothing bound from data, the three overrides only set, clear and test one lock-guarded dirty
 * flag. bind() checks the root tag first.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyGetQuickBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  public final LinearLayout icBark;
  public final RecyclerView quickRW;
  public final TextView tvTitle;
  @NonNull
  public final android.support.v7.widget.RecyclerView quickList;
  
  static {
    // Four ids in slots 1 to 4, plus the root in slot 0, account for the array size of 5 used
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icBark, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.quickRW, 3);
    sViewsWithIds.put(R.id.quickList, 4);
  }

  public FragmentYyGetQuickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Returns 5 slots; R.id.quickRW was put at 3, so bindings[3] becomes quickRW.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.icBark = (LinearLayout) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the root's layout tag, so a second bind() on this view throws.
    this.rootLayout.setTag(null);
    this.quickRW = (RecyclerView) bindings[3];
    this.tvTitle = (TextView) bindings[2];
    // Both quickRW and quickList are cast to RecyclerView, so the views at both ids must be
    // RecyclerViews.
    this.quickList = (android.support.v7.widget.RecyclerView) bindings[4];
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings().
    invalidateAll();
  }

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

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag changes, because no expressions are bound to these views.
      mDirtyFlags = 0;
    }
  }

    @NonNull
  public static FragmentYyGetQuickBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, null included, makes bind() throw instead of building a binding.
    if (!"layout/fragment_yy_get_quick_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentYyGetQuickBinding(bindingComponent, view);
  }
}
