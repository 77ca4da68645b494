/*
 * Binds the views of the layout tagged layout/fragment_yy_licence_plate_0 to typed fields, one per
 * slot, with no data expressions. bind() accepts the view only when its tag matches. The
 * constructor then asks mapBindings to walk the hierarchy and fill a 49-slot array, using the
 * id-to-slot table built in the static block. Each field reads a fixed slot and casts it to the
 * class the layout uses there, including custom widgets such as ClearEditText, CircleImageView and
 * GifImageView. The only state that changes is dirtyFlags, which markDirty() sets to 1 and
 * executeBindings() resets to 0.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class YyLicencePlateBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps each of the 48 view ids to slots 1 through 48. Slot 0 belongs to the root, so the array
     * passed to mapBindings needs 49 entries.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    public final TextView activityText;

    @NonNull
    public final LinearLayout barLayout;

    @NonNull
    public final RecyclerView carColorList;

    @NonNull
    public final LinearLayout carInfoLayout;

    @NonNull
    public final RelativeLayout carInfoLayoutTow;

    @NonNull
    public final CircleImageView carIcon;

    @NonNull
    public final CircleImageView carIconTow;

    @NonNull
    public final ImageView carImage;

    @NonNull
    public final TextView carInfo;

    @NonNull
    public final TextView carInfoTow;

    @NonNull
    public final EditText carKmEdit;

    @NonNull
    public final LinearLayout carLayout;

    @NonNull
    public final TextView carName;

    @NonNull
    public final TextView carNameTow;

    @NonNull
    public final TextView carNotarizeText;

    @NonNull
    public final LinearLayout carNumberColorLayout;

    @NonNull
    public final TextView carNumberText;

    @NonNull
    public final TextView carProgressButton;

    @NonNull
    public final LinearLayout carProgressLayout;

    @NonNull
    public final TextView carProgressText;

    @NonNull
    public final LinearLayout carXmlLayout;

    @NonNull
    public final TextView cxQuickText;

    @NonNull
    public final RadioButton femaleRadio;

    @NonNull
    public final TextView getNumText;

    @NonNull
    public final TextView inviteUserText;

    @NonNull
    public final RadioButton maleRadio;

    @NonNull
    public final TextView numHintText;

    @NonNull
    public final TextView numText;

    @NonNull
    public final TextView quickCountText;

    @NonNull
    public final GifImageView quickGif;

    @NonNull
    public final RelativeLayout quickGifLayout;

    @NonNull
    public final TextView quickGetText;

    @NonNull
    public final LinearLayout quickLayout;

    @NonNull
    public final TextView quickProgressText;

    @NonNull
    public final TextView quickTextList;

    @NonNull
    public final LinearLayout quickTimeLayout;

    @NonNull
    public final TextView quickTimeText;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RadioGroup sexRadioGroup;

    @NonNull
    public final RelativeLayout sexLayout;

    @NonNull
    public final LinearLayout shanChaLayout;

    @NonNull
    public final LinearLayout shanChaLayoutTow;

    @NonNull
    public final ClearEditText userNameEdit;

    @NonNull
    public final ClearEditText userPhoneEdit;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final LinearLayout userLayout;

    @NonNull
    public final LinearLayout userLayoutA;

    @NonNull
    public final TextView userNameText;
    /**
     * Typed only as View, so any view class the layout places at id numLayout passes the cast from
     * slot 48.
     */
    @NonNull
    public final android.view.View numLayout;
    /**
     * Zero means nothing is pending. After construction every access is inside synchronized
     * (this), so a write made on one thread is seen by hasPendingBindings() on another.
     */
    private long dirtyFlags;

    static {
        // These slot numbers are the indices the constructor reads. If one changes here without
        // the matching bindings[...] read below, a view lands in the wrong field or construction
        // throws ClassCastException.
        viewsWithIds.put(R.id.ic_bark, 1);
        viewsWithIds.put(R.id.carJindu, 2);
        viewsWithIds.put(R.id.edtCarNumber, 3);
        viewsWithIds.put(R.id.CarNumberColorLayout, 4);
        viewsWithIds.put(R.id.carColor, 5);
        viewsWithIds.put(R.id.quickLayout, 6);
        viewsWithIds.put(R.id.shanChaLayoutTow, 7);
        viewsWithIds.put(R.id.quick_count, 8);
        viewsWithIds.put(R.id.quickGetText, 9);
        viewsWithIds.put(R.id.shanChaLayout, 10);
        viewsWithIds.put(R.id.num, 11);
        viewsWithIds.put(R.id.numHint, 12);
        viewsWithIds.put(R.id.getNum, 13);
        viewsWithIds.put(R.id.quickGifLayout, 14);
        viewsWithIds.put(R.id.quickGif, 15);
        viewsWithIds.put(R.id.quickProgressText, 16);
        viewsWithIds.put(R.id.quickTextList, 17);
        viewsWithIds.put(R.id.carImg, 18);
        viewsWithIds.put(R.id.carProgressText, 19);
        viewsWithIds.put(R.id.quickTime, 20);
        viewsWithIds.put(R.id.quickTimeText, 21);
        viewsWithIds.put(R.id.carProgressButt, 22);
        viewsWithIds.put(R.id.cxQuick, 23);
        viewsWithIds.put(R.id.CarInfoLayoutTow, 24);
        viewsWithIds.put(R.id.carNameTow, 25);
        viewsWithIds.put(R.id.carInfoTow, 26);
        viewsWithIds.put(R.id.carIconTow, 27);
        viewsWithIds.put(R.id.CarInfoLayout, 28);
        viewsWithIds.put(R.id.carLayout, 29);
        viewsWithIds.put(R.id.carIcon, 30);
        viewsWithIds.put(R.id.carName, 31);
        viewsWithIds.put(R.id.carInfo, 32);
        viewsWithIds.put(R.id.carKm, 33);
        viewsWithIds.put(R.id.userLayoutA, 34);
        viewsWithIds.put(R.id.userLayout, 35);
        viewsWithIds.put(R.id.userIcon, 36);
        viewsWithIds.put(R.id.userName, 37);
        viewsWithIds.put(R.id.isActivity, 38);
        viewsWithIds.put(R.id.carXMLayout, 39);
        viewsWithIds.put(R.id.inviteUser, 40);
        viewsWithIds.put(R.id.edtUserName, 41);
        viewsWithIds.put(R.id.edtUserPhone, 42);
        viewsWithIds.put(R.id.rlSex, 43);
        viewsWithIds.put(R.id.rgSex, 44);
        viewsWithIds.put(R.id.rbFemale, 45);
        viewsWithIds.put(R.id.rbMale, 46);
        viewsWithIds.put(R.id.car_notarize, 47);
        viewsWithIds.put(R.id.numLayout, 48);
    }

    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public YyLicencePlateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Any nonzero value counts as pending, so hasPendingBindings() is true from here on, even
        // before markDirty() below stores 1.
        this.dirtyFlags = -1;
        // The length 49 is the highest slot, 48, plus one. mapBindings puts the root in slot 0 and
        // fills slots 1 to 48 from viewsWithIds. The fields below are read in an order unrelated
        // to the slot numbers, so each read has to be checked against the static table. For
        // example, carKmEdit comes from slot 33, which R.id.carKm maps to.
        Object[] bindings = mapBindings(bindingComponent, view, 49, includes, viewsWithIds);
        this.carInfoLayout = (LinearLayout) bindings[28];
        this.carInfoLayoutTow = (RelativeLayout) bindings[24];
        this.carNumberColorLayout = (LinearLayout) bindings[4];
        // Slot 5 is R.id.carColor in the table, and it is stored in carColorList as a
        // RecyclerView.
        this.carColorList = (RecyclerView) bindings[5];
        this.carIcon = (CircleImageView) bindings[30];
        this.carIconTow = (CircleImageView) bindings[27];
        this.carImage = (ImageView) bindings[18];
        this.carInfo = (TextView) bindings[32];
        this.carInfoTow = (TextView) bindings[26];
        // carProgressLayout reads slot 2, which is R.id.carJindu, and barLayout below reads slot
        // 1, R.id.ic_bark.
        this.carProgressLayout = (LinearLayout) bindings[2];
        this.carKmEdit = (EditText) bindings[33];
        this.carLayout = (LinearLayout) bindings[29];
        this.carName = (TextView) bindings[31];
        this.carNameTow = (TextView) bindings[25];
        this.carNotarizeText = (TextView) bindings[47];
        this.carProgressButton = (TextView) bindings[22];
        this.carProgressText = (TextView) bindings[19];
        this.carXmlLayout = (LinearLayout) bindings[39];
        this.cxQuickText = (TextView) bindings[23];
        // Slot 3 is R.id.edtCarNumber, so carNumberText holds that view. The TextView cast accepts
        // any subclass of TextView the layout uses at that id.
        this.carNumberText = (TextView) bindings[3];
        this.userNameEdit = (ClearEditText) bindings[41];
        this.userPhoneEdit = (ClearEditText) bindings[42];
        this.getNumText = (TextView) bindings[13];
        this.barLayout = (LinearLayout) bindings[1];
        this.inviteUserText = (TextView) bindings[40];
        this.activityText = (TextView) bindings[38];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root view. If the root is the view passed to bind(), a
        // second bind() on it fails the tag check.
        this.rootLayout.setTag(null);
        this.numText = (TextView) bindings[11];
        this.numHintText = (TextView) bindings[12];
        this.quickCountText = (TextView) bindings[8];
        this.quickGetText = (TextView) bindings[9];
        this.quickGif = (GifImageView) bindings[15];
        this.quickGifLayout = (RelativeLayout) bindings[14];
        this.quickLayout = (LinearLayout) bindings[6];
        this.quickProgressText = (TextView) bindings[16];
        this.quickTextList = (TextView) bindings[17];
        this.quickTimeLayout = (LinearLayout) bindings[20];
        this.quickTimeText = (TextView) bindings[21];
        // femaleRadio and maleRadio come from rbFemale (45) and rbMale (46), and sexRadioGroup
        // below comes from rgSex (44).
        this.femaleRadio = (RadioButton) bindings[45];
        this.maleRadio = (RadioButton) bindings[46];
        this.sexRadioGroup = (RadioGroup) bindings[44];
        this.sexLayout = (RelativeLayout) bindings[43];
        this.shanChaLayout = (LinearLayout) bindings[10];
        this.shanChaLayoutTow = (LinearLayout) bindings[7];
        this.userIcon = (ImageView) bindings[36];
        this.userLayout = (LinearLayout) bindings[35];
        this.userLayoutA = (LinearLayout) bindings[34];
        this.userNameText = (TextView) bindings[37];
        // Slot 48 is the last one, R.id.numLayout, which is why the array needs 49 entries.
        this.numLayout = (android.view.View) bindings[48];
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(view);
        // Runs after every final field is assigned, so any rebind it requests works on a fully
        // built object.
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // This runs after the lock is released, so requestRebind() is never called while this object is
        // locked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until executeBindings() clears the flags, and true again after each
        // markDirty.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @NonNull
    public static YyLicencePlateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. A missing tag makes equals return false rather than
        // throw.
        if ("layout/fragment_yy_licence_plate_0".equals(view.getTag())) {
            return new YyLicencePlateBinding(bindingComponent, view);
        }
        // Any other tag, including none, ends up here, and the message shows the tag that was
        // found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
