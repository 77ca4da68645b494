/*
 * Collects typed references to the six views of the fragment_search_my_order layout, among them an
 * EditText and a RecyclerView. bind validates the root tag first. The constructor then has
 * mapBindings fill a 6-slot array, with slot 0 as the root, and casts each slot into its field. A
 * dirty flag guarded by the instance lock reports a pending rebind until executeBindings resets
 * it.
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

public class SearchMyOrderBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	// maps view ids to their index in the bindings array
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.re_top, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.search_iamge, 3);
		sViewsWithIds.put(R.id.search_ed_contents, 4);
		sViewsWithIds.put(R.id.search_contents, 5);
	}

	// views
	@NonNull
	public final ImageView backButton;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout topLayout;
	@NonNull
	public final RecyclerView searchRecycler;
	@NonNull
	public final EditText searchEdit;
	@NonNull
	public final ImageView searchImage;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor narrows
     * it to 0x1L.
     */
    private long mDirtyFlags = -1L;

	public SearchMyOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots hold the root at 0 and ids 1 to 5. Field order differs from slot order:
		// R.id.search_contents maps to 5 and becomes searchRecycler.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.backButton = (ImageView) bindings[2];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Slot 0 is the root; clearing its tag removes the string bind() checked, so bind() on the
		// same view later throws.
		this.rootLayout.setTag(null);
		this.topLayout = (RelativeLayout) bindings[1];
		this.searchRecycler = (RecyclerView) bindings[5];
		this.searchEdit = (EditText) bindings[4];
		this.searchImage = (ImageView) bindings[3];
		setRootTag(root);
        markAllDirty();
	}
	/**
	 * Writes the flag under the lock, then asks for a rebind without holding it.
	 */
	public void markAllDirty() {
	    synchronized (this) {
	        mDirtyFlags = 0x1L;
	    }
	    requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
	    // True while any flag bit is set. markAllDirty sets 0x1L, so this stays true until executeBindings()
	    // clears it.
	    synchronized (this) {
	        if (mDirtyFlags != 0) {
	            return true;
	        }
	    }
	    return false;
	}
	/**
	 * Reads and zeroes the flag within one lock, so no markAllDirty can slip in between and be
	 * cleared unseen.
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
	public static SearchMyOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Only the exact tag string passes; any other tag, or a null one, raises RuntimeException
		// naming the tag it saw.
		if (!"layout/fragment_search_my_order_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SearchMyOrderBinding(bindingComponent, view);
	}

}
