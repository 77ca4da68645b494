/*
 * Looks up six views, root included, once in the constructor, and exposes five as public final
 * fields, one of them the project's SwipeRecyclerView. bind() checks the view's tag first. The
 * three flag methods share a single dirty-flag word under the object's lock.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.SwipeRecyclerView;

public class SerialNumberListFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView title;
    public final Button commitButton;
    public final ImageView backImage;
    private final RelativeLayout rootLayout;
    /**
     * The only field typed by a project widget; the view with id rc must be a SwipeRecyclerView or
     * the cast throws.
     */
    public final SwipeRecyclerView recyclerView;
    public final RelativeLayout titleLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers 1 to 5, plus the root in slot 0, account for the 6 requested from
        // mapBindings.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.Title, 3);
        sViewsWithIds.put(R.id.rc, 4);
        sViewsWithIds.put(R.id.commit, 5);
    }

    public SerialNumberListFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        Object[] os = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        title = (TextView) os[3];
        commitButton = (Button) os[5];
        backImage = (ImageView) os[2];
        rootLayout = (RelativeLayout) os[0];
        // With the root's tag cleared, a second bind() on the same view no longer passes.
        rootLayout.setTag(null);
        recyclerView = (SwipeRecyclerView) os[4];
        titleLayout = (RelativeLayout) os[1];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so the new binding reports pending bindings until executed.
        invalidateBindings();
    }

    public void invalidateBindings() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed in the same locked block as the read, so a later invalidateBindings() is kept
            // as pending.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SerialNumberListFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag compares false without throwing and leads to the exception with "null" in its
        // message.
        if (!"layout/serial_numberl_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SerialNumberListFragmentBinding(bindingComponent, view);
    }
}
