/*
 * Binds the rights screen's eight mapped views to typed fields: a back container, a header layout
 * with a CircleImageView and name, two RecyclerView lists, an ImageView and a record TextView. The
 * constructor casts slots from a 9-slot array built by mapBindings, tags the root and schedules a
 * pass. The dirty word, guarded by the instance lock, is raised by invalidateAll and cleared by
 * executeBindings, which leaves every view unchanged.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

public class FragmentYyMyRightsBinding extends ViewDataBinding {

    /**
     * Null: no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids to slots 1 to 8; the root uses slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Declared and cast as a LinearLayout from slot 1, so the view with id img_back must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    private final LinearLayout rootLayout;
    public final ImageView rightsGet;
    @NonNull
    public final CircleImageView rightsImg;
    @NonNull
    public final LinearLayout rightsLayout01;
    @NonNull
    public final RecyclerView rightsList;
    @NonNull
    public final RecyclerView rightsMyList;
    @NonNull
    public final TextView rightsName;
    @NonNull
    public final TextView rightsRecord;
    /**
     * Non-zero means a pass is pending; every access holds this instance's lock.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids use underscores, and each fills the matching camel-case field; e.g.
        // rights_my_list, slot 5, becomes rightsMyList.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.rights_layout01, 2);
        sViewsWithIds.put(R.id.rights_img, 3);
        sViewsWithIds.put(R.id.rights_name, 4);
        sViewsWithIds.put(R.id.rights_my_list, 5);
        sViewsWithIds.put(R.id.rights_get, 6);
        sViewsWithIds.put(R.id.rights_record, 7);
        sViewsWithIds.put(R.id.rights_list, 8);
    }

    public FragmentYyMyRightsBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set, so the binding is pending from construction.
        this.dirtyFlags = -1;
        // 9 slots: eight ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that bind() matched on this root.
        this.rootLayout.setTag(null);
        this.rightsGet = (ImageView) bindings[6];
        this.rightsImg = (CircleImageView) bindings[3];
        this.rightsLayout01 = (LinearLayout) bindings[2];
        this.rightsList = (RecyclerView) bindings[8];
        this.rightsMyList = (RecyclerView) bindings[5];
        this.rightsName = (TextView) bindings[4];
        this.rightsRecord = (TextView) bindings[7];
        // Attaches this binding to the root view once all fields are set.
        setRootTag(root);
        // Sets the dirty word to 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock, then requests a rebind outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentYyMyRightsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_yy_my_rights_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new FragmentYyMyRightsBinding(bindingComponent, view);
    }
}
