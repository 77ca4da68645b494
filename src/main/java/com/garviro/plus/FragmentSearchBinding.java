/*
 * Wraps the inflated search layout. bind() accepts a root only when its tag reads
 * "layout/fragment_search_0", and the constructor casts six array slots from mapBindings into
 * typed fields. Slot 0 is the root and slots 1 to 5 come from the id table. invalidateAll raises
 * the dirty flag, hasPendingBindings reports it, and executeBindings clears it without writing to
 * any view.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FragmentSearchBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.search_iamge, 3);
        sViewsWithIds.put(R.id.search_ed_contents, 4);
        sViewsWithIds.put(R.id.search_contents, 5);
    }
    @NonNull
    public final ImageView backImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RecyclerView searchContentsList;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageView searchImage;

    public FragmentSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after the slots are filled. A repeat bind() on this view then
        // finds a null tag and throws.
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.searchContentsList = (RecyclerView) bindings[5];
        this.searchEditText = (EditText) bindings[4];
        this.searchImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This -1 lasts only until the constructor's invalidateAll() sets 1. Any nonzero value makes
     * hasPendingBindings() return true.
     */
    private long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is taken and zeroed under the lock that invalidateAll() also uses, so a racing
        // call is never lost: it is either cleared here or stays pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if(tag == null || !"layout/fragment_search_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentSearchBinding(bindingComponent, view);
    }

}
