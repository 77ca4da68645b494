/*
 * Binds the views of the layout tagged layout/fragment_yy_licence_plate_tow_0 to typed fields, one
 * per slot, with no data expressions. bind() checks the root tag and then constructs. The
 * constructor has mapBindings fill a 50-slot array from the id-to-slot table in the static block,
 * and casts each slot into its field, including ClearEditText, CircleImageView and GifImageView
 * widgets. dirtyFlags, guarded by the object's lock, is the only state that changes: markDirty()
 * sets it to 1 and executeBindings() sets it to 0.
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

import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class YyLicencePlateTwoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    public final TextView anewQuickText;

    @NonNull
    public final LinearLayout anewQuickLayout;

    @NonNull
    public final LinearLayout barLayout;

    @NonNull
    public final TextView carHintText;

    @NonNull
    public final CircleImageView carIcon;

    @NonNull
    public final TextView carInfoAddText;

    @NonNull
    public final LinearLayout carInfoLayout;

    @NonNull
    public final TextView carInfoText;

    @NonNull
    public final LinearLayout carLayout;

    @NonNull
    public final ClearEditText carMileageEdit;

    @NonNull
    public final LinearLayout carMileageLayout;

    /**
     * Declared as plain View, so carMileageLine, quickHintLine and userLocationLine accept
     * whatever view class the layout uses at their ids.
     */
    @NonNull
    public final View carMileageLine;

    @NonNull
    public final TextView carMileageText;

    @NonNull
    public final TextView carNotarizeText;

    @NonNull
    public final ImageView carNotarizeImage1;

    @NonNull
    public final ImageView carNotarizeImage2;

    @NonNull
    public final TextView carNumberText;

    @NonNull
    public final LinearLayout collectLayout;

    @NonNull
    public final ImageView collectIcon;

    @NonNull
    public final TextView collectText;

    @NonNull
    public final TextView getQuickNumText;

    @NonNull
    public final LinearLayout noCarInfoLayout;

    @NonNull
    public final LinearLayout noQuickNumLayout;

    @NonNull
    public final LinearLayout noUserInfoLayout;

    @NonNull
    public final GifImageView quickGif;

    @NonNull
    public final RelativeLayout quickGifLayout;

    @NonNull
    public final TextView quickHintText;

    @NonNull
    public final LinearLayout quickHintLayout;

    @NonNull
    public final View quickHintLine;

    @NonNull
    public final LinearLayout quickLayout;

    @NonNull
    public final LinearLayout quickLayoutSon;

    @NonNull
    public final TextView quickNumText;

    @NonNull
    public final TextView quickProgressText;

    @NonNull
    public final TextView quickTextList;

    @NonNull
    public final LinearLayout quickYesDataLayout;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView startQuickText;

    @NonNull
    public final LinearLayout threadLayout;

    @NonNull
    public final TextView threadNumText;

    @NonNull
    public final TextView userGoTimeText;

    @NonNull
    public final CircleImageView userIcon;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final LinearLayout userLayout;

    @NonNull
    public final TextView userLocationText;

    @NonNull
    public final LinearLayout userLocationLayout;

    @NonNull
    public final View userLocationLine;

    @NonNull
    public final TextView userLocationTowText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView userPhoneText;
    @NonNull
    public final android.widget.TextView includes;
    /**
     * Zero means nothing is pending. Outside the constructor it is read and written only under
     * synchronized (this), so hasPendingBindings() sees what markDirty and executeBindings() wrote.
     */
    private long dirtyFlags;

    static {
        // Each number here must match the bindings[...] index that the constructor reads for that
        // field. A mismatch puts a view in the wrong field or throws ClassCastException during
        // construction.
        viewsWithIds.put(R.id.ic_bark, 1);
        viewsWithIds.put(R.id.carNumberText, 2);
        viewsWithIds.put(R.id.carInfoLayout, 3);
        viewsWithIds.put(R.id.carLayout, 4);
        viewsWithIds.put(R.id.carIcon, 5);
        viewsWithIds.put(R.id.noCarInfoLayout, 6);
        viewsWithIds.put(R.id.carHintText, 7);
        viewsWithIds.put(R.id.carMileageText, 8);
        viewsWithIds.put(R.id.carInfoText, 9);
        viewsWithIds.put(R.id.carInfoAdd, 10);
        viewsWithIds.put(R.id.carMileageLine, 11);
        viewsWithIds.put(R.id.carMileageLayout, 12);
        viewsWithIds.put(R.id.carMileageEdit, 13);
        viewsWithIds.put(R.id.userInfoLayout, 14);
        viewsWithIds.put(R.id.userLayout, 15);
        viewsWithIds.put(R.id.userIcon, 16);
        viewsWithIds.put(R.id.noUserInfoLayout, 17);
        viewsWithIds.put(R.id.userNameText, 18);
        viewsWithIds.put(R.id.userLocation, 19);
        viewsWithIds.put(R.id.userPhoneText, 20);
        viewsWithIds.put(R.id.userLocationLine, 21);
        viewsWithIds.put(R.id.userLocationLayout, 22);
        viewsWithIds.put(R.id.userLocationTow, 23);
        viewsWithIds.put(R.id.userGoTime, 24);
        viewsWithIds.put(R.id.collectLayout, 25);
        viewsWithIds.put(R.id.collectIcon, 26);
        viewsWithIds.put(R.id.collectText, 27);
        viewsWithIds.put(R.id.quickLayout, 28);
        viewsWithIds.put(R.id.anewQuickLayout, 29);
        viewsWithIds.put(R.id.anewQuick, 30);
        viewsWithIds.put(R.id.noQuickNumLay, 31);
        viewsWithIds.put(R.id.quickNum, 32);
        viewsWithIds.put(R.id.getQuickNum, 33);
        viewsWithIds.put(R.id.quickHintLay, 34);
        viewsWithIds.put(R.id.quickHintLine, 35);
        viewsWithIds.put(R.id.quickHint, 36);
        viewsWithIds.put(R.id.threadLay, 37);
        viewsWithIds.put(R.id.threadNum, 38);
        viewsWithIds.put(R.id.quickLayoutSon, 39);
        viewsWithIds.put(R.id.quickGifLayout, 40);
        viewsWithIds.put(R.id.quickGif, 41);
        viewsWithIds.put(R.id.quickProgressText, 42);
        viewsWithIds.put(R.id.quickTextList, 43);
        viewsWithIds.put(R.id.startQuick, 44);
        viewsWithIds.put(R.id.quickYesDataLayout, 45);
        viewsWithIds.put(R.id.car_notarize1, 46);
        viewsWithIds.put(R.id.car_notarize2, 47);
        viewsWithIds.put(R.id.car_notarize, 48);
        viewsWithIds.put(R.id.includes, 49);
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public YyLicencePlateTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Any nonzero value means bindings are pending, so the object reports pending work from
        // this point, before markDirty() stores 1.
        this.dirtyFlags = -1;
        // The length 50 is the highest slot, 49, plus one, with the root in slot 0. The
        // IncludedLayouts argument is sIncludes, not the field includes, which is filled later
        // from slot 49.
        Object[] bindings = mapBindings(bindingComponent, view, 50, sIncludes, viewsWithIds);
        this.anewQuickText = (TextView) bindings[30];
        this.anewQuickLayout = (LinearLayout) bindings[29];
        this.barLayout = (LinearLayout) bindings[1];
        this.carHintText = (TextView) bindings[7];
        this.carIcon = (CircleImageView) bindings[5];
        // carInfoAddText reads slot 10, which R.id.carInfoAdd maps to. Several fields here use a
        // name that differs from their id, such as userLocationText from R.id.userLocation at 19
        // and getQuickNumText from R.id.getQuickNum at 33.
        this.carInfoAddText = (TextView) bindings[10];
        this.carInfoLayout = (LinearLayout) bindings[3];
        this.carInfoText = (TextView) bindings[9];
        this.carLayout = (LinearLayout) bindings[4];
        this.carMileageEdit = (ClearEditText) bindings[13];
        this.carMileageLayout = (LinearLayout) bindings[12];
        this.carMileageLine = (View) bindings[11];
        this.carMileageText = (TextView) bindings[8];
        // carNotarizeText is slot 48 (R.id.car_notarize), while the two images read slots 46 and
        // 47 from car_notarize1 and car_notarize2.
        this.carNotarizeText = (TextView) bindings[48];
        this.carNotarizeImage1 = (ImageView) bindings[46];
        this.carNotarizeImage2 = (ImageView) bindings[47];
        this.carNumberText = (TextView) bindings[2];
        this.collectIcon = (ImageView) bindings[26];
        this.collectLayout = (LinearLayout) bindings[25];
        this.collectText = (TextView) bindings[27];
        this.getQuickNumText = (TextView) bindings[33];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root view. If the root is the view passed to bind(), calling
        // bind() on it again fails the tag check.
        this.rootLayout.setTag(null);
        this.noCarInfoLayout = (LinearLayout) bindings[6];
        // Slot 31 is R.id.noQuickNumLay, and quickHintLayout and threadLayout below read slots 34
        // and 37 from quickHintLay and threadLay.
        this.noQuickNumLayout = (LinearLayout) bindings[31];
        this.noUserInfoLayout = (LinearLayout) bindings[17];
        this.quickGif = (GifImageView) bindings[41];
        this.quickGifLayout = (RelativeLayout) bindings[40];
        this.quickHintText = (TextView) bindings[36];
        this.quickHintLayout = (LinearLayout) bindings[34];
        this.quickHintLine = (View) bindings[35];
        this.quickLayout = (LinearLayout) bindings[28];
        this.quickLayoutSon = (LinearLayout) bindings[39];
        this.quickNumText = (TextView) bindings[32];
        this.quickProgressText = (TextView) bindings[42];
        this.quickTextList = (TextView) bindings[43];
        this.quickYesDataLayout = (LinearLayout) bindings[45];
        this.startQuickText = (TextView) bindings[44];
        this.threadLayout = (LinearLayout) bindings[37];
        this.threadNumText = (TextView) bindings[38];
        this.userGoTimeText = (TextView) bindings[24];
        this.userIcon = (CircleImageView) bindings[16];
        this.userInfoLayout = (LinearLayout) bindings[14];
        this.userLayout = (LinearLayout) bindings[15];
        this.userLocationText = (TextView) bindings[19];
        this.userLocationLayout = (LinearLayout) bindings[22];
        this.userLocationLine = (View) bindings[21];
        this.userLocationTowText = (TextView) bindings[23];
        this.userNameText = (TextView) bindings[18];
        this.userPhoneText = (TextView) bindings[20];
        // Slot 49 is the highest index, which sets the array size of 50 above.
        this.includes = (android.widget.TextView) bindings[49];
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(view);
        // Runs last, after every final field is assigned, so the requested rebind never meets a
        // half-built object.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Stores a fixed 1 instead of combining bits, so repeated calls leave the same pending
            // value.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result stays true from construction until executeBindings() sets the flags to 0.
            return this.dirtyFlags != 0;
        }
    }

    @NonNull
    public static YyLicencePlateTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. With no tag, equals returns false instead of throwing.
        if ("layout/fragment_yy_licence_plate_tow_0".equals(view.getTag())) {
            return new YyLicencePlateTwoBinding(bindingComponent, view);
        }
        // Reached for any other tag or none, and the message includes the tag that was found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
