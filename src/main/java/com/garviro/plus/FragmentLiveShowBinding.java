/*
 * Holds typed references to the views of the live show fragment layout. The constructor has
 * mapBindings place each id'd view into an eight-slot array, casts each slot into a public final
 * field, attaches the binding to the root and then calls markDirty. markDirty, hasPendingBindings
 * and executeBindings share dirtyFlags under the instance lock: markDirty sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentLiveShowBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * these seven ids take slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final RecyclerView liveShowList;
    @NonNull
    public final RelativeLayout liveEndLayout;
    @NonNull
    public final RelativeLayout liveIngLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Starts nonzero (-1) so the binding counts as pending even before the constructor's markDirty
     * sets it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.refresh, 4);
        viewsWithIds.put(R.id.rcLiveShow, 5);
        viewsWithIds.put(R.id.rlLiveIng, 6);
        viewsWithIds.put(R.id.rlLiveEnd, 7);
    }

    public FragmentLiveShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.liveShowList = (RecyclerView) bindings[5];
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        this.liveEndLayout = (RelativeLayout) bindings[7];
        this.liveIngLayout = (RelativeLayout) bindings[6];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        markDirty();
    }

    @NonNull
    public static FragmentLiveShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws here, since the fixed slot casts in the constructor
        // assume this layout.
        if (!"layout/fragment_live_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // tag 正确则绑定
        return new FragmentLiveShowBinding(bindingComponent, view);
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under the same lock that markDirty takes, so a markDirty
        // that comes afterward sets the flag again and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no expressions, so only the flags are reset
    }
}
