/*
 * Binds the item_view layout, a row holding three images, a title, three text views and a nested
 * LinearLayout, to typed fields. It lives in the databinding package and imports R explicitly. Its
 * static id table is filled in a static block placed after the field declarations. Construction
 * maps the views into slots, stores them and sets a single dirty bit that executeBindings()
 * clears.
 */
package com.garviro.plus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.R;

public class ItemViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivRecommend;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvHotNumber;
    @NonNull
    public final TextView tvItemGood;
    @NonNull
    public final TextView tvTeacher;
    @NonNull
    public final TextView tvTitle;
    // runtime
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 9 go to the ids and slot 0 to the root, which gives the array size of 10
        // passed to mapBindings.
        sViewsWithIds.put(R.id.itemView, 1);
        sViewsWithIds.put(R.id.ivRecommend, 2);
        sViewsWithIds.put(R.id.llTitle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTeacher, 5);
        sViewsWithIds.put(R.id.ivLike, 6);
        sViewsWithIds.put(R.id.tvItemGood, 7);
        sViewsWithIds.put(R.id.ivHot, 8);
        sViewsWithIds.put(R.id.tvHotNumber, 9);
    }

    public ItemViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // itemView is a LinearLayout nested under the root, not the root itself; the root stays
        // private as rootLayout at slot 0.
        this.itemView = (LinearLayout) bindings[1];
        this.ivHot = (ImageView) bindings[8];
        this.ivLike = (ImageView) bindings[6];
        this.ivRecommend = (ImageView) bindings[2];
        this.llTitle = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHotNumber = (TextView) bindings[9];
        this.tvItemGood = (TextView) bindings[7];
        this.tvTeacher = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // The single bit replaces the initial -1, and hasPendingBindings() stays true until executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag, as it is from construction until the first executeBindings(), means work
        // is pending.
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
    public static ItemViewBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any root not tagged with this layout, for example a row
        // inflated from a different item layout.
        if (!"layout/item_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemViewBinding(bindingComponent, root);
    }
}
