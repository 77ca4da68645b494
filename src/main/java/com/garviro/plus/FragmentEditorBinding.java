/*
 * Keeps typed references to the fifteen identified views of the fragment_editor layout. These
 * include ClearEditText inputs for name, telephone and address, a region TextView and label
 * TextViews, a CheckBox and a confirm control. bind() checks the root's layout tag before the
 * constructor runs. The constructor fills a 16-slot array through mapBindings(), casts each slot
 * into its field and calls invalidateAll() to flag a rebind. hasPendingBindings() and
 * executeBindings() both use mDirtyFlags under the object's lock: the first tests it and the
 * second resets it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentEditorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its array slot, and the constructor reads the same slot numbers. For
     * example, R.id.set is registered as 14, and setCheckBox reads slot 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() zeroes it. invalidateAll() then sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ClearEditText editAddress;
    @NonNull
    public final ClearEditText editName;
    @NonNull
    public final ClearEditText editTel;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout reThree;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final CheckBox setCheckBox;
    @NonNull
    public final TextView sureButton;
    @NonNull
    public final TextView textAdd;
    @NonNull
    public final TextView textDiqu;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNumber;
    @NonNull
    public final TextView textPrv;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        // text_nmae is the layout's own spelling of the id. Its slot, 4, becomes textName.
        sViewsWithIds.put(R.id.text_nmae, 4);
        sViewsWithIds.put(R.id.text_number, 5);
        sViewsWithIds.put(R.id.edit_name, 6);
        sViewsWithIds.put(R.id.edit_tel, 7);
        sViewsWithIds.put(R.id.re_three, 8);
        sViewsWithIds.put(R.id.text_prv, 9);
        sViewsWithIds.put(R.id.image_right, 10);
        sViewsWithIds.put(R.id.edit_address, 11);
        sViewsWithIds.put(R.id.text_diqu, 12);
        sViewsWithIds.put(R.id.text_add, 13);
        sViewsWithIds.put(R.id.set, 14);
        sViewsWithIds.put(R.id.sure, 15);
    }

    public FragmentEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the fifteen ids plus the root at slot 0. Each cast that follows must agree with
        // the view class in the layout, such as CheckBox for slot 14.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.editAddress = (ClearEditText) bindings[11];
        this.editName = (ClearEditText) bindings[6];
        this.editTel = (ClearEditText) bindings[7];
        this.imageRight = (ImageView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag that held the layout string bind() checked.
        this.rootLayout.setTag(null);
        this.reThree = (RelativeLayout) bindings[8];
        this.reTop = (RelativeLayout) bindings[1];
        this.setCheckBox = (CheckBox) bindings[14];
        this.sureButton = (TextView) bindings[15];
        this.textAdd = (TextView) bindings[13];
        this.textDiqu = (TextView) bindings[12];
        this.textName = (TextView) bindings[4];
        this.textNumber = (TextView) bindings[5];
        this.textPrv = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Always writes 1, whatever the previous value, then requests a rebind without holding the
     * lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, whether -1 or 1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentEditorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must exactly equal the fragment_editor layout string. Otherwise the
        // RuntimeException reports the tag it found, for example view tag isn't correct on
        // view:null for an untagged view.
        if ("layout/fragment_editor_0".equals(view.getTag())) {
            return new FragmentEditorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
