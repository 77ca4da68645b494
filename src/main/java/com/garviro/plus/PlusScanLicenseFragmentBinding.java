/*
 * Gives typed access to the views of the licence-scan form layout: edit fields, radio buttons,
 * date and colour rows, and the confirm controls. The static table assigns thirty-eight view ids
 * to slots 1 to 38 of the array that mapBindings fills in the constructor, and slot 0 holds the
 * root RelativeLayout. Each public field is cast from its slot, so the table and the casts must
 * agree on every slot number. bind() accepts only a view tagged with this layout's name. After
 * construction the dirty flag is the only field that changes: markDirty sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class PlusScanLicenseFragmentBinding extends android.databinding.ViewDataBinding {

	/**
	 * Null because this layout has no included layouts to map.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the constructor's bindings array; a slot at or above the
	 * array size passed to mapBindings would not fit.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	public final Button btnConfirm;
	@NonNull
	public final ClearEditText edtAddress;
	@NonNull
	public final ClearEditText edtBrand;
	@NonNull
	public final ClearEditText edtEngine;
	@NonNull
	public final ClearEditText edtOwner;
	@NonNull
	public final ClearEditText edtPlate;
	@NonNull
	public final ClearEditText edtVin;
	@NonNull
	public final ImageView imageArrow1;
	@NonNull
	public final ImageView imageArrow2;
	@NonNull
	public final ImageView imageArrowCarInfo;
	@NonNull
	public final ImageView imageArrowColor;
	@NonNull
	public final ImageView imageArrowType;
	@NonNull
	public final ImageView imageBack;
	@NonNull
	public final ImageView imageVin;
	@NonNull
	public final LinearLayout llInfo;
	@NonNull
	public final RadioButton rbBusiness;
	@NonNull
	public final RadioButton rbUnBusiness;
	@NonNull
	public final RadioGroup rgUseCharacter;
	@NonNull
	public final RelativeLayout rlBottom;
	@NonNull
	public final RelativeLayout rlCarColor;
	@NonNull
	public final RelativeLayout rlCarInfo;
	@NonNull
	public final RelativeLayout rlCarType;
	@NonNull
	public final RelativeLayout rlEmptyVin;
	@NonNull
	public final RelativeLayout rlIssueDate;
	@NonNull
	public final RelativeLayout rlRegisterDate;
	@NonNull
	public final RelativeLayout rlScanAgain;
	@NonNull
	public final RelativeLayout rlScanResult;
	@NonNull
	public final RelativeLayout rlTitle;
	@NonNull
	public final RelativeLayout rlTop;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final TextView tvCarColor;
	@NonNull
	public final TextView tvCarInfo;
	@NonNull
	public final TextView tvCarType;
	@NonNull
	public final TextView tvConfirm;
	@NonNull
	public final TextView tvIssueDate;
	@NonNull
	public final TextView tvLabelCarInfo;
	@NonNull
	public final TextView tvRegisterDate;
	@NonNull
	public final TextView tvTitle;

	/**
	 * Starts with every bit set so hasPendingBindings() reports pending work until executeBindings() first clears it.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final RelativeLayout rootLayout;

	static {
		// Slots run from 1 to 38 without gaps, so each of the 38 ids gets its own entry and slot 0
		// stays free for the root.
		sViewsWithIds.put(R.id.rlTitle, 1);
		sViewsWithIds.put(R.id.imageBack, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.scrollView, 4);
		sViewsWithIds.put(R.id.rlTop, 5);
		sViewsWithIds.put(R.id.imageVin, 6);
		sViewsWithIds.put(R.id.rlEmptyVin, 7);
		sViewsWithIds.put(R.id.llInfo, 8);
		sViewsWithIds.put(R.id.edtPlate, 9);
		sViewsWithIds.put(R.id.edtOwner, 10);
		sViewsWithIds.put(R.id.edtVin, 11);
		sViewsWithIds.put(R.id.rlCarInfo, 12);
		sViewsWithIds.put(R.id.tvLabelCarInfo, 13);
		sViewsWithIds.put(R.id.imageArrowCarInfo, 14);
		sViewsWithIds.put(R.id.tvCarInfo, 15);
		sViewsWithIds.put(R.id.edtEngine, 16);
		sViewsWithIds.put(R.id.rlCarColor, 17);
		sViewsWithIds.put(R.id.imageArrowColor, 18);
		sViewsWithIds.put(R.id.tvCarColor, 19);
		sViewsWithIds.put(R.id.rlCarType, 20);
		sViewsWithIds.put(R.id.imageArrowType, 21);
		sViewsWithIds.put(R.id.tvCarType, 22);
		sViewsWithIds.put(R.id.edtBrand, 23);
		sViewsWithIds.put(R.id.rgUseCharacter, 24);
		sViewsWithIds.put(R.id.rbBusiness, 25);
		sViewsWithIds.put(R.id.rbUnBusiness, 26);
		sViewsWithIds.put(R.id.rlRegisterDate, 27);
		sViewsWithIds.put(R.id.imageArrow1, 28);
		sViewsWithIds.put(R.id.tvRegisterDate, 29);
		sViewsWithIds.put(R.id.rlIssueDate, 30);
		sViewsWithIds.put(R.id.imageArrow2, 31);
		sViewsWithIds.put(R.id.tvIssueDate, 32);
		sViewsWithIds.put(R.id.edtAddress, 33);
		sViewsWithIds.put(R.id.rlBottom, 34);
		sViewsWithIds.put(R.id.rlScanResult, 35);
		sViewsWithIds.put(R.id.rlScanAgain, 36);
		sViewsWithIds.put(R.id.tvConfirm, 37);
		sViewsWithIds.put(R.id.btnConfirm, 38);
	}

	public PlusScanLicenseFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Passes zero observable local fields, so no change listeners are set up for this binding.
		super(bindingComponent, root, 0);
		// Size 39 is the root at slot 0 plus the 38 mapped ids; btnConfirm at slot 38 is the
		// highest index read below.
		Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
		// Each cast must match the view type at that slot in the layout; a mismatch throws
		// ClassCastException when the binding is built, before any field can be used.
		this.btnConfirm = (Button) bindings[38];
		this.edtAddress = (ClearEditText) bindings[33];
		this.edtBrand = (ClearEditText) bindings[23];
		this.edtEngine = (ClearEditText) bindings[16];
		this.edtOwner = (ClearEditText) bindings[10];
		this.edtPlate = (ClearEditText) bindings[9];
		this.edtVin = (ClearEditText) bindings[11];
		this.imageArrow1 = (ImageView) bindings[28];
		this.imageArrow2 = (ImageView) bindings[31];
		this.imageArrowCarInfo = (ImageView) bindings[14];
		this.imageArrowColor = (ImageView) bindings[18];
		this.imageArrowType = (ImageView) bindings[21];
		this.imageBack = (ImageView) bindings[2];
		this.imageVin = (ImageView) bindings[6];
		this.llInfo = (LinearLayout) bindings[8];
		// rbBusiness and rbUnBusiness sit in slots 25 and 26, directly after their RadioGroup
		// rgUseCharacter in slot 24.
		this.rbBusiness = (RadioButton) bindings[25];
		this.rbUnBusiness = (RadioButton) bindings[26];
		this.rgUseCharacter = (RadioGroup) bindings[24];
		this.rlBottom = (RelativeLayout) bindings[34];
		this.rlCarColor = (RelativeLayout) bindings[17];
		this.rlCarInfo = (RelativeLayout) bindings[12];
		this.rlCarType = (RelativeLayout) bindings[20];
		this.rlEmptyVin = (RelativeLayout) bindings[7];
		this.rlIssueDate = (RelativeLayout) bindings[30];
		this.rlRegisterDate = (RelativeLayout) bindings[27];
		this.rlScanAgain = (RelativeLayout) bindings[36];
		this.rlScanResult = (RelativeLayout) bindings[35];
		this.rlTitle = (RelativeLayout) bindings[1];
		this.rlTop = (RelativeLayout) bindings[5];
		this.scrollView = (ScrollView) bindings[4];
		this.tvCarColor = (TextView) bindings[19];
		this.tvCarInfo = (TextView) bindings[15];
		this.tvCarType = (TextView) bindings[22];
		this.tvConfirm = (TextView) bindings[37];
		this.tvIssueDate = (TextView) bindings[32];
		this.tvLabelCarInfo = (TextView) bindings[13];
		this.tvRegisterDate = (TextView) bindings[29];
		this.tvTitle = (TextView) bindings[3];
		// The root is taken from slot 0 last, but the order of these assignments does not matter,
		// because each reads its own slot of an array that is already filled.
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the layout-name tag that bind() checks, so calling bind() on this view again
		// throws rather than building a second binding.
		this.rootLayout.setTag((Object)null);
		// Stores this binding on the root view so it can be looked up from that view later.
		setRootTag(root);
		// Leaves the new binding dirty with a rebind already requested.
		markDirty();
	}

	public void markDirty() {
		// Sets the flag under the lock. requestRebind() is called outside it, so the lock is never held during
		// that call.
		synchronized (this) {
			this.dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Both the initial -1 and the 1 written by markDirty are nonzero, so the method returns
		// true from construction until executeBindings runs.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Resets the flag under the same lock the other methods use, so hasPendingBindings returns
		// false until markDirty is called again. No view is changed here.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@NonNull
	public static PlusScanLicenseFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// If the view has no tag, equals() gets null and returns false, so the exception is thrown
		// with "null" in its message.
		if ("layout/fragment_plus_scan_license_0".equals(view.getTag())) {
			return new PlusScanLicenseFragmentBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}
}
