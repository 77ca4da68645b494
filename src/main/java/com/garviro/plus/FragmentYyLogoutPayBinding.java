/*
 * Holds typed references to the views of the yy logout pay layout: a back layout, a cause block
 * with its title, text, view and RecyclerView, and a logout text. The constructor fills an
 * eight-slot array via mapBindings, assigns each field, clears the root tag and attaches the
 * binding before marking it dirty. invalidateAll is overridden to route through markDirty, so both
 * paths set dirtyFlags to 1 under the instance lock and request a rebind.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentYyLogoutPayBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Seven ids for slots 1 to 7; slot 0 of the bindings array is the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout causeLayout;
    @NonNull
    public final RecyclerView causeList;//原因列表
    @NonNull
    public final TextView causeText;
    @NonNull
    public final TextView causeTitle;
    @NonNull
    public final View causeView;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final TextView logoutText;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.causeLayout, 2);
        viewsWithIds.put(R.id.cause_view, 3);
        viewsWithIds.put(R.id.cause_title, 4);
        viewsWithIds.put(R.id.cause_text, 5);
        viewsWithIds.put(R.id.cause_list, 6);
        viewsWithIds.put(R.id.logout, 7);
    }

    public FragmentYyLogoutPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 = root slot 0 plus the seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.causeLayout = (LinearLayout) bindings[2];
        this.causeList = (RecyclerView) bindings[6];
        this.causeText = (TextView) bindings[5];
        this.causeTitle = (TextView) bindings[4];
        this.causeView = (View) bindings[3];
        this.backLayout = (LinearLayout) bindings[1];
        this.logoutText = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @NonNull
    public static FragmentYyLogoutPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, null included, throws with the found tag in the
        // message.
        if (!"layout/fragment_yy_logout_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // tag 正确则绑定
        return new FragmentYyLogoutPayBinding(bindingComponent, view);
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Delegates to markDirty, so invalidating sets the single flag value 1 and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken under the same lock as markDirty, so a later invalidateAll sets the flag back to 1
        // rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no expressions, so only the flags are reset
    }
}
