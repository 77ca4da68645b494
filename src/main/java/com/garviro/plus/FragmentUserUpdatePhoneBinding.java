/*
 * Gives callers typed references to the 8 id-tagged views of one layout plus its root, cast from
 * the slots that mapBindings fills. mDirtyFlags, under the instance lock, is set by
 * markDirtyAndRebind, cleared by executeBindings and read by hasPendingBindings. bind() accepts
 * only a view tagged with this layout's string.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentUserUpdatePhoneBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Button btnSave;
    @NonNull
    public final ClearEditText edtUpdateCount;
    @NonNull
    public final ClearEditText etCode;
    @NonNull
    public final ImageView imageBack;
    /**
     * Here the root is a LinearLayout, so slot 0 must hold that class or the cast in the
     * constructor throws.
     */
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpdateTitle;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work even before the constructor
     * marks it. Only 0 counts as clean.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 8 with the root at 0 give the array size of 9 used in the constructor.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvUpdateTitle, 4);
        sViewsWithIds.put(R.id.edtUpdateCount, 5);
        sViewsWithIds.put(R.id.etCode, 6);
        sViewsWithIds.put(R.id.tvGetCode, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
    }

    public FragmentUserUpdatePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 9 slots, one more than the highest slot, 8.
        Object[] views = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.btnSave = (Button) views[8];
        this.edtUpdateCount = (ClearEditText) views[5];
        this.etCode = (ClearEditText) views[6];
        this.imageBack = (ImageView) views[2];
        this.mRoot = (LinearLayout) views[0];
        // Removes the layout tag that bind() matches on, so binding the same view again through
        // bind() throws.
        this.mRoot.setTag(null);
        this.rlTitle = (RelativeLayout) views[1];
        this.tvGetCode = (TextView) views[7];
        this.tvTitle = (TextView) views[3];
        this.tvUpdateTitle = (TextView) views[4];
        setRootTag(view);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // Overwrites any earlier value with 1, so the binding stays pending until the next
            // pass clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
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

    @NonNull
    public static FragmentUserUpdatePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted; a null or different tag leads to the RuntimeException,
        // whose message includes that tag.
        if ("layout/fragment_user_update_phone_0".equals(view.getTag())) {
            return new FragmentUserUpdatePhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
