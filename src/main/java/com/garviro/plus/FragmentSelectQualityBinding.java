/*
 * Looks up seventeen views, root included, once in the constructor, and exposes sixteen as public
 * final fields, among them two RecyclerViews, an EditText and a Button. The static id map decides
 * which slot each view fills, and bind() checks the view's tag before construction. One dirty-flag
 * word, locked on this object, is set by invalidateBindings(), read by hasPendingBindings() and
 * cleared by executeBindings().
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSelectQualityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Sixteen ids map to slots 1 to 16; the constructor asks for 17 slots so slot 0 can hold the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backImage;
    public final Button confirmButton;
    public final RecyclerView contentList;
    public final RecyclerView contentsList;
    public final EditText editValues;
    public final TextView hengText;
    public final ImageView deleteImage;
    private final RelativeLayout rootLayout;
    public final RelativeLayout nextLayout;
    public final RelativeLayout topLayout;
    public final TextView searchText;
    public final TextView nextText;
    public final TextView rightText;
    public final TextView textText;
    public final TextView titleText;
    public final TextView valuesText;
    public final TextView title;
    /**
     * Nonzero until executeBindings() first runs; -1 covers the stretch before the constructor
     * sets 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.text_text, 4);
        sViewsWithIds.put(R.id.text_valus, 5);
        sViewsWithIds.put(R.id.text_right, 6);
        sViewsWithIds.put(R.id.sreach_text, 7);
        sViewsWithIds.put(R.id.heng_text, 8);
        sViewsWithIds.put(R.id.image_del, 9);
        sViewsWithIds.put(R.id.edit_values, 10);
        sViewsWithIds.put(R.id.re_next, 11);
        sViewsWithIds.put(R.id.text_title, 12);
        // content (13) and contents (15) are different views; swapping the numbers would swap
        // contentList and contentsList.
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.text_next, 14);
        sViewsWithIds.put(R.id.contents, 15);
        sViewsWithIds.put(R.id.btnConfirm, 16);
    }

    public FragmentSelectQualityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The 17 must exceed the largest slot in sViewsWithIds, 16 for btnConfirm, or that slot
        // falls outside the array.
        Object[] os = mapBindings(bindingComponent, root, 17, includes, sViewsWithIds);
        backImage = (ImageView) os[2];
        confirmButton = (Button) os[16];
        contentList = (RecyclerView) os[13];
        contentsList = (RecyclerView) os[15];
        // Typed as plain EditText, so any EditText subclass with id edit_values passes the cast.
        editValues = (EditText) os[10];
        hengText = (TextView) os[8];
        deleteImage = (ImageView) os[9];
        rootLayout = (RelativeLayout) os[0];
        // Removes the layout tag from the root, so calling bind() again on this view fails its tag
        // check.
        rootLayout.setTag(null);
        nextLayout = (RelativeLayout) os[11];
        topLayout = (RelativeLayout) os[1];
        searchText = (TextView) os[7];
        nextText = (TextView) os[14];
        rightText = (TextView) os[6];
        textText = (TextView) os[4];
        titleText = (TextView) os[12];
        valuesText = (TextView) os[5];
        title = (TextView) os[3];
        setRootTag(root);
        invalidateBindings();
    }

    public void invalidateBindings() {
        synchronized (this) {
            // Overwrites whatever value was there, the initial -1 included, with the single flag
            // 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for -1 as well as 0x1; only the reset in executeBindings() makes it false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSelectQualityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag string is compared exactly, spelling included; a view inflated from another
        // layout is rejected with its tag in the message.
        if (!"layout/fragment_select_quiloty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectQualityBinding(bindingComponent, view);
    }
}
