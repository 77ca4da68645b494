/*
 * Gives typed access to the views of the fragment_cyp_assess_list layout, starting from a root
 * tagged with that layout's name. The static block maps 17 view ids to slots 1 to 17. The
 * constructor then calls mapBindings once with an 18-slot array and casts each slot into a field.
 * No data is bound: markDirty, hasPendingBindings and executeBindings only move dirtyFlags between
 * nonzero and zero under the object's lock. bind is the checked entry point and rejects any root
 * whose tag differs.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AssessListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText carTypeEdit;
    @NonNull
    public final ImageView assessImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView promptImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView contentTitleText;
    @NonNull
    public final TextView headerTitleText;
    @NonNull
    public final android.view.View back;
    @NonNull
    public final android.view.View emptyView;
    @NonNull
    public final android.view.View quickValuation;
    @NonNull
    public final android.widget.TextView searchEdit;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * All bits set at construction, so hasPendingBindings() starts out true.
     */
    private long dirtyFlags = -1;

    static {
        // The slots come from this table, not from where the views sit in the tree, so mapBindings
        // can meet them in any order. Slot 0 is reserved for the root, which is placed there
        // through its tag.
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.refresh, 4);
        viewsWithIds.put(R.id.rlSearch, 5);
        viewsWithIds.put(R.id.imageSearch, 6);
        viewsWithIds.put(R.id.edtCarType, 7);
        viewsWithIds.put(R.id.recyclerView, 8);
        viewsWithIds.put(R.id.rlEmpty, 9);
        viewsWithIds.put(R.id.promptIMG, 10);
        viewsWithIds.put(R.id.title, 11);
        viewsWithIds.put(R.id.imageAssess, 12);
        viewsWithIds.put(R.id.back, 13);
        viewsWithIds.put(R.id.emptyView, 14);
        viewsWithIds.put(R.id.quickValuation, 15);
        viewsWithIds.put(R.id.searchEdit, 16);
        viewsWithIds.put(R.id.swipeRefresh, 17);
    }

    public AssessListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the highest slot, 17 for swipeRefresh, plus one. A new id given slot 18 needs this
        // count raised, or mapBindings would write past the end of the array.
        Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds);
        this.carTypeEdit = (EditText) bindings[7];
        this.assessImage = (ImageView) bindings[12];
        this.backImage = (ImageView) bindings[2];
        this.searchImage = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag that mapBindings consumed; setRootTag below then puts this binding
        // on the root instead.
        this.rootLayout.setTag(null);
        this.promptImage = (ImageView) bindings[10];
        this.recyclerView = (RecyclerView) bindings[8];
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        this.emptyLayout = (RelativeLayout) bindings[9];
        this.searchLayout = (RelativeLayout) bindings[5];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.contentTitleText = (TextView) bindings[11];
        this.headerTitleText = (TextView) bindings[3];
        // Slots 13 to 17 feed the fields declared with fully qualified types. Each cast checks the
        // real widget class, so a layout that puts an incompatible view at one of these ids throws
        // ClassCastException during construction.
        this.back = (android.view.View) bindings[13];
        this.emptyView = (android.view.View) bindings[14];
        this.quickValuation = (android.view.View) bindings[15];
        this.searchEdit = (android.widget.TextView) bindings[16];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[17];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind posts the pending pass for a later frame. A second call made before that
        // pass runs finds a rebind already pending and adds no further pass.
        requestRebind();
    }

    // True while dirty flags are still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // No variables are bound; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Reading and zeroing happen in one locked step. A markDirty on another thread
            // therefore either lands before the reset or leaves a nonzero value after it, to be
            // seen by the next hasPendingBindings.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AssessListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null tag fails this comparison safely, because equals is called on the literal.
        if ("layout/fragment_cyp_assess_list_0".equals(view.getTag())) {
            return new AssessListBinding(component, view);
        }
        // The message includes the actual tag, and shows null when the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
