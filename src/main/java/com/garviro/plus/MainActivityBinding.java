/*
 * Holds typed references to the views of the activity_main layout: a content frame, and a keyboard
 * area with a KeyboardView, cancel and confirm texts, an arrow, a space key and a radio group of
 * three buttons. The static sViewsWithIds table maps view ids to array slots. The constructor has
 * mapBindings fill an array from the root view, copies the slots into final fields, and then calls
 * invalidateAll(). dirtyFlags is the only mutable state: invalidateAll() sets it,
 * hasPendingBindings() reads it and executeBindings() clears it, each under the object's lock.
 * bind() is the entry point for a view that has already been inflated.
 */
package com.garviro.plus;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts are handled, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 12 and slot 0 is reserved for the root. Adding a view needs a new entry
     * here, a larger size in the mapBindings call and a new field cast from that slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.realcontent, 1);
        sViewsWithIds.put(R.id.rl_keyboard, 2);
        sViewsWithIds.put(R.id.keyboard_view, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.rlKeyArrow, 5);
        sViewsWithIds.put(R.id.imageArrow, 6);
        sViewsWithIds.put(R.id.tvKeyConfirm, 7);
        sViewsWithIds.put(R.id.keySpace, 8);
        sViewsWithIds.put(R.id.rgChangeKeyboard, 9);
        sViewsWithIds.put(R.id.rb_symbol, 10);
        sViewsWithIds.put(R.id.rb_letter, 11);
        sViewsWithIds.put(R.id.rb_other, 12);
    }
    // views
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View keySpaceView;
    @NonNull
    public final KeyboardView keyboardView;
    /**
     * Private, unlike the other views. Its marker tag is cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RadioButton letterRadio;
    @NonNull
    public final RadioButton otherRadio;
    @NonNull
    public final RadioButton symbolRadio;
    @NonNull
    public final FrameLayout realContentLayout;
    @NonNull
    public final RadioGroup changeKeyboardGroup;
    @NonNull
    public final RelativeLayout keyArrowLayout;
    @NonNull
    public final RelativeLayout keyboardLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView keyConfirmText;

    /**
     * -1 sets all 64 bits. The invalidateAll() call in the constructor replaces that with only 0x1.
     */
    private long dirtyFlags = -1;

    /**
     * The third argument, 0, tells the base class that this binding observes no variables or
     * fields.
     */
    public MainActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the array length: slot 0 for the root plus the 12 ids above. mapBindings walks the
        // hierarchy from root and puts a view found with a listed id into that id's slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast has to match the view's class in the layout, or construction fails with
        // ClassCastException.
        this.arrowImage = (ImageView) bindings[6];
        this.keySpaceView = (View) bindings[8];
        this.keyboardView = (KeyboardView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag from the root once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.letterRadio = (RadioButton) bindings[11];
        this.otherRadio = (RadioButton) bindings[12];
        this.symbolRadio = (RadioButton) bindings[10];
        this.realContentLayout = (FrameLayout) bindings[1];
        this.changeKeyboardGroup = (RadioGroup) bindings[9];
        this.keyArrowLayout = (RelativeLayout) bindings[5];
        this.keyboardLayout = (RelativeLayout) bindings[2];
        this.cancelText = (TextView) bindings[4];
        this.keyConfirmText = (TextView) bindings[7];
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Runs last, so the flags are set and a rebind is requested only after every field is
        // assigned.
        invalidateAll();

    }

    /**
     * Overwrites the flags with 0x1 and asks the base class to schedule a rebind, which leads to
     * executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Example: right after construction the flags are 0x1, so this returns true. After
     * executeBindings() they are 0, so it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No view is updated here. The method takes the flags and resets them to 0 under the lock,
     * which ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }



    /**
     * The tag check rejects a view inflated from a different layout. If the view has no tag,
     * getTag() returns null, equals() returns false, and the exception message ends in "null".
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }

}
