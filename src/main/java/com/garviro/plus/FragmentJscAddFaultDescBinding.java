/*
 * Wraps the inflated fault-description layout. bind() accepts a root only when its tag reads
 * "layout/fragment_jsc_add_fault_desc_0", and the constructor has mapBindings gather views into an
 * 18-slot array, then casts each slot into a typed field. Slot 0 is the root and slots 1 to 17
 * come from the id table, so each table number must match the array read and the declared type of
 * one field. invalidateAll, hasPendingBindings and executeBindings share a single dirty flag under
 * the instance lock. executeBindings only clears that flag and writes to no view.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentJscAddFaultDescBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * mapBindings puts the view carrying each id here into the slot given by its number. For
     * example, R.id.btnConfirm goes to slot 11, which the constructor reads back as confirmButton.
     * A new view needs an unused number here, a larger count in the mapBindings call and a
     * matching read below.
     */
    static
    {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.re_center, 4);
        sViewsWithIds.put(R.id.imageDel, 5);
        sViewsWithIds.put(R.id.etFaultDesc, 6);
        sViewsWithIds.put(R.id.imageVoice, 7);
        sViewsWithIds.put(R.id.heng, 8);
        sViewsWithIds.put(R.id.tvCommonFault, 9);
        sViewsWithIds.put(R.id.recyclerviewFault, 10);
        sViewsWithIds.put(R.id.btnConfirm, 11);
        sViewsWithIds.put(R.id.backButton, 12);
        sViewsWithIds.put(R.id.clearButton, 13);
        sViewsWithIds.put(R.id.doneButton, 14);
        sViewsWithIds.put(R.id.faultInput, 15);
        sViewsWithIds.put(R.id.faultRecycler, 16);
        sViewsWithIds.put(R.id.voiceButton, 17);
    }
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText faultDescEditText;
    @NonNull
    public final TextView hengView;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView voiceImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout centerLayout;
    @NonNull
    public final RecyclerView faultRecyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView commonFaultText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.view.View clearButton;
    @NonNull
    public final android.view.View doneButton;
    @NonNull
    public final android.widget.EditText faultInput;
    @NonNull
    public final android.support.v7.widget.RecyclerView faultRecycler;
    @NonNull
    public final android.view.View voiceButton;

    public FragmentJscAddFaultDescBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is slot 0 for the root plus the 17 numbered ids. A slot whose id is not found in the
        // inflated tree stays null, and the cast then stores null in that field.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.confirmButton = (Button) bindings[11];
        this.faultDescEditText = (EditText) bindings[6];
        this.hengView = (TextView) bindings[8];
        this.deleteImage = (ImageView) bindings[5];
        this.voiceImage = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag is only needed for the check in bind(). Once it is cleared here, a
        // second bind() on this same view finds a null tag and throws.
        this.rootLayout.setTag(null);
        this.centerLayout = (RelativeLayout) bindings[4];
        this.faultRecyclerView = (RecyclerView) bindings[10];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.commonFaultText = (TextView) bindings[9];
        this.titleText = (TextView) bindings[3];
        this.backButton = (android.view.View) bindings[12];
        this.clearButton = (android.view.View) bindings[13];
        this.doneButton = (android.view.View) bindings[14];
        this.faultInput = (android.widget.EditText) bindings[15];
        this.faultRecycler = (android.support.v7.widget.RecyclerView) bindings[16];
        this.voiceButton = (android.view.View) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field initialisers run after super() returns but before the constructor body. This -1
     * therefore stands only until the constructor's invalidateAll() replaces it with 1, and any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 1;
        }
        // The flag is set before requestRebind() runs, so any pass that the request triggers
        // already sees work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is read and zeroed in one locked block. An invalidateAll() that races with
            // this pass either lands first and is cleared here, or lands afterwards and stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentJscAddFaultDescBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // A null tag or any other string throws, and the message carries the tag that was found. A
        // view from another layout is stopped here instead of failing on a cast in the
        // constructor.
        if(tag == null || !"layout/fragment_jsc_add_fault_desc_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentJscAddFaultDescBinding(bindingComponent, view);
    }

}
