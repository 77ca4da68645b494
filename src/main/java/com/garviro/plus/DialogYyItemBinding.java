/*
 * Collects twenty-six id-tagged views of the dialog_yy_item layout into public fields beside the
 * private root: eighteen TextViews, two ClearEditText fields, an EditText, a RecyclerView, two
 * ImageViews and two RelativeLayouts. The constructor's single mapBindings pass fills a
 * twenty-seven-slot array whose indices come from sViewsWithIds, and each field is cast from its
 * slot. The binding then stores itself on the root and requests a rebind. invalidateAll,
 * hasPendingBindings and executeBindings share the lock-guarded mDirtyFlags.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class DialogYyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Several field names differ from their ids. R.id.text feeds titleText (slot 1), R.id.bottom
     * feeds bottomImage (slot 13) and R.id.edtFee feeds editFee (slot 15). Search by id when
     * tracing a field back to the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final EditText editFee;
    @NonNull
    public final TextView hengText;
    @NonNull
    public final TextView hengtText;
    @NonNull
    public final RecyclerView imageGrid;
    @NonNull
    public final TextView imageText;
    private long mDirtyFlags;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nameValueText;
    @NonNull
    public final TextView oeText;
    @NonNull
    public final ImageView passImage;
    @NonNull
    public final TextView peijianText;
    @NonNull
    public final TextView pinText;
    @NonNull
    public final TextView popEdit;
    @NonNull
    public final TextView popSure;
    @NonNull
    public final TextView popUser;
    @NonNull
    public final ClearEditText reOne;
    @NonNull
    public final TextView reText;
    @NonNull
    public final RelativeLayout reThree;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final ClearEditText reTwo;
    /**
     * Private, unlike the other fields. Callers reach the root through the base class's getRoot().
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView selectText;
    @NonNull
    public final TextView selectZhuangpeiText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvMinus;
    @NonNull
    public final TextView tvPlus;
    @NonNull
    public final TextView vvbText;

    static {
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.pass, 2);
        sViewsWithIds.put(R.id.heng, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.name_value, 5);
        sViewsWithIds.put(R.id.oe_text, 6);
        sViewsWithIds.put(R.id.re_one, 7);
        sViewsWithIds.put(R.id.re_text, 8);
        sViewsWithIds.put(R.id.re_two, 9);
        sViewsWithIds.put(R.id.pin_text, 10);
        sViewsWithIds.put(R.id.re_three, 11);
        sViewsWithIds.put(R.id.select_text, 12);
        sViewsWithIds.put(R.id.bottom, 13);
        sViewsWithIds.put(R.id.tvMinus, 14);
        sViewsWithIds.put(R.id.edtFee, 15);
        sViewsWithIds.put(R.id.tvPlus, 16);
        sViewsWithIds.put(R.id.image_text, 17);
        sViewsWithIds.put(R.id.select_zhuangpei, 18);
        sViewsWithIds.put(R.id.peijian_text, 19);
        sViewsWithIds.put(R.id.image_grid, 20);
        sViewsWithIds.put(R.id.re_top, 21);
        sViewsWithIds.put(R.id.pop_edit, 22);
        sViewsWithIds.put(R.id.pop_user, 23);
        sViewsWithIds.put(R.id.hengt, 24);
        sViewsWithIds.put(R.id.vvb, 25);
        sViewsWithIds.put(R.id.pop_sure, 26);
    }

    public DialogYyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Twenty-seven slots cover the root plus twenty-six ids. Adding an id with index 27 to the
        // table requires raising this count to match.
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.bottomImage = (ImageView) bindings[13];
        this.editFee = (EditText) bindings[15];
        this.hengText = (TextView) bindings[3];
        // hengText (R.id.heng, slot 3) and hengtText (R.id.hengt, slot 24) are separate views
        // whose ids differ by one letter.
        this.hengtText = (TextView) bindings[24];
        this.imageGrid = (RecyclerView) bindings[20];
        this.imageText = (TextView) bindings[17];
        this.rootView = (RelativeLayout) bindings[0];
        // Drops the root's inflation tag before setRootTag attaches this binding. bindView on the
        // same root afterwards therefore finds no layout tag and throws.
        this.rootView.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameValueText = (TextView) bindings[5];
        this.oeText = (TextView) bindings[6];
        this.passImage = (ImageView) bindings[2];
        this.peijianText = (TextView) bindings[19];
        this.pinText = (TextView) bindings[10];
        this.popEdit = (TextView) bindings[22];
        this.popSure = (TextView) bindings[26];
        this.popUser = (TextView) bindings[23];
        this.reOne = (ClearEditText) bindings[7];
        this.reText = (TextView) bindings[8];
        this.reThree = (RelativeLayout) bindings[11];
        this.reTop = (RelativeLayout) bindings[21];
        this.reTwo = (ClearEditText) bindings[9];
        this.selectText = (TextView) bindings[12];
        this.selectZhuangpeiText = (TextView) bindings[18];
        this.titleText = (TextView) bindings[1];
        this.tvMinus = (TextView) bindings[14];
        this.tvPlus = (TextView) bindings[16];
        this.vvbText = (TextView) bindings[25];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to exactly 1 and then requests a rebind. In this class
            // executeBindings only clears the flag again.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogYyItemBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        // Any mismatch throws a RuntimeException naming the tag found, e.g. a root tagged
        // "layout/dialog_share_0" is refused here.
        if ("layout/dialog_yy_item_0".equals(view.getTag())) {
            return new DialogYyItemBinding(bindingComponent, view);
        }
        throw new RuntimeException(str + view.getTag());
    }
}
