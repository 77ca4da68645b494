/*
 * Gives typed access to the fragment_exterior_check layout as public fields. It holds twenty-one
 * id-tagged views: a title RelativeLayout, two ImageViews and eighteen TextViews. bind() checks
 * the root's tag. The constructor then fills a 22-slot array through mapBindings, casts each slot
 * to its declared type and calls markDirty(). dirtyFlags, guarded by the instance lock, is the
 * only state shared by markDirty(), hasPendingBindings() and executeBindings(). No variables are
 * bound, so a rebind changes no view.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ExteriorCheckBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 leaves every bit set, so the binding reports pending bindings right after construction.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView ivExterior;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The fields with an rl prefix are declared and cast as TextView, not RelativeLayout. Each
     * cast in the constructor must match the widget the layout inflates for that id, or it throws
     * ClassCastException.
     */
    @NonNull
    public final TextView rlLRDoor;
    @NonNull
    public final TextView rlLRFender;
    @NonNull
    public final TextView rlLRTire;
    @NonNull
    public final TextView rlLfDoor;
    @NonNull
    public final TextView rlLfTyre;
    @NonNull
    public final TextView rlRRDoor;
    @NonNull
    public final TextView rlRRFender;
    @NonNull
    public final TextView rlRRTire;
    @NonNull
    public final TextView rlRfDoor;
    @NonNull
    public final TextView rlRfTyre;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvEngineHood;
    @NonNull
    public final TextView tvFrontBumper;
    @NonNull
    public final TextView tvLfFender;
    @NonNull
    public final TextView tvRfFender;
    @NonNull
    public final TextView tvRoof;
    @NonNull
    public final TextView tvTailBumper;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTrunkLid;

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivExterior, 4);
        sViewsWithIds.put(R.id.tvFrontBumper, 5);
        sViewsWithIds.put(R.id.tvEngineHood, 6);
        sViewsWithIds.put(R.id.tvRoof, 7);
        sViewsWithIds.put(R.id.tvTrunkLid, 8);
        sViewsWithIds.put(R.id.tvTailBumper, 9);
        sViewsWithIds.put(R.id.tvLfFender, 10);
        sViewsWithIds.put(R.id.tvRfFender, 11);
        // Ids 12 through 21 feed the rl-prefixed TextView fields; for example, rlLfTyre takes slot
        // 12 and rlRRFender takes slot 21.
        sViewsWithIds.put(R.id.rlLfTyre, 12);
        sViewsWithIds.put(R.id.rlRfTyre, 13);
        sViewsWithIds.put(R.id.rlLfDoor, 14);
        sViewsWithIds.put(R.id.rlRfDoor, 15);
        sViewsWithIds.put(R.id.rlLRDoor, 16);
        sViewsWithIds.put(R.id.rlRRDoor, 17);
        sViewsWithIds.put(R.id.rlLRTire, 18);
        sViewsWithIds.put(R.id.rlRRTire, 19);
        sViewsWithIds.put(R.id.rlLRFender, 20);
        sViewsWithIds.put(R.id.rlRRFender, 21);
    }

    public ExteriorCheckBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 is one more than the highest index put in the static block. An index at or above this
        // count would fall outside the returned array.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.ivExterior = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose in bind(). Clearing it, then calling
        // setRootTag(root), leaves the root linked to this binding.
        this.rootLayout.setTag(null);
        this.rlLRDoor = (TextView) bindings[16];
        this.rlLRFender = (TextView) bindings[20];
        this.rlLRTire = (TextView) bindings[18];
        this.rlLfDoor = (TextView) bindings[14];
        this.rlLfTyre = (TextView) bindings[12];
        this.rlRRDoor = (TextView) bindings[17];
        this.rlRRFender = (TextView) bindings[21];
        this.rlRRTire = (TextView) bindings[19];
        this.rlRfDoor = (TextView) bindings[15];
        this.rlRfTyre = (TextView) bindings[13];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvEngineHood = (TextView) bindings[6];
        this.tvFrontBumper = (TextView) bindings[5];
        this.tvLfFender = (TextView) bindings[10];
        this.tvRfFender = (TextView) bindings[11];
        this.tvRoof = (TextView) bindings[7];
        this.tvTailBumper = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[3];
        this.tvTrunkLid = (TextView) bindings[8];
        setRootTag(root);
        // Called only after every final field is assigned; it also posts the first rebind through
        // requestRebind().
        markDirty();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind() only after leaving it.
     */
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set. The only place shown that clears them is executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock keeps this read consistent with writes made by markDirty() or
            // executeBindings() on another thread.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The local copy goes unused because there are no variables to test its bits against.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ExteriorCheckBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this exact tag string passes; a tag from any other layout, or no tag at all, ends
        // in the exception below.
        if ("layout/fragment_exterior_check_0".equals(view.getTag())) {
            return new ExteriorCheckBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
