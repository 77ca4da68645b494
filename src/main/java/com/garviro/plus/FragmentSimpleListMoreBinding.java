package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds direct references to the views of layout fragment_simple_list_more. No expressions are
 * bound, so the dirty flag only records that a pass is owed.
 */
public class FragmentSimpleListMoreBinding extends android.databinding.ViewDataBinding{

  @Nullable
  private static final  android.databinding.ViewDataBinding.IncludedLayouts includes;
  
  @Nullable
  private static final  SparseIntArray viewsWithIds;
  static {
    includes = null;
    // Each id maps to a slot in the array read in the constructor. Slot 0 is kept for the root
    // layout, so ids take slots 1 to 14.
    viewsWithIds = new  SparseIntArray();
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.refresh, 4);
        viewsWithIds.put(R.id.rlContent, 5);
        viewsWithIds.put(R.id.recyclerView, 6);
        viewsWithIds.put(R.id.backButton, 7);
        viewsWithIds.put(R.id.headerLayout, 11);
        viewsWithIds.put(R.id.swipeRefreshLayout, 12);
        viewsWithIds.put(R.id.titleText, 13);
        viewsWithIds.put(R.id.topView, 14);
    }

  /**
   * Starts at -1 (all bits set), so hasPendingBindings() reports pending from construction until executeBindings() resets it to
   * 0.
   */
  private long dirtyFlags = -1;
  
  @NonNull
  public final ImageView imageBack;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  
  @NonNull
  public final RelativeLayout rlContent;
  
  @NonNull
  public final RelativeLayout rlTitle;
  
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final android.view.View backButton;
  @NonNull
  public final android.view.View headerLayout;
  @NonNull
  public final SwipeRefreshLayout refresh;
  @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.view.View topView;
  @NonNull
  public final android.view.View viewPager;

  public FragmentSimpleListMoreBinding(@NonNull  android.databinding.DataBindingComponent  bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
        // The count 15 must exceed the highest slot, 14, or os[6] for recyclerView would be out of
        // bounds.
        Object[] os = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.imageBack = (ImageView) os[2];
        this.rootLayout = (LinearLayout) os[0];
        // Leaves the slot-0 view with a null tag, which bind rejects if handed that same view
        // again.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) os[6];
        this.refreshLayout = (SwipeRefreshLayout) os[4];
        this.rlContent = (RelativeLayout) os[5];
        this.rlTitle = (RelativeLayout) os[1];
        this.tvTitle = (TextView) os[3];
        // The list screens name the same views under other names: the back button, the list,
        // its refresh, the title bar (which the work station's tabs hide) and the title.
        this.backButton = this.imageBack;
        this.headerLayout = this.rlTitle;
        this.refresh = (SwipeRefreshLayout) os[4];
        this.swipeRefreshLayout = this.refreshLayout;
        this.titleText = this.tvTitle;
        this.topView = this.rlTitle;
        // BusinessMsgListFragment hides the title bar under this name, as a list inside tabs.
        this.viewPager = this.rlTitle;
        setRootTag(root);
        // Runs last, so every final view field is already assigned when requestRebind() is reached.
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    // Called after the synchronized block ends, so requestRebind() never runs while this method holds the
    // monitor.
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
  public static FragmentSimpleListMoreBinding bind(@NonNull  View view, @Nullable  android.databinding.DataBindingComponent bindingComponent) {
        // The literal's equals returns false for a null tag too, so an untagged view also throws.
        if (!"layout/fragment_simple_list_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSimpleListMoreBinding(bindingComponent, view);
    }
}
