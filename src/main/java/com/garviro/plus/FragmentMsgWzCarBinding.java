/*
 * Gives the fragment_msg_wz_car layout's root and twelve ID-tagged views typed public fields:
 * three ClearEditText inputs, their labels and rows, a title bar and a confirm button. bind()
 * checks the root's layout tag and then constructs. The constructor takes each view from the slot
 * array that mapBindings fills using the static ID table, and several field names differ from
 * their IDs. invalidateAll, hasPendingBindings and executeBindings share the synchronized
 * dirtyFlags value. No variables are declared, so rebinding writes nothing to the views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

/**
 * DataBinder binder for the <code>layout/fragment_msg_wz_car_0</code> layout file.
 */
public class FragmentMsgWzCarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve IDs occupy slots 1 to 12 and the root takes 0, which is why 13 is passed to
        // mapBindings. Slot numbers here must match the indexes cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvLabelCompanyName, 4);
        sViewsWithIds.put(R.id.edtCarNumber, 5);
        sViewsWithIds.put(R.id.rlLabel, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.edtCarLabel, 8);
        sViewsWithIds.put(R.id.rlCarVIN, 9);
        sViewsWithIds.put(R.id.tvVIN, 10);
        sViewsWithIds.put(R.id.edtCarVIN, 11);
        sViewsWithIds.put(R.id.btnConfirm, 12);
    }
    // views
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final Button confirmButton;
    /**
     * The three ClearEditText fields come from R.id.edtCarLabel (slot 8), R.id.edtCarNumber (slot
     * 5) and R.id.edtCarVIN (slot 11). The layout must use that class for each of them.
     */
    @NonNull
    public final ClearEditText carLabelInput;
    @NonNull
    public final ClearEditText carNumberInput;
    @NonNull
    public final ClearEditText carVinInput;
    /**
     * From R.id.rlCarVIN, slot 9; the text next to it, vinText, is R.id.tvVIN at slot 10.
     */
    @NonNull
    public final RelativeLayout carVinLayout;
    /**
     * Slot 7, read from R.id.tv1.
     */
    @NonNull
    public final TextView label1Text;
    /**
     * Slot 6, R.id.rlLabel.
     */
    @NonNull
    public final RelativeLayout labelLayout;
    /**
     * Slot 4, R.id.tvLabelCompanyName.
     */
    @NonNull
    public final TextView labelCompanyNameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView vinText;
    /**
     * -1L sets every bit, so the binding reads as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentMsgWzCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: no observable objects are watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Slot 12, R.id.btnConfirm. backImage below is slot 2, R.id.imageBack.
        this.confirmButton = (Button) bindings[12];
        this.carLabelInput = (ClearEditText) bindings[8];
        this.carNumberInput = (ClearEditText) bindings[5];
        this.carVinInput = (ClearEditText) bindings[11];
        this.backImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag makes a repeat bind() on this view fail the tag check.
        this.rootLayout.setTag(null);
        this.carVinLayout = (RelativeLayout) bindings[9];
        this.labelLayout = (RelativeLayout) bindings[6];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.label1Text = (TextView) bindings[7];
        this.labelCompanyNameText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[3];
        this.vinText = (TextView) bindings[10];
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind; the resulting pass only zeroes dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so a concurrent invalidateAll cannot
            // be wiped out between them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMsgWzCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison is done on the literal, so a view with no tag also falls through to the
        // exception.
        if ("layout/fragment_msg_wz_car_0".equals(view.getTag())) {
            return new FragmentMsgWzCarBinding(bindingComponent, view);

        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }

}
