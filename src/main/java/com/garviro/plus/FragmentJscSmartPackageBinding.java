package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds direct references to the views of layout fragment_jsc_smart_package. No expressions are
 * bound, so the dirty state is just pending or not.
 */
public class FragmentJscSmartPackageBinding extends android.databinding.ViewDataBinding{

  @Nullable
  private static final  android.databinding.ViewDataBinding.IncludedLayouts includes;
  
  @Nullable
  private static final  SparseIntArray viewsWithIds;
  static {
    includes = null;
    // Twelve ids take slots 1 to 12; slot 0 is the root RelativeLayout.
    viewsWithIds = new  SparseIntArray();
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvRight, 3);
        viewsWithIds.put(R.id.rlService, 4);
        viewsWithIds.put(R.id.viewServiceLine, 5);
        viewsWithIds.put(R.id.rlSmargPkg, 6);
        viewsWithIds.put(R.id.tvSmartPkg, 7);
        viewsWithIds.put(R.id.viewSmartPkgLine, 8);
        viewsWithIds.put(R.id.imgSheng, 9);
        viewsWithIds.put(R.id.recyclerviewService, 10);
        viewsWithIds.put(R.id.recyclerviewSmartPkg, 11);
        viewsWithIds.put(R.id.btnConfirm, 12);
    }

  /**
   * Nonzero from the start, so hasPendingBindings() reports pending before any pass runs.
   */
  private long dirtyFlags = -1;
  
  @NonNull
  public final Button btnConfirm;
  
  @NonNull
  public final TextView imageBack;
  
  @NonNull
  public final ImageView imgSheng;
  
  @NonNull
  private final RelativeLayout rootLayout;
  
  @NonNull
  public final RecyclerView recyclerviewService;
  
  @NonNull
  public final RecyclerView recyclerviewSmartPkg;
  
  @NonNull
  public final RelativeLayout rlService;
  
  @NonNull
  public final RelativeLayout rlSmargPkg;
  
  @NonNull
  public final RelativeLayout rlTitle;
  
  @NonNull
  public final TextView tvRight;
  
  @NonNull
  public final TextView tvSmartPkg;
  
  @NonNull
  public final View viewServiceLine;
  
  @NonNull
  public final View viewSmartPkgLine;

  public FragmentJscSmartPackageBinding(@NonNull  android.databinding.DataBindingComponent  bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
        // 13 slots for indices 0 to 12; btnConfirm at 12 is the highest.
        Object[] os = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.btnConfirm = (Button) os[12];
        // Typed TextView, so slot 2 must hold a TextView or the cast throws.
        this.imageBack = (TextView) os[2];
        this.imgSheng = (ImageView) os[9];
        this.rootLayout = (RelativeLayout) os[0];
        // A second bind on the slot-0 view would see this null tag and throw.
        this.rootLayout.setTag(null);
        this.recyclerviewService = (RecyclerView) os[10];
        this.recyclerviewSmartPkg = (RecyclerView) os[11];
        this.rlService = (RelativeLayout) os[4];
        this.rlSmargPkg = (RelativeLayout) os[6];
        this.rlTitle = (RelativeLayout) os[1];
        this.tvRight = (TextView) os[3];
        this.tvSmartPkg = (TextView) os[7];
        // Plain View fields: any view type at slots 5 and 8 passes the cast.
        this.viewServiceLine = (View) os[5];
        this.viewSmartPkgLine = (View) os[8];
        setRootTag(root);
        // Placed after every final field assignment, so requestRebind() cannot observe an unset view.
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized (this) {
        // Only 0x1 is ever set; executeBindings() returning the flag to 0 ends the pending state.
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
  public static FragmentJscSmartPackageBinding bind(@NonNull  View view, @Nullable  android.databinding.DataBindingComponent bindingComponent) {
        // Tag must equal this exact string; null or any other value throws.
        if (!"layout/fragment_jsc_smart_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJscSmartPackageBinding(bindingComponent, view);
    }
}
