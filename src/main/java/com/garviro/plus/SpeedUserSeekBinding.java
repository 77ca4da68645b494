/*
 * Wraps the search layout tagged "layout/fragment_speed_user_seek_0" in typed view references for
 * the Android data binding library. The static table gives each resource id a slot number. The
 * constructor lets mapBindings fill a 12-slot array by walking the view tree, casts each slot into
 * a field, and then marks the binding dirty. No view is driven by an expression, so
 * executeBindings() only clears the flags that markDirty() sets. bind() is the tag-checked entry
 * that builds an instance from an already inflated view.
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
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.SwipeRecyclerView;

public class SpeedUserSeekBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its index in the array returned by mapBindings; slot 0 is kept
     * for the root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, etSearch is slot 3, which the constructor reads back as searchInput;
        // changing a number here without changing the matching cast puts the wrong view in a field
        // or throws ClassCastException.
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.ivClean, 4);
        sViewsWithIds.put(R.id.llLable, 5);
        sViewsWithIds.put(R.id.clear, 6);
        sViewsWithIds.put(R.id.rcSearchLable, 7);
        sViewsWithIds.put(R.id.lenovoList, 8);
        sViewsWithIds.put(R.id.llResult, 9);
        sViewsWithIds.put(R.id.userNum, 10);
        sViewsWithIds.put(R.id.rcSearchResult, 11);
    }

    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView cleanButton;
    @NonNull
    public final RecyclerView lenovoList;
    @NonNull
    public final LinearLayout labelLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView labelRecycler;
    @NonNull
    public final SwipeRecyclerView resultRecycler;
    @NonNull
    public final TextView userNumText;

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long dirtyFlags = -1;
    public SpeedUserSeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count: the highest index in sViewsWithIds is 11, plus slot 0 for the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.clearButton = (ImageView) bindings[6];
        this.searchInput = (EditText) bindings[3];
        this.backButton = (ImageView) bindings[1];
        this.cleanButton = (ImageView) bindings[4];
        this.lenovoList = (RecyclerView) bindings[8];
        this.labelLayout = (LinearLayout) bindings[5];
        this.resultLayout = (LinearLayout) bindings[9];
        this.searchLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it, before setRootTag attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.labelRecycler = (RecyclerView) bindings[7];
        this.resultRecycler = (SwipeRecyclerView) bindings[11];
        this.userNumText = (TextView) bindings[10];
        setRootTag(root);
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // One bit replaces any earlier flags. The lock stops hasPendingBindings() and executeBindings() from seeing a
            // half-written long.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Reports whether the dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a markDirty() on another thread lands either
        // before the clear, and is consumed, or after it, and stays pending.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SpeedUserSeekBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first, so a view with no tag fails the test instead of throwing
        // NullPointerException; any other tag, such as one from a different layout, throws with
        // the tag in the message.
        if (!"layout/fragment_speed_user_seek_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpeedUserSeekBinding(bindingComponent, view);
    }
}
