/*
 * Binds a layout made of a LinearLayout root and a single WebView. mapBindings fills a two-slot
 * array, with slot 0 holding the root and slot 1 holding the WebView found by R.id.wvWebview.
 * bindView creates the binding only when the root's tag is the expected layout marker.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class FragmentYyWebBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final WebView wvWebview;

    private long mDirtyFlags = -1L;
    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.garviro.plus.R.id.wvWebview, 1);
    }

    public FragmentYyWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 2: slot 0 for the root and slot 1 for the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once the layout marker is removed from the root, a bindView on this same view would
        // throw.
        this.rootLayout.setTag(null);
        this.wvWebview = (WebView) bindings[1];
        setRootTag(root);
        setAllDirty();
    }

    public void setAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared together, so a concurrent setAllDirty either lands before
        // and is cleared, or lands after and stays pending.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentYyWebBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from layout's ID and tag defined in layout.
        String tagId = "layout/fragment_yy_web_0";
        Object tag = view.getTag();
        if (tagId.equals(tag)) {
            return new FragmentYyWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
