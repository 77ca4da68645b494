/*
 * Binds the fragment_supp_two layout and exposes its root RelativeLayout's four views with ids as
 * typed fields, one of them a RecyclerView. The view tree is mapped once in the constructor, the
 * root's tag is cleared and markAllDirty schedules a rebind. Callers go through bind(), which
 * rejects roots that carry the wrong layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSuppTwoBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView contents;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout reTop;
  @NonNull
  public final TextView tvTitle;

  /**
   * A nonzero value means bindings are pending. The initial -1 covers the window before the
   * constructor calls markAllDirty.
   */
  private long dirtyFlags = -1;

     static {
    sViewsWithIds.put(R.id.re_top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.contents, 4);
  }


    public FragmentSuppTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
  super(bindingComponent, root, 0);
    // mapBindings fills 5 slots: the tagged root at index 0 and each view at the index put for its
    // id. For example, R.id.tvTitle was put at 3, so bindings[3] becomes tvTitle.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
  this.back = (ImageView) bindings[2];
  this.contents = (RecyclerView) bindings[4];
  this.root = (RelativeLayout) bindings[0];
  this.root.setTag(null);
  this.reTop = (RelativeLayout) bindings[1];
  this.tvTitle = (TextView) bindings[3];
  setRootTag(root);
  markAllDirty();
  }


    public void markAllDirty() {
    synchronized (this) {
      // Written under the same lock that hasPendingBindings and executeBindings use. requestRebind
      // runs after the lock is released.
      this.dirtyFlags = 0x1L;
    }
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
  public static FragmentSuppTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A view with a null tag or another layout's tag is rejected with a RuntimeException before
    // any mapping takes place.
    if (!"layout/fragment_supp_two_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSuppTwoBinding(component, view);
  }


}
