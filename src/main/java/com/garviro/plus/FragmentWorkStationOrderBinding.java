/*
 * Binds the work-station order layout, exposing a title bar with a back image and a circular head
 * image, a tab layout and a view pager. bind() checks the root tag, and the constructor fills six
 * slots, the root at 0 and five id'd views at 1 to 5. The layout declares no variables, so the
 * dirty flag only marks the one empty pass queued at the end of construction.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garviro.plus.project.rongcloud.ui.panel.CircleImageView;
import com.zhy.autolayout.widget.AutoTabLayout;

public class FragmentWorkStationOrderBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 pair with the count of 6 passed to mapBindings in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.ivHead, 2);
        sViewsWithIds.put(R.id.tagLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.imageBack, 5);
    }
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final RelativeLayout llTitle;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final AutoTabLayout tagLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Set to -1 in the constructor and replaced by 1 when the constructor calls invalidateAll().
     */
    private long mDirtyFlags;

    public FragmentWorkStationOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 6 = five mapped ids plus the root slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // A view under imageBack that is not an ImageView makes this cast throw
        // ClassCastException.
        this.imageBack = (ImageView)bindings[5];
        this.ivHead = (CircleImageView)bindings[2];
        this.llTitle = (RelativeLayout)bindings[1];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the layout tag, so calling bind() again on this root throws.
        this.rootLayout.setTag(null);
        this.tagLayout = (AutoTabLayout)bindings[3];
        this.viewPager = (ViewPager)bindings[4];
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
    public static FragmentWorkStationOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_work_station_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Only a view whose tag exactly equals this layout's string reaches here; null or any
        // other tag throws before construction.
        return new FragmentWorkStationOrderBinding(bindingComponent, view);
    }
}
