/*
 * Binds the views of the fragment_offical_team layout: a LinearLayout root with a RelativeLayout,
 * an ImageView, a TextView and a RecyclerView. bind() insists on the matching layout tag, and the
 * constructor fills the fields from one mapBindings pass. Two of those views are then exposed
 * again under second names. Dirty state is a single bit that invalidateAll(), hasPendingBindings()
 * and executeBindings() share under the instance lock, and no view contents are set.
 */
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

public class FragmentOfficialTeamBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots follow this order: rlTitle 1, imageBack 2, tvTitle 3, rcOfficialShow 4. Slot 0 is the
     * root, which has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rcOfficialShow, 4);
    }
    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView officialShowRecyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView title;
    /**
     * Refers to the same object as imageBack, not to a separate view, so anything set through
     * either name reaches one ImageView.
     */
    @NonNull
    public final android.view.View back;
    /**
     * Refers to the same object as officialShowRecyclerView, so an adapter set through either name
     * is the same adapter.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentOfficialTeamBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        // imageBack and officialShowRecyclerView must be assigned before the two alias fields
        // below copy them.
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.officialShowRecyclerView = (RecyclerView) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.title = (TextView) bindings[3];
        // OfficialTeamFragment's names for the layout's views.
        this.back = this.imageBack;
        this.recyclerView = this.officialShowRecyclerView;
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOfficialTeamBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other value, including null, throws.
        if (!"layout/fragment_offical_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOfficialTeamBinding(bindingComponent, view);
    }
}
