package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.widget.AutoTabLayout;

/**
 * Holds direct references to the views of layout fragment_simple_tablayout. Nothing is bound, so
 * only the pending flag changes.
 */
public class FragmentSimpleTablayoutBinding extends android.databinding.ViewDataBinding{

  @Nullable
  private static final  android.databinding.ViewDataBinding.IncludedLayouts includes;
  
  @Nullable
  private static final  SparseIntArray viewsWithIds;
  static {
    includes = null;
    // Ids take slots 1 to 5. Slot 0 is reserved for the root layout.
    viewsWithIds = new  SparseIntArray();
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.tagLayout, 4);
        viewsWithIds.put(R.id.viewPager, 5);
    }

  /**
   * -1 is nonzero, so the binding counts as pending until executeBindings() clears it.
   */
  private long dirtyFlags = -1;
  
  @NonNull
  public final ImageView imageBack;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final RelativeLayout rlTitle;
  
  @NonNull
  public final AutoTabLayout tagLayout;
  
  @NonNull
  public final TextView tvTitle;
  
  @NonNull
  public final ViewPager viewPager;

  public FragmentSimpleTablayoutBinding(@NonNull  android.databinding.DataBindingComponent  bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
        // 6 slots cover indices 0 to 5; viewPager at slot 5 is the highest.
        Object[] os = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.imageBack = (ImageView) os[2];
        this.rootLayout = (LinearLayout) os[0];
        // After this, the slot-0 view carries no tag, and bind would throw for it.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) os[1];
        // The cast throws ClassCastException if the view at slot 4 is not an AutoTabLayout.
        this.tagLayout = (AutoTabLayout) os[4];
        this.tvTitle = (TextView) os[3];
        this.viewPager = (ViewPager) os[5];
        setRootTag(root);
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized (this) {
        // Only one bit is used. Any nonzero value means pending, and executeBindings() writes 0.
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
  public static FragmentSimpleTablayoutBinding bind(@NonNull  View view, @Nullable  android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws before any field is read.
        if (!"layout/fragment_simple_tablayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSimpleTablayoutBinding(bindingComponent, view);
    }
}
