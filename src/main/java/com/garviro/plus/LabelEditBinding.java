/*
 * Binds the views of the layout tagged layout/fragment_lable_edit_0, including two FlowLayout
 * views, to typed fields without any data expressions. bind() checks the root tag before it
 * constructs anything. The constructor fills a 6-slot array through mapBindings and the static id
 * table, casts the slots into fields and calls markDirty(). dirtyFlags, read and written under the
 * object's lock, records whether a rebind is pending.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.FlowLayout;

public class LabelEditBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    public final EditText addEdit;

    @NonNull
    public final FlowLayout addTagLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final FlowLayout tagLayout;
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.imageBack, 1);
        viewsWithIds.put(R.id.tvSave, 2);
        viewsWithIds.put(R.id.addtagLayout, 3);
        viewsWithIds.put(R.id.addEdit, 4);
        viewsWithIds.put(R.id.tagLayout, 5);
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public LabelEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // The array length 6 is one more than the highest slot in viewsWithIds. The FlowLayout
        // casts at slots 3 and 5 rely on the layout declaring that custom class at those ids, or a
        // ClassCastException ends construction.
        Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewsWithIds);
        this.addEdit = (EditText) bindings[4];
        this.addTagLayout = (FlowLayout) bindings[3];
        this.backImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagLayout = (FlowLayout) bindings[5];
        this.saveText = (TextView) bindings[2];
        setRootTag(view);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // With only one flag value in use, every call leaves the same value, 1, whatever was
            // stored before.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @NonNull
    public static LabelEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag makes equals return false, so the view reaches the exception below instead
        // of failing earlier.
        if ("layout/fragment_lable_edit_0".equals(view.getTag())) {
            return new LabelEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
