/*
 * Turns an inflated user dialog layout into twenty typed view fields: name and phone inputs,
 * avatar and level images, a label group, six rows of text, a confirm button and a close image.
 * The static table gives each view id a slot, and the constructor lets mapBindings fill a 21-slot
 * array from the view tree before casting each slot into its field. bind guards construction by
 * checking the root's layout tag. invalidateAll, hasPendingBindings and executeBindings share the
 * dirtyFlags word under the instance lock, and a rebind only clears it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.LabelViewGroup;

public class DialogYyUserInfoBinding extends ViewDataBinding {
    /**
     * There are no included sub-layouts, so mapBindings gets null and finds every view directly in
     * this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each R.id value to its slot in the mapBindings array; slot 0 is kept for the root, so
     * the ids take 1 to 20.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Nonzero while a rebind is pending: -1 at construction, 1 after invalidateAll, 0 once
     * executeBindings has run.
     */
    private long dirtyFlags;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ClearEditText userNameInput;
    @NonNull
    public final ClearEditText userPhoneInput;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView userLevelImage;
    @NonNull
    public final LabelViewGroup labelGroup;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final LinearLayout row1Layout;
    @NonNull
    public final LinearLayout row2Layout;
    @NonNull
    public final LinearLayout row3Layout;
    @NonNull
    public final LinearLayout row4Layout;
    @NonNull
    public final LinearLayout row5Layout;
    @NonNull
    public final LinearLayout row6Layout;
    /**
     * Private because it is the root itself, slot 0; callers reach it through the binding's root.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final TextView costText;
    @NonNull
    public final TextView frequencyText;
    @NonNull
    public final TextView lastTimeText;
    @NonNull
    public final TextView milesText;
    
    static {
        viewsWithIds = new SparseIntArray();
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.rlUserInfo, 1);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.layout0, 2);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.layout, 3);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.imageAvatar, 4);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.imageUserLevel, 5);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.labels, 6);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.layout01, 7);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.edtUserName, 8);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.layout02, 9);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.edtUserPhone, 10);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.layout03, 11);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.tvLastTime, 12);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.layout04, 13);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.tvMiles, 14);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.layout05, 15);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.tvFrequency, 16);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.layout06, 17);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.tvCost, 18);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.btnConfirm, 19);
        DialogYyUserInfoBinding.viewsWithIds.put(R.id.close, 20);
    }
    
    /**
     * Each slot's view must be of its field's type or the cast throws ClassCastException; an id
     * absent from the tree leaves its slot null. For example R.id.btnConfirm sits in slot 19, so
     * bindings[19] becomes confirmButton.
     */
    public DialogYyUserInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // 21 is the slot count: the root plus the 20 ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, view, 21, DialogYyUserInfoBinding.includes, DialogYyUserInfoBinding.viewsWithIds);
        this.confirmButton = (Button)bindings[19];
        this.closeImage = (ImageView)bindings[20];
        this.userNameInput = (ClearEditText)bindings[8];
        this.userPhoneInput = (ClearEditText)bindings[10];
        this.avatarImage = (ImageView)bindings[4];
        this.userLevelImage = (ImageView)bindings[5];
        this.labelGroup = (LabelViewGroup)bindings[6];
        this.infoLayout = (RelativeLayout)bindings[3];
        this.headerText = (TextView)bindings[2];
        this.row1Layout = (LinearLayout)bindings[7];
        this.row2Layout = (LinearLayout)bindings[9];
        this.row3Layout = (LinearLayout)bindings[11];
        this.row4Layout = (LinearLayout)bindings[13];
        this.row5Layout = (LinearLayout)bindings[15];
        this.row6Layout = (LinearLayout)bindings[17];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout tag the root carried, which is the tag bind checks, so a second bind
        // on this same view would throw.
        this.rootLayout.setTag(null);
        this.userInfoLayout = (RelativeLayout)bindings[1];
        this.costText = (TextView)bindings[18];
        this.frequencyText = (TextView)bindings[16];
        this.lastTimeText = (TextView)bindings[12];
        this.milesText = (TextView)bindings[14];
        // Ties this binding to the root view so it can later be looked up from that view.
        this.setRootTag(view);
        // Runs last, so the dirty word becomes 1 and a rebind is requested only after every field
        // is set.
        this.invalidateAll();
    }
    
    @NonNull
    public static DialogYyUserInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The literal comes first in the test, so a root with a null tag fails the check instead
        // of throwing NullPointerException.
        if (!"layout/dialog_yy_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogYyUserInfoBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        // Reads and clears the dirty word under the same lock invalidateAll uses; no view is
        // written.
        synchronized (this) {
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
