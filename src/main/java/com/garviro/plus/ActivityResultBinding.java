/*
 * Holds typed references to the views of the activity-result layout, so callers reach them without
 * looking them up by id. The static table maps seventeen view ids to slots 1 to 17 of the array
 * that mapBindings fills in the constructor, and slot 0 holds the root RelativeLayout. Each public
 * field is then cast from its slot. bind() is the entry point and accepts only a view whose tag
 * names this layout. After construction the dirty flag is the only field that changes: markDirty
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, all
 * under the instance lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.SimpleCircleView;

public class ActivityResultBinding extends android.databinding.ViewDataBinding {

	/**
	 * Null because the layout has no included layouts whose bindings need mapping.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	public final ImageView imageBack;
	@NonNull
	public final View line;
	@NonNull
	public final View line2;
	@NonNull
	public final LinearLayout llActivityData;
	@NonNull
	public final LinearLayout llActivityTitle;
	@NonNull
	public final LinearLayout llInfo;
	@NonNull
	public final LinearLayout llStoreIncome;
	@NonNull
	public final RelativeLayout rlTitle;
	@NonNull
	public final SimpleCircleView simpleCircleView;
	@NonNull
	public final TextView tvActivityName;
	@NonNull
	public final TextView tvDiscount;
	@NonNull
	public final TextView tvIncome;
	@NonNull
	public final TextView tvPerPerson;
	@NonNull
	public final TextView tvPercent;
	@NonNull
	public final TextView tvReceptionNum;
	@NonNull
	public final TextView tvSignUpNum;
	@NonNull
	public final TextView tvTitle;

	/**
	 * Every bit set means hasPendingBindings() reports pending work until executeBindings() first runs.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final RelativeLayout rootLayout;

	static {
		sViewsWithIds.put(R.id.rlTitle, 1);
		sViewsWithIds.put(R.id.imageBack, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.llInfo, 4);
		sViewsWithIds.put(R.id.llActivityTitle, 5);
		sViewsWithIds.put(R.id.tvActivityName, 6);
		sViewsWithIds.put(R.id.tvDiscount, 7);
		sViewsWithIds.put(R.id.line, 8);
		sViewsWithIds.put(R.id.llActivityData, 9);
		sViewsWithIds.put(R.id.simpleCircleView, 10);
		sViewsWithIds.put(R.id.tvPercent, 11);
		sViewsWithIds.put(R.id.tvSignUpNum, 12);
		sViewsWithIds.put(R.id.tvReceptionNum, 13);
		sViewsWithIds.put(R.id.line2, 14);
		sViewsWithIds.put(R.id.llStoreIncome, 15);
		sViewsWithIds.put(R.id.tvIncome, 16);
		sViewsWithIds.put(R.id.tvPerPerson, 17);
	}

	public ActivityResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Passes zero observable local fields, so the base class registers no change listeners for
		// this binding.
		super(bindingComponent, root, 0);
		// Size 18 is the root at slot 0 plus the 17 ids in sViewsWithIds; the largest slot, 17 for
		// tvPerPerson, must stay under it.
		Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
		this.imageBack = (ImageView) bindings[2];
		this.line = (View) bindings[8];
		this.line2 = (View) bindings[14];
		this.llActivityData = (LinearLayout) bindings[9];
		this.llActivityTitle = (LinearLayout) bindings[5];
		this.llInfo = (LinearLayout) bindings[4];
		this.llStoreIncome = (LinearLayout) bindings[15];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the layout tag that bind() matched, so a later bind() on the same view throws
		// instead of building a second binding.
		this.rootLayout.setTag((Object)null);
		this.rlTitle = (RelativeLayout) bindings[1];
		this.simpleCircleView = (SimpleCircleView) bindings[10];
		this.tvActivityName = (TextView) bindings[6];
		this.tvDiscount = (TextView) bindings[7];
		this.tvIncome = (TextView) bindings[16];
		this.tvPerPerson = (TextView) bindings[17];
		this.tvPercent = (TextView) bindings[11];
		this.tvReceptionNum = (TextView) bindings[13];
		this.tvSignUpNum = (TextView) bindings[12];
		this.tvTitle = (TextView) bindings[3];
		// Attaches this binding to the root view so it can be found from that view later.
		setRootTag(root);
		markDirty();
	}

	/**
	 * Also called from the constructor, so every new binding starts with a rebind requested.
	 */
	public void markDirty() {
		// Sets the flag under the lock, and calls requestRebind() only after releasing it.
		synchronized (this) {
			this.dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Any nonzero value counts as pending, whether the initial -1 or the 1 set by markDirty;
		// the lock makes a clear done by executeBindings on another thread visible here.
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
		// Uses the same lock as markDirty and hasPendingBindings, so after this hasPendingBindings
		// returns false until the next markDirty. No view is updated here.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A null tag also fails this check, and the exception message then ends in "null".
		if ("layout/fragment_activity_result_0".equals(view.getTag())) {
			return new ActivityResultBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}
}
