/*
 * Holds typed references to the seven views of the fragment_search_sales layout, including an
 * EditText and a RecyclerView. bind checks the root's layout tag, then the constructor has
 * mapBindings fill a 7-slot array with the root at slot 0 and casts each slot into its field. A
 * dirty flag under the instance lock marks a pending rebind, which executeBindings clears.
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

public class SearchSalesBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	// maps view ids to their index in the bindings array
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.re_top, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.re_two, 3);
		sViewsWithIds.put(R.id.image, 4);
		sViewsWithIds.put(R.id.text_contents, 5);
		sViewsWithIds.put(R.id.contents, 6);
	}

	// views
	@NonNull
	public final ImageView backButton;
	@NonNull
	public final RecyclerView contentsRecycler;
	@NonNull
	public final ImageView image;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout topLayout;
	@NonNull
	public final RelativeLayout secondLayout;
	@NonNull
	public final EditText textContents;

    /**
     * Begins as all bits set, so hasPendingBindings is true even before markAllDirty runs.
     */
    private long mDirtyFlags = -1L;

	public SearchSalesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Length 7 fits the root at 0 and ids 1 to 6. For example, R.id.text_contents is at 5 and
		// is read as the EditText textContents, while R.id.re_two at 3 becomes secondLayout.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.backButton = (ImageView) bindings[2];
		this.contentsRecycler = (RecyclerView) bindings[6];
		this.image = (ImageView) bindings[4];
		// The root from slot 0 has its layout tag cleared, so bind() on this same view afterwards
		// fails the tag check.
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.topLayout = (RelativeLayout) bindings[1];
		this.secondLayout = (RelativeLayout) bindings[3];
		this.textContents = (EditText) bindings[5];
		setRootTag(root);
        markAllDirty();
	}
	public void markAllDirty() {
	    synchronized (this) {
	        mDirtyFlags = 0x1L;
	    }
	    requestRebind();
	}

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
	 * Takes and resets the flag in one locked block, so a markAllDirty from another thread is
	 * either consumed here or stays pending.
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
	public static SearchSalesBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Null or mismatched tags both throw, and the message includes the tag that was found.
		if (!"layout/fragment_search_sales_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SearchSalesBinding(bindingComponent, view);
	}

}
