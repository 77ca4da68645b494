/*
 * Binds the car detail screen's 39 id'd views, grouped into title, user, car, notice, project,
 * insurance and inspection sections, to typed fields. The constructor has mapBindings place each
 * view in an array by the static table's slot numbers and casts every slot into its field. Two of
 * the views use this module's own widget class LabelViewGroup and the support RecyclerView. A
 * single dirtyFlags field, guarded by the object's monitor, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. bind creates the binding only when the root's
 * tag names this layout.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.LabelViewGroup;

public class FragmentCarInfoDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 39 with none repeated. Each number is both the array index the view
        // lands in and the index the constructor reads back, so changing one side alone moves a
        // view into the wrong field.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.imageUserLevel, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.imageSex, 6);
        sViewsWithIds.put(R.id.tvUserPhone, 7);
        sViewsWithIds.put(R.id.labels, 8);
        sViewsWithIds.put(R.id.rlCarInfo, 9);
        sViewsWithIds.put(R.id.tvPlate, 10);
        sViewsWithIds.put(R.id.tvSwitch, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.llCarInfo, 13);
        sViewsWithIds.put(R.id.imageBrand, 14);
        sViewsWithIds.put(R.id.tvCarModel, 15);
        sViewsWithIds.put(R.id.tvDetail, 16);
        sViewsWithIds.put(R.id.llNotice, 17);
        sViewsWithIds.put(R.id.imageNotice, 18);
        sViewsWithIds.put(R.id.tvNotice, 19);
        sViewsWithIds.put(R.id.rlProject, 20);
        sViewsWithIds.put(R.id.llProjectLabel, 21);
        sViewsWithIds.put(R.id.tvHistory, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.rlInsure, 24);
        sViewsWithIds.put(R.id.llInsureLabel, 25);
        sViewsWithIds.put(R.id.rlForce, 26);
        sViewsWithIds.put(R.id.imageForce, 27);
        sViewsWithIds.put(R.id.imageForceCompany, 28);
        sViewsWithIds.put(R.id.tvForceCompany, 29);
        sViewsWithIds.put(R.id.tvForceTime, 30);
        sViewsWithIds.put(R.id.rlBusiness, 31);
        sViewsWithIds.put(R.id.lineInsure, 32);
        sViewsWithIds.put(R.id.imageBusiness, 33);
        sViewsWithIds.put(R.id.imageBusinessCompany, 34);
        sViewsWithIds.put(R.id.tvBusinessCompany, 35);
        sViewsWithIds.put(R.id.tvBusinessTime, 36);
        sViewsWithIds.put(R.id.rlInspect, 37);
        sViewsWithIds.put(R.id.llInspectLabel, 38);
        sViewsWithIds.put(R.id.tvInspectTime, 39);
    }

    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageBrand;
    @NonNull
    public final ImageView imageBusiness;
    @NonNull
    public final ImageView imageBusinessCompany;
    @NonNull
    public final ImageView imageForce;
    @NonNull
    public final ImageView imageForceCompany;
    @NonNull
    public final ImageView imageNotice;
    @NonNull
    public final ImageView imageSex;
    @NonNull
    public final ImageView imageUserLevel;
    @NonNull
    public final LabelViewGroup labels;
    @NonNull
    public final View line;
    @NonNull
    public final View lineInsure;
    @NonNull
    public final LinearLayout llCarInfo;
    @NonNull
    public final LinearLayout llInspectLabel;
    @NonNull
    public final LinearLayout llInsureLabel;
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final LinearLayout llProjectLabel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlBusiness;
    @NonNull
    public final RelativeLayout rlCarInfo;
    @NonNull
    public final RelativeLayout rlForce;
    @NonNull
    public final RelativeLayout rlInspect;
    @NonNull
    public final RelativeLayout rlInsure;
    @NonNull
    public final RelativeLayout rlProject;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvBusinessCompany;
    @NonNull
    public final TextView tvBusinessTime;
    @NonNull
    public final TextView tvCarModel;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvForceCompany;
    @NonNull
    public final TextView tvForceTime;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvInspectTime;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvPlate;
    @NonNull
    public final TextView tvSwitch;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvUserPhone;
    // runtime
    @NonNull
    private final RelativeLayout rootLayout;
    // status
    private long dirtyFlags = -1L;

    public FragmentCarInfoDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 40 is the highest slot, 39, plus one for the root at slot 0. Adding an id
        // with slot 40 requires raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[2];
        this.imageBrand = (ImageView) bindings[14];
        this.imageBusiness = (ImageView) bindings[33];
        this.imageBusinessCompany = (ImageView) bindings[34];
        this.imageForce = (ImageView) bindings[27];
        this.imageForceCompany = (ImageView) bindings[28];
        this.imageNotice = (ImageView) bindings[18];
        this.imageSex = (ImageView) bindings[6];
        this.imageUserLevel = (ImageView) bindings[4];
        // Slot 8 must hold a LabelViewGroup in the layout; any other widget at that id fails this
        // cast when the binding is built.
        this.labels = (LabelViewGroup) bindings[8];
        this.line = (View) bindings[12];
        this.lineInsure = (View) bindings[32];
        this.llCarInfo = (LinearLayout) bindings[13];
        this.llInspectLabel = (LinearLayout) bindings[38];
        this.llInsureLabel = (LinearLayout) bindings[25];
        this.llNotice = (LinearLayout) bindings[17];
        this.llProjectLabel = (LinearLayout) bindings[21];
        // Slot 0 is the root passed in. A root of a type other than RelativeLayout throws
        // ClassCastException here.
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the view whose tag bind compared, so after this a second bind on the same
        // view throws.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[23];
        this.rlBusiness = (RelativeLayout) bindings[31];
        this.rlCarInfo = (RelativeLayout) bindings[9];
        this.rlForce = (RelativeLayout) bindings[26];
        this.rlInspect = (RelativeLayout) bindings[37];
        this.rlInsure = (RelativeLayout) bindings[24];
        this.rlProject = (RelativeLayout) bindings[20];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvBusinessCompany = (TextView) bindings[35];
        this.tvBusinessTime = (TextView) bindings[36];
        this.tvCarModel = (TextView) bindings[15];
        this.tvDetail = (TextView) bindings[16];
        this.tvForceCompany = (TextView) bindings[29];
        this.tvForceTime = (TextView) bindings[30];
        this.tvHistory = (TextView) bindings[22];
        this.tvInspectTime = (TextView) bindings[39];
        this.tvNotice = (TextView) bindings[19];
        this.tvPlate = (TextView) bindings[10];
        this.tvSwitch = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[3];
        this.tvUserName = (TextView) bindings[5];
        this.tvUserPhone = (TextView) bindings[7];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the pass requestRebind schedules never
        // meets an unassigned view field.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set. The -1L initial value and 1L both count as pending in
            // hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        // This call is made outside the lock, after the flag is already visible to hasPendingBindings().
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending. The lock pairs this read with the write in invalidateAll
            // and the reset in executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // No view properties are written after the copy. Clearing the field is the whole
            // effect of a pass, since no variables are declared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCarInfoDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For example, a view tagged with another layout's name, or with no tag, fails this equals
        // check.
        if ("layout/fragment_car_info_detail_0".equals(view.getTag())) {
            return new FragmentCarInfoDetailBinding(bindingComponent, view);
        }
        // The thrown message carries the actual tag, or "null" when none is set, which shows which
        // layout was passed in.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
