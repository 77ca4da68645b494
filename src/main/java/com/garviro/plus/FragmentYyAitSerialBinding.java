/*
 * Binds the four views of the layout tagged "layout/fragment_yy_ait_serial_0": a LinearLayout
 * root, an ImageView, a RecyclerView and a TextView. bind() checks the tag, the constructor maps
 * and casts the views, and mDirtyFlags, under the instance lock, records pending rebinds.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyAitSerialBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Holds slots 1 to 3 for the three listed ids; the root takes slot 0.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	public final ImageView icBark;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final RecyclerView repairList;
	@NonNull
	public final TextView repairYes;

	/**
	 * -1 sets every bit, so hasPendingBindings() reports pending work from construction until executeBindings() clears it.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ic_bark, 1);
		sViewsWithIds.put(R.id.repair_list, 2);
		sViewsWithIds.put(R.id.repair_yes, 3);
	}

	public FragmentYyAitSerialBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// The count 4 covers slots 0 to 3.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.icBark = (ImageView) bindings[1];
		// The root slot is cast to LinearLayout, so the layout's root element must be one.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.repairList = (RecyclerView) bindings[2];
		this.repairYes = (TextView) bindings[3];
		setRootTag(root);
		// Sets the flags to 1 and requests a rebind.
		markDirty();
	}

	public void markDirty() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// Runs after the lock is released.
		requestRebind();
	}

	/**
	 * Reports true while mDirtyFlags is nonzero, that is, from construction until
	 * executeBindings() resets it.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	/**
	 * Throws on a null or foreign tag before any view is cast.
	 */
	@NonNull
	public static FragmentYyAitSerialBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_yy_ait_serial_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentYyAitSerialBinding(bindingComponent, view);
	}

}
