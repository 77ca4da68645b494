/*
 * Gives typed fields for the 51 id-bearing views of an inflated form: ClearEditText inputs,
 * LinearLayout and RelativeLayout containers, ImageViews and TextViews. The constructor has the
 * base class map the view tree into 52 slots keyed by the static id table, then casts each slot
 * into its field; the root is in slot 0. The rebind cycle binds nothing: markAllDirty() raises a
 * single flag and requests a rebind, hasPendingBindings() reports the flag, and executeBindings()
 * clears it. bind() checks the root's tag before building the binding, so it accepts only a view
 * from this layout.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentEnterpriseCertificationBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 1 to 51. The root, with no entry, takes slot 0, so the constructor asks
   * for 52 slots. The numbers follow the listed order, with related ids in consecutive slots; for
   * example, rlCompanyName is 9, tvLabelCompanyName is 10 and edtCompanyName is 11. Adding a view
   * means giving it a new number here, raising the slot count and adding a matching cast, or the
   * new slot is never read.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      // The ids are written fully qualified, but since this class is in com.garviro.plus, they
      // name the same R class as an unqualified R.id would.
      sViewsWithIds.put(com.garviro.plus.R.id.rlTitle, 1);
      sViewsWithIds.put(com.garviro.plus.R.id.imageBack, 2);
      sViewsWithIds.put(com.garviro.plus.R.id.tvTitle, 3);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLicenseNotice, 4);
      sViewsWithIds.put(com.garviro.plus.R.id.rlLicense, 5);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLabelLicense, 6);
      sViewsWithIds.put(com.garviro.plus.R.id.rlTakePhotoLicense, 7);
      sViewsWithIds.put(com.garviro.plus.R.id.imagePhotoLicense, 8);
      sViewsWithIds.put(com.garviro.plus.R.id.rlCompanyName, 9);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLabelCompanyName, 10);
      sViewsWithIds.put(com.garviro.plus.R.id.edtCompanyName, 11);
      sViewsWithIds.put(com.garviro.plus.R.id.rlOrgnumber, 12);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLabelOrgnumber, 13);
      sViewsWithIds.put(com.garviro.plus.R.id.llOrgnumber, 14);
      sViewsWithIds.put(com.garviro.plus.R.id.edtOrgnumber, 15);
      sViewsWithIds.put(com.garviro.plus.R.id.imageNotice, 16);
      sViewsWithIds.put(com.garviro.plus.R.id.rlLegalPerson, 17);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLegalPerson, 18);
      sViewsWithIds.put(com.garviro.plus.R.id.edtLegalPerson, 19);
      sViewsWithIds.put(com.garviro.plus.R.id.rlLegalPersonID, 20);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLegalPersonID, 21);
      sViewsWithIds.put(com.garviro.plus.R.id.edtLegalPersonID, 22);
      sViewsWithIds.put(com.garviro.plus.R.id.rlCompanyProvince, 23);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLabelCompanyProvince, 24);
      sViewsWithIds.put(com.garviro.plus.R.id.llCompanyProvince, 25);
      sViewsWithIds.put(com.garviro.plus.R.id.tvCompanyProvince, 26);
      sViewsWithIds.put(com.garviro.plus.R.id.imageArrowProvince, 27);
      sViewsWithIds.put(com.garviro.plus.R.id.rlCompanyAddress, 28);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLabelCompanyAddress, 29);
      sViewsWithIds.put(com.garviro.plus.R.id.edtCompanyAddress, 30);
      sViewsWithIds.put(com.garviro.plus.R.id.rlEmail, 31);
      sViewsWithIds.put(com.garviro.plus.R.id.tvEmail, 32);
      sViewsWithIds.put(com.garviro.plus.R.id.edtEmail, 33);
      sViewsWithIds.put(com.garviro.plus.R.id.rlLevels, 34);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLabelLevels, 35);
      sViewsWithIds.put(com.garviro.plus.R.id.llLevels, 36);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLevels, 37);
      sViewsWithIds.put(com.garviro.plus.R.id.imageArrowLevels, 38);
      sViewsWithIds.put(com.garviro.plus.R.id.rlBusinessType, 39);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLabelBusinessType, 40);
      sViewsWithIds.put(com.garviro.plus.R.id.llBusinessType, 41);
      sViewsWithIds.put(com.garviro.plus.R.id.tvBusinessType, 42);
      sViewsWithIds.put(com.garviro.plus.R.id.imageArrowType, 43);
      sViewsWithIds.put(com.garviro.plus.R.id.rlPhoto, 44);
      sViewsWithIds.put(com.garviro.plus.R.id.tvLabelPhoto, 45);
      sViewsWithIds.put(com.garviro.plus.R.id.rlPhotoInner, 46);
      sViewsWithIds.put(com.garviro.plus.R.id.imagePhoto, 47);
      sViewsWithIds.put(com.garviro.plus.R.id.tvCommit, 48);
      sViewsWithIds.put(com.garviro.plus.R.id.tvNotice, 49);
      sViewsWithIds.put(com.garviro.plus.R.id.llService, 50);
      sViewsWithIds.put(com.garviro.plus.R.id.tvServiceNum, 51);
  }
  // views
  @NonNull
  public final ClearEditText edtCompanyAddress;
  /**
   * The six ClearEditText fields come from slots 30, 11, 33, 19, 22 and 15. Each cast requires the
   * layout to use ClearEditText or a subclass at those ids.
   */
  @NonNull
  public final ClearEditText edtCompanyName;
  @NonNull
  public final ClearEditText edtEmail;
  @NonNull
  public final ClearEditText edtLegalPerson;
  @NonNull
  public final ClearEditText edtLegalPersonID;
  @NonNull
  public final ClearEditText edtOrgnumber;
  @NonNull
  public final ImageView imageArrowLevels;
  @NonNull
  public final ImageView imageArrowProvince;
  @NonNull
  public final ImageView imageArrowType;
  @NonNull
  public final ImageView imageBack;
  @NonNull
  public final ImageView imageNotice;
  @NonNull
  public final ImageView imagePhoto;
  @NonNull
  public final ImageView imagePhotoLicense;
  /**
   * The LinearLayouts at ids llBusinessType, llCompanyProvince, llLevels, llOrgnumber and
   * llService take slots 41, 25, 36, 14 and 50.
   */
  @NonNull
  public final LinearLayout llBusinessType;
  @NonNull
  public final LinearLayout llCompanyProvince;
  @NonNull
  public final LinearLayout llLevels;
  @NonNull
  public final LinearLayout llOrgnumber;
  @NonNull
  public final LinearLayout llService;
  /**
   * Private because this is the root of the mapped tree; it is read only to clear its tag.
   */
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Every rl-prefixed id maps to a RelativeLayout field. For example, rlLegalPersonID is slot 20,
   * and its TextView and ClearEditText follow at 21 and 22.
   */
  @NonNull
  public final RelativeLayout rlBusinessType;
  @NonNull
  public final RelativeLayout rlCompanyAddress;
  @NonNull
  public final RelativeLayout rlCompanyName;
  @NonNull
  public final RelativeLayout rlCompanyProvince;
  @NonNull
  public final RelativeLayout rlEmail;
  @NonNull
  public final RelativeLayout rlLegalPerson;
  @NonNull
  public final RelativeLayout rlLegalPersonID;
  @NonNull
  public final RelativeLayout rlLevels;
  @NonNull
  public final RelativeLayout rlLicense;
  @NonNull
  public final RelativeLayout rlOrgnumber;
  @NonNull
  public final RelativeLayout rlPhoto;
  @NonNull
  public final RelativeLayout rlPhotoInner;
  @NonNull
  public final RelativeLayout rlTakePhotoLicense;
  @NonNull
  public final RelativeLayout rlTitle;
  @NonNull
  public final TextView tvBusinessType;
  @NonNull
  public final TextView tvCommit;
  @NonNull
  public final TextView tvCompanyProvince;
  @NonNull
  public final TextView tvEmail;
  @NonNull
  public final TextView tvLabelBusinessType;
  @NonNull
  public final TextView tvLabelCompanyAddress;
  @NonNull
  public final TextView tvLabelCompanyName;
  @NonNull
  public final TextView tvLabelCompanyProvince;
  @NonNull
  public final TextView tvLabelLevels;
  @NonNull
  public final TextView tvLabelLicense;
  @NonNull
  public final TextView tvLabelOrgnumber;
  @NonNull
  public final TextView tvLabelPhoto;
  @NonNull
  public final TextView tvLegalPerson;
  @NonNull
  public final TextView tvLegalPersonID;
  @NonNull
  public final TextView tvLevels;
  @NonNull
  public final TextView tvLicenseNotice;
  /**
   * tvNotice and tvServiceNum take slots 49 and 51. Between them, slot 50 holds llService.
   */
  @NonNull
  public final TextView tvNotice;
  @NonNull
  public final TextView tvServiceNum;
  @NonNull
  public final TextView tvTitle;

  public FragmentEnterpriseCertificationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Passes zero tracked fields, which fits a binding with no variables to observe.
      super(bindingComponent, root, 0);
      // Fills a 52-element array. Each id'd view found under root goes to its slot from
      // sViewsWithIds, and the root goes to slot 0. The casts below pick slots by number, so they
      // depend on this table and not on the order of the assignments.
      final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
      // If a view at an id is not the class named in its cast, this assignment throws
      // ClassCastException and construction fails.
      this.edtCompanyAddress = (ClearEditText) bindings[30];
      this.edtCompanyName = (ClearEditText) bindings[11];
      this.edtEmail = (ClearEditText) bindings[33];
      this.edtLegalPerson = (ClearEditText) bindings[19];
      this.edtLegalPersonID = (ClearEditText) bindings[22];
      this.edtOrgnumber = (ClearEditText) bindings[15];
      this.imageArrowLevels = (ImageView) bindings[38];
      this.imageArrowProvince = (ImageView) bindings[27];
      this.imageArrowType = (ImageView) bindings[43];
      this.imageBack = (ImageView) bindings[2];
      this.imageNotice = (ImageView) bindings[16];
      this.imagePhoto = (ImageView) bindings[47];
      this.imagePhotoLicense = (ImageView) bindings[8];
      this.llBusinessType = (LinearLayout) bindings[41];
      this.llCompanyProvince = (LinearLayout) bindings[25];
      this.llLevels = (LinearLayout) bindings[36];
      this.llOrgnumber = (LinearLayout) bindings[14];
      this.llService = (LinearLayout) bindings[50];
      this.rootLayout = (RelativeLayout) bindings[0];
      // With the plain tag cleared, calling bind() again on this view throws, because null does
      // not equal the layout tag.
      this.rootLayout.setTag(null);
      this.rlBusinessType = (RelativeLayout) bindings[39];
      this.rlCompanyAddress = (RelativeLayout) bindings[28];
      this.rlCompanyName = (RelativeLayout) bindings[9];
      this.rlCompanyProvince = (RelativeLayout) bindings[23];
      this.rlEmail = (RelativeLayout) bindings[31];
      this.rlLegalPerson = (RelativeLayout) bindings[17];
      this.rlLegalPersonID = (RelativeLayout) bindings[20];
      this.rlLevels = (RelativeLayout) bindings[34];
      this.rlLicense = (RelativeLayout) bindings[5];
      this.rlOrgnumber = (RelativeLayout) bindings[12];
      this.rlPhoto = (RelativeLayout) bindings[44];
      this.rlPhotoInner = (RelativeLayout) bindings[46];
      this.rlTakePhotoLicense = (RelativeLayout) bindings[7];
      this.rlTitle = (RelativeLayout) bindings[1];
      this.tvBusinessType = (TextView) bindings[42];
      this.tvCommit = (TextView) bindings[48];
      this.tvCompanyProvince = (TextView) bindings[26];
      this.tvEmail = (TextView) bindings[32];
      this.tvLabelBusinessType = (TextView) bindings[40];
      this.tvLabelCompanyAddress = (TextView) bindings[29];
      this.tvLabelCompanyName = (TextView) bindings[10];
      this.tvLabelCompanyProvince = (TextView) bindings[24];
      this.tvLabelLevels = (TextView) bindings[35];
      this.tvLabelLicense = (TextView) bindings[6];
      this.tvLabelOrgnumber = (TextView) bindings[13];
      this.tvLabelPhoto = (TextView) bindings[45];
      this.tvLegalPerson = (TextView) bindings[18];
      this.tvLegalPersonID = (TextView) bindings[21];
      this.tvLevels = (TextView) bindings[37];
      this.tvLicenseNotice = (TextView) bindings[4];
      this.tvNotice = (TextView) bindings[49];
      this.tvServiceNum = (TextView) bindings[51];
      this.tvTitle = (TextView) bindings[3];
      // Attaches this binding to the root view, so the binding can later be looked up from that
      // view.
      setRootTag(root);
      // Runs last, after every field is assigned, and leaves the binding pending until the first
      // executeBindings().
      markAllDirty();
  }
  /**
   * The all-ones start value is replaced by 0x1 in the constructor. Both values are nonzero, so a
   * new binding reports pending bindings.
   */
  private long dirtyFlags = 0xffffffffffffffffL;
  public void markAllDirty() {
          synchronized(this) {
              // Only bit 0 is used, and any nonzero value means pending.
              dirtyFlags = 0x1L;
          }
          // Called after the lock is released, so whatever requestRebind() runs does not hold this object's
          // monitor.
          requestRebind();
      }
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Stays true from markAllDirty() until executeBindings() clears the flags.
          return dirtyFlags != 0;
      }
  }
  // nothing is bound here; only the dirty flags are cleared
  @Override
  protected void executeBindings() {
      // The local copy is taken inside the lock and the shared field is zeroed in the same block.
      // Example: flags at 0x1 become 0, and hasPendingBindings() turns false; a markAllDirty()
      // after the block sets them back to 0x1.
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
  }
  /**
   * The static entry point for an existing view. It checks the tag first, so mapping never runs on
   * a view from another layout.
   */
  @NonNull
  public static FragmentEnterpriseCertificationBinding bind(@NonNull View view,@Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Calls equals on the literal, so a null tag fails the check instead of throwing
    // NullPointerException. Any mismatch throws RuntimeException with the tag it found in the
    // message.
    if (!"layout/fragment_enterprise_certification_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentEnterpriseCertificationBinding(bindingComponent, view);
  }
}
