/*
 * Exposes the views of the mk finish layout, including two project RecyclerViews, a yes/no
 * insurance RadioGroup and several text views, as typed public fields. The constructor obtains
 * them all at once from mapBindings as a nineteen-slot array, casts each slot to its field, clears
 * the root tag, links the binding to the root and calls markDirty. The remaining methods keep one
 * dirtyFlags value under the instance lock: markDirty sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentMkFinishBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Eighteen view ids mapped to slots 1 to 18; the root sits in slot 0 outside this map.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout blueTopLayout;
    @NonNull
    public final RadioButton noRadio;
    @NonNull
    public final RadioButton yesRadio;
    @NonNull
    public final RecyclerView projectList;
    @NonNull
    public final RecyclerView weiProjectList;
    @NonNull
    public final RadioGroup insuranceGroup;
    @NonNull
    public final RelativeLayout insuranceLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView addProjectText;
    @NonNull
    public final TextView allMoneyText;
    @NonNull
    public final TextView heText;
    @NonNull
    public final TextView insuranceText;
    @NonNull
    public final TextView moText;
    @NonNull
    public final TextView projectNumberText;
    @NonNull
    public final TextView repealText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView updateText;
    /**
     * -1 marks the binding as pending at creation; markDirty in the constructor replaces it with
     * 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.rlTitle, 1);
        viewsWithIds.put(R.id.imageBack, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.llBlueTop, 4);
        viewsWithIds.put(R.id.tvProjectNumber, 5);
        viewsWithIds.put(R.id.tvUpdate, 6);
        viewsWithIds.put(R.id.tvAddProject, 7);
        viewsWithIds.put(R.id.rcProject, 8);
        viewsWithIds.put(R.id.rcWeiProject, 9);
        viewsWithIds.put(R.id.rlBaoShow, 10);
        viewsWithIds.put(R.id.tvInsurance, 11);
        // The RadioGroup gets slot 12 and its two RadioButtons slots 13 and 14, each with its own
        // field.
        viewsWithIds.put(R.id.rgInsurance, 12);
        viewsWithIds.put(R.id.rbYes, 13);
        viewsWithIds.put(R.id.rbNo, 14);
        viewsWithIds.put(R.id.tvHe, 15);
        viewsWithIds.put(R.id.tvMo, 16);
        viewsWithIds.put(R.id.tvAllMoney, 17);
        viewsWithIds.put(R.id.tvRepeal, 18);
    }

    public FragmentMkFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 = 18 mapped ids + 1 root slot; adding an id to the static block means raising this
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        this.backImage = (ImageView) bindings[2];
        this.blueTopLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noRadio = (RadioButton) bindings[14];
        this.yesRadio = (RadioButton) bindings[13];
        this.projectList = (RecyclerView) bindings[8];
        this.weiProjectList = (RecyclerView) bindings[9];
        this.insuranceGroup = (RadioGroup) bindings[12];
        this.insuranceLayout = (RelativeLayout) bindings[10];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.addProjectText = (TextView) bindings[7];
        this.allMoneyText = (TextView) bindings[17];
        this.heText = (TextView) bindings[15];
        this.insuranceText = (TextView) bindings[11];
        this.moText = (TextView) bindings[16];
        this.projectNumberText = (TextView) bindings[5];
        this.repealText = (TextView) bindings[18];
        this.titleText = (TextView) bindings[3];
        this.updateText = (TextView) bindings[6];
        setRootTag(root);
        markDirty();
    }

    @NonNull
    public static FragmentMkFinishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, null included, before the
        // constructor casts slots.
        if (!"layout/fragment_mk_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // tag 正确则绑定
        return new FragmentMkFinishBinding(bindingComponent, view);
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The lock is already released here; requestRebind leads to executeBindings, which resets
        // the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear happens under the lock shared with markDirty and hasPendingBindings, so
        // those calls see either the old value or 0.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no expressions, so only the flags are reset
    }
}
