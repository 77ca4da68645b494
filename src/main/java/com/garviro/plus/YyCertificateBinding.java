/*
 * Caches typed references to the views of the fragment_yy_certificate layout, whose root is a
 * LinearLayout, and binds no expressions. mapBindings fills a five-slot array using the static id
 * table, and the constructor casts each slot into its field. invalidateAll, hasPendingBindings and
 * executeBindings share one synchronized dirty flag that the binding library sets and clears. bind
 * guards construction with a check on the root's layout tag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YyCertificateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so these ids take 1 to 4 and the constructor asks mapBindings for 5
        // slots.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_issue, 2);
        sViewsWithIds.put(R.id.certificate_verify, 3);
        sViewsWithIds.put(R.id.certificate_text, 4);
    }

    @NonNull
    public final TextView certificateText;
    @NonNull
    public final LinearLayout certificateVerify;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    public final ImageView imgIssue;
    @NonNull
    private final LinearLayout root;
    /**
     * All bits are set until invalidateAll in the constructor leaves just bit 1.
     */
    private long dirtyFlags = -1L;

    public YyCertificateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.certificateText = (TextView) os[4];
        this.certificateVerify = (LinearLayout) os[3];
        // imgBack is cast to LinearLayout, so the view with that id in the layout must be a
        // LinearLayout or a subclass, or this throws.
        this.imgBack = (LinearLayout) os[1];
        this.imgIssue = (ImageView) os[2];
        this.root = (LinearLayout) os[0];
        // Cleared only after mapBindings has read the tag; a second bind on the same root then
        // fails the check.
        this.root.setTag(null);
        setRootTag(view);
        // A first pass is requested, so hasPendingBindings is true from construction until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs after the lock is released; the library later calls executeBindings, which resets
        // the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, resetting the flag is all a pass does.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static YyCertificateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view carrying another layout's tag, or none, throws here and never reaches the
        // constructor.
        if (!"layout/fragment_yy_certificate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YyCertificateBinding(bindingComponent, view);
    }
}
