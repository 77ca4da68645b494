/*
 * Gathers the sixteen views of the layout tagged "layout/fragment_zy_bj_0", including three
 * RecyclerViews and one EditText, into typed fields. bind() checks that tag and calls the
 * constructor, which asks mapBindings() for the views using sViewsWithIds and casts each slot to
 * its field. mDirtyFlags is the only mutable state: markDirty() sets it and requests a rebind, and
 * executeBindings() clears it. All three methods that touch it hold the instance lock.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentZyBjBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Each R.id is assigned a slot from 1 to 15; the root is slot 0 and is not in the table.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	public final EditText feeEditText;
	@NonNull
	public final ImageView backImage;
	@NonNull
	public final LinearLayout finishLayout;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RecyclerView recyclerViewTc;
	@NonNull
	public final RecyclerView recyclerViewTc1;
	@NonNull
	public final RecyclerView recyclerViewTc2;
	@NonNull
	public final RelativeLayout titleLayout;
	@NonNull
	public final TextView discountText;
	@NonNull
	public final TextView endFeeText;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView partsNameText;
	@NonNull
	public final TextView priceTextOne;
	@NonNull
	public final TextView priceTextTwo;
	@NonNull
	public final TextView projectTitleText;
	@NonNull
	public final TextView titleText;

	/**
	 * Starting at -1, which is nonzero, makes hasPendingBindings() true until executeBindings() first clears the flags.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rlTitle, 1);
		sViewsWithIds.put(R.id.imageBack, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.tvName, 4);
		sViewsWithIds.put(R.id.tvProjectTitle, 5);
		sViewsWithIds.put(R.id.tvDiscount, 6);
		sViewsWithIds.put(R.id.rcTC, 7);
		sViewsWithIds.put(R.id.tvPartsName, 8);
		sViewsWithIds.put(R.id.edtFee, 9);
		sViewsWithIds.put(R.id.tvEndFee, 10);
		sViewsWithIds.put(R.id.rcTC1, 11);
		sViewsWithIds.put(R.id.rcTC2, 12);
		sViewsWithIds.put(R.id.tvPrice1, 13);
		sViewsWithIds.put(R.id.tvPrice2, 14);
		// rcTC, rcTC1 and rcTC2 occupy slots 7, 11 and 12, which the constructor casts to
		// RecyclerView.
		sViewsWithIds.put(R.id.llFinish, 15);
	}

	public FragmentZyBjBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Registers 0 observed fields with the base class.
		super(bindingComponent, root, 0);
		// The count 16 is the highest slot, 15, plus one. A slot the layout leaves unfilled stays
		// null, and its field would then hold null.
		final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
		// Slot 9 must be an EditText, slots 7, 11 and 12 RecyclerViews and slot 15 a LinearLayout;
		// a mismatch throws ClassCastException.
		this.feeEditText = (EditText) bindings[9];
		this.backImage = (ImageView) bindings[2];
		this.finishLayout = (LinearLayout) bindings[15];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Removes the layout tag string from the root once the views are mapped.
		this.rootLayout.setTag(null);
		this.recyclerViewTc = (RecyclerView) bindings[7];
		this.recyclerViewTc1 = (RecyclerView) bindings[11];
		this.recyclerViewTc2 = (RecyclerView) bindings[12];
		this.titleLayout = (RelativeLayout) bindings[1];
		this.discountText = (TextView) bindings[6];
		this.endFeeText = (TextView) bindings[10];
		this.nameText = (TextView) bindings[4];
		this.partsNameText = (TextView) bindings[8];
		this.priceTextOne = (TextView) bindings[13];
		this.priceTextTwo = (TextView) bindings[14];
		this.projectTitleText = (TextView) bindings[5];
		this.titleText = (TextView) bindings[3];
		setRootTag(root);
		// The flags go from the initializer's -1 to 1, and a rebind is requested.
		markDirty();
	}

	/**
	 * Any call makes hasPendingBindings() report true again.
	 */
	public void markDirty() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// requestRebind() is invoked only after the lock is released.
		requestRebind();
	}

	/**
	 * Reads the flag under the same lock as markDirty() and executeBindings().
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	protected void executeBindings() {
		// Clears the flags to zero, so hasPendingBindings() is false until the next markDirty().
		synchronized (this) {
			long dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	/**
	 * Throws when the tag is null or belongs to another layout, so the constructor's casts only
	 * run on a view with this layout's tag.
	 */
	@NonNull
	public static FragmentZyBjBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_zy_bj_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentZyBjBinding(bindingComponent, view);
	}

}
