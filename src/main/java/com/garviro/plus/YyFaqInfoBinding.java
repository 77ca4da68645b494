/*
 * Gives typed access to the fragment_yy_faq_info layout: two RecyclerViews, two LinearLayouts, two
 * TextViews and the root. bind() checks the root's tag. The constructor fills a 7-slot array and
 * casts each slot into a field. dirtyFlags, set by markDirty() and cleared by executeBindings()
 * under the instance lock, is the only mutable state. With no bound variables, a rebind updates
 * nothing visible.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YyFaqInfoBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    public final RecyclerView faqAnswerList;
    @NonNull
    public final LinearLayout faqTipLayout;
    @NonNull
    public final RecyclerView faqTipList;
    @NonNull
    public final TextView faqTitle;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView phoneHit;

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.faq_title, 2);
        sViewsWithIds.put(R.id.faq_answer_list, 3);
        sViewsWithIds.put(R.id.faq_tip_layout, 4);
        sViewsWithIds.put(R.id.faq_tip_list, 5);
        sViewsWithIds.put(R.id.phone_hit, 6);
    }

    public YyFaqInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The two RecyclerViews come from slots 3 and 5, so faqAnswerList and faqTipList stay
        // distinct even though both have the same type.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.faqAnswerList = (RecyclerView) bindings[3];
        this.faqTipLayout = (LinearLayout) bindings[4];
        this.faqTipList = (RecyclerView) bindings[5];
        this.faqTitle = (TextView) bindings[2];
        // imgBack is a LinearLayout in slot 1, not an ImageView.
        this.imgBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag bind() matched, before setRootTag(root) ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.phoneHit = (TextView) bindings[6];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Writes 1 under the lock, so a concurrent hasPendingBindings() sees either the old
            // value or 1.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending; this stays true from construction until executeBindings()
            // runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroing is the only effect, since the local copy has no variable bits to test.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static YyFaqInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag "layout/fragment_yy_faq_info_0" passes; a null tag fails safely because
        // equals is called on the literal.
        if ("layout/fragment_yy_faq_info_0".equals(view.getTag())) {
            return new YyFaqInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
