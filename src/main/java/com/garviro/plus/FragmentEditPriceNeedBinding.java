/*
 * Holds typed references to the views of the fragment_editpriceneed layout, built once from a root
 * view that bind() has checked by its layout tag. The constructor asks the base class to collect
 * the tagged views into a 14-slot array and assigns each slot to a field by the index registered
 * in the static block. It ends by invalidating, so a rebind is requested. invalidateAll(),
 * hasPendingBindings() and executeBindings() all use the dirty flag, and each reads or writes it
 * only while holding the object's lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.TouchImage.TouchImageView;

/**
 * Thirteen registered views plus the root. There are no bound variables, so executeBindings() only clears
 * mDirtyFlags.
 */
public class FragmentEditPriceNeedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any non-zero value means a rebind is pending. The constructor's invalidateAll() call
     * overwrites this starting value with 1 before the object is handed out.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final EditText editContents;
    @NonNull
    public final TextView hengText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imagePass;
    @NonNull
    public final ImageView imageYu;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout reCenter;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final RelativeLayout reVivi;
    @NonNull
    public final TextView textSelect;
    @NonNull
    public final TouchImageView touchImage;
    @NonNull
    public final TextView tvTitle;

    static {
        // The slot numbers here must match the indices the constructor reads. For example,
        // touchImage reads bindings[1] and contentsList reads bindings[13].
        sViewsWithIds.put(R.id.touch_iamge, 1);
        sViewsWithIds.put(R.id.re_top, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.re_center, 5);
        sViewsWithIds.put(R.id.edit_contents, 6);
        sViewsWithIds.put(R.id.image_yu, 7);
        sViewsWithIds.put(R.id.heng, 8);
        sViewsWithIds.put(R.id.image_pass, 9);
        sViewsWithIds.put(R.id.text_select, 10);
        sViewsWithIds.put(R.id.re_vivi, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.contents, 13);
    }

    public FragmentEditPriceNeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 covers slot 0 for the root plus the thirteen ids above. mapBindings() places each
        // registered view at the index stored for its id.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[3];
        this.contentsList = (RecyclerView) bindings[13];
        this.editContents = (EditText) bindings[6];
        this.hengText = (TextView) bindings[8];
        this.imageView = (ImageView) bindings[12];
        this.imagePass = (ImageView) bindings[9];
        this.imageYu = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag held the layout string that bind() compared. It is cleared here before
        // setRootTag(root) attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.reCenter = (RelativeLayout) bindings[5];
        this.reTop = (RelativeLayout) bindings[2];
        this.reVivi = (RelativeLayout) bindings[11];
        this.textSelect = (TextView) bindings[10];
        this.touchImage = (TouchImageView) bindings[1];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * hasPendingBindings() only tests for non-zero, so a single bit is enough here.
     * requestRebind() is called after the lock is released, so the lock is not held while the
     * rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEditPriceNeedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_editpriceneed_0".equals(view.getTag())) {
            return new FragmentEditPriceNeedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
