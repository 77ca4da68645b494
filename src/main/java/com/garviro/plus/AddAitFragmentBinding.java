/*
 * Holds typed references to the views of the add_ait_fragment layout, each found once when the
 * binding is built. The static table gives each view id a slot in a 12-entry array. The
 * constructor has mapBindings fill that array from the root view and casts each slot to its field,
 * with slot 0 holding the root itself. A single dirty flag, read and written under the instance
 * lock, tracks whether a rebind is pending: the constructor marks it, executeBindings clears it
 * and hasPendingBindings reads it. bind() is the entry point for an existing view and accepts the
 * view only if its tag names this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * DataBinder for the layout called R.layout.add_ait_fragment
 * @see ViewDataBinding
 */
public class AddAitFragmentBinding extends ViewDataBinding {

    /**
     * Always null here, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // The number given to each id is the slot its view takes in the array that mapBindings
        // returns; slot 0 is kept for the root, so these run from 1 to 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.Title, 3);
        viewsWithIds.put(R.id.space01, 4);
        viewsWithIds.put(R.id.RLSerialNumber, 5);
        viewsWithIds.put(R.id.serialNumber, 6);
        viewsWithIds.put(R.id.RLVerificationCode, 7);
        viewsWithIds.put(R.id.verificationCode, 8);
        viewsWithIds.put(R.id.img, 9);
        viewsWithIds.put(R.id.imgInfo, 10);
        // commit gets slot 11, the highest, which is why the constructor asks for an array of 12.
        viewsWithIds.put(R.id.commit, 11);
    }

    // views
    @NonNull
    public final RelativeLayout rlSerialNumber;
    @NonNull
    public final RelativeLayout rlVerificationCode;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button commit;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView imgInfo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final EditText serialNumber;
    @NonNull
    public final View space01;
    @NonNull
    public final EditText verificationCode;

    public AddAitFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: the view with id commit was put at 11 in viewsWithIds, so it lands in
        // bindings[11] and is cast to Button below; a view whose widget type differs from its cast
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.rlSerialNumber = (RelativeLayout) bindings[5];
        this.rlVerificationCode = (RelativeLayout) bindings[7];
        // The view with id Title is exposed as titleText, and RLSerialNumber and
        // RLVerificationCode become rlSerialNumber and rlVerificationCode.
        this.titleText = (TextView) bindings[3];
        this.commit = (Button) bindings[11];
        this.imageBack = (ImageView) bindings[2];
        this.img = (ImageView) bindings[9];
        this.imgInfo = (TextView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, now that the root has been picked up as slot
        // 0.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.serialNumber = (EditText) bindings[6];
        this.space01 = (View) bindings[4];
        this.verificationCode = (EditText) bindings[8];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Runs after every final field is assigned, setting the flag to 1 and requesting the first
        // rebind.
        markAllDirty();
    }

    /**
     * Nonzero from the start. markAllDirty() in the constructor sets it to 1, so hasPendingBindings() is true until
     * executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public void markAllDirty() {
        synchronized (this) {
            // Any nonzero value means pending, and this layout uses only this one bit.
            dirtyFlags = 0x1L;
        }
        // schedule a rebind
        requestRebind();
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // runs the pending bindings; this layout binds no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting to 0 makes hasPendingBindings() return false until markAllDirty() runs
            // again.
            this.dirtyFlags = 0;
        }
    }
    // Util Methods

    @NonNull
    public static AddAitFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // With the constant on the left, a null tag fails the check instead of throwing
        // NullPointerException; a tag from any other layout also fails.
        if (!"layout/add_ait_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only when the tag names this layout, so the view is bound in place.
        return new AddAitFragmentBinding(bindingComponent, view);
    }
}
