/*
 * Wraps the inflated add-project layout in a binding object that exposes its id'd views as final
 * fields; the layout declares no variables, so the object does no data work beyond bookkeeping.
 * bind() checks the root's layout tag before the constructor runs. The constructor lets
 * mapBindings fill a 14-slot array, casts each slot into its field, clears the root's tag and
 * attaches the binding to the root. One dirty flag is shared by invalidateAll(),
 * hasPendingBindings() and executeBindings(), each of which reads or writes it under this object's
 * lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentJscAddProjBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.rlTitle, 1);
		sViewsWithIds.put(R.id.imageBack, 2);
		sViewsWithIds.put(R.id.llAddCar, 3);
		sViewsWithIds.put(R.id.etProjName, 4);
		sViewsWithIds.put(R.id.imgVoice, 5);
		sViewsWithIds.put(R.id.etProjPrice, 6);
		sViewsWithIds.put(R.id.llSelectType, 7);
		sViewsWithIds.put(R.id.tvType, 8);
		sViewsWithIds.put(R.id.llSelectCarType, 9);
		sViewsWithIds.put(R.id.tvCarType, 10);
		sViewsWithIds.put(R.id.btnConfirm, 11);
		sViewsWithIds.put(R.id.tvCategory, 12);
		sViewsWithIds.put(R.id.tvTitle, 13);
	}
	@NonNull
	public final Button btnConfirm;
	@NonNull
	public final EditText etProjName;
	@NonNull
	public final ClearEditText etProjPrice;
	@NonNull
	public final TextView imageBack;
	@NonNull
	public final ImageView imgVoice;
	@NonNull
	public final LinearLayout llAddCar;
	@NonNull
	public final LinearLayout llSelectCarType;
	@NonNull
	public final LinearLayout llSelectType;
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout rlTitle;
	@NonNull
	public final TextView tvCarType;
	@NonNull
	public final TextView tvType;
	@NonNull
	public final android.widget.TextView tvCategory;
	@NonNull
	public final android.widget.TextView tvTitle;
	/**
	 * Zero means no pass is pending; any other value means executeBindings() has work to clear.
	 */
	private long mDirtyFlags;

	public FragmentJscAddProjBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The 0 tells the base class that this binding observes no fields, so no change listeners
		// are registered.
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		// Each cast must match the widget class used in the layout for that id; a mismatch throws
		// ClassCastException while the binding is being built.
		this.btnConfirm = (Button) bindings[11];
		this.etProjName = (EditText) bindings[4];
		this.etProjPrice = (ClearEditText) bindings[6];
		this.imageBack = (TextView) bindings[2];
		this.imgVoice = (ImageView) bindings[5];
		this.llAddCar = (LinearLayout) bindings[3];
		this.llSelectCarType = (LinearLayout) bindings[9];
		this.llSelectType = (LinearLayout) bindings[7];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Done only after mapBindings has been handed the still-tagged root.
		this.rootLayout.setTag(null);
		this.rlTitle = (RelativeLayout) bindings[1];
		this.tvCarType = (TextView) bindings[10];
		this.tvType = (TextView) bindings[8];
		this.tvCategory = (android.widget.TextView) bindings[12];
		this.tvTitle = (android.widget.TextView) bindings[13];
		this.setRootTag(root);
		// Leaves the flag at 1, so hasPendingBindings() is true until executeBindings() clears it.
		this.invalidateAll();
	}

	/**
	 * Sets the flag to 1 and asks the base class to schedule a rebind. The constructor calls it,
	 * so every new binding starts with one pending pass.
	 */
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}

	// 是否有待执行的绑定
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	// 布局中没有变量绑定,只清除脏标记
	@Override
	protected void executeBindings() {
		synchronized (this) {
			final long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

    /**
     * 校验根布局的tag后生成Binding对象
     *
     * @param view 根布局
     * @param bindingComponent 绑定组件
     * @return Binding对象
     */
    
@NonNull
    public static FragmentJscAddProjBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		/*
		 * tag与布局不一致时抛出RuntimeException
		 */
		if (!"layout/fragment_jsc_add_proj_0".equals(view.getTag()))
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		// The constructor sets the root's tag to null, so a second bind() on the same view fails
		// the tag check and throws, with a message ending in null.
		return new FragmentJscAddProjBinding(bindingComponent, view);
	}

}
