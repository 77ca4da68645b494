/*
 * Keeps typed references to the six views of the layout tagged
 * "layout/fragment_bj_finish_order_0", among them two buttons, an image and a progress bar. bind()
 * verifies the tag, and the constructor pulls the views out of mapBindings() by slot and casts
 * them. mDirtyFlags, under the instance lock, records whether a rebind is pending.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class FragmentBjFinishOrderBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps R.id view ids to slots 1 to 5; slot 0 is the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	public final Button goOnButton;
	@NonNull
	public final ImageView finishCodeImage;
	@NonNull
	public final LinearLayout fenLayout;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final Button toWorkButton;

	/**
	 * -1 is nonzero, so pending work is reported until executeBindings() first runs.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.progressbar, 1);
		sViewsWithIds.put(R.id.ivFinishCode, 2);
		sViewsWithIds.put(R.id.llFen, 3);
		sViewsWithIds.put(R.id.btGoOn, 4);
		sViewsWithIds.put(R.id.toWork, 5);
	}

	public FragmentBjFinishOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// The count 6 is one more than the highest slot, 5.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		// Slots 4 and 5 must be Buttons and slot 1 a ProgressBar, or the cast throws
		// ClassCastException.
		this.goOnButton = (Button) bindings[4];
		this.finishCodeImage = (ImageView) bindings[2];
		this.fenLayout = (LinearLayout) bindings[3];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the layout tag string from the root after mapping.
		this.rootLayout.setTag(null);
		this.progressBar = (ProgressBar) bindings[1];
		this.toWorkButton = (Button) bindings[5];
		setRootTag(root);
		// Sets the flags to 1 and requests a rebind before returning.
		markDirty();
	}

	public void markDirty() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// requestRebind() runs outside the lock that guards mDirtyFlags.
		requestRebind();
	}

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
	 * A null tag fails the equals() test like any other wrong tag and leads to the exception.
	 */
	@NonNull
	public static FragmentBjFinishOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_bj_finish_order_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentBjFinishOrderBinding(bindingComponent, view);
	}

}
