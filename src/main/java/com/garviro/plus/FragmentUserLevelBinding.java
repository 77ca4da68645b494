/*
 * Exposes the views of a user-level screen as typed fields: a back image, a period row with type
 * image, type text, go image and cycle count, and four rows A to D, each with a container, type
 * image, type text and go image. mapBindings fills a 23-slot array from the 22 ids in the static
 * table plus the root at slot 0, and the constructor casts each slot into its field. bind checks
 * the root's layout tag before construction. dirtyFlags, guarded by the instance lock, only tracks
 * whether a rebind is pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentUserLevelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Rows A to D each use four consecutive slots in the order container, type image, type text,
     * go image: A is 7 to 10, B 11 to 14, C 15 to 18, D 19 to 22.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView aGoImage;
    @NonNull
    public final ImageView aTypeImage;
    @NonNull
    public final ImageView bGoImage;
    @NonNull
    public final ImageView bTypeImage;
    @NonNull
    public final ImageView cGoImage;
    @NonNull
    public final ImageView cTypeImage;
    @NonNull
    public final ImageView dGoImage;
    @NonNull
    public final ImageView dTypeImage;
    @NonNull
    public final ImageView goImage;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final RelativeLayout aLayout;
    @NonNull
    public final TextView aTypeText;
    @NonNull
    public final RelativeLayout bLayout;
    @NonNull
    public final TextView bTypeText;
    @NonNull
    public final RelativeLayout cLayout;
    @NonNull
    public final TextView cTypeText;
    @NonNull
    public final TextView cycleNumberText;
    @NonNull
    public final RelativeLayout dLayout;
    @NonNull
    public final TextView dTypeText;
    @NonNull
    public final RelativeLayout periodLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView typeText;
    /**
     * -1 before invalidateAll, then 1, then 0 after a rebind; any nonzero value means a rebind is
     * pending.
     */
    private long dirtyFlags;
    
    static {
        viewsWithIds = new SparseIntArray();
        FragmentUserLevelBinding.viewsWithIds.put(R.id.imageBack, 1);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.rlPeriod, 2);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivType, 3);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.tvType, 4);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivGo, 5);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.tvCycleNumber, 6);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.rlA, 7);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivAType, 8);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.tvAType, 9);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivAGo, 10);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.rlB, 11);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivBType, 12);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.tvBType, 13);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivBGo, 14);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.rlC, 15);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivCType, 16);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.tvCType, 17);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivCGo, 18);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.rlD, 19);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivDType, 20);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.tvDType, 21);
        FragmentUserLevelBinding.viewsWithIds.put(R.id.ivDGo, 22);
    }
    
    public FragmentUserLevelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // 23 is the 22 mapped ids plus the root, so the highest slot read below is 22.
        final Object[] bindings = mapBindings(bindingComponent, view, 23, FragmentUserLevelBinding.includes, FragmentUserLevelBinding.viewsWithIds);
        this.backImage = (ImageView)bindings[1];
        this.aGoImage = (ImageView)bindings[10];
        this.aTypeImage = (ImageView)bindings[8];
        this.bGoImage = (ImageView)bindings[14];
        this.bTypeImage = (ImageView)bindings[12];
        this.cGoImage = (ImageView)bindings[18];
        this.cTypeImage = (ImageView)bindings[16];
        // Example: R.id.ivDGo maps to 22, the last slot, and becomes dGoImage; a view of another
        // type there would throw on this cast.
        this.dGoImage = (ImageView)bindings[22];
        this.dTypeImage = (ImageView)bindings[20];
        this.goImage = (ImageView)bindings[5];
        this.typeImage = (ImageView)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        // bind's tag check passed before the constructor ran; clearing the tag here means the
        // check cannot pass twice for this view.
        this.rootLayout.setTag(null);
        this.aLayout = (RelativeLayout)bindings[7];
        this.aTypeText = (TextView)bindings[9];
        this.bLayout = (RelativeLayout)bindings[11];
        this.bTypeText = (TextView)bindings[13];
        this.cLayout = (RelativeLayout)bindings[15];
        this.cTypeText = (TextView)bindings[17];
        this.cycleNumberText = (TextView)bindings[6];
        this.dLayout = (RelativeLayout)bindings[19];
        this.dTypeText = (TextView)bindings[21];
        this.periodLayout = (RelativeLayout)bindings[2];
        this.typeText = (TextView)bindings[4];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentUserLevelBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The comparison starts from the literal, so a null tag fails the check and ends in the
        // RuntimeException rather than a NullPointerException.
        if (!"layout/fragment_user_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserLevelBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the dirty word to zero under the lock; this binding has nothing to write into
            // the views.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever value was there, so the -1 set at construction becomes 1 when
            // the constructor calls this.
            this.dirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        this.requestRebind();
    }
}
