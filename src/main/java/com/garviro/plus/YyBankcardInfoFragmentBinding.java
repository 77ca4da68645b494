/*
 * Gives fourteen child views of a LinearLayout root, mainly text and image views, final typed
 * fields filled from one mapBindings walk. The static table assigns slots 1 to 14. The constructor
 * casts each slot to its field, then tags the root with this binding and queues a rebind. A
 * lock-guarded dirty flag tells hasPendingBindings whether executeBindings has run since the last
 * invalidateAll.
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

public class YyBankcardInfoFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers follow the order of the puts; adding an id means giving it slot 15 and raising
     * the array size to 16.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final TextView bankcardCard;
    @NonNull
    public final TextView bankcardDayQuota;
    @NonNull
    public final ImageView bankcardImg;
    @NonNull
    public final TextView bankcardName;
    @NonNull
    public final TextView bankcardQuota;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.widget.TextView bankNameText;
    @NonNull
    public final android.widget.ImageView cardImage;
    @NonNull
    public final android.widget.TextView cardNoText;
    @NonNull
    public final android.widget.TextView dayLimitText;
    @NonNull
    public final android.widget.TextView singleLimitText;
    /**
     * Kept as a plain View, so the layout may put any widget at unbindButton.
     */
    @NonNull
    public final android.view.View unbindButton;
    /**
     * Shared by all three flag methods; -1 at construction marks everything dirty.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        VIEW_ID_MAP.put(R.id.img_back, 1);
        VIEW_ID_MAP.put(R.id.img_more, 2);
        VIEW_ID_MAP.put(R.id.bankcard_img, 3);
        VIEW_ID_MAP.put(R.id.bankcard_name, 4);
        VIEW_ID_MAP.put(R.id.bankcard_card, 5);
        VIEW_ID_MAP.put(R.id.bankcard_quota, 6);
        VIEW_ID_MAP.put(R.id.bankcard_day_quota, 7);
        VIEW_ID_MAP.put(R.id.backButton, 8);
        VIEW_ID_MAP.put(R.id.bankNameText, 9);
        VIEW_ID_MAP.put(R.id.cardImage, 10);
        VIEW_ID_MAP.put(R.id.cardNoText, 11);
        VIEW_ID_MAP.put(R.id.dayLimitText, 12);
        VIEW_ID_MAP.put(R.id.singleLimitText, 13);
        VIEW_ID_MAP.put(R.id.unbindButton, 14);
    }

    public YyBankcardInfoFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fifteen slots, one per mapped id plus slot 0 for the root.
        Object[] bindings = mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_ID_MAP);
        this.bankcardCard = (TextView) bindings[5];
        this.bankcardDayQuota = (TextView) bindings[7];
        this.bankcardImg = (ImageView) bindings[3];
        this.bankcardName = (TextView) bindings[4];
        this.bankcardQuota = (TextView) bindings[6];
        this.imgBack = (LinearLayout) bindings[1];
        this.imgMore = (ImageView) bindings[2];
        // Slot 0 holds the root because its layout tag ends in _0; the tag is cleared once the
        // remaining fields are set.
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (android.view.View) bindings[8];
        this.bankNameText = (android.widget.TextView) bindings[9];
        this.cardImage = (android.widget.ImageView) bindings[10];
        this.cardNoText = (android.widget.TextView) bindings[11];
        this.dayLimitText = (android.widget.TextView) bindings[12];
        this.singleLimitText = (android.widget.TextView) bindings[13];
        this.unbindButton = (android.view.View) bindings[14];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind is scheduled, not run inline, so calling this repeatedly before the next
        // frame costs one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, reports pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copy and clear happen together under the lock so no invalidation slips between them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static YyBankcardInfoFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_yy_bankcard_info_0".equals(view.getTag())) {
            // The binding is created only for a root carrying this exact tag; any other view
            // throws below with its tag in the message.
            return new YyBankcardInfoFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
