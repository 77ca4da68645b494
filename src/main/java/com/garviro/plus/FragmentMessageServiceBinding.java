/*
 * Binds the message-service layout's five mapped views, a title bar, back image, title text, a
 * FrameLayout and a plain View, to typed fields. The constructor casts slots from mapBindings'
 * 6-slot array, tags the root and schedules a pass. executeBindings only clears the lock-guarded
 * dirty word.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentMessageServiceBinding extends ViewDataBinding {

    /**
     * Null, so no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids mapped to slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageBack;
    @NonNull
    private final LinearLayout rootLayout;
    public final RelativeLayout rlTitle;
    public final FrameLayout rongContent3;
    public final TextView tvTitle;
    public final View view;
    /**
     * Pending-pass bits, read and written under this instance's lock.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rong_content3, 4);
        sViewsWithIds.put(R.id.view, 5);
    }

    public FragmentMessageServiceBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty at construction.
        this.dirtyFlags = -1;
        // 6 slots: five ids and the root at 0; e.g. rong_content3 sits at slot 4 and becomes
        // rongContent3.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rongContent3 = (FrameLayout) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.view = (View) bindings[5];
        // Attaches the binding to the root, then sets 0x1 and schedules a pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x1 under the lock and requests a rebind after it.
     */
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMessageServiceBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_message_service_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new FragmentMessageServiceBinding(bindingComponent, view);
    }
}
