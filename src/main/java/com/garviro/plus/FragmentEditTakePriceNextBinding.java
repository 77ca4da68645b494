/*
 * Provides typed access to the fourteen identified views of the fragment_edit_take_price_nect
 * layout through final fields filled once at construction. Callers reach it through bind(), which
 * rejects roots without the matching tag. The constructor maps ids to slots via mapBindings(),
 * casts each slot to its field and ends with invalidateAll(), which sets the dirty flag and
 * requests a rebind. executeBindings() has nothing to bind and only zeroes the flag that
 * hasPendingBindings() tests.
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

public class FragmentEditTakePriceNextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, but the constructor's invalidateAll() call replaces it with 1.
     * Only executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView acText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final ImageView imageChe;
    @NonNull
    public final ImageView imageYuy;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView nextText;
    @NonNull
    public final RelativeLayout reCenter;
    @NonNull
    public final RelativeLayout reNei;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final TextView reVi;
    @NonNull
    public final TextView textChe;
    @NonNull
    public final TextView textCheName;
    @NonNull
    public final TextView textCheType;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        // The id re_cneter, as spelled in the layout, fills slot 4, which becomes the reCenter
        // field.
        sViewsWithIds.put(R.id.re_cneter, 4);
        sViewsWithIds.put(R.id.text_che, 5);
        sViewsWithIds.put(R.id.text_che_type, 6);
        sViewsWithIds.put(R.id.image_che, 7);
        sViewsWithIds.put(R.id.text_che_name, 8);
        // The constructor casts slot 9 (re_vi) to TextView, so the reVi field is a TextView rather
        // than a RelativeLayout.
        sViewsWithIds.put(R.id.re_vi, 9);
        sViewsWithIds.put(R.id.ac_text, 10);
        sViewsWithIds.put(R.id.re_nei, 11);
        sViewsWithIds.put(R.id.image_yuy, 12);
        sViewsWithIds.put(R.id.contents, 13);
        sViewsWithIds.put(R.id.next_text, 14);
    }

    public FragmentEditTakePriceNextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 15 slots: the root at 0 and the fourteen ids at 1 to 14. For example,
        // R.id.next_text is registered as 14, so nextText reads bindings[14].
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.acText = (TextView) bindings[10];
        this.backButton = (ImageView) bindings[2];
        this.contentsList = (RecyclerView) bindings[13];
        this.imageChe = (ImageView) bindings[7];
        this.imageYuy = (ImageView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextText = (TextView) bindings[14];
        this.reCenter = (RelativeLayout) bindings[4];
        this.reNei = (RelativeLayout) bindings[11];
        this.reTop = (RelativeLayout) bindings[1];
        this.reVi = (TextView) bindings[9];
        this.textChe = (TextView) bindings[5];
        this.textCheName = (TextView) bindings[8];
        this.textCheType = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Called last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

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
        // The layout has no bound variables; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEditTakePriceNextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The accepted tag is the string literal for fragment_edit_take_price_nect, spelled as
        // given. A view inflated from any other layout fails here.
        if ("layout/fragment_edit_take_price_nect_0".equals(view.getTag())) {
            return new FragmentEditTakePriceNextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
