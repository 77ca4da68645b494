/*
 * Gives code typed, final handles on the views of one inflated layout and tracks whether a rebind
 * is pending. bind first checks the root view's tag. The constructor then has the base class walk
 * the view tree using the static id table, and casts each returned slot to its field. The layout
 * binds no expressions, so the only state is a flag word. invalidateAll sets that flag and
 * executeBindings clears it, both under this object's lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * DataBinder for the layout called R.layout.fragment_plus_scan_license
 * @see ViewDataBinding
 */
public class FragmentPlusScanLicenseBinding extends ViewDataBinding {

    /**
     * No other layouts are included, so mapBindings receives null here and looks for no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root,
     * which has no entry in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index must agree with the cast in the constructor. For example, R.id.etVin maps to
        // 10, so the EditText with that id lands in bindings[10] and becomes etVin. A mismatched
        // number would cast the wrong view and throw ClassCastException.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
        sViewsWithIds.put(R.id.layoutScan, 4);
        sViewsWithIds.put(R.id.ivLicense, 5);
        sViewsWithIds.put(R.id.layoutRescan, 6);
        sViewsWithIds.put(R.id.btnRescan, 7);
        sViewsWithIds.put(R.id.etCarNumber, 8);
        sViewsWithIds.put(R.id.etOwner, 9);
        sViewsWithIds.put(R.id.etVin, 10);
        sViewsWithIds.put(R.id.etEngineNumber, 11);
        sViewsWithIds.put(R.id.etModel, 12);
        sViewsWithIds.put(R.id.layoutCarBrand, 13);
        sViewsWithIds.put(R.id.tvCarBrand, 14);
        sViewsWithIds.put(R.id.layoutCarType, 15);
        sViewsWithIds.put(R.id.tvCarType, 16);
        sViewsWithIds.put(R.id.layoutCarBodyColor, 17);
        sViewsWithIds.put(R.id.tvCarBodyColor, 18);
        sViewsWithIds.put(R.id.layoutRegisterDate, 19);
        sViewsWithIds.put(R.id.tvRegisterDate, 20);
        sViewsWithIds.put(R.id.layoutIssueDate, 21);
        sViewsWithIds.put(R.id.tvIssueDate, 22);
        sViewsWithIds.put(R.id.etAddress, 23);
        sViewsWithIds.put(R.id.rgUseCharacter, 24);
        sViewsWithIds.put(R.id.rbBusiness, 25);
        sViewsWithIds.put(R.id.rbNonBusiness, 26);
        sViewsWithIds.put(R.id.btnSave, 27);
    }

    // views
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final LinearLayout layoutScan;
    @NonNull
    public final ImageView ivLicense;
    @NonNull
    public final LinearLayout layoutRescan;
    @NonNull
    public final Button btnRescan;
    @NonNull
    public final EditText etCarNumber;
    @NonNull
    public final EditText etOwner;
    @NonNull
    public final EditText etVin;
    @NonNull
    public final EditText etEngineNumber;
    @NonNull
    public final EditText etModel;
    @NonNull
    public final LinearLayout layoutCarBrand;
    @NonNull
    public final TextView tvCarBrand;
    @NonNull
    public final LinearLayout layoutCarType;
    @NonNull
    public final TextView tvCarType;
    @NonNull
    public final LinearLayout layoutCarBodyColor;
    @NonNull
    public final TextView tvCarBodyColor;
    @NonNull
    public final LinearLayout layoutRegisterDate;
    @NonNull
    public final TextView tvRegisterDate;
    @NonNull
    public final LinearLayout layoutIssueDate;
    @NonNull
    public final TextView tvIssueDate;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final RadioGroup rgUseCharacter;
    @NonNull
    public final RadioButton rbBusiness;
    @NonNull
    public final RadioButton rbNonBusiness;
    @NonNull
    public final Button btnSave;
    /**
     * The outermost view of the layout, taken from slot 0 and kept private.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Nonzero while a rebind is pending. The starting value of -1 sets every bit until
     * invalidateAll narrows it to 1. Reads and writes happen while holding this object's monitor.
     */
    private long dirtyFlags = -1;

    /**
     * The trailing 0 passed to super tells the base class that this binding observes no fields.
     */
    public FragmentPlusScanLicenseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 28 slots: the 27 id-mapped views plus the root. A view absent from the inflated
        // tree leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvSave = (TextView) bindings[3];
        this.layoutScan = (LinearLayout) bindings[4];
        this.ivLicense = (ImageView) bindings[5];
        this.layoutRescan = (LinearLayout) bindings[6];
        this.btnRescan = (Button) bindings[7];
        this.etCarNumber = (EditText) bindings[8];
        this.etOwner = (EditText) bindings[9];
        this.etVin = (EditText) bindings[10];
        this.etEngineNumber = (EditText) bindings[11];
        this.etModel = (EditText) bindings[12];
        this.layoutCarBrand = (LinearLayout) bindings[13];
        this.tvCarBrand = (TextView) bindings[14];
        this.layoutCarType = (LinearLayout) bindings[15];
        this.tvCarType = (TextView) bindings[16];
        this.layoutCarBodyColor = (LinearLayout) bindings[17];
        this.tvCarBodyColor = (TextView) bindings[18];
        this.layoutRegisterDate = (LinearLayout) bindings[19];
        this.tvRegisterDate = (TextView) bindings[20];
        this.layoutIssueDate = (LinearLayout) bindings[21];
        this.tvIssueDate = (TextView) bindings[22];
        this.etAddress = (EditText) bindings[23];
        this.rgUseCharacter = (RadioGroup) bindings[24];
        this.rbBusiness = (RadioButton) bindings[25];
        this.rbNonBusiness = (RadioButton) bindings[26];
        this.btnSave = (Button) bindings[27];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root so it is not read again as a binding marker.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock, then asks the base class to schedule executeBindings;
     * requestRebind runs outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock the writers use, so a change made on another thread is
     * visible here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // this layout binds no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPlusScanLicenseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other tag, null included, throws, and
        // the message shows the tag that was found.
        if (!"layout/fragment_plus_scan_license_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlusScanLicenseBinding(bindingComponent, view);
    }
}
