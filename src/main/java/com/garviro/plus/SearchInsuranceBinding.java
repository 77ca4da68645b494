/*
 * Gives typed access to the nine views of the fragment_search_insurance layout, including an
 * AutoTabLayout and a ViewPager. bind checks the root's layout tag. The constructor then lets
 * mapBindings fill a 9-slot array, with slot 0 as the root and slots 1 to 8 from the id table, and
 * casts each slot into its field. A lock-guarded dirty flag reports a pending rebind until
 * executeBindings clears it.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.widget.AutoTabLayout;

public class SearchInsuranceBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	// maps view ids to their index in the bindings array
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.re_top, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.re_search, 4);
		sViewsWithIds.put(R.id.image_search, 5);
		sViewsWithIds.put(R.id.edit_contents, 6);
		sViewsWithIds.put(R.id.tagLayout, 7);
		sViewsWithIds.put(R.id.vieapger, 8);
	}

	// views
	@NonNull
	public final ImageView backButton;
	@NonNull
	public final TextView editContents;
	@NonNull
	public final ImageView searchImage;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout searchLayout;
	@NonNull
	public final RelativeLayout topLayout;
	@NonNull
	public final AutoTabLayout tagLayout;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final ViewPager viewPager;

    /**
     * -1L sets every bit, so hasPendingBindings() is true from the start.
     */
    private long mDirtyFlags = -1L;

	public SearchInsuranceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Length 9 covers the root at 0 plus the ids mapped to 1 to 8. For example, R.id.vieapger
		// sits at 8 and is read back as viewPager.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.backButton = (ImageView) bindings[2];
		this.editContents = (TextView) bindings[6];
		this.searchImage = (ImageView) bindings[5];
		// Slot 0 is the root itself. Clearing its tag drops the layout string that bind() matched,
		// so binding this view a second time throws.
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.searchLayout = (RelativeLayout) bindings[4];
		this.topLayout = (RelativeLayout) bindings[1];
		this.tagLayout = (AutoTabLayout) bindings[7];
		this.titleText = (TextView) bindings[3];
		this.viewPager = (ViewPager) bindings[8];
		setRootTag(root);
        markAllDirty();
	}
	/**
	 * The flag is written under the lock before requestRebind() is called, so a pending state is
	 * visible by the time the rebind is asked for.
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
	 * Reads and zeroes the flags in one locked step, so a concurrent markAllDirty is never lost
	 * between the read and the reset.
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
	public static SearchInsuranceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A missing (null) tag also fails this equals check, and the message reports whatever tag
		// was found.
		if (!"layout/fragment_search_insurance_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SearchInsuranceBinding(bindingComponent, view);
	}

}
