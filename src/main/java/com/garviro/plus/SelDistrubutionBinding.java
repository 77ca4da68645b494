/*
 * Holds typed references to the twelve views of the fragment_sel_distrubution layout, three of
 * which are ClearEditText fields alongside a plain EditText and several TextViews. bind checks
 * that the root carries this layout's tag. The constructor then lets mapBindings fill a 12-slot
 * array, with slot 0 as the root and slots 1 to 11 from the id table, and casts each slot into its
 * field. A dirty flag guarded by the instance lock reports a pending rebind until executeBindings
 * clears it.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class SelDistrubutionBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	// maps view ids to their index in the bindings array
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.text_people, 1);
		sViewsWithIds.put(R.id.edtUserName, 2);
		sViewsWithIds.put(R.id.text_number, 3);
		sViewsWithIds.put(R.id.edit_gongsi, 4);
		sViewsWithIds.put(R.id.editUserNumer, 5);
		sViewsWithIds.put(R.id.text_wuliu, 6);
		sViewsWithIds.put(R.id.re_five, 7);
		sViewsWithIds.put(R.id.edit_order, 8);
		sViewsWithIds.put(R.id.image, 9);
		sViewsWithIds.put(R.id.text_order, 10);
		sViewsWithIds.put(R.id.sure_sibmit, 11);
	}

	// views
	@NonNull
	public final ClearEditText companyEdit;
	@NonNull
	public final EditText orderEdit;
	@NonNull
	public final ClearEditText userNumberEdit;
	@NonNull
	public final ClearEditText userNameEdit;
	@NonNull
	public final ImageView image;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout fiveLayout;
	@NonNull
	public final TextView submitText;
	@NonNull
	public final TextView numberText;
	@NonNull
	public final TextView orderText;
	@NonNull
	public final TextView peopleText;
	@NonNull
	public final TextView logisticsText;

    /**
     * All bits set at the start, so the binding is pending before markAllDirty narrows the value
     * to 0x1L.
     */
    private long mDirtyFlags = -1L;

	public SelDistrubutionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Length 12 holds the root plus ids 1 to 11. For example, R.id.edit_gongsi at 4 becomes
		// companyEdit, R.id.text_wuliu at 6 becomes logisticsText, and R.id.sure_sibmit at 11
		// becomes submitText.
		final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
		// These casts require the views at slots 4, 5 and 2 to be ClearEditText; any other class
		// there throws ClassCastException during construction.
		this.companyEdit = (ClearEditText) bindings[4];
		this.orderEdit = (EditText) bindings[8];
		this.userNumberEdit = (ClearEditText) bindings[5];
		this.userNameEdit = (ClearEditText) bindings[2];
		this.image = (ImageView) bindings[9];
		// Slot 0 is the root; clearing its tag removes the layout string, so bind() on this view
		// again fails its check.
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.fiveLayout = (RelativeLayout) bindings[7];
		this.submitText = (TextView) bindings[11];
		this.numberText = (TextView) bindings[3];
		this.orderText = (TextView) bindings[10];
		this.peopleText = (TextView) bindings[1];
		this.logisticsText = (TextView) bindings[6];
		setRootTag(root);
        markAllDirty();
	}
	/**
	 * Updates the flag under the lock, then requests the rebind outside it.
	 */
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
	 * Taking and resetting the flag in one lock means a concurrent markAllDirty is either consumed
	 * here or left pending.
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
	public static SelDistrubutionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A null tag also fails this check, and the thrown message reports the tag actually found.
		if (!"layout/fragment_sel_distrubution_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SelDistrubutionBinding(bindingComponent, view);
	}

}
