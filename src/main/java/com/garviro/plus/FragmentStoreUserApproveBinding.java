/*
 * Wraps a layout of images and text views under a title bar in a binding with one public field per
 * mapped view. bind() checks the root's tag. The constructor fills a 10-slot array through
 * mapBindings using the id-to-slot table below and casts each slot into its field. dirtyFlags,
 * guarded by the instance lock, records that a rebind is pending until executeBindings clears it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentStoreUserApproveBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 9; the root takes slot 0, giving the array size of 10.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView userWhyImage;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView next;
    /**
     * Declared as a plain View, so the element with id v1 (slot 7) may be of any view type.
     */
    @NonNull
    public final View divider;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.ivUserWhy, 3);
        viewsWithIds.put(R.id.iv1, 4);
        viewsWithIds.put(R.id.tv2, 5);
        viewsWithIds.put(R.id.tv3, 6);
        viewsWithIds.put(R.id.v1, 7);
        viewsWithIds.put(R.id.tv4, 8);
        viewsWithIds.put(R.id.tvNext, 9);
    }

    public FragmentStoreUserApproveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Names differ from ids here: userWhyImage comes from ivUserWhy (slot 3) and image1 from
        // iv1 (slot 4), so keep fields paired by slot number.
        Object[] viewList = mapBindings(bindingComponent, view, 10, includes, viewsWithIds);
        this.imageBack = (ImageView) viewList[2];
        this.image1 = (ImageView) viewList[4];
        this.userWhyImage = (ImageView) viewList[3];
        this.rootLayout = (RelativeLayout) viewList[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) viewList[1];
        this.text2 = (TextView) viewList[5];
        this.text3 = (TextView) viewList[6];
        this.text4 = (TextView) viewList[8];
        this.next = (TextView) viewList[9];
        this.divider = (View) viewList[7];
        setRootTag(view);
        // Marks all bindings dirty with flag 1 and requests the first rebind once every field has
        // been assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentStoreUserApproveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns a binding only when the tag string matches exactly; a null or different tag
        // falls through to the exception.
        if ("layout/fragment_store_user_approve_0".equals(view.getTag())) {
            return new FragmentStoreUserApproveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
