/*
 * Holds ready-cast references to every view with an id in the layout whose root is tagged
 * layout/fragment_input_plate_0, looked up once when the binding is built. The static id table
 * gives each id a slot number. The constructor has the base class walk the view tree into an array
 * indexed by those slots and copies each slot into its field, with slot 0 as the root. One flag
 * word, guarded by the instance lock, tracks pending work: it starts with every bit set,
 * invalidateAll sets it to 1 and schedules a pass, and executeBindings clears it without changing
 * any view.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.LabelViewGroup;

public class FragmentInputPlateBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final LinearLayout btnConfirmTow;

    @NonNull
    public final EditText edtCarNumber;

    @NonNull
    public final ClearEditText edtUserName;

    @NonNull
    public final ClearEditText edtUserPhone;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final LinearLayout imageBack;

    @NonNull
    public final ImageView imageUserLevel;

    @NonNull
    public final LabelViewGroup labels;

    @NonNull
    public final LinearLayout llInfo;
    /**
     * Root of the layout, taken from slot 0 of the mapped array; it is private, so callers reach
     * the root through the base class's getRoot() rather than this field.
     */
    @NonNull
    private final RelativeLayout mRootView;

    @NonNull
    public final RadioButton rbBlack;

    @NonNull
    public final RadioButton rbBlue;

    @NonNull
    public final RadioButton rbFemale;

    @NonNull
    public final RadioButton rbGreen;

    @NonNull
    public final RadioButton rbMale;

    @NonNull
    public final RadioButton rbWhite;

    @NonNull
    public final RadioButton rbYellow;

    @NonNull
    public final RadioGroup rgPlateColor;

    @NonNull
    public final RadioGroup rgSex;

    @NonNull
    public final RelativeLayout rlPlateColor;

    @NonNull
    public final RelativeLayout rlSex;

    @NonNull
    public final LinearLayout rlTitle;

    @NonNull
    public final RelativeLayout rlUserInfo;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleHint;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvLabelPlateColor;

    @NonNull
    public final TextView tvLabelUserInfo;

    @NonNull
    public final TextView tvLastTime;

    @NonNull
    public final TextView tvMiles;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserLevel;

    @NonNull
    public final LinearLayout usetInfoLayout;
    /**
     * Typed as a plain View, so the cast in the constructor accepts whatever kind of view carries
     * this id.
     */
    @NonNull
    public final android.view.View btnBack;
    @NonNull
    public final android.view.View btnNext;
    @NonNull
    public final android.view.View btnRescan;
    @NonNull
    public final android.widget.TextView etMobile;
    @NonNull
    public final android.widget.TextView etName;
    @NonNull
    public final android.widget.EditText etPlate;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivLevel;
    @NonNull
    public final android.view.View layoutHint;
    @NonNull
    public final android.view.View layoutTip;
    @NonNull
    public final android.widget.TextView tvLastKm;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvRepairNum;

    /**
     * -1L sets every bit, so hasPendingBindings reports true from construction onward; only
     * executeBindings brings the value back to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * Null means mapBindings gets no table of included layouts, so every slot here is a plain view
     * rather than a nested binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array the constructor receives; slots run 1 to 48
     * without gaps, and slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Filled once when the class loads; adding an id means giving it an unused slot and
        // raising the array size passed to mapBindings so it stays one above the highest slot.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.llInfo, 5);
        sViewsWithIds.put(R.id.titleHint, 6);
        sViewsWithIds.put(R.id.edtCarNumber, 7);
        sViewsWithIds.put(R.id.tvLabelPlateColor, 8);
        sViewsWithIds.put(R.id.rlPlateColor, 9);
        sViewsWithIds.put(R.id.rgPlateColor, 10);
        sViewsWithIds.put(R.id.rbBlue, 11);
        sViewsWithIds.put(R.id.rbWhite, 12);
        sViewsWithIds.put(R.id.rbYellow, 13);
        sViewsWithIds.put(R.id.rbBlack, 14);
        sViewsWithIds.put(R.id.rbGreen, 15);
        sViewsWithIds.put(R.id.usetInfoLayout, 16);
        sViewsWithIds.put(R.id.tvLabelUserInfo, 17);
        sViewsWithIds.put(R.id.edtUserName, 18);
        sViewsWithIds.put(R.id.edtUserPhone, 19);
        sViewsWithIds.put(R.id.rlSex, 20);
        sViewsWithIds.put(R.id.rgSex, 21);
        sViewsWithIds.put(R.id.rbFemale, 22);
        sViewsWithIds.put(R.id.rbMale, 23);
        sViewsWithIds.put(R.id.rlUserInfo, 24);
        sViewsWithIds.put(R.id.imageAvatar, 25);
        sViewsWithIds.put(R.id.imageUserLevel, 26);
        sViewsWithIds.put(R.id.tvUserLevel, 27);
        sViewsWithIds.put(R.id.labels, 28);
        sViewsWithIds.put(R.id.tvLastTime, 29);
        sViewsWithIds.put(R.id.tvMiles, 30);
        sViewsWithIds.put(R.id.tvFrequency, 31);
        sViewsWithIds.put(R.id.tvCost, 32);
        sViewsWithIds.put(R.id.btnConfirmTow, 33);
        sViewsWithIds.put(R.id.btnConfirm, 34);
        // Slots 35 to 48 feed the second group of fields declared after usetInfoLayout; a field
        // only receives a view if the layout carries the matching id.
        sViewsWithIds.put(R.id.btnBack, 35);
        sViewsWithIds.put(R.id.btnNext, 36);
        sViewsWithIds.put(R.id.btnRescan, 37);
        sViewsWithIds.put(R.id.etMobile, 38);
        sViewsWithIds.put(R.id.etName, 39);
        sViewsWithIds.put(R.id.etPlate, 40);
        sViewsWithIds.put(R.id.ivAvatar, 41);
        sViewsWithIds.put(R.id.ivLevel, 42);
        sViewsWithIds.put(R.id.layoutHint, 43);
        sViewsWithIds.put(R.id.layoutTip, 44);
        sViewsWithIds.put(R.id.tvLastKm, 45);
        sViewsWithIds.put(R.id.tvLevel, 46);
        sViewsWithIds.put(R.id.tvPrice, 47);
        sViewsWithIds.put(R.id.tvRepairNum, 48);
    }

    /**
     * Setting the flag under the instance lock keeps this write from racing the read-and-clear in
     * executeBindings; requestRebind then asks the base class to schedule that method.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 ;
        }
        requestRebind();
    }

    public FragmentInputPlateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed fields to track.
        super(bindingComponent, root, 0);
        // 49 is the highest slot, 48, plus one for the root at slot 0; with a smaller size,
        // reading bindings[48] below would go past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        // Fields are filled in declaration order, not slot order; each cast must match the view
        // kind the layout uses for that id, or a ClassCastException is thrown here.
        this.btnConfirm = (TextView) bindings[34];
        this.btnConfirmTow = (LinearLayout) bindings[33];
        this.edtCarNumber = (EditText) bindings[7];
        this.edtUserName = (ClearEditText) bindings[18];
        this.edtUserPhone = (ClearEditText) bindings[19];
        this.imageAvatar = (ImageView) bindings[25];
        this.imageBack = (LinearLayout) bindings[2];
        this.imageUserLevel = (ImageView) bindings[26];
        this.labels = (LabelViewGroup) bindings[28];
        this.llInfo = (LinearLayout) bindings[5];
        this.mRootView = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker string that bind checks, so a second bind
        // call on the same view throws instead of building another binding.
        this.mRootView.setTag(null);
        this.rbBlack = (RadioButton) bindings[14];
        this.rbBlue = (RadioButton) bindings[11];
        this.rbFemale = (RadioButton) bindings[22];
        this.rbGreen = (RadioButton) bindings[15];
        this.rbMale = (RadioButton) bindings[23];
        this.rbWhite = (RadioButton) bindings[12];
        this.rbYellow = (RadioButton) bindings[13];
        this.rgPlateColor = (RadioGroup) bindings[10];
        this.rgSex = (RadioGroup) bindings[21];
        this.rlPlateColor = (RelativeLayout) bindings[9];
        this.rlSex = (RelativeLayout) bindings[20];
        this.rlTitle = (LinearLayout) bindings[1];
        this.rlUserInfo = (RelativeLayout) bindings[24];
        this.scrollView = (ScrollView) bindings[4];
        this.titleHint = (TextView) bindings[6];
        this.tvCost = (TextView) bindings[32];
        this.tvFrequency = (TextView) bindings[31];
        this.tvLabelPlateColor = (TextView) bindings[8];
        this.tvLabelUserInfo = (TextView) bindings[17];
        this.tvLastTime = (TextView) bindings[29];
        this.tvMiles = (TextView) bindings[30];
        this.tvTitle = (TextView) bindings[3];
        this.tvUserLevel = (TextView) bindings[27];
        this.usetInfoLayout = (LinearLayout) bindings[16];
        this.btnBack = (android.view.View) bindings[35];
        this.btnNext = (android.view.View) bindings[36];
        this.btnRescan = (android.view.View) bindings[37];
        this.etMobile = (android.widget.TextView) bindings[38];
        this.etName = (android.widget.TextView) bindings[39];
        this.etPlate = (android.widget.EditText) bindings[40];
        this.ivAvatar = (android.widget.ImageView) bindings[41];
        this.ivLevel = (android.widget.ImageView) bindings[42];
        this.layoutHint = (android.view.View) bindings[43];
        this.layoutTip = (android.view.View) bindings[44];
        this.tvLastKm = (android.widget.TextView) bindings[45];
        this.tvLevel = (android.widget.TextView) bindings[46];
        this.tvPrice = (android.widget.TextView) bindings[47];
        this.tvRepairNum = (android.widget.TextView) bindings[48];
        // Records this binding on the root view so it can be looked up from that view later; it
        // runs only after every field is assigned.
        setRootTag(root);
        // Schedules the first pass through executeBindings; since the flags start at -1, this only
        // changes them to 1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentInputPlateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_input_plate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInputPlateBinding(bindingComponent, view);
    }
}
