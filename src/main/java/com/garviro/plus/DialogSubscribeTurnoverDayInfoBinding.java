/*
 * Holds the root LinearLayout plus two ImageViews and two TextViews of the
 * dialog_subscribe_turnover_day_info layout. The constructor resolves them in one pass with
 * mapBindings over a five-slot array, then tags the root with the binding and schedules a rebind
 * through invalidateAll. The remaining overrides keep mDirtyFlags consistent under the object
 * lock. bindView guards construction with the layout-tag check.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogSubscribeTurnoverDayInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order follows this table, not field order: imageQrcode 1, tvSaveQrcode 2, tvCopy 3,
     * imageClose 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final ImageView imageQrcode;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvSaveQrcode;

    static {
        sViewsWithIds.put(R.id.imageQrcode, 1);
        sViewsWithIds.put(R.id.tvSaveQrcode, 2);
        sViewsWithIds.put(R.id.tvCopy, 3);
        sViewsWithIds.put(R.id.imageClose, 4);
    }

    public DialogSubscribeTurnoverDayInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots, with the root at 0. For example, imageClose is read from bindings[4] because
        // R.id.imageClose was put with value 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageClose = (ImageView) bindings[4];
        this.imageQrcode = (ImageView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvCopy = (TextView) bindings[3];
        this.tvSaveQrcode = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll is called from the constructor, so its requestRebind also runs while
            // the object is still being built.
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogSubscribeTurnoverDayInfoBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        // Matching is exact string equality, so a tag naming any other layout is rejected.
        if ("layout/dialog_subscribe_turnover_day_info_0".equals(view.getTag())) {
            return new DialogSubscribeTurnoverDayInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException(str + view.getTag());
    }
}
