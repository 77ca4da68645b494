/*
 * Binds the fragment_suppliermanager layout: the root RelativeLayout, two ImageViews, two
 * RelativeLayouts, a title TextView, an AutoTabLayout and a ViewPager become fields. The
 * constructor maps the tree in a single mapBindings pass, clears the root's layout tag, records
 * the binding on the root and marks it dirty so a rebind is requested. bind() refuses a view
 * unless its tag names this layout.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.widget.AutoTabLayout;

public class FragmentSuppliermanagerBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Seven ids map to slots 1 to 7, and index 0 is reserved for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RelativeLayout reTwo;

  @NonNull
  public final AutoTabLayout tagLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private long dirtyFlags = -1;

     static {
    sViewsWithIds.put(R.id.re_top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.re_two, 4);
    sViewsWithIds.put(R.id.image, 5);
    sViewsWithIds.put(R.id.tagLayout, 6);
    // The viewPager field is cast from this id's slot, 7. The id is used exactly as it is spelled
    // here.
    sViewsWithIds.put(R.id.vieapger, 7);
  }


    public FragmentSuppliermanagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
  super(bindingComponent, root, 0);
    // 8 slots are the seven ids plus the root. bindings[6] is expected to be an AutoTabLayout, and
    // a different view type there throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
  this.back = (ImageView) bindings[2];
  this.image = (ImageView) bindings[5];
  this.root = (RelativeLayout) bindings[0];
  // Runs after mapBindings because that pass reads the tag. Afterwards the tag is null, so bind()
  // cannot succeed on this root again.
  this.root.setTag(null);
  this.reTop = (RelativeLayout) bindings[1];
  this.reTwo = (RelativeLayout) bindings[4];
  this.tagLayout = (AutoTabLayout) bindings[6];
  this.tvTitle = (TextView) bindings[3];
  this.viewPager = (ViewPager) bindings[7];
  setRootTag(root);
  markAllDirty();
  }


    public void markAllDirty() {
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    // Requested after the lock is released. A rebind stays pending until executeBindings consumes
    // the flag.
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentSuppliermanagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a view tagged for this layout passes. Any other tag, including null, throws a
    // RuntimeException that quotes it.
    if (!"layout/fragment_suppliermanager_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSuppliermanagerBinding(component, view);
  }


}
