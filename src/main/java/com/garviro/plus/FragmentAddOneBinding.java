/*
 * Exposes the views of the fragment_add_one layout as typed fields. bind() checks the root's tag
 * before building, and the constructor maps the four listed ids into an array and casts each slot
 * into its field. A dirty flag guarded by this object's monitor records pending work.
 * invalidateAll() sets it and executeBindings() clears it; no view values are bound.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentAddOneBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 of the mapBindings array is the root, so the four ids below take slots 1 to 4 and the
     * array has 5 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView contents;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.contents, 4);
    }

    public FragmentAddOneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nonzero, so pending work is reported until executeBindings() clears it. invalidateAll() below sets it
        // to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        // R.id.contents was put at slot 4, so bindings[4] is the RecyclerView; this index and the
        // table entry must change together.
        this.contents = (RecyclerView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reTop = (RelativeLayout) bindings[1];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Both -1 from the constructor and 1 from invalidateAll() count as pending; only
     * executeBindings() brings the flag back to 0.
     */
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
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAddOneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_add_one_0" is accepted; any other tag, including
        // none, falls through to the exception.
        if ("layout/fragment_add_one_0".equals(view.getTag())) {
            return new FragmentAddOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
