/*
 * Holds typed references to the views of the fragment_yy_maintain layout: a header with an image,
 * a progress bar and a count text, a delete image, a NestedScrollView with maintain and pay
 * RecyclerViews, a fault-description area with a count text, an add text, a SwipeRecyclerView and
 * an empty state, a message-key RecyclerView, and a bottom row with a voice image, a description
 * text and a next text. The constructor fills 20 slots via mapBindings, casts them into final
 * fields, clears the root's marker tag, registers itself on the root and calls invalidateAll().
 * The instance-locked dirtyFlags records a pending rebind across invalidateAll(),
 * hasPendingBindings() and executeBindings().
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.SwipeRecyclerView;

public class YyMaintainFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen ids mapped to slots 1 through 19. The root, slot 0, needs no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_01, 1);
        sViewsWithIds.put(R.id.ic_bark, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.shan_cha_che_layout, 4);
        sViewsWithIds.put(R.id.quick_count, 5);
        sViewsWithIds.put(R.id.delete_layout, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.maintain_ry, 8);
        sViewsWithIds.put(R.id.pay_ry, 9);
        sViewsWithIds.put(R.id.tvFaultDescNum, 10);
        sViewsWithIds.put(R.id.add_fault, 11);
        sViewsWithIds.put(R.id.recyclerViewDesc, 12);
        sViewsWithIds.put(R.id.rlDescEmpty, 13);
        sViewsWithIds.put(R.id.imageEmpty, 14);
        sViewsWithIds.put(R.id.message_key_list, 15);
        sViewsWithIds.put(R.id.rlBottom, 16);
        sViewsWithIds.put(R.id.imageVoice, 17);
        sViewsWithIds.put(R.id.edtFaultDesc, 18);
        sViewsWithIds.put(R.id.tvNext, 19);
    }
    // views
    @NonNull
    public final TextView addFaultText;
    /**
     * Cast from slot 6, which is keyed by delete_layout. The view under that id has to be an
     * ImageView.
     */
    @NonNull
    public final ImageView deleteImage;
    /**
     * Declared as TextView, so the cast from slot 18 (edtFaultDesc) accepts any TextView subclass
     * found there.
     */
    @NonNull
    public final TextView faultDescEdit;
    @NonNull
    public final ImageView icBarkImage;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final ImageView voiceImage;
    @NonNull
    public final LinearLayout ll01Layout;
    @NonNull
    public final RecyclerView maintainRecycler;
    /**
     * Unlike the nested RelativeLayout fields, the root here is a LinearLayout, and the cast at
     * slot 0 requires it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView messageKeyRecycler;
    @NonNull
    public final RecyclerView payRecycler;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView quickCountText;
    /**
     * Project SwipeRecyclerView widget from slot 12 (recyclerViewDesc).
     */
    @NonNull
    public final SwipeRecyclerView faultDescRecycler;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout descEmptyLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout shanChaCheLayout;
    @NonNull
    public final TextView faultDescNumText;
    @NonNull
    public final TextView nextText;

    /**
     * -1 with every bit set, so a rebind is reported as pending from the moment the object exists
     * until executeBindings() zeroes it.
     */
    private long dirtyFlags = -1;

    /**
     * The 0 passed to super means this binding registers no observable fields.
     */
    public YyMaintainFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 = 19 listed ids plus the root at slot 0. A larger table without a larger size here
        // would give mapBindings an array that is too short.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addFaultText = (TextView) bindings[11];
        this.deleteImage = (ImageView) bindings[6];
        this.faultDescEdit = (TextView) bindings[18];
        this.icBarkImage = (ImageView) bindings[2];
        this.emptyImage = (ImageView) bindings[14];
        this.voiceImage = (ImageView) bindings[17];
        this.ll01Layout = (LinearLayout) bindings[1];
        this.maintainRecycler = (RecyclerView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        this.messageKeyRecycler = (RecyclerView) bindings[15];
        this.payRecycler = (RecyclerView) bindings[9];
        this.progressBar = (ProgressBar) bindings[3];
        this.quickCountText = (TextView) bindings[5];
        this.faultDescRecycler = (SwipeRecyclerView) bindings[12];
        this.bottomLayout = (LinearLayout) bindings[16];
        this.descEmptyLayout = (RelativeLayout) bindings[13];
        this.scrollView = (NestedScrollView) bindings[7];
        this.shanChaCheLayout = (LinearLayout) bindings[4];
        this.faultDescNumText = (TextView) bindings[10];
        this.nextText = (TextView) bindings[19];
        // Stores this binding on the root view so it can be retrieved from it.
        setRootTag(root);
        // Called after every field is set, so a rebind is requested only on a fully built object.
        invalidateAll();

    }

    /**
     * Sets the flags to 0x1 under the lock and requests a rebind after leaving it.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Example: after the constructor the flags are 0x1 and this returns true. After
     * executeBindings() they are 0 and it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every pending bit under the same lock that invalidateAll() and hasPendingBindings() use.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }



    /**
     * A view tagged with another layout's marker, or with no tag, fails the check and throws
     * RuntimeException with the tag in the message.
     */
    @NonNull
    public static YyMaintainFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_yy_maintain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YyMaintainFragmentBinding(bindingComponent, view);
    }

}
