/*
 * Gives typed access to four views of one layout, a title bar, an image, a title text and a
 * RecyclerView, plus its root. bind() checks the root's tag. The constructor gets a 5-slot array
 * from mapBindings, casts each slot into a field, then marks the binding dirty. executeBindings
 * only clears that flag under the instance lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSuppOneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Four ids take slots 1 to 4; the root takes 0, so the array size is 5.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RecyclerView contents;
    @NonNull
    public final TextView title;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.re_top, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.contents, 4);
    }

    public FragmentSuppOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] viewList = mapBindings(bindingComponent, view, 5, includes, viewsWithIds);
        // backImage is filled from the view with id back (slot 2), so anything other than an
        // ImageView there throws ClassCastException.
        this.backImage = (ImageView) viewList[2];
        this.contents = (RecyclerView) viewList[4];
        this.rootLayout = (RelativeLayout) viewList[0];
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) viewList[1];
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
    public static FragmentSuppOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_supp_one_0".equals(view.getTag())) {
            return new FragmentSuppOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
