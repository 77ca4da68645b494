/*
 * Gives typed access by id to the views of an inflated layout, including one RecyclerView and
 * several image and text views. The constructor has the base class map the tree into 17 slots
 * using the static id table, then casts each slot into its field, with the root in slot 0. The
 * dirty-flag methods run a rebind cycle that binds nothing and only sets and clears one flag.
 * bind() checks the root's tag before constructing the binding.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentEditorTakePriceBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The sixteen ids take slots 1 to 16, and the root takes slot 0, giving the 17 slots requested
   * in the constructor.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      sViewsWithIds.put(R.id.re_top, 1);
      sViewsWithIds.put(R.id.back, 2);
      sViewsWithIds.put(R.id.tvTitle, 3);
      sViewsWithIds.put(R.id.re_cneter, 4);
      sViewsWithIds.put(R.id.text_che, 5);
      sViewsWithIds.put(R.id.text_vin, 6);
      sViewsWithIds.put(R.id.text_che_type, 7);
      sViewsWithIds.put(R.id.image_che, 8);
      sViewsWithIds.put(R.id.text_che_name, 9);
      sViewsWithIds.put(R.id.re_vi, 10);
      sViewsWithIds.put(R.id.ac_text, 11);
      sViewsWithIds.put(R.id.re_nei, 12);
      sViewsWithIds.put(R.id.image_yuy, 13);
      sViewsWithIds.put(R.id.contents, 14);
      sViewsWithIds.put(R.id.re_bop, 15);
      sViewsWithIds.put(R.id.next_text, 16);
  }
  // views
  @NonNull
  public final TextView acText;
  @NonNull
  public final ImageView backButton;
  /**
   * Filled from the view with id contents, slot 14, so the field name does not follow the id here.
   */
  @NonNull
  public final RecyclerView contentList;
  @NonNull
  public final ImageView imageChe;
  @NonNull
  public final ImageView imageYuy;
  /**
   * Private because it holds the root, and the constructor touches it only to clear its tag.
   */
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final TextView nextText;
  @NonNull
  public final RelativeLayout reBop;
  @NonNull
  public final RelativeLayout reCenter;
  @NonNull
  public final RelativeLayout reNei;
  @NonNull
  public final RelativeLayout reTop;
  @NonNull
  public final TextView reVi;
  @NonNull
  public final TextView textChe;
  @NonNull
  public final TextView textCheName;
  @NonNull
  public final TextView textCheType;
  @NonNull
  public final TextView textVin;
  @NonNull
  public final TextView tvTitle;

  public FragmentEditorTakePriceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      // Each id's slot number is used as an array index below. For example, re_cneter is slot 4
      // and becomes reCenter, and re_vi is slot 10 and is cast to TextView. Each cast requires the
      // layout view to be of that class, or it throws ClassCastException.
      final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
      this.acText = (TextView) bindings[11];
      this.backButton = (ImageView) bindings[2];
      this.contentList = (RecyclerView) bindings[14];
      this.imageChe = (ImageView) bindings[8];
      this.imageYuy = (ImageView) bindings[13];
      this.rootLayout = (RelativeLayout) bindings[0];
      // After the tag is cleared, calling bind() again on the same root fails the tag check.
      this.rootLayout.setTag(null);
      this.nextText = (TextView) bindings[16];
      this.reBop = (RelativeLayout) bindings[15];
      this.reCenter = (RelativeLayout) bindings[4];
      this.reNei = (RelativeLayout) bindings[12];
      this.reTop = (RelativeLayout) bindings[1];
      this.reVi = (TextView) bindings[10];
      this.textChe = (TextView) bindings[5];
      this.textCheName = (TextView) bindings[9];
      this.textCheType = (TextView) bindings[7];
      this.textVin = (TextView) bindings[6];
      this.tvTitle = (TextView) bindings[3];
      setRootTag(root);
      markAllDirty();
  }
  /**
   * Holds nonzero from construction until the first executeBindings(), which sets it to zero.
   */
  private long dirtyFlags = 0xffffffffffffffffL;
  public void markAllDirty() {
          synchronized(this) {
              dirtyFlags = 0x1L;
          }
          // Runs after the lock is released, so the rebind request does not hold this object's
          // monitor.
          requestRebind();
      }
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return dirtyFlags != 0;
      }
  }
  // nothing is bound here; only the dirty flags are cleared
  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Taking and zeroing the flags under one lock means a concurrent markAllDirty() is
          // either cleared here or seen as pending afterwards.
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
  }
  @NonNull
  public static FragmentEditorTakePriceBinding bind(@NonNull View view,@Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null or different tag fails the equals check and throws, with the tag it found in the
    // message.
    if (!"layout/fragment_editortakeprice_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentEditorTakePriceBinding(bindingComponent, view);
  }
}
