package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds direct references to the views of layout fragment_jsc_smart_package_detail. There are no
 * bound expressions, so invalidation only flips the pending flag.
 */
public class FragmentJscSmartPackageDetailBinding extends android.databinding.ViewDataBinding{

  @Nullable
  private static final  android.databinding.ViewDataBinding.IncludedLayouts includes;
  
  @Nullable
  private static final  SparseIntArray viewsWithIds;
  static {
    includes = null;
    // Thirteen ids take slots 1 to 13. Slot 0 stays free for the root, which is a RelativeLayout
    // here.
    viewsWithIds = new  SparseIntArray();
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.imgPkgIcon, 3);
        viewsWithIds.put(R.id.tvPkgName, 4);
        viewsWithIds.put(R.id.llEnterDetail, 5);
        viewsWithIds.put(R.id.tvPkgNowPrice, 6);
        viewsWithIds.put(R.id.tvPkgOriginalPrice, 7);
        viewsWithIds.put(R.id.recyclerviewEquity, 8);
        viewsWithIds.put(R.id.recyclerviewDiscount, 9);
        viewsWithIds.put(R.id.recyclerviewChild, 10);
        viewsWithIds.put(R.id.tvPkgIndex, 11);
        viewsWithIds.put(R.id.tvPkgDesc, 12);
        viewsWithIds.put(R.id.tvPkgIndexTwo, 13);
        viewsWithIds.put(R.id.ivBack, 14);
        viewsWithIds.put(R.id.ivPackageImg, 15);
        viewsWithIds.put(R.id.rvChild, 16);
        viewsWithIds.put(R.id.rvDiscount, 17);
        viewsWithIds.put(R.id.rvEquity, 18);
        viewsWithIds.put(R.id.tvNowPrice, 19);
        viewsWithIds.put(R.id.tvOriginalPrice, 20);
        viewsWithIds.put(R.id.tvPackageName, 21);
    }

  /**
   * All bits set, so hasPendingBindings() is true until the first executeBindings() call.
   */
  private long dirtyFlags = -1;
  
  @NonNull
  public final TextView imageBack;
  
  @NonNull
  public final ImageView imgPkgIcon;
  
  @NonNull
  public final LinearLayout llEnterDetail;
  
  @NonNull
  private final RelativeLayout rootLayout;
  
  @NonNull
  public final RecyclerView recyclerviewChild;
  
  @NonNull
  public final RecyclerView recyclerviewDiscount;
  
  @NonNull
  public final RecyclerView recyclerviewEquity;
  
  @NonNull
  public final RelativeLayout rlTitle;
  
  @NonNull
  public final TextView tvPkgDesc;
  
  @NonNull
  public final TextView tvPkgIndex;
  
  @NonNull
  public final TextView tvPkgIndexTwo;
  
  @NonNull
  public final TextView tvPkgName;
  
  @NonNull
  public final TextView tvPkgNowPrice;
  
  @NonNull
  public final TextView tvPkgOriginalPrice;
  @NonNull
  public final android.view.View ivBack;
  @NonNull
  public final android.widget.ImageView ivPackageImg;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvChild;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvDiscount;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvEquity;
  @NonNull
  public final android.widget.TextView tvNowPrice;
  @NonNull
  public final android.widget.TextView tvOriginalPrice;
  @NonNull
  public final android.widget.TextView tvPackageName;

  public FragmentJscSmartPackageDetailBinding(@NonNull  android.databinding.DataBindingComponent  bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
        // 14 = highest slot 13 + 1. Adding an id means raising this count to match.
        Object[] os = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);
        // The field imageBack is typed TextView here, so the view at slot 2 must be a TextView or
        // construction throws ClassCastException.
        this.imageBack = (TextView) os[2];
        this.imgPkgIcon = (ImageView) os[3];
        this.llEnterDetail = (LinearLayout) os[5];
        this.rootLayout = (RelativeLayout) os[0];
        // Clears the slot-0 view's tag; a repeat bind on that view would fail the tag check.
        this.rootLayout.setTag(null);
        // Slots are assigned out of field order; each index must match its put above, not its
        // position in this list.
        this.recyclerviewChild = (RecyclerView) os[10];
        this.recyclerviewDiscount = (RecyclerView) os[9];
        this.recyclerviewEquity = (RecyclerView) os[8];
        this.rlTitle = (RelativeLayout) os[1];
        this.tvPkgDesc = (TextView) os[12];
        this.tvPkgIndex = (TextView) os[11];
        this.tvPkgIndexTwo = (TextView) os[13];
        this.tvPkgName = (TextView) os[4];
        this.tvPkgNowPrice = (TextView) os[6];
        this.tvPkgOriginalPrice = (TextView) os[7];
        this.ivBack = (android.view.View) os[14];
        this.ivPackageImg = (android.widget.ImageView) os[15];
        this.rvChild = (android.support.v7.widget.RecyclerView) os[16];
        this.rvDiscount = (android.support.v7.widget.RecyclerView) os[17];
        this.rvEquity = (android.support.v7.widget.RecyclerView) os[18];
        this.tvNowPrice = (android.widget.TextView) os[19];
        this.tvOriginalPrice = (android.widget.TextView) os[20];
        this.tvPackageName = (android.widget.TextView) os[21];
        setRootTag(root);
        // Invoked after all fields are set, so anything requestRebind() touches sees them assigned.
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized (this) {
        // Overwrites rather than ORs; the single bit is cleared to 0 by executeBindings().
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
  public static FragmentJscSmartPackageDetailBinding bind(@NonNull  View view, @Nullable  android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a missing (null) tag as well as a wrong one.
        if (!"layout/fragment_jsc_smart_package_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJscSmartPackageDetailBinding(bindingComponent, view);
    }
}
