/*
 * Holds typed references to the six id-tagged views and the root of the dialog_jsc_search_parts
 * layout. The constructor walks the inflated tree once through mapBindings, casts each array slot
 * to its field, attaches itself to the root and requests a first rebind. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock to set, report
 * and clear pending work. bindView is the entry point that first checks the root's layout tag.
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

public class DialogJscSearchPartsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText etSubName;
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    public final ImageView imgDel;
    @NonNull
    public final ImageView imgVoice;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewSub;
    @NonNull
    public final TextView tvConfirm;

    static {
        sViewsWithIds.put(R.id.imageCancel, 1);
        sViewsWithIds.put(R.id.etSubName, 2);
        sViewsWithIds.put(R.id.imgDel, 3);
        sViewsWithIds.put(R.id.imgVoice, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
        sViewsWithIds.put(R.id.recyclerviewSub, 6);
    }

    public DialogJscSearchPartsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root plus six ids. Each slot comes from sViewsWithIds, e.g.
        // R.id.recyclerviewSub lands in bindings[6]. A cast below throws ClassCastException if the
        // layout gives that id a different view class.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSubName = (EditText) bindings[2];
        this.imageCancel = (ImageView) bindings[1];
        this.imgDel = (ImageView) bindings[3];
        this.imgVoice = (ImageView) bindings[4];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the layout tag the root was inflated with. setRootTag then records this binding
        // on the root so it can be found from the view.
        this.rootView.setTag(null);
        this.recyclerViewSub = (RecyclerView) bindings[6];
        this.tvConfirm = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public static DialogJscSearchPartsBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        // Calling equals on the literal lets a null tag fall through to the exception instead of a
        // NullPointerException, giving the message "view tag isn't correct on view:null".
        if ("layout/dialog_jsc_search_parts_0".equals(view.getTag())) {
            return new DialogJscSearchPartsBinding(bindingComponent, view);
        }
        throw new RuntimeException(str + view.getTag());
    }
}
