/*
 * Exposes a title bar, an EditText, a voice ImageView and a Button from one layout as typed
 * fields. They are filled from an 8-slot array that mapBindings builds from 7 registered ids plus
 * the root. The only state is a dirty flag that invalidateAll sets and executeBindings clears
 * without writing to any view. bind accepts only views tagged with this layout's marker.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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

public class FragmentJscCollectChannelBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Slot 2 (R.id.imageBack) is cast to TextView, so that id must name a TextView or a subclass
     * of it in the layout.
     */
    @NonNull
    public final TextView backText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText collectChannelEdit;
    @NonNull
    public final LinearLayout addCarLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final ImageView voiceImage;
    /**
     * Nonzero means a rebind is pending. The constructor sets it to 0x1 through invalidateAll.
     */
    private long dirtyFlags = -1;

    @NonNull
    public final RelativeLayout titleLayout; // rlTitle


    static {
        // Indexes 1 to 7 follow registration order and must agree with the constructor's reads.
        // For example, R.id.etCollectChannel at slot 5 becomes collectChannelEdit.
        VIEWS_WITH_IDS.put(R.id.rlTitle, 1);
        VIEWS_WITH_IDS.put(R.id.imageBack, 2);
        VIEWS_WITH_IDS.put(R.id.tvShopName, 3);
        VIEWS_WITH_IDS.put(R.id.llAddCar, 4); // llAddCar
        VIEWS_WITH_IDS.put(R.id.etCollectChannel, 5);
        VIEWS_WITH_IDS.put(R.id.imgVoice, 6);
        VIEWS_WITH_IDS.put(R.id.btnConfirm, 7);
    }



    public FragmentJscCollectChannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven ids plus slot 0 for the root give 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.addCarLayout = (LinearLayout) bindings[4];
        this.backText = (TextView) bindings[2];
        this.confirmButton = (Button) bindings[7];
        this.collectChannelEdit = (EditText) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout marker after mapping, so bind's check fails on this view from
        // then on.
        this.rootLayout.setTag(null);
        this.shopNameText = (TextView) bindings[3];
        this.voiceImage = (ImageView) bindings[6];
        this.titleLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is written under the instance lock, and requestRebind is called after the lock is
     * released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and zeroes the flags. There are no bound expressions, so nothing else happens.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * The tag check guards construction. A mismatched or null tag throws a RuntimeException with
     * the tag found.
     */
    @NonNull
    public static FragmentJscCollectChannelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_jsc_collect_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentJscCollectChannelBinding(bindingComponent, view);
    }


}
