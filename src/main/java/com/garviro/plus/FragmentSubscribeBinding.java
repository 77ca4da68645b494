/*
 * Maps the views of one layout into public final fields: two RelativeLayouts, an ImageView and
 * several TextViews. bind() guards on the root's layout tag before construction. The constructor
 * asks mapBindings for a 10-slot array, indexed by the static id table, and casts each slot into
 * its field before marking the binding dirty. A synchronized dirtyFlags long carries the only
 * changing state: a non-zero value means a rebind is pending, and executeBindings sets it back to
 * 0.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSubscribeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Nine ids fill slots 1 to 9; slot 0 is the root, so mapBindings is asked for 10.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView takeSureNum;
    @NonNull
    public final ImageView workbenchImage;
    @NonNull
    public final TextView verificationCode;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout inputNumberLayout;
    @NonNull
    public final TextView textNumber;
    @NonNull
    public final TextView workTitle;
    @NonNull
    public final TextView textNumberText;
    /**
     * Typed as a TextView and filled from the view with id shugang (slot 7), so that element must
     * be a TextView.
     */
    @NonNull
    public final TextView divider;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.re_top, 1);
        viewsWithIds.put(R.id.image_workbench, 2);
        viewsWithIds.put(R.id.work_title, 3);
        viewsWithIds.put(R.id.text_number, 4);
        viewsWithIds.put(R.id.re_input_number, 5);
        viewsWithIds.put(R.id.re_text_number, 6);
        viewsWithIds.put(R.id.shugang, 7);
        viewsWithIds.put(R.id.yanzhengma, 8);
        viewsWithIds.put(R.id.take_sure_num, 9);
    }

    public FragmentSubscribeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] viewList = mapBindings(bindingComponent, view, 10, includes, viewsWithIds);
        // Each field's slot comes from viewsWithIds, e.g. verificationCode from yanzhengma (8) and
        // textNumberText from re_text_number (6); a wrong index would cast the wrong view.
        this.takeSureNum = (TextView) viewList[9];
        this.workbenchImage = (ImageView) viewList[2];
        this.verificationCode = (TextView) viewList[8];
        this.topLayout = (RelativeLayout) viewList[1];
        this.inputNumberLayout = (RelativeLayout) viewList[5];
        this.textNumber = (TextView) viewList[4];
        this.workTitle = (TextView) viewList[3];
        this.textNumberText = (TextView) viewList[6];
        this.divider = (TextView) viewList[7];
        this.rootLayout = (RelativeLayout) viewList[0];
        // Clears the tag that bind() looks for after mapping; setRootTag then links this binding
        // to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value, the initial -1 included, counts as pending.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentSubscribeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_subscribe_0".equals(view.getTag())) {
            return new FragmentSubscribeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
