/*
 * Binds the privy-info form layout, a tree of sixteen views including three ClearEditText inputs,
 * to typed public fields. The static id table assigns slots 1 to 15, mapBindings() fills a
 * 16-element array with the root at slot 0, and the constructor casts each slot into its field.
 * When the fields are set, the constructor registers the binding on the root and calls
 * invalidateAll(). That call sets the single dirty flag and requests a rebind, and
 * executeBindings() later only zeroes the flag. bind() guards construction by checking the view's
 * layout tag.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentPrivyInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a distinct slot from 1 to 15. A new view needs a new slot, a larger size
        // argument to mapBindings() and a new cast in the constructor.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.info_text, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        // Slots 6, 12 and 14 are cast to ClearEditText, so the layout must use that widget class
        // for these ids.
        sViewsWithIds.put(R.id.edtUserName, 6);
        sViewsWithIds.put(R.id.text_type, 7);
        sViewsWithIds.put(R.id.re_three, 8);
        sViewsWithIds.put(R.id.text_prv, 9);
        sViewsWithIds.put(R.id.image_right, 10);
        sViewsWithIds.put(R.id.text_number, 11);
        sViewsWithIds.put(R.id.editNumber, 12);
        sViewsWithIds.put(R.id.text_tel, 13);
        sViewsWithIds.put(R.id.editTel, 14);
        sViewsWithIds.put(R.id.next, 15);
    }
    /**
     * Nonzero at start, so hasPendingBindings() reports pending work until the first executeBindings().
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ClearEditText editNumber;
    @NonNull
    public final ClearEditText editTel;
    @NonNull
    public final ClearEditText editUserName;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final RelativeLayout reThreeLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNumber;
    @NonNull
    public final TextView textProvince;
    @NonNull
    public final TextView textTel;
    @NonNull
    public final TextView textType;
    @NonNull
    public final TextView titleText;

    /**
     * Calling the constructor directly skips the tag check that bind() performs.
     */
    public FragmentPrivyInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // collects the views of the layout by their index in sViewsWithIds
        final Object[] bindings = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.editNumber = (ClearEditText) bindings[12];
        this.editTel = (ClearEditText) bindings[14];
        this.editUserName = (ClearEditText) bindings[6];
        this.imageRight = (ImageView) bindings[10];
        this.infoText = (TextView) bindings[4];
        // The root in slot 0 is the only view whose tag is reset here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (TextView) bindings[15];
        this.reThreeLayout = (RelativeLayout) bindings[8];
        this.topLayout = (RelativeLayout) bindings[1];
        this.textName = (TextView) bindings[5];
        this.textNumber = (TextView) bindings[11];
        this.textProvince = (TextView) bindings[9];
        this.textTel = (TextView) bindings[13];
        this.textType = (TextView) bindings[7];
        this.titleText = (TextView) bindings[3];
        // Reached only if every cast above succeeded, so a failed cast leaves no binding attached
        // to the view.
        setRootTag(view);
        // Sets the flag to 1 and asks the base class to schedule executeBindings().
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    public void invalidateAll() {
        // invalidateAll(), hasPendingBindings() and executeBindings() all access mDirtyFlags under this lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the monitor is not held while the rebind is
        // requested.
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The long is read under the lock because unsynchronized long access need not be
            // atomic in Java.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags; this layout has no bound expressions
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings() returns false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static com.garviro.plus.FragmentPrivyInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws. Because the literal is the receiver, null cannot cause a
        // NullPointerException.
        if (!"layout/fragment_privy_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        // A fresh binding is created on each call.
        return new com.garviro.plus.FragmentPrivyInfoBinding(bindingComponent, view);
    }
}
