/*
 * Holds typed references to the views of the QR-code scan layout: the back control, the code
 * image, hint rows and the user details area. mapBindings fills a thirteen-slot array in the
 * constructor; slot 0 is the root, which here must be a LinearLayout, and slots 1 to 12 come from
 * the static id table. Each field is cast from its slot. bind() accepts only a view tagged with
 * this layout's name. A single dirty flag, guarded by the instance lock, links markDirty,
 * executeBindings and hasPendingBindings.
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
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

public class YyScanQrCodeFragmentBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * A LinearLayout, not an ImageView, so callers must treat it as a container.
	 */
	@NonNull
	public final LinearLayout imgBack;
	@NonNull
	public final LinearLayout noUserLayout;
	@NonNull
	public final ImageView qrCode;
	@NonNull
	public final TextView qrHint;
	@NonNull
	public final CircleImageView qrUserIcon;
	@NonNull
	public final TextView qrUserName;
	@NonNull
	public final TextView qrUserNext;
	@NonNull
	public final TextView qrUserPhone;
	@NonNull
	public final TextView qrUserUp;
	@NonNull
	public final LinearLayout userLayout;
	@NonNull
	public final ImageView userSex;
	@NonNull
	public final LinearLayout yesHint;

	/**
	 * -1 has every bit set, so the binding reports pending work until executeBindings first runs.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		sViewsWithIds.put(R.id.img_back, 1);
		sViewsWithIds.put(R.id.qrCode, 2);
		sViewsWithIds.put(R.id.yesHint, 3);
		sViewsWithIds.put(R.id.qrHint, 4);
		sViewsWithIds.put(R.id.qrUserIcon, 5);
		sViewsWithIds.put(R.id.userLayout, 6);
		sViewsWithIds.put(R.id.qrUserName, 7);
		sViewsWithIds.put(R.id.userSex, 8);
		sViewsWithIds.put(R.id.qrUserPhone, 9);
		sViewsWithIds.put(R.id.noUserLayout, 10);
		// The id spelled qrUserUP fills slot 11, which the constructor assigns to the field
		// qrUserUp.
		sViewsWithIds.put(R.id.qrUserUP, 11);
		sViewsWithIds.put(R.id.qrUserNext, 12);
	}

	public YyScanQrCodeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Size 13 is the root plus the twelve mapped ids; qrUserNext at slot 12 is the highest
		// index read.
		Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.imgBack = (LinearLayout) bindings[1];
		this.noUserLayout = (LinearLayout) bindings[10];
		this.qrCode = (ImageView) bindings[2];
		this.qrHint = (TextView) bindings[4];
		// The cast needs the layout view at slot 5 to be a CircleImageView, or construction fails
		// with ClassCastException.
		this.qrUserIcon = (CircleImageView) bindings[5];
		this.qrUserName = (TextView) bindings[7];
		this.qrUserNext = (TextView) bindings[12];
		this.qrUserPhone = (TextView) bindings[9];
		this.qrUserUp = (TextView) bindings[11];
		this.userLayout = (LinearLayout) bindings[6];
		this.userSex = (ImageView) bindings[8];
		this.yesHint = (LinearLayout) bindings[3];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the tag that bind() matched, so bind() on this view again throws.
		this.rootLayout.setTag((Object)null);
		setRootTag(root);
		markDirty();
	}

	/**
	 * Sets the flag under the lock and requests the rebind only after releasing it.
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
			// Any nonzero flag, either the initial -1 or the 1 from markDirty, counts as pending.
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
			// Clears the flag under the shared lock, so hasPendingBindings is false until the next
			// markDirty. No view is updated here.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@NonNull
	public static YyScanQrCodeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A null tag also fails the check, and the message then ends in "null".
		if ("layout/fragment_yy_scan_qr_code_0".equals(view.getTag())) {
			return new YyScanQrCodeFragmentBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}
}
