/*
 * Keeps typed fields for the views of the fragment_yy_certificate_succeed layout: a back container
 * and three text views. No data is bound. The static id table places each view in a slot of the
 * array from mapBindings, and the constructor casts each slot to its field type. The dirty flag
 * methods let the library request and detect a pass, which only clears the flag. bind throws
 * unless the root carries this layout's tag.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YyCertificateSucceedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids take slots 1 to 4, with the root at 0, so the array size below is 5. Adding an
        // id means raising that number.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.certificateName, 2);
        sViewsWithIds.put(R.id.certificateId, 3);
        sViewsWithIds.put(R.id.certificateIdNum, 4);

    }

    @NonNull
    public final TextView certificateId;
    @NonNull
    public final TextView certificateIdNum;
    @NonNull
    public final TextView certificateName;
    @NonNull
    public final LinearLayout imgBack;
    @NonNull
    private final LinearLayout root;
    /**
     * Initially -1, with every bit set; the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public YyCertificateSucceedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // Each cast reads the slot its id holds in the table above, for example 3 for
        // certificateId and 4 for certificateIdNum.
        this.certificateId = (TextView) os[3];
        this.certificateIdNum = (TextView) os[4];
        this.certificateName = (TextView) os[2];
        this.imgBack = (LinearLayout) os[1];
        this.root = (LinearLayout) os[0];
        // Happens after mapBindings has consumed the tag. The root then has a null tag, so bind on
        // it again throws.
        this.root.setTag(null);
        setRootTag(view);
        // hasPendingBindings returns true from here until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending; reads and writes share this object's monitor.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no bound values to push to views, so only the flag is reset.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static YyCertificateSucceedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact layout tag passes; for example, a root tagged fragment_yy_certificate_0
        // is rejected.
        if (!"layout/fragment_yy_certificate_succeed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YyCertificateSucceedBinding(bindingComponent, view);
    }
}
