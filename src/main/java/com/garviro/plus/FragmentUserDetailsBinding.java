/*
 * Resolves an inflated user detail screen into twenty-one typed view fields: a title bar, a round
 * head image, name, phone, sex and level views, a label group with edit and add controls, a coupon
 * image, the car list with its add control, a call text, and a progress view inside a refresh
 * container. The constructor fills a 22-slot array through mapBindings using the static id table
 * and then casts slot by slot; bind checks the root's layout tag before that. invalidateAll,
 * hasPendingBindings and executeBindings work through the dirty word under the instance lock, and
 * a rebind clears it without touching any view.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;
import com.garviro.plus.project_base_config.widget.LabelViewGroup;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

public class FragmentUserDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Twenty-one ids take slots 1 to 21; the RelativeLayout root is slot 0 and needs no id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, so the binding counts as dirty even before invalidateAll sets it to 1.
     */
    private long dirtyFlags;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final CircleImageView headImage;
    @NonNull
    public final ImageView sexImage;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView userPhoneText;
    @NonNull
    public final ProgressActivity loadingProgress;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView userLevelImage;
    @NonNull
    public final ImageView couponImage;
    @NonNull
    public final RecyclerView carRecycler;
    @NonNull
    public final LinearLayout labelLayout;
    @NonNull
    public final LabelViewGroup labelGroup;
    @NonNull
    public final ImageView editLabelImage;
    @NonNull
    public final RelativeLayout carLayout;
    @NonNull
    public final TextView addLabelText;
    @NonNull
    public final TextView addCarText;
    @NonNull
    public final TextView callText;
    @NonNull
    public final View lineView;
    
    static {
        viewsWithIds = new SparseIntArray();
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.refresh, 1);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.rlTitle, 2);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.imageBack, 3);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.tvTitle, 4);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.ivHead, 5);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.imageUserLevel, 6);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.tvUserName, 7);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.imageSex, 8);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.imageEdit, 9);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.tvUserPhone, 10);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.viewLine, 11);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.llLable, 12);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.labels, 13);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.ivEditLable, 14);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.tvAddLable, 15);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.ivCoupon, 16);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.llCar, 17);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.tvAddCar, 18);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.loading_progress, 19);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.recyUserCar, 20);
        FragmentUserDetailsBinding.viewsWithIds.put(R.id.tvCall, 21);
    }
    
    public FragmentUserDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Example: R.id.recyUserCar is slot 20, so bindings[20] is cast to RecyclerView and
        // becomes carRecycler; slot 19 (loading_progress) lands in loadingProgress.
        final Object[] bindings = mapBindings(bindingComponent, view, 22, FragmentUserDetailsBinding.includes, FragmentUserDetailsBinding.viewsWithIds);
        this.backImage = (ImageView)bindings[3];
        this.editImage = (ImageView)bindings[9];
        // Slot 5 must hold the project's CircleImageView, not a plain ImageView, or this cast
        // throws ClassCastException.
        this.headImage = (CircleImageView)bindings[5];
        this.sexImage = (ImageView)bindings[8];
        this.userNameText = (TextView)bindings[7];
        this.userPhoneText = (TextView)bindings[10];
        this.loadingProgress = (ProgressActivity)bindings[19];
        this.refreshLayout = (SwipeRefreshLayout)bindings[1];
        this.rootLayout = (RelativeLayout)bindings[0];
        // The root tag is cleared only after the root's cast and after bind has compared it; a
        // later bind on this view would see null and throw.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout)bindings[2];
        this.titleText = (TextView)bindings[4];
        this.userLevelImage = (ImageView)bindings[6];
        this.couponImage = (ImageView)bindings[16];
        this.carRecycler = (RecyclerView)bindings[20];
        this.labelLayout = (LinearLayout)bindings[12];
        this.labelGroup = (LabelViewGroup)bindings[13];
        this.editLabelImage = (ImageView)bindings[14];
        this.carLayout = (RelativeLayout)bindings[17];
        this.addLabelText = (TextView)bindings[15];
        this.addCarText = (TextView)bindings[18];
        this.callText = (TextView)bindings[21];
        // The type here is android.view.View, so any widget at R.id.viewLine fits this cast.
        this.lineView = (View)bindings[11];
        this.setRootTag(view);
        // Marks the binding dirty (1) and asks for a rebind, so hasPendingBindings returns true
        // until executeBindings runs.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentUserDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_user_details_0" passes; anything else, including an
        // untagged view, throws with the tag in the message.
        if (!"layout/fragment_user_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserDetailsBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copies and zeroes the flags under the lock; there are no bound values to apply
            // afterwards.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes, so a value set on another thread is seen.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
