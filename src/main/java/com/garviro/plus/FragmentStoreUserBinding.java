/*
 * Gives typed fields for a layout holding a CircleImageView, three ClearEditText inputs, image
 * views, text views and a title bar. bind() accepts the root only when its tag names this layout.
 * The constructor then gets an 11-slot array from mapBindings keyed by the static id table, casts
 * each slot into a public final field and marks the binding dirty. dirtyFlags, read and written
 * under the instance lock after construction, is the only state that changes once the fields are
 * set.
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

import com.garviro.plus.project.rongcloud.ui.panel.CircleImageView;
import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentStoreUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table; each value is the index the view gets in the mapBindings array, 1 to 10,
     * with the root at 0.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView storeAddress1;
    @NonNull
    public final ClearEditText storeAddress2;
    @NonNull
    public final ClearEditText storeName;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView selectAddressImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView submitUser;
    @NonNull
    public final ClearEditText storeUserName;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final CircleImageView userPhoto;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll stores 1, and 0 after executeBindings;
     * hasPendingBindings is true for any non-zero value.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.cUserPhoto, 4);
        viewsWithIds.put(R.id.edtStoreUserName, 5);
        viewsWithIds.put(R.id.edtStoreName, 6);
        viewsWithIds.put(R.id.edtStoreAddress1, 7);
        viewsWithIds.put(R.id.ivSelectAddress, 8);
        viewsWithIds.put(R.id.edtStoreAddress2, 9);
        viewsWithIds.put(R.id.tvSubmitUser, 10);
    }

    public FragmentStoreUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 11 slots cover the root at 0 and the ten ids at 1 to 10.
        Object[] viewList = mapBindings(bindingComponent, view, 11, includes, viewsWithIds);
        this.userPhoto = (CircleImageView) viewList[4];
        // storeAddress1 is a TextView, unlike storeAddress2, which is a ClearEditText; the view at
        // edtStoreAddress1 (slot 7) must be a TextView or subclass for this cast to pass.
        this.storeAddress1 = (TextView) viewList[7];
        this.storeAddress2 = (ClearEditText) viewList[9];
        this.storeName = (ClearEditText) viewList[6];
        this.storeUserName = (ClearEditText) viewList[5];
        this.imageBack = (ImageView) viewList[2];
        this.selectAddressImage = (ImageView) viewList[8];
        this.rootLayout = (RelativeLayout) viewList[0];
        // Drops the root's tag after mapping; setRootTag below then ties this binding to the view.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) viewList[1];
        this.submitUser = (TextView) viewList[10];
        this.title = (TextView) viewList[3];
        setRootTag(view);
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
    public static FragmentStoreUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comparison is exact, so a view with another layout's tag, or with no tag,
        // throws.
        if ("layout/fragment_store_user_0".equals(view.getTag())) {
            return new FragmentStoreUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
