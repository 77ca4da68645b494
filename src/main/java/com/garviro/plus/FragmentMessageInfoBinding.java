/*
 * Binds the message-info layout's twenty mapped views to typed fields, then exposes the same
 * objects again under a second set of field names. The constructor fills the first set from
 * mapBindings' 21-slot array and copies each into its second-name field. Both names therefore
 * refer to one view. After that it tags the root and schedules a pass. The dirty word and its lock
 * follow the usual pattern: invalidateAll raises it, and executeBindings clears it without
 * touching any view.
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

import com.garviro.plus.project_base_config.widget.LabelViewGroup;

public class FragmentMessageInfoBinding extends ViewDataBinding {

    /**
     * Null: no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns slots 1 to 20; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageArrow;
    public final ImageView imageBack;
    public final ImageView imageCall;
    public final ImageView imageSex;
    public final ImageView imageUserLevel;
    public final LabelViewGroup labels;
    public final LinearLayout llDetail;
    public final LinearLayout llPhone;
    /**
     * The root at slot 0, private to this class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    public final RelativeLayout rlTitle;
    public final RelativeLayout rlUserInfo;
    public final FrameLayout rongContent2;
    public final TextView tvCarList;
    public final TextView tvCost;
    public final TextView tvLastTime;
    public final TextView tvTitle;
    public final TextView tvTitleAttention;
    public final TextView tvUserName;
    public final TextView tvUserPhone;
    public final View view;
    public final View viewLine;
    /**
     * Second-name fields; each is assigned from a first-set field in the constructor, never from
     * the bindings array.
     */
    @NonNull
    public final android.view.View arrowView;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.view.View callButton;
    @NonNull
    public final android.view.View carSelectView;
    @NonNull
    public final android.view.View infoPanel;
    @NonNull
    public final com.garviro.plus.project_base_config.widget.LabelViewGroup labelView;
    @NonNull
    public final android.widget.TextView lastTimeText;
    @NonNull
    public final android.widget.ImageView levelImage;
    @NonNull
    public final android.view.View maskView;
    @NonNull
    public final android.widget.TextView mobileText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.view.View notFollowedView;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.ImageView sexImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View userInfoLayout;
    /**
     * Non-zero while a binding pass is pending; guarded by this instance's lock.
     */
    private long dirtyFlags;

    static {
        // Built once per class load.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTitleAttention, 4);
        sViewsWithIds.put(R.id.tvCarList, 5);
        sViewsWithIds.put(R.id.rlUserInfo, 6);
        sViewsWithIds.put(R.id.imageUserLevel, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.imageSex, 9);
        sViewsWithIds.put(R.id.imageArrow, 10);
        sViewsWithIds.put(R.id.llPhone, 11);
        sViewsWithIds.put(R.id.tvUserPhone, 12);
        sViewsWithIds.put(R.id.imageCall, 13);
        sViewsWithIds.put(R.id.llDetail, 14);
        sViewsWithIds.put(R.id.viewLine, 15);
        sViewsWithIds.put(R.id.tvLastTime, 16);
        sViewsWithIds.put(R.id.tvCost, 17);
        sViewsWithIds.put(R.id.labels, 18);
        sViewsWithIds.put(R.id.rong_content2, 19);
        sViewsWithIds.put(R.id.view, 20);
    }

    public FragmentMessageInfoBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // No local observable fields.
        super(bindingComponent, root, 0);
        // All 64 bits set, so a pass is pending from the start.
        this.dirtyFlags = -1;
        // 21 slots: the 20 ids above plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Example: imageArrow's id was given slot 10, so it is bindings[10] cast to ImageView.
        this.imageArrow = (ImageView) bindings[10];
        this.imageBack = (ImageView) bindings[2];
        this.imageCall = (ImageView) bindings[13];
        this.imageSex = (ImageView) bindings[9];
        this.imageUserLevel = (ImageView) bindings[7];
        this.labels = (LabelViewGroup) bindings[18];
        this.llDetail = (LinearLayout) bindings[14];
        this.llPhone = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind() matched.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rlUserInfo = (RelativeLayout) bindings[6];
        this.rongContent2 = (FrameLayout) bindings[19];
        this.tvCarList = (TextView) bindings[5];
        this.tvCost = (TextView) bindings[17];
        this.tvLastTime = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[3];
        this.tvTitleAttention = (TextView) bindings[4];
        this.tvUserName = (TextView) bindings[8];
        this.tvUserPhone = (TextView) bindings[12];
        this.view = (View) bindings[20];
        this.viewLine = (View) bindings[15];
        // MessageInfoFragment's names for the layout's views.
        this.arrowView = this.imageArrow;
        // These copies must follow the first-set assignments they read, since each final field
        // takes the value already stored there; e.g. backButton gets the ImageView that imageBack
        // holds.
        this.backButton = this.imageBack;
        this.callButton = this.imageCall;
        this.carSelectView = this.tvCarList;
        this.infoPanel = this.llDetail;
        this.labelView = this.labels;
        this.lastTimeText = this.tvLastTime;
        this.levelImage = this.imageUserLevel;
        this.maskView = this.view;
        this.mobileText = this.tvUserPhone;
        this.nameText = this.tvUserName;
        this.notFollowedView = this.tvTitleAttention;
        this.priceText = this.tvCost;
        this.sexImage = this.imageSex;
        this.titleText = this.tvTitle;
        this.userInfoLayout = this.rlUserInfo;
        // Registers this binding on the root view.
        setRootTag(root);
        // Narrows the dirty word to 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets 0x1 under the lock, then schedules the rebind after releasing it.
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
    public static FragmentMessageInfoBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_message_info_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new FragmentMessageInfoBinding(bindingComponent, view);
    }
}
