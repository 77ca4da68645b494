/*
 * Gathers the RelativeLayout root and forty-three id-bearing views of a quick-valuation form into
 * final fields in a single view-tree walk, so callers reach each widget without separate lookups.
 * Slots 1 to 29 of the static table feed the first group of fields, mostly typed as concrete
 * widgets and including two ClearEditText fields. Slots 30 to 43 feed a second group marked
 * @NonNull and declared with fully qualified, often broader, types. No data is bound, so the one
 * lock-guarded dirty flag is the only state shared by invalidateAll(), executeBindings() and
 * hasPendingBindings(). bind() must see this layout's root tag on the view.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentQuickValuationBinding extends ViewDataBinding {
  
  /**
   * Null means this layout has no included sub-layouts to bind, so mapBindings() treats every slot
   * as a plain view.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with all bits set, so the binding reports pending work until the first
   * executeBindings() clears it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  public final Button btnConfirm;
  /**
   * ClearEditText comes from the project's own widget package, so the view at R.id.edtMileage must
   * be that class or a subclass of it.
   */
  public final ClearEditText edtMileage;
  public final ClearEditText edtVin;
  public final ImageView imageBack;
  public final ImageView imageVin;
  public final LinearLayout llArea;
  public final LinearLayout llChooseCarModels;
  public final LinearLayout llInfo;
  public final LinearLayout llMile;
  public final LinearLayout llRegisterDate;
  public final RelativeLayout rlBottom;
  public final RelativeLayout rlCarInfo;
  public final RelativeLayout rlEmptyVin;
  public final RelativeLayout rlScanAgain;
  public final RelativeLayout rlScanResult;
  public final RelativeLayout rlTitle;
  public final RelativeLayout rlTop;
  public final ScrollView scrollView;
  public final TextView tvArea;
  public final TextView tvCarInfo;
  public final TextView tvConfirm;
  public final TextView tvLabelArea;
  public final TextView tvLabelCarInfo;
  public final TextView tvLabelKilo;
  public final TextView tvLabelMile;
  public final TextView tvLabelRegisterDate;
  public final TextView tvLabelVIN;
  public final TextView tvRegisterDate;
  public final TextView tvTitle;
  @NonNull
  public final android.view.View btnHintSubmit;
  @NonNull
  public final android.view.View btnValuation;
  @NonNull
  public final android.widget.TextView etKm;
  @NonNull
  public final android.widget.EditText etVin;
  @NonNull
  public final android.view.View ivBack;
  @NonNull
  public final android.widget.ImageView ivLicense;
  @NonNull
  public final android.view.View layoutScanResult;
  @NonNull
  public final android.view.View layoutStartScan;
  @NonNull
  public final android.view.View rlArea;
  @NonNull
  public final android.view.View rlCarBrand;
  @NonNull
  public final android.view.View rlPlateTime;
  @NonNull
  public final android.widget.TextView tvCarModel;
  @NonNull
  public final android.widget.TextView tvPlateTime;
  @NonNull
  public final android.view.View tvRescan;
  
  static {
    // Slots run 1 to 43 with no gaps, and slot 0 is the root, which is why 44 is passed to
    // mapBindings() below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.imageBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.rlTop, 5);
    sViewsWithIds.put(R.id.imageVin, 6);
    sViewsWithIds.put(R.id.rlEmptyVin, 7);
    sViewsWithIds.put(R.id.llInfo, 8);
    sViewsWithIds.put(R.id.tvLabelVIN, 9);
    sViewsWithIds.put(R.id.edtVin, 10);
    sViewsWithIds.put(R.id.rlCarInfo, 11);
    sViewsWithIds.put(R.id.tvLabelCarInfo, 12);
    sViewsWithIds.put(R.id.llChooseCarModels, 13);
    sViewsWithIds.put(R.id.tvCarInfo, 14);
    sViewsWithIds.put(R.id.tvLabelRegisterDate, 15);
    sViewsWithIds.put(R.id.llRegisterDate, 16);
    sViewsWithIds.put(R.id.tvRegisterDate, 17);
    sViewsWithIds.put(R.id.tvLabelArea, 18);
    sViewsWithIds.put(R.id.llArea, 19);
    sViewsWithIds.put(R.id.tvArea, 20);
    sViewsWithIds.put(R.id.tvLabelMile, 21);
    sViewsWithIds.put(R.id.llMile, 22);
    sViewsWithIds.put(R.id.edtMileage, 23);
    sViewsWithIds.put(R.id.tvLabelKilo, 24);
    sViewsWithIds.put(R.id.rlBottom, 25);
    sViewsWithIds.put(R.id.rlScanResult, 26);
    sViewsWithIds.put(R.id.rlScanAgain, 27);
    sViewsWithIds.put(R.id.tvConfirm, 28);
    sViewsWithIds.put(R.id.btnConfirm, 29);
    // Ids from here on fill the second group of fields, declared further down with @NonNull.
    sViewsWithIds.put(R.id.btnHintSubmit, 30);
    sViewsWithIds.put(R.id.btnValuation, 31);
    sViewsWithIds.put(R.id.etKm, 32);
    sViewsWithIds.put(R.id.etVin, 33);
    sViewsWithIds.put(R.id.ivBack, 34);
    sViewsWithIds.put(R.id.ivLicense, 35);
    sViewsWithIds.put(R.id.layoutScanResult, 36);
    sViewsWithIds.put(R.id.layoutStartScan, 37);
    sViewsWithIds.put(R.id.rlArea, 38);
    sViewsWithIds.put(R.id.rlCarBrand, 39);
    sViewsWithIds.put(R.id.rlPlateTime, 40);
    sViewsWithIds.put(R.id.tvCarModel, 41);
    sViewsWithIds.put(R.id.tvPlateTime, 42);
    sViewsWithIds.put(R.id.tvRescan, 43);
  }

  public FragmentQuickValuationBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Builds 44 slots in one pass; R.id.edtVin was put at 10, so bindings[10] is cast to
    // ClearEditText and stored in edtVin.
    final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
    this.btnConfirm = (Button) bindings[29];
    // A ClassCastException here means the view with that id is not a ClearEditText.
    this.edtMileage = (ClearEditText) bindings[23];
    this.edtVin = (ClearEditText) bindings[10];
    this.imageBack = (ImageView) bindings[2];
    this.imageVin = (ImageView) bindings[6];
    this.llArea = (LinearLayout) bindings[19];
    this.llChooseCarModels = (LinearLayout) bindings[13];
    this.llInfo = (LinearLayout) bindings[8];
    this.llMile = (LinearLayout) bindings[22];
    this.llRegisterDate = (LinearLayout) bindings[16];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's layout tag once mapping is done, so bind() can no longer accept this same
    // view.
    this.rootLayout.setTag(null);
    this.rlBottom = (RelativeLayout) bindings[25];
    this.rlCarInfo = (RelativeLayout) bindings[11];
    this.rlEmptyVin = (RelativeLayout) bindings[7];
    this.rlScanAgain = (RelativeLayout) bindings[27];
    this.rlScanResult = (RelativeLayout) bindings[26];
    this.rlTitle = (RelativeLayout) bindings[1];
    this.rlTop = (RelativeLayout) bindings[5];
    this.scrollView = (ScrollView) bindings[4];
    this.tvArea = (TextView) bindings[20];
    this.tvCarInfo = (TextView) bindings[14];
    this.tvConfirm = (TextView) bindings[28];
    this.tvLabelArea = (TextView) bindings[18];
    this.tvLabelCarInfo = (TextView) bindings[12];
    this.tvLabelKilo = (TextView) bindings[24];
    this.tvLabelMile = (TextView) bindings[21];
    this.tvLabelRegisterDate = (TextView) bindings[15];
    this.tvLabelVIN = (TextView) bindings[9];
    this.tvRegisterDate = (TextView) bindings[17];
    this.tvTitle = (TextView) bindings[3];
    // Slots 30 to 43 are cast to the declared type of each field; plain View fields accept any
    // view class, while the others require the named widget class.
    this.btnHintSubmit = (android.view.View) bindings[30];
    this.btnValuation = (android.view.View) bindings[31];
    // etKm is cast only to TextView, so an EditText or any other TextView subclass at R.id.etKm
    // passes.
    this.etKm = (android.widget.TextView) bindings[32];
    // etVin needs an EditText at R.id.etVin, which is a different id from the ClearEditText at
    // R.id.edtVin.
    this.etVin = (android.widget.EditText) bindings[33];
    this.ivBack = (android.view.View) bindings[34];
    this.ivLicense = (android.widget.ImageView) bindings[35];
    this.layoutScanResult = (android.view.View) bindings[36];
    this.layoutStartScan = (android.view.View) bindings[37];
    this.rlArea = (android.view.View) bindings[38];
    this.rlCarBrand = (android.view.View) bindings[39];
    this.rlPlateTime = (android.view.View) bindings[40];
    this.tvCarModel = (android.widget.TextView) bindings[41];
    this.tvPlateTime = (android.widget.TextView) bindings[42];
    this.tvRescan = (android.view.View) bindings[43];
    // Attaches this binding to the root view for later lookup from that view.
    setRootTag(root);
    // Sets the dirty flag and schedules the first rebind before the constructor returns.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Written under the instance lock so hasPendingBindings() on another thread sees either the old or the new
      // value, never a torn one.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings() runs, and again after each invalidateAll().
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No bound expressions exist here, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }

    @NonNull
  public static FragmentQuickValuationBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Both a wrong tag and a missing tag fail this check and end in the RuntimeException below.
    if (!"layout/fragment_quick_valuation_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentQuickValuationBinding(bindingComponent, view);
  }
}
