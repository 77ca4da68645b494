/*
 * Binds the user-editing layout's views to typed fields, among them the project's own
 * ClearEditText, CircleImageView, LabelViewGroup and SwipeRecyclerView widgets. The static table
 * assigns ids to slots 1 to 40, and the constructor reads mapBindings' 41-slot array and casts
 * each slot into a field. It then tags the root and schedules a binding pass. The dirty word,
 * guarded by the instance lock, is raised by invalidateAll and cleared by executeBindings, which
 * updates no view. The static bind accepts only a root whose tag names this layout.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;
import com.garviro.plus.project_base_config.widget.LabelViewGroup;
import com.garviro.plus.project_base_config.widget.SwipeRecyclerView;

public class FragmentJscModifyUserInfoBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings treats no included layouts as child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table that mapBindings and the constructor's casts both rely on; a slot number
     * here must match the index the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView addFault;
    public final Button btnConfirm;
    public final ClearEditText etUserName;
    public final ClearEditText etUserPhone;
    /**
     * Declared as a TextView even though its name suggests an image; the constructor casts slot 2
     * to TextView, so the layout must hold a TextView under that id.
     */
    public final TextView imageBack;
    public final ImageView imageEmpty;
    public final CircleImageView imgUserAvator;
    public final LabelViewGroup labels;
    public final LinearLayout llUserDetail;
    @NonNull
    private final RelativeLayout rootLayout;
    public final RadioButton rbFemale;
    public final RadioButton rbMale;
    public final SwipeRecyclerView recyclerViewDesc;
    public final RadioGroup rgSex;
    public final RelativeLayout rlDescEmpty;
    public final RelativeLayout rlSex;
    public final RelativeLayout rlTitle;
    public final TextView tvActiveUser;
    public final TextView tvFaultDescNum;
    public final TextView tvLastKm;
    public final TextView tvLastTime;
    public final TextView tvPrice;
    public final TextView tvRepairCount;
    /**
     * Declared as an ImageView and cast from slot 11 as one, whatever its name suggests.
     */
    public final ImageView tvUserLevel;
    /**
     * Second group, filled from slots 24 to 40 with the same cast rule as the first.
     */
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.view.View back;
    @NonNull
    public final android.view.View confirm;
    @NonNull
    public final android.widget.TextView consumeType;
    @NonNull
    public final android.widget.ImageView consumeTypeIcon;
    @NonNull
    public final android.view.View faultDescEmpty;
    @NonNull
    public final android.view.View faultDescRecycler;
    @NonNull
    public final android.widget.TextView faultDescTitle;
    @NonNull
    public final android.widget.TextView lastKm;
    @NonNull
    public final android.widget.TextView lastTime;
    @NonNull
    public final android.widget.TextView mobile;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.view.View newUserLayout;
    @NonNull
    public final android.view.View oldUserLayout;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView repairNum;
    @NonNull
    public final android.widget.RadioGroup sexGroup;
    /**
     * Pending-binding bits; non-zero means a pass is due, and every access holds this instance's
     * lock.
     */
    private long dirtyFlags;

    static {
        // Filled once at class load and shared by all instances.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.etUserName, 3);
        sViewsWithIds.put(R.id.etUserPhone, 4);
        sViewsWithIds.put(R.id.rlSex, 5);
        sViewsWithIds.put(R.id.rgSex, 6);
        sViewsWithIds.put(R.id.rbFemale, 7);
        sViewsWithIds.put(R.id.rbMale, 8);
        sViewsWithIds.put(R.id.llUserDetail, 9);
        sViewsWithIds.put(R.id.imgUserAvator, 10);
        sViewsWithIds.put(R.id.tvUserLevel, 11);
        sViewsWithIds.put(R.id.tvActiveUser, 12);
        sViewsWithIds.put(R.id.labels, 13);
        sViewsWithIds.put(R.id.tvLastTime, 14);
        sViewsWithIds.put(R.id.tvLastKm, 15);
        sViewsWithIds.put(R.id.tvRepairCount, 16);
        sViewsWithIds.put(R.id.tvPrice, 17);
        sViewsWithIds.put(R.id.tvFaultDescNum, 18);
        // The id name uses an underscore, while the field that receives slot 19 is addFault.
        sViewsWithIds.put(R.id.add_fault, 19);
        sViewsWithIds.put(R.id.recyclerViewDesc, 20);
        sViewsWithIds.put(R.id.rlDescEmpty, 21);
        sViewsWithIds.put(R.id.imageEmpty, 22);
        sViewsWithIds.put(R.id.btnConfirm, 23);
        sViewsWithIds.put(R.id.avatar, 24);
        sViewsWithIds.put(R.id.back, 25);
        sViewsWithIds.put(R.id.confirm, 26);
        sViewsWithIds.put(R.id.consumeType, 27);
        sViewsWithIds.put(R.id.consumeTypeIcon, 28);
        sViewsWithIds.put(R.id.faultDescEmpty, 29);
        sViewsWithIds.put(R.id.faultDescRecycler, 30);
        sViewsWithIds.put(R.id.faultDescTitle, 31);
        sViewsWithIds.put(R.id.lastKm, 32);
        sViewsWithIds.put(R.id.lastTime, 33);
        sViewsWithIds.put(R.id.mobile, 34);
        sViewsWithIds.put(R.id.name, 35);
        sViewsWithIds.put(R.id.newUserLayout, 36);
        sViewsWithIds.put(R.id.oldUserLayout, 37);
        sViewsWithIds.put(R.id.price, 38);
        sViewsWithIds.put(R.id.repairNum, 39);
        sViewsWithIds.put(R.id.sexGroup, 40);
    }

    public FragmentJscModifyUserInfoBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 0 local fields means no data observers are registered.
        super(bindingComponent, root, 0);
        // All bits set, so the binding counts as pending from construction onward.
        this.dirtyFlags = -1;
        // 41 slots: 40 mapped ids plus the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        // Example: add_fault was given slot 19 above, so addFault is bindings[19] cast to
        // TextView; a type mismatch throws ClassCastException.
        this.addFault = (TextView) bindings[19];
        this.btnConfirm = (Button) bindings[23];
        this.etUserName = (ClearEditText) bindings[3];
        this.etUserPhone = (ClearEditText) bindings[4];
        this.imageBack = (TextView) bindings[2];
        this.imageEmpty = (ImageView) bindings[22];
        this.imgUserAvator = (CircleImageView) bindings[10];
        this.labels = (LabelViewGroup) bindings[13];
        this.llUserDetail = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag that bind() checked on this root.
        this.rootLayout.setTag(null);
        this.rbFemale = (RadioButton) bindings[7];
        this.rbMale = (RadioButton) bindings[8];
        this.recyclerViewDesc = (SwipeRecyclerView) bindings[20];
        this.rgSex = (RadioGroup) bindings[6];
        this.rlDescEmpty = (RelativeLayout) bindings[21];
        this.rlSex = (RelativeLayout) bindings[5];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvActiveUser = (TextView) bindings[12];
        this.tvFaultDescNum = (TextView) bindings[18];
        this.tvLastKm = (TextView) bindings[15];
        this.tvLastTime = (TextView) bindings[14];
        this.tvPrice = (TextView) bindings[17];
        this.tvRepairCount = (TextView) bindings[16];
        this.tvUserLevel = (ImageView) bindings[11];
        this.avatar = (android.widget.ImageView) bindings[24];
        this.back = (android.view.View) bindings[25];
        this.confirm = (android.view.View) bindings[26];
        this.consumeType = (android.widget.TextView) bindings[27];
        this.consumeTypeIcon = (android.widget.ImageView) bindings[28];
        this.faultDescEmpty = (android.view.View) bindings[29];
        this.faultDescRecycler = (android.view.View) bindings[30];
        this.faultDescTitle = (android.widget.TextView) bindings[31];
        this.lastKm = (android.widget.TextView) bindings[32];
        this.lastTime = (android.widget.TextView) bindings[33];
        this.mobile = (android.widget.TextView) bindings[34];
        this.name = (android.widget.TextView) bindings[35];
        this.newUserLayout = (android.view.View) bindings[36];
        this.oldUserLayout = (android.view.View) bindings[37];
        this.price = (android.widget.TextView) bindings[38];
        this.repairNum = (android.widget.TextView) bindings[39];
        this.sexGroup = (android.widget.RadioGroup) bindings[40];
        // Attaches this binding to the root view; it runs after all fields are set.
        setRootTag(root);
        // Leaves the dirty word at 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x1 under the lock, then requests a rebind outside it.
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
    public static FragmentJscModifyUserInfoBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_jsc_modify_user_info_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new FragmentJscModifyUserInfoBinding(bindingComponent, view);
    }
}
