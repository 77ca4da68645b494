/*
 * Collects the eleven views of the layout tagged "layout/fragment_bj_add_parts_0" into typed
 * fields. bind() checks that tag; the constructor then gets the views from mapBindings() through
 * the id-to-slot table sViewsWithIds and casts each slot. mDirtyFlags, guarded by the instance
 * lock, records a pending rebind: markDirty() sets it to 1 and executeBindings() resets it to 0.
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

public class FragmentBjAddPartsBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Keys are R.id view ids and values are slots 1 to 10. Slot 0 is the root and is not listed.
	 */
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
	 * Starts at -1, which is nonzero, so hasPendingBindings() is true until executeBindings() clears it.
	 */
	private long mDirtyFlags = -1L;

	static {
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

	public FragmentBjAddPartsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// No observed fields are registered with the base class.
		super(bindingComponent, root, 0);
		// The count 11 is the highest slot, 10, plus one. Any slot that no view fills stays null.
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		// A widget at a slot whose type differs from its cast throws ClassCastException; for
		// example, slot 5 must be an EditText.
		this.backButton = (ImageView) bindings[2];
		this.contents = (RecyclerView) bindings[10];
		this.editContents = (EditText) bindings[5];
		this.horizontalLine = (TextView) bindings[7];
		this.passImage = (ImageView) bindings[8];
		this.yuImage = (ImageView) bindings[6];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the root's layout tag string once the views are mapped.
		this.rootLayout.setTag(null);
		this.centerLayout = (RelativeLayout) bindings[4];
		this.titleLayout = (RelativeLayout) bindings[1];
		this.selectText = (TextView) bindings[9];
		this.titleText = (TextView) bindings[3];
		setRootTag(root);
		// Turns the initial -1 into 1 and requests a rebind.
		markDirty();
	}

	public void markDirty() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// requestRebind() is called outside the lock that guards the flag.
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
	 * Rejects a view whose tag is not this layout's string, including a null tag, before any cast
	 * runs.
	 */
	@NonNull
	public static FragmentBjAddPartsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/fragment_bj_add_parts_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentBjAddPartsBinding(bindingComponent, view);
	}

}
