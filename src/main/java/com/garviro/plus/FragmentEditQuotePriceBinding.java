/*
 * Exposes the eighteen identified views of the fragment_edit_quote_price layout as final fields:
 * three RecyclerViews, several RelativeLayout containers and the price TextViews. bind() accepts
 * only a root whose tag equals the layout's tag string. Construction then maps the view tree once
 * through mapBindings(), casts every slot and triggers invalidateAll(). Because no variables are
 * bound, the later executeBindings() pass only resets the dirty flag that hasPendingBindings()
 * reports on.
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

public class FragmentEditQuotePriceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Apart from this initializer, every read and write of the flag happens inside
     * synchronized(this). A value of 0 means nothing is pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView contentBottomList;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final RelativeLayout goNext;
    @NonNull
    public final TextView idText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView nextContentList;
    @NonNull
    public final RelativeLayout reBo;
    @NonNull
    public final RelativeLayout reBotton;
    @NonNull
    public final RelativeLayout reCenter;
    @NonNull
    public final RelativeLayout reNext;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final TextView textZheValus;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView yuanPrice;
    @NonNull
    public final TextView zhePrice;
    @NonNull
    public final TextView zhePriceValues;
    @NonNull
    public final TextView zxText;

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.re_center, 5);
        sViewsWithIds.put(R.id.zx, 6);
        sViewsWithIds.put(R.id.text_zhe_valus, 7);
        // R.id.id is a layout view id like the others. It fills slot 8, which the constructor
        // assigns to idText.
        sViewsWithIds.put(R.id.id, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.re_next, 10);
        sViewsWithIds.put(R.id.next_content, 11);
        sViewsWithIds.put(R.id.re_botton, 12);
        sViewsWithIds.put(R.id.content_bottom, 13);
        sViewsWithIds.put(R.id.re_bo, 14);
        sViewsWithIds.put(R.id.yuan_price, 15);
        sViewsWithIds.put(R.id.zhe_price, 16);
        sViewsWithIds.put(R.id.zhe_price_values, 17);
        sViewsWithIds.put(R.id.go_next, 18);
    }

    public FragmentEditQuotePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are nineteen slots: index 0 for the root and 1 to 18 for the ids registered above.
        // Each cast below throws ClassCastException if the layout's view at that id has a
        // different class; for example, slot 18 must be a RelativeLayout for goNext.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.contentList = (RecyclerView) bindings[9];
        this.contentBottomList = (RecyclerView) bindings[13];
        this.goNext = (RelativeLayout) bindings[18];
        this.idText = (TextView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this, the root no longer carries the layout tag string that bind() matched.
        this.rootLayout.setTag(null);
        this.nextContentList = (RecyclerView) bindings[11];
        this.reBo = (RelativeLayout) bindings[14];
        this.reBotton = (RelativeLayout) bindings[12];
        this.reCenter = (RelativeLayout) bindings[5];
        this.reNext = (RelativeLayout) bindings[10];
        this.reTop = (RelativeLayout) bindings[1];
        this.textZheValus = (TextView) bindings[7];
        this.titleText = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.yuanPrice = (TextView) bindings[15];
        this.zhePrice = (TextView) bindings[16];
        this.zhePriceValues = (TextView) bindings[17];
        this.zxText = (TextView) bindings[6];
        setRootTag(root);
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
        // Returns true for the initial -1 as well as for the 1 written by invalidateAll(). Only
        // executeBindings() brings the flag back to 0.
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
    public static FragmentEditQuotePriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is compared by calling equals() on the literal, so a null tag fails the check
        // instead of throwing a NullPointerException.
        if ("layout/fragment_edit_quote_price_0".equals(view.getTag())) {
            return new FragmentEditQuotePriceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
