/*
 * Exposes the views of the fragment_jsc_add_goods layout as public fields: twelve views found by
 * id, plus the root. bind() accepts a view only when its tag names that layout. The constructor
 * reads each field from a fixed index of the 13-slot array built by mapBindings. The binding holds
 * no data variables. Its only state is a dirty flag: invalidateAll() sets it, executeBindings()
 * clears it, and hasPendingBindings() reads it. Callers work with fields such as btnConfirm or
 * etGoodsPrice directly.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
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

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentJscAddGoodsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnConfirm;
    public final EditText etGoodsName;
    /**
     * The view with id etGoodsPrice must be a ClearEditText, otherwise the constructor's cast
     * throws ClassCastException.
     */
    public final ClearEditText etGoodsPrice;
    public final TextView imageBack;
    public final ImageView imgVoice;
    public final LinearLayout llAddCar;
    private long mDirtyFlags = -1;
    private final RelativeLayout rlRoot;
    public final RelativeLayout rlTitle;
    /**
     * The annotation does not check anything at runtime. The value is whatever sits in slot 8, and
     * mapBindings leaves a slot null when the layout has no view with that id.
     */
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.view.View confirmButton;
    @NonNull
    public final android.widget.EditText goodsNameInput;
    @NonNull
    public final android.widget.EditText goodsPriceInput;
    @NonNull
    public final android.view.View voiceButton;

    public static FragmentJscAddGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_jsc_add_goods_0".equals(view.getTag())) {
            return new FragmentJscAddGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.llAddCar, 3);
        sViewsWithIds.put(R.id.etGoodsName, 4);
        sViewsWithIds.put(R.id.imgVoice, 5);
        sViewsWithIds.put(R.id.etGoodsPrice, 6);
        sViewsWithIds.put(R.id.btnConfirm, 7);
        // Each index here must match the bindings[] index read for the same field in the
        // constructor. Adding an id means adding a new index and raising the slot count passed to
        // mapBindings.
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.confirmButton, 9);
        sViewsWithIds.put(R.id.goodsNameInput, 10);
        sViewsWithIds.put(R.id.goodsPriceInput, 11);
        sViewsWithIds.put(R.id.voiceButton, 12);
    }

    public FragmentJscAddGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is one more than the highest index in sViewsWithIds (12), because slot 0 is taken by
        // the root.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[7];
        this.etGoodsName = (EditText) bindings[4];
        this.etGoodsPrice = (ClearEditText) bindings[6];
        this.imageBack = (TextView) bindings[2];
        this.imgVoice = (ImageView) bindings[5];
        this.llAddCar = (LinearLayout) bindings[3];
        this.rlRoot = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, so the same view no longer passes the tag
        // check in bind().
        this.rlRoot.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.backButton = (android.view.View) bindings[8];
        this.confirmButton = (android.view.View) bindings[9];
        this.goodsNameInput = (android.widget.EditText) bindings[10];
        this.goodsPriceInput = (android.widget.EditText) bindings[11];
        this.voiceButton = (android.view.View) bindings[12];
        setRootTag(root);
        // Runs last, after every final field is assigned, so the scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // The write is made under the same lock that executeBindings() and
            // hasPendingBindings() take.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the initial -1, counts as pending until executeBindings() resets it to 0.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // From here on, hasPendingBindings() returns false until the next invalidateAll().
            this.mDirtyFlags = 0;
        }
    }
}
