/*
 * Collects the views of the layout whose root is tagged "layout/fragment_audit_details_0" and
 * exposes them as typed fields for callers to use directly. bind() checks that tag and calls the
 * constructor. The constructor hands the id-to-slot table sViewsWithIds to mapBindings(), gets
 * back an array of 35 views and casts each slot into its field. A single long, mDirtyFlags,
 * records whether a rebind is pending and is guarded by the instance lock in markDirty(),
 * hasPendingBindings() and executeBindings(). markDirty() sets it and requests a rebind, and
 * executeBindings() resets it to zero without setting any view property.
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

public class FragmentAuditDetailsBinding extends android.databinding.ViewDataBinding {

	/**
	 * Null tells mapBindings() that the layout has no included layouts to bind separately.
	 */
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Filled once in the static block. Keys are R.id view ids and values are slots 1 to 34 in the
	 * array that mapBindings() returns, with slot 0 left for the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	public final ImageView backButton;
	@NonNull
	public final RecyclerView contents;
	@NonNull
	public final TextView detailsPrice;
	@NonNull
	public final TextView horizontalLine;
	@NonNull
	public final TextView horizontalLineTwo;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final TextView numValues;
	@NonNull
	public final TextView numberValues;
	@NonNull
	public final TextView passReturnText;
	@NonNull
	public final TextView payTimeValues;
	@NonNull
	public final TextView priceValues;
	@NonNull
	public final RelativeLayout bottomLayout;
	@NonNull
	public final RelativeLayout centerLayout;
	@NonNull
	public final RelativeLayout oneLayout;
	@NonNull
	public final RelativeLayout topLayout;
	@NonNull
	public final TextView returnText;
	@NonNull
	public final TextView saleValues;
	@NonNull
	public final TextView text;
	@NonNull
	public final TextView textDai;
	@NonNull
	public final TextView textPendingShipment;
	@NonNull
	public final TextView textPendingReceipt;
	@NonNull
	public final TextView textRealesNum;
	@NonNull
	public final TextView textRealesNumber;
	@NonNull
	public final TextView textRealesPrice;
	@NonNull
	public final TextView textRealesTime;
	@NonNull
	public final TextView textRealesWhy;
	@NonNull
	public final TextView textSubmit;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView consumptionText;
	@NonNull
	public final TextView consumptionTextTwo;
	@NonNull
	public final TextView leftLineTwo;
	@NonNull
	public final TextView leftCircleOne;
	@NonNull
	public final TextView leftCircleTwo;
	@NonNull
	public final TextView leftLineThree;
	@NonNull
	public final TextView leftLineFour;

	/**
	 * -1 sets every bit, so hasPendingBindings() is true from construction until executeBindings() first runs.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// Each slot must be unique and below the count 35 given to mapBindings(). A repeated id in
		// put() would replace its earlier slot.
		sViewsWithIds.put(R.id.re_top, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.re_one, 4);
		sViewsWithIds.put(R.id.zuo_one_cirle, 5);
		sViewsWithIds.put(R.id.text_tijiao, 6);
		sViewsWithIds.put(R.id.zuo_heng_two, 7);
		sViewsWithIds.put(R.id.text_dai, 8);
		sViewsWithIds.put(R.id.zuo_two_cirle, 9);
		sViewsWithIds.put(R.id.zuosan_heng, 10);
		sViewsWithIds.put(R.id.xiaofei, 11);
		sViewsWithIds.put(R.id.text_daifahuo, 12);
		sViewsWithIds.put(R.id.zuosi_heng, 13);
		sViewsWithIds.put(R.id.xiaofeia, 14);
		sViewsWithIds.put(R.id.text_daishou, 15);
		sViewsWithIds.put(R.id.text, 16);
		sViewsWithIds.put(R.id.return_text, 17);
		sViewsWithIds.put(R.id.heng, 18);
		sViewsWithIds.put(R.id.re_center, 19);
		sViewsWithIds.put(R.id.details_price, 20);
		sViewsWithIds.put(R.id.heng_two, 21);
		sViewsWithIds.put(R.id.contents, 22);
		sViewsWithIds.put(R.id.re_buttom, 23);
		sViewsWithIds.put(R.id.text_reales_why, 24);
		sViewsWithIds.put(R.id.text_reales_num, 25);
		sViewsWithIds.put(R.id.text_reales_price, 26);
		sViewsWithIds.put(R.id.text_reales_time, 27);
		sViewsWithIds.put(R.id.text_reales_number, 28);
		sViewsWithIds.put(R.id.sale_values, 29);
		sViewsWithIds.put(R.id.number_values, 30);
		sViewsWithIds.put(R.id.price_values, 31);
		sViewsWithIds.put(R.id.pay_time_values, 32);
		sViewsWithIds.put(R.id.num_values, 33);
		sViewsWithIds.put(R.id.pass_return_text, 34);
	}

	/**
	 * Expects root to be the root of the inflated layout; bind() checks its tag before calling
	 * this.
	 */
	public FragmentAuditDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The 0 is the number of observed fields passed to the base class.
		super(bindingComponent, root, 0);
		// Walks the hierarchy under root and stores each listed view at its slot, with the root at
		// slot 0. The count 35 is the highest slot, 34, plus one. A slot that no view fills stays
		// null.
		final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
		// Each cast has to match the widget at that slot, or a ClassCastException is thrown; for
		// example, slot 22 must hold a RecyclerView.
		this.backButton = (ImageView) bindings[2];
		this.contents = (RecyclerView) bindings[22];
		this.detailsPrice = (TextView) bindings[20];
		this.horizontalLine = (TextView) bindings[18];
		this.horizontalLineTwo = (TextView) bindings[21];
		// After setTag(null), the root no longer carries the layout tag string that bind()
		// compared.
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.numValues = (TextView) bindings[33];
		this.numberValues = (TextView) bindings[30];
		this.passReturnText = (TextView) bindings[34];
		this.payTimeValues = (TextView) bindings[32];
		this.priceValues = (TextView) bindings[31];
		this.bottomLayout = (RelativeLayout) bindings[23];
		this.centerLayout = (RelativeLayout) bindings[19];
		this.oneLayout = (RelativeLayout) bindings[4];
		this.topLayout = (RelativeLayout) bindings[1];
		this.returnText = (TextView) bindings[17];
		this.saleValues = (TextView) bindings[29];
		this.text = (TextView) bindings[16];
		this.textDai = (TextView) bindings[8];
		this.textPendingShipment = (TextView) bindings[12];
		this.textPendingReceipt = (TextView) bindings[15];
		this.textRealesNum = (TextView) bindings[25];
		this.textRealesNumber = (TextView) bindings[28];
		this.textRealesPrice = (TextView) bindings[26];
		this.textRealesTime = (TextView) bindings[27];
		this.textRealesWhy = (TextView) bindings[24];
		this.textSubmit = (TextView) bindings[6];
		this.titleText = (TextView) bindings[3];
		this.consumptionText = (TextView) bindings[11];
		this.consumptionTextTwo = (TextView) bindings[14];
		this.leftLineTwo = (TextView) bindings[7];
		this.leftCircleOne = (TextView) bindings[5];
		this.leftCircleTwo = (TextView) bindings[9];
		this.leftLineThree = (TextView) bindings[10];
		this.leftLineFour = (TextView) bindings[13];
		// Attaches this binding to root.
		setRootTag(root);
		// Field initializers ran right after super(), so mDirtyFlags goes from -1 to 1 here, and a
		// rebind is requested before the constructor returns.
		markDirty();
	}

	/**
	 * Any call sets the flags back to nonzero, so hasPendingBindings() reports true again after executeBindings() has cleared
	 * them.
	 */
	public void markDirty() {
		// Only the flag write is locked. requestRebind() runs after the lock is released, so it is never
		// called while holding this object's monitor.
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	/**
	 * True whenever mDirtyFlags is nonzero; reads it under the same lock that markDirty() and executeBindings()
	 * use.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	protected void executeBindings() {
		// Resets the flags to zero, so hasPendingBindings() stays false until the next markDirty().
		synchronized (this) {
			long dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	/**
	 * Testing the tag first makes a view from another layout fail with a clear message, not a cast
	 * error inside the constructor.
	 */
	@NonNull
	public static FragmentAuditDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Calling equals() on the constant means a null tag gives false, so the message ends in
		// "null" instead of a NullPointerException being thrown.
		if (!"layout/fragment_audit_details_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentAuditDetailsBinding(bindingComponent, view);
	}

}
