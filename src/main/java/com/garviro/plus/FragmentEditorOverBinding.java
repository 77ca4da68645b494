/*
 * Gives typed, final fields for the child views of an already inflated form layout, so callers
 * reach each view directly instead of looking it up by id. The static table assigns each view id a
 * slot number. The constructor has the base class walk the view tree into an array of that many
 * slots, then casts each slot into its field, with the root in slot 0. No data is ever bound:
 * markAllDirty() raises a flag and requests a rebind, hasPendingBindings() reports the flag, and
 * executeBindings() only clears it. bind() is the checked entry point and refuses a view whose tag
 * does not match this layout.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentEditorOverBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers start at 1 because slot 0 of the mapped array holds the root view, which has no
   * entry here. The highest number used is 22, which is why the constructor asks for 23 slots. If
   * a number changes here, the matching index in the constructor's casts must change with it, or
   * the wrong view lands in a field.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      sViewsWithIds.put(R.id.re_top, 1);
      sViewsWithIds.put(R.id.back, 2);
      sViewsWithIds.put(R.id.tvTitle, 3);
      sViewsWithIds.put(R.id.re_center, 4);
      sViewsWithIds.put(R.id.text_title, 5);
      sViewsWithIds.put(R.id.text_s_one, 6);
      sViewsWithIds.put(R.id.text_s_two, 7);
      sViewsWithIds.put(R.id.text_s_three, 8);
      sViewsWithIds.put(R.id.text_type, 9);
      sViewsWithIds.put(R.id.taitou, 10);
      sViewsWithIds.put(R.id.edit_name, 11);
      sViewsWithIds.put(R.id.edit_name_number, 12);
      sViewsWithIds.put(R.id.edit_name_address, 13);
      sViewsWithIds.put(R.id.edit_name_numberr, 14);
      sViewsWithIds.put(R.id.edit_name_name, 15);
      sViewsWithIds.put(R.id.edit_name_qq, 16);
      sViewsWithIds.put(R.id.text_nasui, 17);
      sViewsWithIds.put(R.id.text_address, 18);
      sViewsWithIds.put(R.id.text_number, 19);
      sViewsWithIds.put(R.id.text_bank_name, 20);
      sViewsWithIds.put(R.id.text_bank_qq, 21);
      sViewsWithIds.put(R.id.sure, 22);
  }
  // views
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ClearEditText editName;
  @NonNull
  public final ClearEditText editNameAddress;
  @NonNull
  public final ClearEditText editNameName;
  @NonNull
  public final ClearEditText editNameNumber;
  @NonNull
  public final ClearEditText editNameNumberr;
  @NonNull
  public final ClearEditText editNameQq;
  /**
   * Private, unlike the other views, because it is the root of the mapped tree; the constructor
   * uses it only to clear the root's tag.
   */
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final RelativeLayout reCenter;
  @NonNull
  public final RelativeLayout reTop;
  @NonNull
  public final TextView sure;
  @NonNull
  public final TextView taitou;
  @NonNull
  public final TextView textAddress;
  @NonNull
  public final TextView textBankName;
  @NonNull
  public final TextView textBankQq;
  @NonNull
  public final TextView textNasui;
  @NonNull
  public final TextView textNumber;
  @NonNull
  public final TextView textSOne;
  @NonNull
  public final TextView textSThree;
  @NonNull
  public final TextView textSTwo;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TextView textType;
  @NonNull
  public final TextView tvTitle;

  public FragmentEditorOverBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The trailing zero tells the base class there are no observable fields to track, which fits
      // a binding that has no variables.
      super(bindingComponent, root, 0);
      // Walks root and its descendants and stores each view whose id appears in sViewsWithIds at
      // that view's slot. For example, the view with id back goes to slot 2 and becomes
      // backButton. A view of a different class than its field makes the cast below throw
      // ClassCastException.
      final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
      this.backButton = (ImageView) bindings[2];
      this.editName = (ClearEditText) bindings[11];
      this.editNameAddress = (ClearEditText) bindings[13];
      this.editNameName = (ClearEditText) bindings[15];
      this.editNameNumber = (ClearEditText) bindings[12];
      this.editNameNumberr = (ClearEditText) bindings[14];
      this.editNameQq = (ClearEditText) bindings[16];
      this.rootLayout = (RelativeLayout) bindings[0];
      // Clears the root's plain tag after mapping. A later bind() on this same view then sees a
      // null tag and throws, unless something sets the tag again.
      this.rootLayout.setTag(null);
      this.reCenter = (RelativeLayout) bindings[4];
      this.reTop = (RelativeLayout) bindings[1];
      this.sure = (TextView) bindings[22];
      this.taitou = (TextView) bindings[10];
      this.textAddress = (TextView) bindings[18];
      this.textBankName = (TextView) bindings[20];
      this.textBankQq = (TextView) bindings[21];
      this.textNasui = (TextView) bindings[17];
      this.textNumber = (TextView) bindings[19];
      this.textSOne = (TextView) bindings[6];
      this.textSThree = (TextView) bindings[8];
      this.textSTwo = (TextView) bindings[7];
      this.textTitle = (TextView) bindings[5];
      this.textType = (TextView) bindings[9];
      this.tvTitle = (TextView) bindings[3];
      // Attaches this binding to the root view so the binding can later be found from the view.
      setRootTag(root);
      // Leaves the binding pending, so hasPendingBindings() stays true until the first
      // executeBindings().
      markAllDirty();
  }
  /**
   * Starts with every bit set, but the constructor's markAllDirty() narrows it to 0x1, so a new
   * binding reads nonzero either way. Example: after construction the flags are 0x1 and
   * hasPendingBindings() is true; after executeBindings() they are 0 and it is false.
   */
  private long dirtyFlags = 0xffffffffffffffffL;
  public void markAllDirty() {
          synchronized(this) {
              // Only bit 0 is ever set; any nonzero value counts as pending.
              dirtyFlags = 0x1L;
          }
          // Asks the base class to schedule executeBindings(). The call runs outside the
          // synchronized block, so this object's monitor is not held during it.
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
          // Reading and clearing happen in one locked step. A markAllDirty() that comes after this
          // block sets the flag again instead of being lost.
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
  }
  @NonNull
  public static FragmentEditorOverBinding bind(@NonNull View view,@Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Calls equals on the literal rather than on the tag, so a null tag simply fails the check
    // instead of throwing NullPointerException. Any tag that does not match throws a
    // RuntimeException naming the tag it found.
    if (!"layout/fragment_editoriover_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentEditorOverBinding(bindingComponent, view);
  }
}
