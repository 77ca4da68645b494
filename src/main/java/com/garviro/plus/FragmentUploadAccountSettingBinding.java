/*
 * Gives callers typed references to the 22 id-tagged views of one layout plus its root, cast from
 * the slots that mapBindings fills using the static id-to-slot table. The mDirtyFlags word,
 * guarded by the instance lock, is set by markDirtyAndRebind, cleared by executeBindings and read
 * by hasPendingBindings. bind() accepts only a view tagged with this layout's string.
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

public class FragmentUploadAccountSettingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ClearEditText edtAccount;
    @NonNull
    public final ClearEditText edtCompanyCode;
    @NonNull
    public final ClearEditText edtIndustryid;
    @NonNull
    public final ClearEditText edtPassword;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final LinearLayout llAccount;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    public final RelativeLayout rlAccount;
    @NonNull
    public final RelativeLayout rlCompanyCode;
    /**
     * Declared as LinearLayout, and the cast from slot 20 must match that class; if the layout
     * gives this id another view class, the constructor throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rlConfirm;
    @NonNull
    public final RelativeLayout rlIndustryid;
    @NonNull
    public final RelativeLayout rlPassword;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvLabelAccount;
    @NonNull
    public final TextView tvLabelArea;
    @NonNull
    public final TextView tvLabelCompanyCode;
    @NonNull
    public final TextView tvLabelIndustryid;
    @NonNull
    public final TextView tvLabelPassword;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts at -1, so hasPendingBindings() is true from creation until executeBindings() zeroes it.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots run from 1 to 22 with no gaps, with the root at slot 0, which gives the array size
        // of 23 used in the constructor.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvLabelArea, 4);
        sViewsWithIds.put(R.id.llArea, 5);
        sViewsWithIds.put(R.id.tvArea, 6);
        sViewsWithIds.put(R.id.llAccount, 7);
        sViewsWithIds.put(R.id.rlIndustryid, 8);
        sViewsWithIds.put(R.id.tvLabelIndustryid, 9);
        sViewsWithIds.put(R.id.edtIndustryid, 10);
        sViewsWithIds.put(R.id.rlCompanyCode, 11);
        sViewsWithIds.put(R.id.tvLabelCompanyCode, 12);
        sViewsWithIds.put(R.id.edtCompanyCode, 13);
        sViewsWithIds.put(R.id.rlAccount, 14);
        sViewsWithIds.put(R.id.tvLabelAccount, 15);
        sViewsWithIds.put(R.id.edtAccount, 16);
        sViewsWithIds.put(R.id.rlPassword, 17);
        sViewsWithIds.put(R.id.tvLabelPassword, 18);
        sViewsWithIds.put(R.id.edtPassword, 19);
        sViewsWithIds.put(R.id.rlConfirm, 20);
        sViewsWithIds.put(R.id.tvApply, 21);
        sViewsWithIds.put(R.id.tvOpen, 22);
    }

    public FragmentUploadAccountSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 23 slots, one more than the highest slot, 22; a new view needs a new slot here and in
        // the static table.
        Object[] views = mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds);
        this.edtAccount = (ClearEditText) views[16];
        this.edtCompanyCode = (ClearEditText) views[13];
        this.edtIndustryid = (ClearEditText) views[10];
        this.edtPassword = (ClearEditText) views[19];
        this.imageBack = (ImageView) views[2];
        this.llAccount = (LinearLayout) views[7];
        this.llArea = (LinearLayout) views[5];
        this.mRoot = (RelativeLayout) views[0];
        // Clears the layout tag string that bind() checks, so binding the same view a second time
        // throws.
        this.mRoot.setTag(null);
        this.rlAccount = (RelativeLayout) views[14];
        this.rlCompanyCode = (RelativeLayout) views[11];
        this.rlConfirm = (LinearLayout) views[20];
        this.rlIndustryid = (RelativeLayout) views[8];
        this.rlPassword = (RelativeLayout) views[17];
        this.rlTitle = (RelativeLayout) views[1];
        this.tvApply = (TextView) views[21];
        this.tvArea = (TextView) views[6];
        this.tvLabelAccount = (TextView) views[15];
        this.tvLabelArea = (TextView) views[4];
        this.tvLabelCompanyCode = (TextView) views[12];
        this.tvLabelIndustryid = (TextView) views[9];
        this.tvLabelPassword = (TextView) views[18];
        this.tvOpen = (TextView) views[22];
        this.tvTitle = (TextView) views[3];
        setRootTag(view);
        // Runs after every field is set, so the first scheduled pass sees a fully built binding.
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // Any non-zero value counts as pending, so overwriting the initial -1 with 1 keeps
            // hasPendingBindings() true until the pass runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Applies nothing to the views; resetting the flags to 0 under the lock is its only
        // effect.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @NonNull
    public static FragmentUploadAccountSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The exact string is compared with equals() on the constant, so a null or different tag
        // falls through to the exception.
        if ("layout/fragment_upload_account_setting_0".equals(view.getTag())) {
            return new FragmentUploadAccountSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
