/*
 * Holds references to the 23 views of one form layout, mixing platform widgets with the project's
 * ClearEditText and LabelViewGroup types. A static table assigns ids R.id.rlTitle through
 * R.id.btnConfirm to slots 1 to 22. The constructor casts each slot of the array that mapBindings
 * returns into a final field, with slot 0 as the root. A long of dirty flags, locked on the
 * instance, records pending work: invalidateAll sets it and executeBindings clears it. The static
 * bind method accepts only a view whose tag names this layout.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.LabelViewGroup;

public class PlusNewUserBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button confirmButton;
    /**
     * ClearEditText fields come from the project's widget package, so the layout must use that
     * class for these three ids.
     */
    @NonNull
    public final ClearEditText idCardEdit;
    @NonNull
    public final ClearEditText userNameEdit;
    @NonNull
    public final ClearEditText userPhoneEdit;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView levelImage;
    @NonNull
    public final LinearLayout birthdayLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout sexLayout;
    @NonNull
    public final LinearLayout userCarsLayout;
    @NonNull
    public final LinearLayout userLabelLayout;
    @NonNull
    public final LinearLayout userLevelLayout;
    /**
     * Starts at -1, becomes 1 in invalidateAll and 0 in executeBindings; nonzero means bindings
     * are pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView levelDescText;
    @NonNull
    public final TextView levelSetText;
    @NonNull
    public final TextView scanCardText;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LabelViewGroup userLabelGroup;

    static {
        // Slot numbers here must match the indexes cast in the constructor; the highest, 22, sets
        // the array size of 23.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvScanCard, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.llInfo, 6);
        sViewsWithIds.put(R.id.edtUserName, 7);
        sViewsWithIds.put(R.id.edtUserPhone, 8);
        sViewsWithIds.put(R.id.llSex, 9);
        sViewsWithIds.put(R.id.tvSex, 10);
        sViewsWithIds.put(R.id.llBirthday, 11);
        sViewsWithIds.put(R.id.tvBirthday, 12);
        // R.id.edtIDCard takes slot 13, so bindings[13] is cast to ClearEditText and stored in
        // idCardEdit.
        sViewsWithIds.put(R.id.edtIDCard, 13);
        sViewsWithIds.put(R.id.llUserLabel, 14);
        sViewsWithIds.put(R.id.userLabel, 15);
        sViewsWithIds.put(R.id.llUserCars, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.llUserLevel, 18);
        sViewsWithIds.put(R.id.imageLevel, 19);
        sViewsWithIds.put(R.id.tvLevelDesc, 20);
        sViewsWithIds.put(R.id.tvLevelSet, 21);
        sViewsWithIds.put(R.id.btnConfirm, 22);
    }

    public PlusNewUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array has 23 entries: the root at 0 and the 22 mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[22];
        this.idCardEdit = (ClearEditText) bindings[13];
        this.userNameEdit = (ClearEditText) bindings[7];
        this.userPhoneEdit = (ClearEditText) bindings[8];
        this.imageBack = (ImageView) bindings[2];
        this.levelImage = (ImageView) bindings[19];
        this.birthdayLayout = (LinearLayout) bindings[11];
        this.infoLayout = (LinearLayout) bindings[6];
        this.sexLayout = (LinearLayout) bindings[9];
        this.userCarsLayout = (LinearLayout) bindings[16];
        this.userLabelLayout = (LinearLayout) bindings[14];
        this.userLevelLayout = (LinearLayout) bindings[18];
        // Slot 0 holds the root, cast to RelativeLayout; its tag is cleared right after.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[17];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.scrollView = (ScrollView) bindings[5];
        this.birthdayText = (TextView) bindings[12];
        this.levelDescText = (TextView) bindings[20];
        this.levelSetText = (TextView) bindings[21];
        this.scanCardText = (TextView) bindings[4];
        this.sexText = (TextView) bindings[10];
        this.titleText = (TextView) bindings[3];
        // The view for R.id.userLabel must be a LabelViewGroup, or this cast throws
        // ClassCastException.
        this.userLabelGroup = (LabelViewGroup) bindings[15];
        // Attaches this binding to the root view, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock; the base class decides when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while the flags are nonzero, for example right after construction when they
        // are 1.
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step; nothing else is done.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PlusNewUserBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constant sits on the left of equals, so a null tag yields false rather than a
        // NullPointerException.
        if ("layout/fragment_plus_new_user_0".equals(view.getTag())) {
            return new PlusNewUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
