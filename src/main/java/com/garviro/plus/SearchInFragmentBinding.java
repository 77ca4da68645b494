/*
 * Binds the seven views of the search layout: the top bar, the back icon, the search row with its
 * icons and EditText, and a RecyclerView. mapBindings fills an eight-slot array in the
 * constructor, with the root RelativeLayout at slot 0 and the mapped ids at slots 1 to 7, and each
 * field is cast from its slot. bind() accepts only a view tagged with this layout's name.
 * markDirty, executeBindings and hasPendingBindings share one dirty flag, guarded by the instance
 * lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SearchInFragmentBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	public final ImageView back;
	@NonNull
	public final RecyclerView contents;
	@NonNull
	public final EditText editContents;
	@NonNull
	public final ImageView imageSao;
	@NonNull
	public final ImageView imageSearch;
	@NonNull
	public final RelativeLayout reSearch;
	@NonNull
	public final RelativeLayout reTop;

	/**
	 * Starts at -1, so hasPendingBindings is true until executeBindings first clears the flag.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final RelativeLayout rootLayout;

	static {
		sViewsWithIds.put(R.id.re_top, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.re_search, 3);
		sViewsWithIds.put(R.id.image_search, 4);
		sViewsWithIds.put(R.id.edit_contents, 5);
		sViewsWithIds.put(R.id.image_sao, 6);
		sViewsWithIds.put(R.id.contents, 7);
	}

	public SearchInFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Size 8 is the root at slot 0 plus the seven ids, and contents at slot 7 is the highest
		// index read.
		Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.back = (ImageView) bindings[2];
		this.contents = (RecyclerView) bindings[7];
		this.editContents = (EditText) bindings[5];
		this.imageSao = (ImageView) bindings[6];
		this.imageSearch = (ImageView) bindings[4];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the tag that bind() checks, so bind() on this view a second time throws.
		this.rootLayout.setTag((Object)null);
		this.reSearch = (RelativeLayout) bindings[3];
		this.reTop = (RelativeLayout) bindings[1];
		setRootTag(root);
		markDirty();
	}

	/**
	 * Writes the flag under the lock and calls requestRebind() only after releasing it.
	 */
	public void markDirty() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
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
		synchronized (this) {
			// Resetting the flag under the lock makes hasPendingBindings return false until
			// markDirty runs again.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@NonNull
	public static SearchInFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view with no tag fails this check, and the exception message ends in "null".
		if ("layout/fragment_search_in_0".equals(view.getTag())) {
			return new SearchInFragmentBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}
}
