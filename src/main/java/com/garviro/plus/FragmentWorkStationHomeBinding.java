/*
 * Binds a layout made of a root RelativeLayout and one id'd FrameLayout, exposed as workStation.
 * bind() checks the root tag, and the constructor maps two slots, the root at 0 and the frame at
 * 1. The layout has no variables, so the dirty flag only records the single pass queued at
 * construction.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class FragmentWorkStationHomeBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.workStation, 1);
	}
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	public final FrameLayout workStation;
	private long mDirtyFlags = -1L;

	public FragmentWorkStationHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 2 = the root slot plus the workStation slot.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.rootLayout = (RelativeLayout) bindings[0];
		// After this the root carries no layout tag, so calling bind() again on it throws.
		this.rootLayout.setTag(null);
		this.workStation = (FrameLayout) bindings[1];
		this.setRootTag(root);
		this.invalidateAll();
	}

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
			// Resets the flag under the lock, so hasPendingBindings() returns false from now on
			// until invalidateAll() is called again.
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
    public static FragmentWorkStationHomeBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		/*
		 * tag与布局不一致时抛出RuntimeException
		 */
		if (!"layout/fragment_work_station_home_0".equals(view.getTag()))
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		// A view whose tag is null or names another layout never gets here; it throws first.
		return new FragmentWorkStationHomeBinding(bindingComponent, view);
	}

}
