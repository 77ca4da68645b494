/*
 * Resolves the RelativeLayout root and thirteen id-bearing views of a create-activity screen into
 * final fields during one pass over the view tree. The static table gives each id an array slot,
 * and the constructor casts that slot into the field's type. The last five fields use broader
 * declared types, View or SwipeRefreshLayout, than most of the others. Nothing is bound from data,
 * so the binding's only state is the lock-guarded dirty flag that invalidateAll(),
 * executeBindings() and hasPendingBindings() share. bind() turns away any view whose tag is not
 * this layout's root tag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentJscCreateActivityBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit, so hasPendingBindings() returns true until executeBindings() resets the flag to 0.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  public final Button btnCreate;
  public final Button btnEmptyCreate;
  public final ImageView imageBack;
  public final LinearLayout llEmpty;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refresh;
  public final RelativeLayout rlTitle;
  public final TextView tvTitle;
  @NonNull
  public final android.view.View backButton;
  @NonNull
  public final android.view.View createActivityButton;
  @NonNull
  public final android.view.View createButton;
  @NonNull
  public final android.view.View emptyLayout;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
  
  static {
    // Slots begin at 1 because slot 0 of the mapped array holds the root; the highest slot, 13, is
    // why the array below has 14 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.imageBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.llEmpty, 6);
    sViewsWithIds.put(R.id.btnEmptyCreate, 7);
    sViewsWithIds.put(R.id.btnCreate, 8);
    sViewsWithIds.put(R.id.backButton, 9);
    sViewsWithIds.put(R.id.createActivityButton, 10);
    sViewsWithIds.put(R.id.createButton, 11);
    sViewsWithIds.put(R.id.emptyLayout, 12);
    sViewsWithIds.put(R.id.refreshLayout, 13);
  }

  public FragmentJscCreateActivityBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fills 14 slots from the tree; R.id.btnCreate was put at 8, so bindings[8] is cast to Button
    // and stored in btnCreate.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.btnCreate = (Button) bindings[8];
    this.btnEmptyCreate = (Button) bindings[7];
    this.imageBack = (ImageView) bindings[2];
    this.llEmpty = (LinearLayout) bindings[6];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the layout tag from the root after mapping, so the tag check in bind() no longer
    // passes for this view.
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[5];
    this.refresh = (SwipeRefreshLayout) bindings[4];
    this.rlTitle = (RelativeLayout) bindings[1];
    this.tvTitle = (TextView) bindings[3];
    // These four views are cast only to View, so code using these fields reaches View methods
    // without a further cast.
    this.backButton = (android.view.View) bindings[9];
    this.createActivityButton = (android.view.View) bindings[10];
    this.createButton = (android.view.View) bindings[11];
    this.emptyLayout = (android.view.View) bindings[12];
    // Cast straight to SwipeRefreshLayout, so the view at R.id.refreshLayout must be that class or
    // a subclass.
    this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[13];
    // Attaches this binding to the root view so it can be found from the view later.
    setRootTag(root);
    // Sets the dirty flag and asks for the first rebind before the constructor returns.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value works here; 1 is enough to make hasPendingBindings() return true until executeBindings() clears it.
      mDirtyFlags = 0x1L;
    }
    // Only schedules executeBindings(); the flag stays set until that call runs.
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
      // No expressions exist for this layout, so executeBindings() has nothing to apply and only
      // resets the flag.
      mDirtyFlags = 0;
    }
  }

    @NonNull
  public static FragmentJscCreateActivityBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this exact string; any other value, including null, leads to the
    // RuntimeException below.
    if (!"layout/fragment_jsc_create_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentJscCreateActivityBinding(bindingComponent, view);
  }
}
