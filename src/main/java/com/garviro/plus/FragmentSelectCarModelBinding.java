/*
 * Binds a model-selection layout's views to fields, and several of these views can be reached
 * under two names. bind() checks the root's layout tag first. The constructor maps the view tree
 * into eleven slots and casts each slot into one or two fields. markDirty(), hasPendingBindings()
 * and executeBindings() share the dirty-flag state. Construction schedules one binding pass, which
 * only clears the flag.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentSelectCarModelBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final RelativeLayout carBrandLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView carImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView modelList;
    @NonNull
    public final RelativeLayout labelCarBrandLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final TextView labelProjectText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final android.view.View ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final android.view.View tvReselect;
    /**
     * -1 sets every bit, so hasPendingBindings() reports a pending pass until executeBindings() resets it.
     */
    private long dirtyFlags = -1;

    static {
        // Ten IDs take slots 1 to 10 and the root takes slot 0, which gives the size of 11 that
        // the constructor passes to mapBindings.
        viewIdMap.put(R.id.rlTitle, 1);
        viewIdMap.put(R.id.imageBack, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.rlCarBrand, 4);
        viewIdMap.put(R.id.rlLabelCarBrand, 5);
        viewIdMap.put(R.id.imageCar, 6);
        viewIdMap.put(R.id.tvLabelProject, 7);
        viewIdMap.put(R.id.tvChange, 8);
        viewIdMap.put(R.id.recyclerView, 9);
        viewIdMap.put(R.id.btnConfirm, 10);
    }

    public FragmentSelectCarModelBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        // Slot 10 is R.id.btnConfirm, and it is stored here and again as btnConfirm, so both
        // fields hold the same Button.
        this.confirmButton = (Button) bindings[10];
        this.carBrandLayout = (RelativeLayout) bindings[4];
        // Slot 2 is R.id.imageBack; it is read again further down as ivBack, which is typed only
        // as View.
        this.backImage = (ImageView) bindings[2];
        this.carImage = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, once the root is held from slot 0.
        this.rootLayout.setTag(null);
        // recyclerView reads this same slot 9, so modelList and recyclerView are one RecyclerView.
        // Slot 8 likewise backs both changeText and tvReselect.
        this.modelList = (RecyclerView) bindings[9];
        this.labelCarBrandLayout = (RelativeLayout) bindings[5];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.changeText = (TextView) bindings[8];
        this.labelProjectText = (TextView) bindings[7];
        this.titleText = (TextView) bindings[3];
        this.btnConfirm = (Button) bindings[10];
        // The used-car screen reads the back arrow and "choose the brand" under these two names.
        this.ivBack = (android.view.View) bindings[2];
        this.recyclerView = (RecyclerView) bindings[9];
        this.tvReselect = (android.view.View) bindings[8];
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings() is true until
        // executeBindings() resets it.
        markDirty();
    }

    public void markDirty() {
        // Sets the flag under the lock. requestRebind() runs after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSelectCarModelBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails here and throws, with the tag in the message.
        if ("layout/fragment_select_car_model_0".equals(root.getTag())) {
            return new FragmentSelectCarModelBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
