/*
 * Holds typed references to the few views of the fragment_mk_quality layout: a title bar with a
 * back image and a title, a time row with one text, and a confirm button. The constructor maps the
 * root and six listed ids into a 7-slot array, assigns them to final fields in an order that
 * differs from slot order, clears the root tag, registers itself on the root and calls
 * invalidateAll(). One dirtyFlags long, guarded by synchronized(this), records whether a rebind is
 * pending: invalidateAll() sets it and executeBindings() clears it.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MkQualityFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to slots 1 through 6. The root takes slot 0 without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rlTTime, 4);
        sViewsWithIds.put(R.id.tv1Time, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }
    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imageBack;
    /**
     * Private root view taken from slot 0.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView time1Text;
    @NonNull
    public final TextView titleText;

    /**
     * Starts as -1 with every bit set, so hasPendingBindings() reports pending work from the moment the object
     * exists. invalidateAll() later narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    /**
     * The 0 passed to super declares that no observable fields are registered.
     */
    public MkQualityFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 = six listed ids plus the root. Changing the table above without changing this size
        // would make mapBindings use a wrong-length array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[6];
        this.imageBack = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the root's layout marker tag after it has served to map the hierarchy.
        this.rootLayout.setTag(null);
        this.timeLayout = (RelativeLayout) bindings[4];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.time1Text = (TextView) bindings[5];
        this.titleText = (TextView) bindings[3];
        // Makes this binding retrievable from its root view.
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Sets the flags to 0x1 under the lock and then requests a rebind once the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. The check runs under the lock so it sees the latest write
     * from invalidateAll() or executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only resets the flags to 0 under the lock. No view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }



    /**
     * Example: a view tagged "layout/fragment_mk_quality_0" passes, while one tagged with another
     * layout's marker throws with that tag in the message.
     */
    @NonNull
    public static MkQualityFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mk_quality_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MkQualityFragmentBinding(bindingComponent, view);
    }

}
