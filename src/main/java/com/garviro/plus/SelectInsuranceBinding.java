/*
 * Gives typed access to the eighteen views of the fragment_select_insurance layout: a Button, an
 * EditText, four ImageViews, six RelativeLayouts besides the root, four TextViews and a plain
 * View. bind verifies the root's layout tag. The constructor then has mapBindings fill an 18-slot
 * array, with slot 0 as the root and slots 1 to 17 from the id table, and casts each slot into its
 * field. A lock-guarded dirty flag marks a rebind as pending until executeBindings clears it.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SelectInsuranceBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	// maps view ids to their index in the bindings array
	static {
		// Each index must equal the slot the constructor reads for that view. For example,
		// R.id.ll_container is at 2 and is read as containerLayout, and R.id.btnConfirm at 17
		// becomes confirmButton.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rlBack, 1);
		sViewsWithIds.put(R.id.ll_container, 2);
		sViewsWithIds.put(R.id.ivBack, 3);
		sViewsWithIds.put(R.id.ivClose, 4);
		sViewsWithIds.put(R.id.vLine, 5);
		sViewsWithIds.put(R.id.etInsurancePeople, 6);
		sViewsWithIds.put(R.id.rlT1Name, 7);
		sViewsWithIds.put(R.id.ivJQCompany, 8);
		sViewsWithIds.put(R.id.tvJQCompany, 9);
		sViewsWithIds.put(R.id.rlTTime, 10);
		sViewsWithIds.put(R.id.tv1Time, 11);
		sViewsWithIds.put(R.id.rlT2Name, 12);
		sViewsWithIds.put(R.id.ivSYCompany, 13);
		sViewsWithIds.put(R.id.tvSYCompany, 14);
		sViewsWithIds.put(R.id.rlT2Time, 15);
		sViewsWithIds.put(R.id.tv2Time, 16);
		sViewsWithIds.put(R.id.btnConfirm, 17);
	}

	// views
	@NonNull
	public final Button confirmButton;
	@NonNull
	public final EditText insurancePeopleEdit;
	@NonNull
	public final ImageView backImage;
	@NonNull
	public final ImageView closeImage;
	@NonNull
	public final ImageView jqCompanyImage;
	@NonNull
	public final ImageView syCompanyImage;
	@NonNull
	public final RelativeLayout containerLayout;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout backLayout;
	@NonNull
	public final RelativeLayout t1NameLayout;
	@NonNull
	public final RelativeLayout t2NameLayout;
	@NonNull
	public final RelativeLayout t2TimeLayout;
	@NonNull
	public final RelativeLayout tTimeLayout;
	@NonNull
	public final TextView time1Text;
	@NonNull
	public final TextView time2Text;
	@NonNull
	public final TextView jqCompanyText;
	@NonNull
	public final TextView syCompanyText;
	@NonNull
	public final View lineView;

    /**
     * Starts with all bits set, so the binding reports pending work before the constructor's
     * markAllDirty sets it to 0x1L.
     */
    private long mDirtyFlags = -1L;

	public SelectInsuranceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Length 18 fits the root at 0 and the seventeen mapped ids at 1 to 17; any slot nothing
		// fills stays null.
		final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
		this.confirmButton = (Button) bindings[17];
		this.insurancePeopleEdit = (EditText) bindings[6];
		this.backImage = (ImageView) bindings[3];
		this.closeImage = (ImageView) bindings[4];
		this.jqCompanyImage = (ImageView) bindings[8];
		this.syCompanyImage = (ImageView) bindings[13];
		// R.id.ll_container must be a RelativeLayout in the inflated layout for this cast to
		// succeed; any other class throws ClassCastException.
		this.containerLayout = (RelativeLayout) bindings[2];
		// Slot 0 is the root passed in; clearing its tag removes the string bind() checked, so a
		// second bind() on it throws.
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.backLayout = (RelativeLayout) bindings[1];
		this.t1NameLayout = (RelativeLayout) bindings[7];
		this.t2NameLayout = (RelativeLayout) bindings[12];
		this.t2TimeLayout = (RelativeLayout) bindings[15];
		this.tTimeLayout = (RelativeLayout) bindings[10];
		this.time1Text = (TextView) bindings[11];
		this.time2Text = (TextView) bindings[16];
		this.jqCompanyText = (TextView) bindings[9];
		this.syCompanyText = (TextView) bindings[14];
		this.lineView = (View) bindings[5];
		// Records this binding on the root view once every field is set.
		setRootTag(root);
        markAllDirty();
	}
	/**
	 * Sets the flag under the lock before calling requestRebind(), so hasPendingBindings already
	 * answers true by then.
	 */
	public void markAllDirty() {
	    synchronized (this) {
	        mDirtyFlags = 0x1L;
	    }
	    requestRebind();
	}

	/**
	 * Any non-zero flag value counts as pending, and the read uses the same lock the writers hold.
	 */
	@Override
	public boolean hasPendingBindings() {
	    synchronized (this) {
	        if (mDirtyFlags != 0) {
	            return true;
	        }
	    }
	    return false;
	}
	/**
	 * Reads and zeroes the flag together under the lock, so a markAllDirty from another thread is
	 * never cleared without being seen.
	 */
	@Override
	protected void executeBindings() {
	    long dirtyFlags = 0;
	    synchronized (this) {
	        dirtyFlags = mDirtyFlags;
	        mDirtyFlags = 0;
	    }
	}

	@NonNull
	public static SelectInsuranceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Only the exact layout tag passes; a null or different tag throws RuntimeException naming
		// the tag found.
		if (!"layout/fragment_select_insurance_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SelectInsuranceBinding(bindingComponent, view);
	}

}
