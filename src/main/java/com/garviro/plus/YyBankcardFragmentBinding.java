/*
 * Collects twenty-one child views of a LinearLayout root into final fields in a single mapBindings
 * pass; three are EditText fields and several are typed only as View. The static id table numbers
 * the views 1 to 21. The constructor reads each number back from the returned array, casts it,
 * then tags the root and queues a first rebind. invalidateAll, hasPendingBindings and
 * executeBindings coordinate through one dirty flag held under the object's lock.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YyBankcardFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Holds 21 id-to-slot pairs; mapBindings looks up each child's id here and skips children
     * whose ids it does not find.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final EditText bankcardEdit;
    @NonNull
    public final LinearLayout bankcardLayout;
    @NonNull
    public final EditText bankcardName;
    @NonNull
    public final TextView bankcardNextStep;
    @NonNull
    public final TextView bankcardSafety;
    @NonNull
    public final TextView bankcardText;
    @NonNull
    public final ImageView bankcardUserNameInfo;
    @NonNull
    public final ImageView carOwnerNameX;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    public final ImageView imgMore;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView phoneHit;
    @NonNull
    public final android.view.View backButton;
    /**
     * A third EditText besides bankcardEdit and bankcardName, read from slot 13.
     */
    @NonNull
    public final android.widget.EditText cardNoEdit;
    @NonNull
    public final android.view.View clearButton;
    @NonNull
    public final android.view.View hintView;
    @NonNull
    public final android.view.View nextButton;
    @NonNull
    public final android.view.View phoneView;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.view.View unbindView;
    /**
     * Typed as TextView, so an EditText at this id would also pass the cast, since EditText
     * extends TextView.
     */
    @NonNull
    public final android.widget.TextView userNameEdit;
    @NonNull
    public final android.view.View userNameLayout;

    static {
        VIEW_ID_MAP.put(R.id.img_back, 1);
        VIEW_ID_MAP.put(R.id.img_more, 2);
        VIEW_ID_MAP.put(R.id.bankcard_text, 3);
        VIEW_ID_MAP.put(R.id.bankcard_safety, 4);
        VIEW_ID_MAP.put(R.id.bankcard_layout, 5);
        VIEW_ID_MAP.put(R.id.bankcard_name, 6);
        VIEW_ID_MAP.put(R.id.bankcard_user_name_info, 7);
        VIEW_ID_MAP.put(R.id.bankcard_edit, 8);
        VIEW_ID_MAP.put(R.id.car_owner_name_x, 9);
        VIEW_ID_MAP.put(R.id.bankcard_next_step, 10);
        VIEW_ID_MAP.put(R.id.phoneHit, 11);
        VIEW_ID_MAP.put(R.id.backButton, 12);
        VIEW_ID_MAP.put(R.id.cardNoEdit, 13);
        VIEW_ID_MAP.put(R.id.clearButton, 14);
        VIEW_ID_MAP.put(R.id.hintView, 15);
        VIEW_ID_MAP.put(R.id.nextButton, 16);
        VIEW_ID_MAP.put(R.id.phoneView, 17);
        VIEW_ID_MAP.put(R.id.tipText, 18);
        VIEW_ID_MAP.put(R.id.unbindView, 19);
        VIEW_ID_MAP.put(R.id.userNameEdit, 20);
        VIEW_ID_MAP.put(R.id.userNameLayout, 21);
    }

    public YyBankcardFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Twenty-two slots: the root at 0 and ids 1 to 21; the count must stay one above the
        // highest slot in the table.
        Object[] bindings = mapBindings(bindingComponent, view, 22, INCLUDES, VIEW_ID_MAP);
        this.bankcardEdit = (EditText) bindings[8];
        this.bankcardLayout = (LinearLayout) bindings[5];
        this.bankcardName = (EditText) bindings[6];
        this.bankcardNextStep = (TextView) bindings[10];
        this.bankcardSafety = (TextView) bindings[4];
        this.bankcardText = (TextView) bindings[3];
        this.bankcardUserNameInfo = (ImageView) bindings[7];
        this.carOwnerNameX = (ImageView) bindings[9];
        this.imgBack = (LinearLayout) bindings[1];
        this.imgMore = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout marker on the root is dropped here, after mapBindings has used its _0 suffix
        // to place the root in slot 0.
        this.rootLayout.setTag(null);
        this.phoneHit = (TextView) bindings[11];
        this.backButton = (android.view.View) bindings[12];
        this.cardNoEdit = (android.widget.EditText) bindings[13];
        this.clearButton = (android.view.View) bindings[14];
        this.hintView = (android.view.View) bindings[15];
        this.nextButton = (android.view.View) bindings[16];
        this.phoneView = (android.view.View) bindings[17];
        this.tipText = (android.widget.TextView) bindings[18];
        this.unbindView = (android.view.View) bindings[19];
        this.userNameEdit = (android.widget.TextView) bindings[20];
        this.userNameLayout = (android.view.View) bindings[21];
        setRootTag(view);
        // Leaves the flag at 1, so hasPendingBindings is true until the scheduled executeBindings
        // clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock as the writes, so a caller on another thread
            // sees the latest value.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the clear has an effect here: the layout binds no expressions, so the copied
            // value drives nothing.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static YyBankcardFragmentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag yields false and reaches the throw
        // instead of a NullPointerException.
        if ("layout/fragment_yy_bankcard_0".equals(view.getTag())) {
            return new YyBankcardFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
