package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.widget.AutoTabLayout;

/**
 * Holds direct references to the views of layout fragment_yy_speed_uset_list. Nothing is bound, so
 * invalidation only marks a pending pass.
 */
public class FragmentYySpeedUsetListBinding extends android.databinding.ViewDataBinding{

  @Nullable
  private static final  android.databinding.ViewDataBinding.IncludedLayouts includes;
  
  @Nullable
  private static final  SparseIntArray viewsWithIds;
  static {
    includes = null;
    // 14 ids take slots 1 to 14; slot 0 is the root. The id img_back lands in field imgBack, so a
    // search by id name will not match the field.
    viewsWithIds = new  SparseIntArray();
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.tvMore, 3);
        viewsWithIds.put(R.id.llEmpty, 4);
        viewsWithIds.put(R.id.btnEmptyCreate, 5);
        viewsWithIds.put(R.id.llHaveCount, 6);
        viewsWithIds.put(R.id.speedTitle, 7);
        viewsWithIds.put(R.id.speedSeekLayout, 8);
        viewsWithIds.put(R.id.rlSearch, 9);
        viewsWithIds.put(R.id.imageSearch, 10);
        viewsWithIds.put(R.id.edtCarType, 11);
        viewsWithIds.put(R.id.tagLayout, 12);
        viewsWithIds.put(R.id.line, 13);
        viewsWithIds.put(R.id.viewPager, 14);
    }

  /**
   * All bits set, so pending is reported until executeBindings() runs.
   */
  private long dirtyFlags = -1;
  
  @NonNull
  public final  Button btnEmptyCreate;
  
  @NonNull
  public final  TextView edtCarType;
  
  @NonNull
  public final  ImageView imageSearch;
  
  @NonNull
  public final  ImageView imgBack;
  
  @NonNull
  public final  View line;
  
  @NonNull
  public final  LinearLayout llEmpty;
  
  @NonNull
  public final  LinearLayout llHaveCount;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final  RelativeLayout rlSearch;
  
  @NonNull
  public final  LinearLayout speedSeekLayout;
  
  @NonNull
  public final  TextView speedTitle;
  
  @NonNull
  public final AutoTabLayout tagLayout;
  
  @NonNull
  public final  TextView tvMore;
  
  @NonNull
  public final  TextView tvTitle;
  
  @NonNull
  public final ViewPager viewPager;

  public FragmentYySpeedUsetListBinding(@NonNull  android.databinding.DataBindingComponent  bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
        // 15 = highest slot 14 (viewPager) + 1.
        Object[] os = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.btnEmptyCreate = (Button) os[5];
        // edtCarType is typed TextView, so any TextView at slot 11 passes the cast; a non-TextView
        // throws.
        this.edtCarType = (TextView) os[11];
        this.imageSearch = (ImageView) os[10];
        this.imgBack = (ImageView) os[1];
        this.line = (View) os[13];
        this.llEmpty = (LinearLayout) os[4];
        this.llHaveCount = (LinearLayout) os[6];
        this.rootLayout = (LinearLayout) os[0];
        // Clears the slot-0 tag; bind would throw if given this view again.
        this.rootLayout.setTag(null);
        this.rlSearch = (RelativeLayout) os[9];
        this.speedSeekLayout = (LinearLayout) os[8];
        this.speedTitle = (TextView) os[7];
        // Throws ClassCastException unless slot 12 holds an AutoTabLayout.
        this.tagLayout = (AutoTabLayout) os[12];
        this.tvMore = (TextView) os[3];
        this.tvTitle = (TextView) os[2];
        this.viewPager = (ViewPager) os[14];
        setRootTag(root);
        // Runs after every field is set, so requestRebind() never sees an unassigned view.
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized (this) {
        // The one bit in use; executeBindings() clears it back to 0.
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
  public static FragmentYySpeedUsetListBinding bind(@NonNull  View view, @Nullable  android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails this test and throws, like any other mismatch.
        if (!"layout/fragment_yy_speed_uset_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentYySpeedUsetListBinding(bindingComponent, view);
    }
}
