/*
 * Binds a small layout by looking up its LinearLayout root and four id-bearing views in one tree
 * walk and casting each into a final field. Slot numbers come from the static id table. The
 * binding carries no data expressions, so invalidateAll(), executeBindings() and
 * hasPendingBindings() only set, clear and test one lock-guarded dirty flag. bind() checks the
 * root tag before building.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentJscQuickCarEquityMainBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  public final TextView imageBack;
  public final RecyclerView recyclerviewIntro;
  public final RecyclerView recyclerviewPkgDetail;
  public final RelativeLayout rlTitle;
  
  static {
    // Four ids take slots 1 to 4, and slot 0 is the root, which gives the array size of 5 passed
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.imageBack, 2);
    sViewsWithIds.put(R.id.recyclerviewPkgDetail, 3);
    sViewsWithIds.put(R.id.recyclerviewIntro, 4);
  }

  public FragmentJscQuickCarEquityMainBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Returns 5 slots; R.id.recyclerviewIntro sits at 4, so bindings[4] becomes recyclerviewIntro.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    // Cast to TextView, so the view carrying R.id.imageBack must be a TextView or a subclass of
    // it.
    this.imageBack = (TextView) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's layout tag, so a later bind() on this same view throws.
    this.rootLayout.setTag(null);
    this.recyclerviewIntro = (RecyclerView) bindings[4];
    this.recyclerviewPkgDetail = (RecyclerView) bindings[3];
    this.rlTitle = (RelativeLayout) bindings[1];
    setRootTag(root);
    // Requests the first pass so hasPendingBindings() turns false once executeBindings() runs.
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
    // Read under the same lock that invalidateAll() and executeBindings() use to write the flag.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so resetting the flag is all this rebind does.
      mDirtyFlags = 0;
    }
  }

    @NonNull
  public static FragmentJscQuickCarEquityMainBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag differs from this layout's root tag, a null tag included.
    if (!"layout/fragment_jsc_quick_car_equity_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentJscQuickCarEquityMainBinding(bindingComponent, view);
  }
}
