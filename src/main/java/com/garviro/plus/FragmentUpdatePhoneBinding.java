/*
 * Binds the views of the update phone layout, including a VerifyEditText, to typed fields. The
 * constructor resolves ten ids through the static slot table in one mapBindings call, after
 * bindView has checked the root's tag. A dirty flag is the only state: it is set on construction
 * and by markAllDirty, read by hasPendingBindings and cleared by executeBindings.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.VerifyEditText;

public class FragmentUpdatePhoneBinding extends ViewDataBinding {

	/**
	 * Null; mapBindings gets no included layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Id-to-slot table for slots 1 to 10; slot 0 is the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * VerifyEditText from R.id.InputView at slot 8; the id starts with a capital letter while the
	 * field does not.
	 */
	@NonNull
	public final VerifyEditText inputView;
	@NonNull
	public final ImageView imageBack;
	@NonNull
	public final LinearLayout ll1;
	/**
	 * Root RelativeLayout from slot 0, kept private.
	 */
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout rl1;
	@NonNull
	public final RelativeLayout rlTitle;
	@NonNull
	public final TextView tv1;
	@NonNull
	public final TextView tvLoginTitle;
	@NonNull
	public final TextView tvNoSuccess;
	@NonNull
	public final TextView tvTime;
	@NonNull
	public final TextView tvTitle;

	/**
	 * Initial -1 is replaced by 1 in the constructor.
	 */
	private long mDirtyFlags = -1L;

	public FragmentUpdatePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 0);
		// Eleven slots: the root at 0 and ten mapped ids at 1 to 10, the last being tvTime.
		Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes,
				sViewsWithIds);
		this.inputView = ((VerifyEditText) bindings[8]);
		this.imageBack = ((ImageView) bindings[2]);
		this.ll1 = ((LinearLayout) bindings[7]);
		this.rootLayout = ((RelativeLayout) bindings[0]);
		// Clears the root's own tag so that setRootTag can store this binding there.
		this.rootLayout.setTag(null);
		this.rl1 = ((RelativeLayout) bindings[6]);
		this.rlTitle = ((RelativeLayout) bindings[1]);
		this.tv1 = ((TextView) bindings[5]);
		this.tvLoginTitle = ((TextView) bindings[4]);
		this.tvNoSuccess = ((TextView) bindings[9]);
		this.tvTime = ((TextView) bindings[10]);
		this.tvTitle = ((TextView) bindings[3]);
		setRootTag(view);
		// hasPendingBindings is true from here until the first executeBindings pass.
		markAllDirty();
	}

	static {
		sViewsWithIds.put(R.id.rlTitle, 1);
		sViewsWithIds.put(R.id.imageBack, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.tvLoginTitle, 4);
		sViewsWithIds.put(R.id.tv1, 5);
		sViewsWithIds.put(R.id.rl1, 6);
		sViewsWithIds.put(R.id.ll1, 7);
		sViewsWithIds.put(R.id.InputView, 8);
		sViewsWithIds.put(R.id.tvNoSuccess, 9);
		sViewsWithIds.put(R.id.tvTime, 10);
	}

	/**
	 * Sets the flag to 1 under the lock, then requests a rebind after releasing it.
	 */
	public void markAllDirty() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True for any nonzero flag.
			if (this.mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		// Reads and clears the flag in one locked step; no view is updated.
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
			return;
		}
	}

	@NonNull
	public static FragmentUpdatePhoneBinding bindView(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// A null or different tag makes this false and the method throws.
		if ("layout/fragment_update_phone_0".equals(view.getTag())) {
			return new FragmentUpdatePhoneBinding(bindingComponent, view);
		}

		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}

}
