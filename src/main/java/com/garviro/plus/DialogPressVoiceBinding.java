/*
 * Binds the dialog_press_voice layout's root RelativeLayout and its six id-tagged views, among
 * them a PressVoiceDotView, to public final fields. The constructor fills a seven-slot array with
 * mapBindings, casts each slot, swaps the root's layout tag for this binding and calls
 * invalidateAll. invalidateAll in turn asks the base class to schedule executeBindings. bindView
 * creates an instance only for a root tagged with this layout's name.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.PressVoiceDotView;

public class DialogPressVoiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final PressVoiceDotView dotView;
    @NonNull
    public final ImageView imageHide;
    @NonNull
    public final LinearLayout llLanguage;
    @NonNull
    public final RelativeLayout llPress;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final TextView tvPressText;

    static {
        sViewsWithIds.put(R.id.llLanguage, 1);
        sViewsWithIds.put(R.id.tvLanguage, 2);
        sViewsWithIds.put(R.id.imageHide, 3);
        sViewsWithIds.put(R.id.llPress, 4);
        sViewsWithIds.put(R.id.DotView, 5);
        sViewsWithIds.put(R.id.tvPressText, 6);
    }

    public DialogPressVoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot indices must match the static table. For example, if the layout turns the view at
        // slot 4 into anything other than a RelativeLayout, the cast to llPress throws
        // ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dotView = (PressVoiceDotView) bindings[5];
        this.imageHide = (ImageView) bindings[3];
        this.llLanguage = (LinearLayout) bindings[1];
        this.llPress = (RelativeLayout) bindings[4];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvLanguage = (TextView) bindings[2];
        this.tvPressText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR. Any flag bits set earlier are replaced by 1
            // before the rebind is requested.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so it never sees a
        // half-written long.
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
    public static DialogPressVoiceBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        String str = "view tag isn't correct on view:";
        // A view tagged for another layout, or an untagged one, ends in a RuntimeException whose
        // message appends the actual tag.
        if ("layout/dialog_press_voice_0".equals(view.getTag())) {
            return new DialogPressVoiceBinding(bindingComponent, view);
        }
        throw new RuntimeException(str + view.getTag());
    }
}
