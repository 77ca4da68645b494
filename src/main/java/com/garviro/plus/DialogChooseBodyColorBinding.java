/*
 * Wraps an inflated dialog_choose_body_color view tree and exposes its label, cancel icon, six
 * checkable color options, a color text field, a confirm text and nine more views as typed fields.
 * The constructor has mapBindings gather the views into 20 slots by id and casts each slot to its
 * field type. It then clears the root's marker tag, tags the root with this binding and marks it
 * dirty. The three flag methods share one lock on this object: invalidateAll() sets 0x1,
 * executeBindings() clears it and hasPendingBindings() tests it. bind() only builds a binding for
 * a root carrying this layout's marker tag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogChooseBodyColorBinding extends ViewDataBinding {
  
    /**
     * Null, so mapBindings treats no slots as included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen ids map to slots 1 to 19. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvLabel, 1);
        sViewsWithIds.put(R.id.imageCancel, 2);
        sViewsWithIds.put(R.id.tvBlack, 3);
        sViewsWithIds.put(R.id.tvWhite, 4);
        sViewsWithIds.put(R.id.tvSilvery, 5);
        sViewsWithIds.put(R.id.tvRed, 6);
        sViewsWithIds.put(R.id.tvBlue, 7);
        sViewsWithIds.put(R.id.tvGray, 8);
        sViewsWithIds.put(R.id.edtColor, 9);
        sViewsWithIds.put(R.id.tvConfirm, 10);
        sViewsWithIds.put(R.id.cancelView, 11);
        sViewsWithIds.put(R.id.colorBlack, 12);
        sViewsWithIds.put(R.id.colorBlue, 13);
        sViewsWithIds.put(R.id.colorGray, 14);
        sViewsWithIds.put(R.id.colorRed, 15);
        sViewsWithIds.put(R.id.colorSilver, 16);
        sViewsWithIds.put(R.id.colorWhite, 17);
        sViewsWithIds.put(R.id.confirmView, 18);
        sViewsWithIds.put(R.id.customColorInput, 19);
    }

    // views
    @NonNull
    public final EditText edtColor;
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    private final RelativeLayout root;
    /**
     * Slots 3 to 8 are cast to CheckedTextView. A view with one of those ids that is not a
     * CheckedTextView makes the constructor throw ClassCastException.
     */
    @NonNull
    public final CheckedTextView tvBlack;
    @NonNull
    public final CheckedTextView tvBlue;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final CheckedTextView tvGray;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final CheckedTextView tvRed;
    @NonNull
    public final CheckedTextView tvSilvery;
    @NonNull
    public final CheckedTextView tvWhite;
    /**
     * Slots 11 to 19 are cast only to View, so these fields accept a view of any type with the
     * matching id. A slot whose id is absent from the tree stays null.
     */
    @NonNull
    public final android.view.View cancelView;
    @NonNull
    public final android.view.View colorBlack;
    @NonNull
    public final android.view.View colorBlue;
    @NonNull
    public final android.view.View colorGray;
    @NonNull
    public final android.view.View colorRed;
    @NonNull
    public final android.view.View colorSilver;
    @NonNull
    public final android.view.View colorWhite;
    @NonNull
    public final android.view.View confirmView;
    @NonNull
    public final android.view.View customColorInput;

    /**
     * Holds -1 only until the constructor's invalidateAll() stores 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogChooseBodyColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count is 20: the root plus the highest mapped slot, 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.edtColor = (EditText) bindings[9];
        this.imageCancel = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Removes the marker tag that bind() checks, so a later bind() on this same root throws.
        this.root.setTag(null);
        this.tvBlack = (CheckedTextView) bindings[3];
        this.tvBlue = (CheckedTextView) bindings[7];
        this.tvConfirm = (TextView) bindings[10];
        this.tvGray = (CheckedTextView) bindings[8];
        this.tvLabel = (TextView) bindings[1];
        this.tvRed = (CheckedTextView) bindings[6];
        this.tvSilvery = (CheckedTextView) bindings[5];
        this.tvWhite = (CheckedTextView) bindings[4];
        this.cancelView = (android.view.View) bindings[11];
        this.colorBlack = (android.view.View) bindings[12];
        this.colorBlue = (android.view.View) bindings[13];
        this.colorGray = (android.view.View) bindings[14];
        this.colorRed = (android.view.View) bindings[15];
        this.colorSilver = (android.view.View) bindings[16];
        this.colorWhite = (android.view.View) bindings[17];
        this.confirmView = (android.view.View) bindings[18];
        this.customColorInput = (android.view.View) bindings[19];
        // Stores this binding on the root, after all fields are assigned.
        setRootTag(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock and calls requestRebind() only after releasing it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value means a rebind is still due, including 0x1 from invalidateAll() and
        // the initial -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Reads and clears the flags in one locked step, so an invalidateAll() racing with
                // this call is not lost once its requestRebind() schedules the next pass.
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static DialogChooseBodyColorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a view with no tag.
        if (!"layout/dialog_choose_body_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseBodyColorBinding(bindingComponent, view);
    }
}
