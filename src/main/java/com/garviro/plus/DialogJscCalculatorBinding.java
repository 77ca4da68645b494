/*
 * Wraps an inflated dialog_jsc_calculator view tree and exposes its 49 mapped views as typed
 * fields. These include a close image, a goods name, price and quantity fields, digit and operator
 * keys, and a button to use the price. The constructor has mapBindings gather the views into 50
 * slots by id and casts each slot to the widget type its field declares. It then clears the root's
 * marker tag, stores the binding on the root and marks it dirty. The flag methods only track
 * whether a rebind pass is pending, because no view is filled from data. bind() builds a binding
 * only for a root whose tag is this layout's marker.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogJscCalculatorBinding extends ViewDataBinding {
  
    /**
     * Null, so no slot is filled from an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 49 ids to slots 1 to 49. The slot number, not the order of the fields, decides which
     * view lands in which field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 25 belong to the typed fields, and slots 26 to 49 belong to the fields cast
        // only to View.
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.tvGoodsName, 2);
        sViewsWithIds.put(R.id.etGoodsPrice, 3);
        sViewsWithIds.put(R.id.tvReduce, 4);
        sViewsWithIds.put(R.id.tvProjNum, 5);
        sViewsWithIds.put(R.id.tvAdd, 6);
        sViewsWithIds.put(R.id.tvClear, 7);
        sViewsWithIds.put(R.id.tvDel, 8);
        sViewsWithIds.put(R.id.tvDivide, 9);
        sViewsWithIds.put(R.id.tvRide, 10);
        sViewsWithIds.put(R.id.tvOne, 11);
        sViewsWithIds.put(R.id.tvTwo, 12);
        sViewsWithIds.put(R.id.tvThree, 13);
        sViewsWithIds.put(R.id.tvReduceNum, 14);
        sViewsWithIds.put(R.id.tvFour, 15);
        sViewsWithIds.put(R.id.tvFive, 16);
        sViewsWithIds.put(R.id.tvSix, 17);
        sViewsWithIds.put(R.id.tvAddNum, 18);
        sViewsWithIds.put(R.id.tvSeven, 19);
        sViewsWithIds.put(R.id.tvEight, 20);
        sViewsWithIds.put(R.id.tvNine, 21);
        sViewsWithIds.put(R.id.tvZero, 22);
        sViewsWithIds.put(R.id.tvDot, 23);
        sViewsWithIds.put(R.id.tvEqual, 24);
        sViewsWithIds.put(R.id.btnUsePrice, 25);
        sViewsWithIds.put(R.id.amountInput, 26);
        sViewsWithIds.put(R.id.backspaceLayout, 27);
        sViewsWithIds.put(R.id.btn0, 28);
        sViewsWithIds.put(R.id.btn1, 29);
        sViewsWithIds.put(R.id.btn2, 30);
        sViewsWithIds.put(R.id.btn3, 31);
        sViewsWithIds.put(R.id.btn4, 32);
        sViewsWithIds.put(R.id.btn5, 33);
        sViewsWithIds.put(R.id.btn6, 34);
        sViewsWithIds.put(R.id.btn7, 35);
        sViewsWithIds.put(R.id.btn8, 36);
        sViewsWithIds.put(R.id.btn9, 37);
        sViewsWithIds.put(R.id.btnDot, 38);
        sViewsWithIds.put(R.id.cancelView, 39);
        sViewsWithIds.put(R.id.clearLayout, 40);
        sViewsWithIds.put(R.id.confirmView, 41);
        sViewsWithIds.put(R.id.decreaseView, 42);
        sViewsWithIds.put(R.id.divideLayout, 43);
        sViewsWithIds.put(R.id.equalLayout, 44);
        sViewsWithIds.put(R.id.increaseView, 45);
        sViewsWithIds.put(R.id.minusLayout, 46);
        sViewsWithIds.put(R.id.multiplyLayout, 47);
        sViewsWithIds.put(R.id.plusLayout, 48);
        sViewsWithIds.put(R.id.titleText, 49);
    }

    // views
    @NonNull
    public final Button btnUsePrice;
    @NonNull
    public final EditText etGoodsPrice;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    private final RelativeLayout root;
    /**
     * Fields are grouped by name, not by slot. For example, tvAdd is slot 6 while tvAddNum is slot
     * 18.
     */
    @NonNull
    public final TextView tvAdd;
    /**
     * Several tv-prefixed fields are cast to LinearLayout, as in slots 7 to 10, 14, 18 and 24. A
     * different widget with one of those ids makes the constructor throw ClassCastException.
     */
    @NonNull
    public final LinearLayout tvAddNum;
    @NonNull
    public final LinearLayout tvClear;
    @NonNull
    public final LinearLayout tvDel;
    @NonNull
    public final LinearLayout tvDivide;
    /**
     * The key fields cast to Button cover slots 11 to 13, 15 to 17, 19 to 23 and 25.
     */
    @NonNull
    public final Button tvDot;
    @NonNull
    public final Button tvEight;
    @NonNull
    public final LinearLayout tvEqual;
    @NonNull
    public final Button tvFive;
    @NonNull
    public final Button tvFour;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final Button tvNine;
    @NonNull
    public final Button tvOne;
    /**
     * Cast to EditText like etGoodsPrice (slot 3), so this slot must hold an editable field, not a
     * plain TextView.
     */
    @NonNull
    public final EditText tvProjNum;
    @NonNull
    public final TextView tvReduce;
    @NonNull
    public final LinearLayout tvReduceNum;
    @NonNull
    public final LinearLayout tvRide;
    @NonNull
    public final Button tvSeven;
    @NonNull
    public final Button tvSix;
    @NonNull
    public final Button tvThree;
    @NonNull
    public final Button tvTwo;
    @NonNull
    public final Button tvZero;
    /**
     * The fields from here down (slots 26 to 49) are cast only to View, so any widget type with
     * the matching id fits. A slot whose id is absent from the inflated tree stays null.
     */
    @NonNull
    public final android.view.View amountInput;
    @NonNull
    public final android.view.View backspaceLayout;
    @NonNull
    public final android.view.View btn0;
    @NonNull
    public final android.view.View btn1;
    @NonNull
    public final android.view.View btn2;
    @NonNull
    public final android.view.View btn3;
    @NonNull
    public final android.view.View btn4;
    @NonNull
    public final android.view.View btn5;
    @NonNull
    public final android.view.View btn6;
    @NonNull
    public final android.view.View btn7;
    @NonNull
    public final android.view.View btn8;
    @NonNull
    public final android.view.View btn9;
    @NonNull
    public final android.view.View btnDot;
    @NonNull
    public final android.view.View cancelView;
    @NonNull
    public final android.view.View clearLayout;
    @NonNull
    public final android.view.View confirmView;
    @NonNull
    public final android.view.View decreaseView;
    @NonNull
    public final android.view.View divideLayout;
    @NonNull
    public final android.view.View equalLayout;
    @NonNull
    public final android.view.View increaseView;
    @NonNull
    public final android.view.View minusLayout;
    @NonNull
    public final android.view.View multiplyLayout;
    @NonNull
    public final android.view.View plusLayout;
    @NonNull
    public final android.view.View titleText;

    /**
     * Holds -1 only briefly: the constructor's invalidateAll() replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogJscCalculatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 50 is the root plus the highest slot, 49. Lowering it below 50 would
        // leave no room for the top slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.btnUsePrice = (Button) bindings[25];
        this.etGoodsPrice = (EditText) bindings[3];
        this.imgClose = (ImageView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind() compares, so bind() cannot wrap this root a second
        // time.
        this.root.setTag(null);
        this.tvAdd = (TextView) bindings[6];
        this.tvAddNum = (LinearLayout) bindings[18];
        this.tvClear = (LinearLayout) bindings[7];
        this.tvDel = (LinearLayout) bindings[8];
        this.tvDivide = (LinearLayout) bindings[9];
        this.tvDot = (Button) bindings[23];
        this.tvEight = (Button) bindings[20];
        this.tvEqual = (LinearLayout) bindings[24];
        this.tvFive = (Button) bindings[16];
        this.tvFour = (Button) bindings[15];
        this.tvGoodsName = (TextView) bindings[2];
        this.tvNine = (Button) bindings[21];
        this.tvOne = (Button) bindings[11];
        this.tvProjNum = (EditText) bindings[5];
        this.tvReduce = (TextView) bindings[4];
        this.tvReduceNum = (LinearLayout) bindings[14];
        this.tvRide = (LinearLayout) bindings[10];
        this.tvSeven = (Button) bindings[19];
        this.tvSix = (Button) bindings[17];
        this.tvThree = (Button) bindings[13];
        this.tvTwo = (Button) bindings[12];
        this.tvZero = (Button) bindings[22];
        this.amountInput = (android.view.View) bindings[26];
        this.backspaceLayout = (android.view.View) bindings[27];
        this.btn0 = (android.view.View) bindings[28];
        this.btn1 = (android.view.View) bindings[29];
        this.btn2 = (android.view.View) bindings[30];
        this.btn3 = (android.view.View) bindings[31];
        this.btn4 = (android.view.View) bindings[32];
        this.btn5 = (android.view.View) bindings[33];
        this.btn6 = (android.view.View) bindings[34];
        this.btn7 = (android.view.View) bindings[35];
        this.btn8 = (android.view.View) bindings[36];
        this.btn9 = (android.view.View) bindings[37];
        this.btnDot = (android.view.View) bindings[38];
        this.cancelView = (android.view.View) bindings[39];
        this.clearLayout = (android.view.View) bindings[40];
        this.confirmView = (android.view.View) bindings[41];
        this.decreaseView = (android.view.View) bindings[42];
        this.divideLayout = (android.view.View) bindings[43];
        this.equalLayout = (android.view.View) bindings[44];
        this.increaseView = (android.view.View) bindings[45];
        this.minusLayout = (android.view.View) bindings[46];
        this.multiplyLayout = (android.view.View) bindings[47];
        this.plusLayout = (android.view.View) bindings[48];
        this.titleText = (android.view.View) bindings[49];
        // Runs only after every field is assigned, so the binding stored on the root is fully
        // built.
        setRootTag(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock. The base class schedules the pass that calls
        // executeBindings().
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set. That is 0x1 right after construction, and it becomes
     * false once executeBindings() zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads the flags and zeroes them in one locked step, so after this pass
        // hasPendingBindings() returns false.
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static DialogJscCalculatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException whose message shows the tag
        // found.
        if (!"layout/dialog_jsc_calculator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogJscCalculatorBinding(bindingComponent, view);
    }
}
