package com.garviro.plus;

import android.databinding.d;
import android.databinding.m;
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

/**
 * Calculator dialog binding with 25 id'd views. Field names do not follow type: several
 * tv-prefixed fields are LinearLayout, EditText or Button.
 */
public class DialogJscCalculatorBinding extends m {
  
    @Nullable
    private static final m.b sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 25 follow the order given here. btnUsePrice takes the highest slot, 25, which
        // sets the count passed in the constructor.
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
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final LinearLayout tvAddNum;
    @NonNull
    public final LinearLayout tvClear;
    @NonNull
    public final LinearLayout tvDel;
    @NonNull
    public final LinearLayout tvDivide;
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
     * -1L sets all 64 bits, and the constructor then replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogJscCalculatorBinding(@NonNull d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 26 is the 25 id'd views plus the root at slot 0.
        final Object[] bindings = a(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Each cast follows the layout element type, not the field name. For example, tvProjNum is
        // read as an EditText and tvAddNum as a LinearLayout. A type change in the layout throws
        // ClassCastException here.
        this.btnUsePrice = (Button) bindings[25];
        this.etGoodsPrice = (EditText) bindings[3];
        this.imgClose = (ImageView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root, so repeating bind() on the same view throws.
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
        a(root);
        // rebind dirty flags cannot be zero
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        e();
    }

    /**
     * Returns true while any flag bit is set. That is 0x1 right after construction, and it becomes
     * false once b() zeroes the flags.
     */
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        synchronized(this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static DialogJscCalculatorBinding bind(@NonNull View view, @Nullable d bindingComponent) {
        // A missing or different tag throws, and the message shows the tag that was found.
        if (!"layout/dialog_jsc_calculator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogJscCalculatorBinding(bindingComponent, view);
    }
}
