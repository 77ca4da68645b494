/*
 * Binds the upload contact layout's views to typed fields: a search row with an EditText and two
 * images, a RecyclerView, an empty-state group, and a SideBar with its hint TextView. bindView
 * checks the root's tag, then the constructor reads twelve mapped slots plus the root from one
 * mapBindings call. The binding keeps no data besides a dirty flag. The constructor and
 * markAllDirty set that flag, hasPendingBindings reads it, and executeBindings clears it under the
 * instance lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.contact.SideBar;

public class FragmentUploadContactBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve id entries, slots 1 to 12; the root in slot 0 has none.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * EditText from R.id.etSearch, slot 5.
     */
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LinearLayout llRealSearch;
    @NonNull
    public final LinearLayout llSearch;
    /**
     * Filled from R.id.lltop, whose lowercase spelling differs from the field name; slot 1.
     */
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlContact;
    @NonNull
    public final RelativeLayout rlEmpty;
    /**
     * Plain RecyclerView from R.id.rv, slot 8.
     */
    @NonNull
    public final RecyclerView rv;
    /**
     * SideBar from slot 11; tvSideBarHint follows in slot 12.
     */
    @NonNull
    public final SideBar sideBar;
    @NonNull
    public final TextView tvSideBarHint;

    /**
     * Pending-rebind flag. It starts at -1, and the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentUploadContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Thirteen slots: the root plus twelve ids. The highest mapped index, 12, needs an array
        // of length 13.
        Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes,
                sViewsWithIds);
        this.etSearch = ((EditText) bindings[5]);
        this.imageBack = ((ImageView) bindings[2]);
        this.ivClean = ((ImageView) bindings[6]);
        this.ivEmpty = ((ImageView) bindings[10]);
        this.llRealSearch = ((LinearLayout) bindings[4]);
        this.llSearch = ((LinearLayout) bindings[3]);
        this.llTop = ((LinearLayout) bindings[1]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // The root's tag is cleared before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        this.rlContact = ((RelativeLayout) bindings[7]);
        this.rlEmpty = ((RelativeLayout) bindings[9]);
        this.rv = ((RecyclerView) bindings[8]);
        this.sideBar = ((SideBar) bindings[11]);
        this.tvSideBarHint = ((TextView) bindings[12]);

        setRootTag(view);
        // Marks the binding dirty, so hasPendingBindings is true until executeBindings runs.
        markAllDirty();
    }

    static {
        // The lowercase id R.id.lltop is the one filed under slot 1, which the constructor casts
        // to llTop.
        sViewsWithIds.put(R.id.lltop, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.llSearch, 3);
        sViewsWithIds.put(R.id.llRealSearch, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.ivClean, 6);
        sViewsWithIds.put(R.id.rlContact, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.rlEmpty, 9);
        sViewsWithIds.put(R.id.ivEmpty, 10);
        sViewsWithIds.put(R.id.sideBar, 11);
        sViewsWithIds.put(R.id.tvSideBarHint, 12);
    }

    /**
     * Writes the flag under the lock; requestRebind runs after the lock is released.
     */
    public void markAllDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flag in one locked step; the views keep whatever state callers gave them.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @NonNull
    public static FragmentUploadContactBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this exact string, or none, leads to the RuntimeException.
        if ("layout/fragment_upload_contact_0".equals(view.getTag())) {
            return new FragmentUploadContactBinding(bindingComponent, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
