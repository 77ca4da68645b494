/*
 * Exposes the views of the fragment_losestore layout as typed fields, each found once from the
 * root view. The static id table gives each view its slot in the array that mapBindings fills. The
 * constructor then casts slot by slot, with slot 0 being the root. A dirty flag guarded by the
 * instance lock links markAllDirty, hasPendingBindings and executeBindings. bind() checks the
 * root's tag before any binding is built.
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

/**
 * DataBinder for the layout called R.layout.fragment_losestore
 * @see ViewDataBinding
 */
public class FragmentLosestoreBinding extends ViewDataBinding {

    /**
     * Null, as this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots run from 1 to 7 in the order the ids are put; 0 stays with the root.
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.iv1, 4);
        viewsWithIds.put(R.id.tv1, 5);
        viewsWithIds.put(R.id.tvStoreName, 6);
        viewsWithIds.put(R.id.tvOK, 7);
    }

    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvOK;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvTitle;

    public FragmentLosestoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 8 is the highest slot (7, for tvOK) plus one; slot 4 holds the view with id
        // iv1, exposed below as ivIcon1.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.ivIcon1 = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind() matched.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tv1 = (TextView) bindings[5];
        this.tvOK = (TextView) bindings[7];
        this.tvStoreName = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view.
        setRootTag(root);
        markAllDirty();
    }

    /**
     * Set to 1 by markAllDirty() in the constructor, so hasPendingBindings() stays true until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    public void markAllDirty() {
        synchronized (this) {
            // One bit covers all state, because the constructor passes 0 observed fields to the
            // superclass and executeBindings binds nothing.
            dirtyFlags = 0x1L;
        }
        // schedule a rebind
        requestRebind();
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // runs the pending bindings; this layout binds no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // From here hasPendingBindings() returns false until markAllDirty() is called again.
            this.dirtyFlags = 0;
        }
    }
    // Util Methods

    @NonNull
    public static FragmentLosestoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this equals check and ends in the
        // RuntimeException below.
        if (!"layout/fragment_losestore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only when the tag names fragment_losestore.
        return new FragmentLosestoreBinding(bindingComponent, view);
    }
}
