/*
 * Gives typed access to the views of the fragment_acc_take_price layout, so callers do not have to
 * look each one up by id. bind() first checks the root's tag. The constructor then has mapBindings
 * collect the root and fourteen id-tagged views into a 15-slot array and casts each slot into a
 * public field. dirtyFlags is the only mutable state: markDirty() and executeBindings() write it
 * under the instance lock, and hasPendingBindings() reads it. No variables are bound, so a rebind
 * only resets the flag and never changes a view.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AccTakePriceBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending. Starting at -1 makes hasPendingBindings() true
     * from construction until the first executeBindings().
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final RecyclerView contents;
    @NonNull
    public final ImageView image;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView puReNum;
    @NonNull
    public final RelativeLayout reCenter;
    @NonNull
    public final RelativeLayout reNect;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final RelativeLayout reVivi;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textJqTime;
    @NonNull
    public final TextView textJqTimeValus;
    @NonNull
    public final TextView textSyTime;
    @NonNull
    public final TextView textSyTimeValus;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        // The view with id back goes to slot 2, which the constructor reads into imageBack.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.re_center, 4);
        sViewsWithIds.put(R.id.pu_re_num, 5);
        sViewsWithIds.put(R.id.textJqTime, 6);
        sViewsWithIds.put(R.id.textSyTime, 7);
        sViewsWithIds.put(R.id.textJqTimeValus, 8);
        sViewsWithIds.put(R.id.textSyTimeValus, 9);
        sViewsWithIds.put(R.id.contents, 10);
        sViewsWithIds.put(R.id.re_vivi, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.text, 13);
        sViewsWithIds.put(R.id.re_nect, 14);
    }

    public AccTakePriceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class that this binding registers no observable fields.
        super(bindingComponent, root, 0);
        // Each slot index equals the value put for that id in the static block; for example, slot
        // 10 holds the RecyclerView with id contents.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.contents = (RecyclerView) bindings[10];
        this.image = (ImageView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() matched. setRootTag(root) further down then links the
        // root view to this binding object.
        this.rootLayout.setTag(null);
        this.puReNum = (TextView) bindings[5];
        this.reCenter = (RelativeLayout) bindings[4];
        this.reNect = (RelativeLayout) bindings[14];
        this.reTop = (RelativeLayout) bindings[1];
        this.reVivi = (RelativeLayout) bindings[11];
        this.text = (TextView) bindings[13];
        this.textJqTime = (TextView) bindings[6];
        this.textJqTimeValus = (TextView) bindings[8];
        this.textSyTime = (TextView) bindings[7];
        this.textSyTimeValus = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Runs after every field is assigned, so construction ends with the flag set and a rebind
        // requested.
        markDirty();
    }

    /**
     * The flag is written under the lock. requestRebind() is called outside it.
     */
    public void markDirty() {
        synchronized (this) {
            // Assigning 1 replaces any earlier value, including the initial -1, because only zero
            // versus nonzero matters to hasPendingBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor that markDirty() and executeBindings() write under, so it
        // sees their latest value.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Zeroes the flags under the lock, so hasPendingBindings() reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The local copy is never read because this layout has no bound variables; only the
            // reset to 0 has an effect.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AccTakePriceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag just fails the test and reaches the
        // throw, instead of causing a NullPointerException.
        if ("layout/fragment_acc_take_price_0".equals(view.getTag())) {
            return new AccTakePriceBinding(bindingComponent, view);
        }
        // The message carries the actual tag; an untagged view gives "view tag isn't correct on
        // view:null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
