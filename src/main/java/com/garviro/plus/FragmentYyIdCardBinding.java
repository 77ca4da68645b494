/*
 * Provides typed access to the five id-bearing views under a LinearLayout root tagged
 * layout/fragment_yy_id_card_0, resolved once in the constructor from the base class's tree walk.
 * A lock-guarded flag word marks pending passes, and those passes change no view.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyIdCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView idCardCode;

    @NonNull
    public final EditText idCardEdit;

    @NonNull
    public final TextView idCardName;

    @NonNull
    public final TextView idCardText;

    @NonNull
    public final LinearLayout imgBack;
    /**
     * Unlike the other roots in this package, this one is a LinearLayout, so slot 0 must hold a
     * LinearLayout or the cast below fails.
     */
    @NonNull
    private final LinearLayout mRootView;

    /**
     * -1L marks the binding as pending from the moment it is built.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.id_card_name, 2);
        sViewsWithIds.put(R.id.id_card_text, 3);
        sViewsWithIds.put(R.id.id_card_edit, 4);
        sViewsWithIds.put(R.id.id_card_code, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 ;
        }
        requestRebind();
    }

    public FragmentYyIdCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 covers the root at slot 0 plus id slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.idCardCode = (TextView) bindings[5];
        this.idCardEdit = (EditText) bindings[4];
        this.idCardName = (TextView) bindings[2];
        this.idCardText = (TextView) bindings[3];
        this.imgBack = (LinearLayout) bindings[1];
        this.mRootView = (LinearLayout) bindings[0];
        // With the marker tag removed, a second bind call on this view throws.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentYyIdCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_yy_id_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentYyIdCardBinding(bindingComponent, view);
    }
}
