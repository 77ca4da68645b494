package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds direct references to the views of layout fragment_yy_speed_list. The root itself is the
 * SmartRefreshLayout, and only speedList has an id.
 */
public class FragmentYySpeedListBinding extends android.databinding.ViewDataBinding{

  @Nullable
  private static final  android.databinding.ViewDataBinding.IncludedLayouts includes;
  
  @Nullable
  private static final  SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new  SparseIntArray();
        // One id at slot 1. Slot 0 is the root, so the array needs two entries.
        viewsWithIds.put(R.id.speedList, 1);
    }

  private long dirtyFlags = -1;
  
  @NonNull
  public final  SmartRefreshLayout smartRefreshLayout;
  
  @NonNull
  public final  RecyclerView speedList;

  public FragmentYySpeedListBinding(@NonNull  android.databinding.DataBindingComponent  bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
        // 2 = slot 1 + 1. A smaller count leaves os[1] out of bounds.
        Object[] os = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.smartRefreshLayout = (SmartRefreshLayout) os[0];
        // The root keeps no tag afterwards, so bind would reject it a second time.
        this.smartRefreshLayout.setTag(null);
        this.speedList = (RecyclerView) os[1];
        setRootTag(root);
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized (this) {
        // Single bit; executeBindings() resets it to 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

// Whether bindings are still pending.
@Override
public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

// Executes pending bindings; this layout has no bound expressions.
@Override
protected void executeBindings() {
    synchronized (this) {
        long dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
}
  @NonNull
  public static FragmentYySpeedListBinding bind(@NonNull  View view, @Nullable  android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails equals and throws.
        if (!"layout/fragment_yy_speed_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentYySpeedListBinding(bindingComponent, view);
    }
}
