/*
 * Holds typed references to the eleven views of the layout tagged
 * "layout/fragment_bj_add_project_0". Its id-to-slot table lists the same ids and slots as the one
 * for fragment_bj_add_parts_0, and its casts are the same, so each layout needs the same widget
 * types at those ids. bind() checks the tag, and the constructor maps and casts the views.
 * mDirtyFlags, held under the instance lock, tracks a pending rebind between markDirty() and
 * executeBindings().
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentBjAddProjectBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	public final ImageView backButton;
	@NonNull
	public final RecyclerView contents;
	@NonNull
	public final EditText editContents;
	@NonNull
	public final TextView horizontalLine;
	@NonNull
	public final ImageView passImage;
	@NonNull
	public final ImageView yuImage;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout centerLayout;
	@NonNull
	public final RelativeLayout titleLayout;
	@NonNull
	public final TextView selectText;
	@NonNull
	public final TextView titleText;

	/**
	 * -1 is nonzero, so hasPendingBindings() reports pending work until executeBindings() first runs.
	 */
	private long mDirtyFlags = -1L;

	static {
		// Slot 0 is not listed because mapBindings() puts the root there.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rlTitle, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.re_center, 4);
		sViewsWithIds.put(R.id.edit_contents, 5);
		sViewsWithIds.put(R.id.image_yu, 6);
		sViewsWithIds.put(R.id.heng, 7);
		sViewsWithIds.put(R.id.image_pass, 8);
		sViewsWithIds.put(R.id.text_select, 9);
		sViewsWithIds.put(R.id.contents, 10);
	}

	public FragmentBjAddProjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Zero observed fields are declared to the base class.
		super(bindingComponent, root, 0);
		// Size 11 covers slots 0 to 10.
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.backButton = (ImageView) bindings[2];
		this.contents = (RecyclerView) bindings[10];
		// Slot 5 must hold an EditText and slot 10 a RecyclerView, or the cast throws
		// ClassCastException.
		this.editContents = (EditText) bindings[5];
		this.horizontalLine = (TextView) bindings[7];
		this.passImage = (ImageView) bindings[8];
		this.yuImage = (ImageView) bindings[6];
		this.rootLayout = (RelativeLayout) bindings[0];
		// The root's plain tag is set to null once mapping is done.
		this.rootLayout.setTag(null);
		this.centerLayout = (RelativeLayout) bindings[4];
		this.titleLayout = (RelativeLayout) bindings[1];
		this.selectText = (TextView) bindings[9];
		this.titleText = (TextView) bindings[3];
		setRootTag(root);
		// Moves the flags from the initial -1 to 1 and requests a rebind.
		markDirty();
	}

	public void markDirty() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// The flag is set under the lock, and requestRebind() runs only after the lock is released.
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
	 * A tag that is null or names another layout makes this throw before the constructor runs.
	 */
	@NonNull
	public static FragmentBjAddProjectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_bj_add_project_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentBjAddProjectBinding(bindingComponent, view);
	}

}
