/*
 * Gives typed access to the views of the layout tagged layout/fragment_insurance_home_0, including
 * a coordinator layout, an app bar and three ClearEditText and EditText inputs. All references are
 * resolved in the constructor from one array that the base class fills by walking the root's view
 * tree, using the static id-to-slot table. bind validates the root's tag before building the
 * object. A dirty-flag word shared by invalidateAll, hasPendingBindings and executeBindings under
 * the instance lock records whether a rebinding pass is due, but that pass changes no view.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentInsuranceHomeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EditText editCarType;

    @NonNull
    public final ClearEditText editNumber;

    @NonNull
    public final ClearEditText editVin;

    @NonNull
    public final TextView flag;

    @NonNull
    public final ImageView homeImage;

    @NonNull
    public final ImageView imageSanVin;

    @NonNull
    public final ImageView imageSao;

    @NonNull
    public final ImageView imageSearch;

    @NonNull
    public final LinearLayout llVin;
    /**
     * Slot 0 of the mapped array, the RelativeLayout at the top of the tree; the only field kept
     * private.
     */
    @NonNull
    private final RelativeLayout mRootView;

    @NonNull
    public final ImageView qieImage;

    @NonNull
    public final RelativeLayout reBottom;

    @NonNull
    public final RelativeLayout reCenter;

    @NonNull
    public final RelativeLayout reLift;

    @NonNull
    public final RelativeLayout reRight;

    @NonNull
    public final RelativeLayout reTop;

    @NonNull
    public final RelativeLayout reValusLift;

    @NonNull
    public final RelativeLayout reValusRight;

    @NonNull
    public final RelativeLayout selectAddress;

    @NonNull
    public final TextView shapeLeft;

    @NonNull
    public final TextView shapeRight;

    @NonNull
    public final TextView sureLetf;

    @NonNull
    public final TextView sureRight;

    @NonNull
    public final TextView textAdd;

    @NonNull
    public final TextView textAddressValus;

    @NonNull
    public final TextView textLeft;

    @NonNull
    public final TextView textNum;

    @NonNull
    public final TextView textNumber;

    @NonNull
    public final TextView textReBo;

    @NonNull
    public final TextView textRight;

    @NonNull
    public final TextView textVin;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout viewpager;

    /**
     * Starts as -1L, all bits set, so a binding reports pending work before invalidateAll has even
     * run.
     */
    private long mDirtyFlags = -1L;

    /**
     * No included layouts are declared, so mapBindings returns only plain views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Resource ids map to slots 1 to 35 with none skipped; the resource names use underscores
     * while the fields use camel case, so match a field to its id through the slot number.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Runs once at class load and must finish before any constructor calls mapBindings, which
        // reads this table.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.text_num, 4);
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.home_image, 7);
        sViewsWithIds.put(R.id.re_center, 8);
        sViewsWithIds.put(R.id.re_lift, 9);
        sViewsWithIds.put(R.id.text_left, 10);
        sViewsWithIds.put(R.id.shape_left, 11);
        sViewsWithIds.put(R.id.re_right, 12);
        sViewsWithIds.put(R.id.text_right, 13);
        sViewsWithIds.put(R.id.shape_right, 14);
        sViewsWithIds.put(R.id.flag, 15);
        sViewsWithIds.put(R.id.re_valus_right, 16);
        sViewsWithIds.put(R.id.text_vin, 17);
        sViewsWithIds.put(R.id.llVin, 18);
        sViewsWithIds.put(R.id.edit_vin, 19);
        sViewsWithIds.put(R.id.imageSanVin, 20);
        sViewsWithIds.put(R.id.text_number, 21);
        sViewsWithIds.put(R.id.edit_number, 22);
        sViewsWithIds.put(R.id.text_add, 23);
        sViewsWithIds.put(R.id.select_address, 24);
        sViewsWithIds.put(R.id.text_address_valus, 25);
        sViewsWithIds.put(R.id.sure_right, 26);
        sViewsWithIds.put(R.id.re_valus_lift, 27);
        sViewsWithIds.put(R.id.image_sao, 28);
        sViewsWithIds.put(R.id.edit_car_type, 29);
        sViewsWithIds.put(R.id.sure_letf, 30);
        sViewsWithIds.put(R.id.re_bottom, 31);
        sViewsWithIds.put(R.id.text_re_bo, 32);
        sViewsWithIds.put(R.id.qie_image, 33);
        sViewsWithIds.put(R.id.image_search, 34);
        sViewsWithIds.put(R.id.viewpager, 35);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 ;
        }
        requestRebind();
    }

    public FragmentInsuranceHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 36 is one more than the highest slot, 35, because slot 0 holds the root; the array must
        // be at least that long for bindings[35] to exist.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        // Each cast relies on the layout giving this id the same view class; a mismatch throws a
        // ClassCastException while the binding is being built.
        this.appBarLayout = (AppBarLayout) bindings[6];
        this.back = (ImageView) bindings[2];
        this.coordinatorLayout = (CoordinatorLayout) bindings[5];
        this.editCarType = (EditText) bindings[29];
        this.editNumber = (ClearEditText) bindings[22];
        this.editVin = (ClearEditText) bindings[19];
        this.flag = (TextView) bindings[15];
        this.homeImage = (ImageView) bindings[7];
        this.imageSanVin = (ImageView) bindings[20];
        this.imageSao = (ImageView) bindings[28];
        this.imageSearch = (ImageView) bindings[34];
        this.llVin = (LinearLayout) bindings[18];
        this.mRootView = (RelativeLayout) bindings[0];
        // Removes the layout marker from the root, so passing this view to bind again fails the
        // tag check.
        this.mRootView.setTag(null);
        this.qieImage = (ImageView) bindings[33];
        this.reBottom = (RelativeLayout) bindings[31];
        this.reCenter = (RelativeLayout) bindings[8];
        this.reLift = (RelativeLayout) bindings[9];
        this.reRight = (RelativeLayout) bindings[12];
        this.reTop = (RelativeLayout) bindings[1];
        this.reValusLift = (RelativeLayout) bindings[27];
        this.reValusRight = (RelativeLayout) bindings[16];
        this.selectAddress = (RelativeLayout) bindings[24];
        this.shapeLeft = (TextView) bindings[11];
        this.shapeRight = (TextView) bindings[14];
        this.sureLetf = (TextView) bindings[30];
        this.sureRight = (TextView) bindings[26];
        this.textAdd = (TextView) bindings[23];
        this.textAddressValus = (TextView) bindings[25];
        this.textLeft = (TextView) bindings[10];
        this.textNum = (TextView) bindings[4];
        this.textNumber = (TextView) bindings[21];
        this.textReBo = (TextView) bindings[32];
        this.textRight = (TextView) bindings[13];
        this.textVin = (TextView) bindings[17];
        this.tvTitle = (TextView) bindings[3];
        this.viewpager = (LinearLayout) bindings[35];
        // Links the finished binding to its root view so it can later be retrieved from the view.
        setRootTag(root);
        // Requests the first pass; the flags go from -1 to 1 and stay nonzero until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means executeBindings has not yet run since construction or since the last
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
    public static FragmentInsuranceHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_insurance_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInsuranceHomeBinding(bindingComponent, view);
    }
}
