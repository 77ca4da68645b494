package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds direct references to the views of layout fragment_speed_thread. It has no bound
 * expressions, so the flag only tracks whether a pass is pending.
 */
public class FragmentSpeedThreadBinding extends android.databinding.ViewDataBinding{

  @Nullable
  private static final  android.databinding.ViewDataBinding.IncludedLayouts includes;
  
  @Nullable
  private static final  SparseIntArray viewsWithIds;
  static {
    includes = null;
    // 29 ids take slots 1 to 29; slot 0 is the root LinearLayout. Slot numbers follow the order of
    // the puts, which the constructor's indices must match.
    viewsWithIds = new  SparseIntArray();
        viewsWithIds.put(R.id.rlAllBac, 1);
        viewsWithIds.put(R.id.rlTitle, 2);
        viewsWithIds.put(R.id.imageBack, 3);
        viewsWithIds.put(R.id.tvTitle, 4);
        viewsWithIds.put(R.id.rlTopBac, 5);
        viewsWithIds.put(R.id.tvCarNumber, 6);
        viewsWithIds.put(R.id.tvCarName, 7);
        viewsWithIds.put(R.id.tvGet, 8);
        viewsWithIds.put(R.id.tvAllNumber, 9);
        viewsWithIds.put(R.id.tvWB, 10);
        viewsWithIds.put(R.id.tvWBNumber, 11);
        viewsWithIds.put(R.id.rcBYProject, 12);
        viewsWithIds.put(R.id.llLTShow, 13);
        viewsWithIds.put(R.id.tvLTNumber, 14);
        viewsWithIds.put(R.id.tvLTCount, 15);
        viewsWithIds.put(R.id.rlBom, 16);
        viewsWithIds.put(R.id.tvDBNumber, 17);
        viewsWithIds.put(R.id.llWZShow, 18);
        viewsWithIds.put(R.id.tvWeiT, 19);
        viewsWithIds.put(R.id.tvNJResidue, 20);
        viewsWithIds.put(R.id.rcWZProject, 21);
        viewsWithIds.put(R.id.llXBShow, 22);
        viewsWithIds.put(R.id.tvXBT, 23);
        viewsWithIds.put(R.id.tvXBResidue, 24);
        viewsWithIds.put(R.id.rcXBProject, 25);
        viewsWithIds.put(R.id.tvZBT, 26);
        viewsWithIds.put(R.id.tvZBTwo, 27);
        viewsWithIds.put(R.id.tvZBResidue, 28);
        viewsWithIds.put(R.id.btnConfirm, 29);
    }

  /**
   * -1 keeps hasPendingBindings() true until the first executeBindings() clears it.
   */
  private long dirtyFlags = -1;
  
  @NonNull
  public final Button btnConfirm;
  
  @NonNull
  public final ImageView imageBack;
  
  @NonNull
  public final LinearLayout llLTShow;
  
  @NonNull
  public final LinearLayout llWZShow;
  
  @NonNull
  public final LinearLayout llXBShow;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  public final RecyclerView rcBYProject;
  
  @NonNull
  public final RecyclerView rcWZProject;
  
  @NonNull
  public final RecyclerView rcXBProject;
  
  @NonNull
  public final RelativeLayout rlAllBac;
  
  @NonNull
  public final LinearLayout rlBom;
  
  @NonNull
  public final RelativeLayout rlTitle;
  
  @NonNull
  public final RelativeLayout rlTopBac;
  
  @NonNull
  public final TextView tvAllNumber;
  
  @NonNull
  public final TextView tvCarName;
  
  @NonNull
  public final TextView tvCarNumber;
  
  @NonNull
  public final TextView tvDBNumber;
  
  @NonNull
  public final TextView tvGet;
  
  @NonNull
  public final TextView tvLTCount;
  
  @NonNull
  public final TextView tvLTNumber;
  
  @NonNull
  public final TextView tvNJResidue;
  
  @NonNull
  public final TextView tvTitle;
  
  @NonNull
  public final TextView tvWB;
  
  @NonNull
  public final TextView tvWBNumber;
  
  @NonNull
  public final TextView tvWeiT;
  
  @NonNull
  public final TextView tvXBResidue;
  
  @NonNull
  public final TextView tvXBT;
  
  @NonNull
  public final TextView tvZBResidue;
  
  @NonNull
  public final TextView tvZBT;
  
  @NonNull
  public final TextView tvZBTwo;

  public FragmentSpeedThreadBinding(@NonNull  android.databinding.DataBindingComponent  bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
        // 30 = highest slot 29 (btnConfirm) + 1. Any new id needs a slot past 29 and a count
        // raised to match.
        Object[] os = mapBindings(bindingComponent, root, 30, includes, viewsWithIds);
        // Assignments run alphabetically by field, not by slot. Check each index against its put,
        // not against its neighbours.
        this.btnConfirm = (Button) os[29];
        this.imageBack = (ImageView) os[3];
        this.llLTShow = (LinearLayout) os[13];
        this.llWZShow = (LinearLayout) os[18];
        this.llXBShow = (LinearLayout) os[22];
        this.rootLayout = (LinearLayout) os[0];
        // After this the slot-0 view has a null tag; bind on it again throws.
        this.rootLayout.setTag(null);
        this.rcBYProject = (RecyclerView) os[12];
        this.rcWZProject = (RecyclerView) os[21];
        this.rcXBProject = (RecyclerView) os[25];
        this.rlAllBac = (RelativeLayout) os[1];
        // Typed LinearLayout, so slot 16 must hold a LinearLayout or construction throws
        // ClassCastException.
        this.rlBom = (LinearLayout) os[16];
        this.rlTitle = (RelativeLayout) os[2];
        this.rlTopBac = (RelativeLayout) os[5];
        this.tvAllNumber = (TextView) os[9];
        this.tvCarName = (TextView) os[7];
        this.tvCarNumber = (TextView) os[6];
        this.tvDBNumber = (TextView) os[17];
        this.tvGet = (TextView) os[8];
        this.tvLTCount = (TextView) os[15];
        this.tvLTNumber = (TextView) os[14];
        this.tvNJResidue = (TextView) os[20];
        this.tvTitle = (TextView) os[4];
        this.tvWB = (TextView) os[10];
        this.tvWBNumber = (TextView) os[11];
        this.tvWeiT = (TextView) os[19];
        this.tvXBResidue = (TextView) os[24];
        this.tvXBT = (TextView) os[23];
        this.tvZBResidue = (TextView) os[28];
        this.tvZBT = (TextView) os[26];
        this.tvZBTwo = (TextView) os[27];
        setRootTag(root);
        // Last step, so all 29 view fields are assigned before requestRebind() is reached.
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized (this) {
        // Only bit 0x1 is set. hasPendingBindings() treats any nonzero value as pending; executeBindings() sets it to 0.
        dirtyFlags = 0x1L;
    }
    // Runs outside the lock, so this object's monitor is not held during requestRebind().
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
  public static FragmentSpeedThreadBinding bind(@NonNull  View view, @Nullable  android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null tag too, since equals on the literal returns false.
        if (!"layout/fragment_speed_thread_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpeedThreadBinding(bindingComponent, view);
    }
}
