/*
 * Exposes the seven views of the layout tagged "layout/fragment_zy_bj_finish_0" as typed fields,
 * two of them LinearLayouts. bind() tests the tag and builds the binding. Its constructor collects
 * the views through mapBindings() and the id-to-slot table, then marks the binding dirty.
 * mDirtyFlags, guarded by the instance lock, records whether a rebind is pending.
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

public class FragmentZyBjFinishBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Ids map to slots 1 to 6; slot 0 holds the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	public final LinearLayout callLayout;
	@NonNull
	public final LinearLayout sendMsgLayout;
	@NonNull
	public final ImageView backImage;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout titleLayout;
	@NonNull
	public final TextView sureText;
	@NonNull
	public final TextView titleText;

	/**
	 * -1 is nonzero, so hasPendingBindings() is true until executeBindings() clears it.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rlTitle, 1);
		sViewsWithIds.put(R.id.imageBack, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.LLCall, 4);
		sViewsWithIds.put(R.id.LLSendMsg, 5);
		sViewsWithIds.put(R.id.sure, 6);
	}

	public FragmentZyBjFinishBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// The count 7 is one more than the top slot, 6; unfilled slots stay null.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		// Slots 4 and 5 must be LinearLayouts and slot 2 an ImageView; any other widget there
		// makes the cast throw ClassCastException.
		this.callLayout = (LinearLayout) bindings[4];
		this.sendMsgLayout = (LinearLayout) bindings[5];
		this.backImage = (ImageView) bindings[2];
		this.rootLayout = (RelativeLayout) bindings[0];
		// The root's plain tag is cleared after mapping.
		this.rootLayout.setTag(null);
		this.titleLayout = (RelativeLayout) bindings[1];
		this.sureText = (TextView) bindings[6];
		this.titleText = (TextView) bindings[3];
		setRootTag(root);
		// Sets the flags from -1 to 1 and requests a rebind.
		markDirty();
	}

	public void markDirty() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// requestRebind() is called after the synchronized block, not while holding the lock.
		requestRebind();
	}

	/**
	 * True from construction until executeBindings() resets the flags, and again after each
	 * markDirty().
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
	 * A null tag or one from another layout throws before the constructor runs.
	 */
	@NonNull
	public static FragmentZyBjFinishBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_zy_bj_finish_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentZyBjFinishBinding(bindingComponent, view);
	}

}
