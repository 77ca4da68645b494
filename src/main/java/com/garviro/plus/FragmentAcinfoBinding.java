/*
 * Binds the root RelativeLayout of the fragment_acinfo layout and exposes its twelve views that
 * have ids as typed public fields. The constructor has mapBindings walk the view tree once and
 * place each view at the slot that sViewsWithIds gives its id. It then casts the slots into
 * fields, stores the binding on the root and marks it dirty. bind() accepts only a root that still
 * carries this layout's tag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentAcinfoBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView contents;

  @NonNull
  public final EditText editContents;

  @NonNull
  public final TextView heng;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePass;

  @NonNull
  public final ImageView imageYu;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout reCenter;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RelativeLayout reVivi;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Starts at -1, so hasPendingBindings reports true even before the constructor's markAllDirty
   * runs. Any nonzero value means a rebind is due.
   */
  private long dirtyFlags = -1;

     static {
    sViewsWithIds.put(R.id.re_top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.re_center, 4);
    sViewsWithIds.put(R.id.edit_contents, 5);
    sViewsWithIds.put(R.id.image_yu, 6);
    sViewsWithIds.put(R.id.heng, 7);
    sViewsWithIds.put(R.id.image_pass, 8);
    sViewsWithIds.put(R.id.text_select, 9);
    sViewsWithIds.put(R.id.re_vivi, 10);
    sViewsWithIds.put(R.id.image, 11);
    sViewsWithIds.put(R.id.contents, 12);
  }


    public FragmentAcinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
  super(bindingComponent, root, 0);
    // There are 13 slots: the twelve mapped ids plus the root at index 0. For example, R.id.back
    // was put at 2, so bindings[2] is the back ImageView.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
  this.back = (ImageView) bindings[2];
  this.contents = (RecyclerView) bindings[12];
  this.editContents = (EditText) bindings[5];
  this.heng = (TextView) bindings[7];
  this.image = (ImageView) bindings[11];
  this.imagePass = (ImageView) bindings[8];
  this.imageYu = (ImageView) bindings[6];
  this.root = (RelativeLayout) bindings[0];
  // Clears the layout tag only after mapBindings has read it. A later bind() on this same root
  // then throws, because the tag no longer matches.
  this.root.setTag(null);
  this.reCenter = (RelativeLayout) bindings[4];
  this.reTop = (RelativeLayout) bindings[1];
  this.reVivi = (RelativeLayout) bindings[10];
  this.textSelect = (TextView) bindings[9];
  this.tvTitle = (TextView) bindings[3];
  setRootTag(root);
  markAllDirty();
  }


    public void markAllDirty() {
    synchronized (this) {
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
      // Copies and resets the flags in one locked step. A markAllDirty that races with this call
      // is either consumed here or leaves 1 for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentAcinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calling equals on the literal makes a null tag fail the check instead of throwing a
    // NullPointerException.
    if (!"layout/fragment_acinfo_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAcinfoBinding(component, view);
  }


}
