/*
 * Binds the layout tagged "layout/fragment_order_upload_0" to typed view fields, among them a
 * TabLayout held as tvTitle, an AutoTabLayout and a ViewPager, and evaluates no data expressions.
 * mapBindings places each of the eleven table IDs into its slot of a 12-slot array. The
 * constructor casts every slot into its field, and invalidateAll queues the first pass. The
 * instance lock guards mDirtyFlags across invalidateAll, hasPendingBindings and executeBindings.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.widget.AutoTabLayout;

public class FragmentOrderUploadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Initially -1, with all bits set, so the binding counts as pending until a pass runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText edtCarType;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageScan;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final View line;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final AutoTabLayout tagLayout;
    @NonNull
    public final TextView tvSetting;
    /**
     * Declared as a design-library TabLayout, so the view with ID tvTitle has to be one for the
     * constructor's cast of bindings[3] to pass.
     */
    @NonNull
    public final android.support.design.widget.TabLayout tvTitle;
    @NonNull
    public final ViewPager viewPager;

    static {
        // tvTitle takes slot 3 and tvSetting slot 4, while line, in slot 10, is cast to a plain
        // View.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSetting, 4);
        sViewsWithIds.put(R.id.rlSearch, 5);
        sViewsWithIds.put(R.id.imageSearch, 6);
        sViewsWithIds.put(R.id.edtCarType, 7);
        sViewsWithIds.put(R.id.imageScan, 8);
        sViewsWithIds.put(R.id.tagLayout, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }

    public FragmentOrderUploadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is eleven IDs plus slot 0 for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.edtCarType = (EditText) bindings[7];
        this.imageBack = (ImageView) bindings[2];
        this.imageScan = (ImageView) bindings[8];
        this.imageSearch = (ImageView) bindings[6];
        this.line = (View) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the root's layout-name tag once mapping has read the tree.
        this.rootLayout.setTag(null);
        this.rlSearch = (RelativeLayout) bindings[5];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tagLayout = (AutoTabLayout) bindings[9];
        this.tvSetting = (TextView) bindings[4];
        this.tvTitle = (android.support.design.widget.TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public  void invalidateAll() {
        synchronized (this) {
            // One bit is enough with nothing bound, and any nonzero value means pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag inside the same lock that reads it keeps a concurrent
            // invalidateAll from being dropped.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderUploadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, ends in the exception below.
        if ("layout/fragment_order_upload_0".equals(view.getTag())) {
            return new FragmentOrderUploadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
