/*
 * Binds the fragment_yy_amend_data_list layout: a back control held as a LinearLayout, a title
 * TextView and a RecyclerView, all under a LinearLayout root. Construction maps the three ids to
 * slots 1 to 3, fills the fields and sets one dirty bit so a rebind is requested.
 * executeBindings() only clears that bit, because nothing is bound.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyAmendDataListBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.amendTitle, 2);
        sViewsWithIds.put(R.id.amendDataList, 3);
    }
    // views
    @NonNull
    public final RecyclerView amendDataList;
    @NonNull
    public final TextView amendTitle;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public FragmentYyAmendDataListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers slot 0 for the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.amendDataList = (RecyclerView) bindings[3];
        this.amendTitle = (TextView) bindings[2];
        // imgBack is cast to LinearLayout, not ImageView, so the view at slot 1 in the layout must
        // be a LinearLayout; changing its type there means changing this cast.
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        // Reading and zeroing happen in one locked block, so a concurrent markDirty() either is
        // cleared here or stays set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentYyAmendDataListBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including one with a null tag, throws RuntimeException.
        if (!"layout/fragment_yy_amend_data_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentYyAmendDataListBinding(bindingComponent, root);
    }
    
}
