/*
 * Holds typed references to a form layout's views, including four ClearEditText inputs. They are
 * filled once in the constructor from the 21-slot array that mapBindings builds from 20 registered
 * ids and the root. Binding state is one dirty flag, set by invalidateAll and cleared by
 * executeBindings, which binds nothing because the layout declares no variables. bind is the
 * checked entry point: it rejects any view not tagged with this layout's marker.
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

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentCompleteInfoBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings reserves no include slots.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull

    public final ImageView backImage;
    @NonNull

    public final ClearEditText cheValue;
    @NonNull

    public final RelativeLayout cheTypeNumberLayout;
    @NonNull

    public final TextView cheText;
    @NonNull

    public final TextView cheliangText;
    @NonNull

    public final TextView createAddText;
    @NonNull

    public final TextView fadongText;
    @NonNull

    public final RelativeLayout faNumberLayout;
    /**
     * Slot 16 (R.id.FaNumberValus). It is declared as ClearEditText, so the layout must use that
     * widget at this id or the constructor cast fails.
     */
    @NonNull
    public final ClearEditText faNumberValus;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView regText;
    @NonNull
    public final TextView pinText;
    @NonNull
    public final RelativeLayout rgDataLayout;
    @NonNull
    public final TextView rgSterValueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout typeLayout;
    @NonNull
    public final ClearEditText typeNumberValus;
    @NonNull
    public final ClearEditText numberValus;
    @NonNull
    public final RelativeLayout numberLayout;
    @NonNull
    public final RelativeLayout emptyVinLayout; // rlEmptyVin


    static {
        // Slots 1 through 20 follow registration order. Each number here must match the array
        // index read for the same view in the constructor.
        VIEWS_WITH_IDS.put(R.id.re_top, 1);
        VIEWS_WITH_IDS.put(R.id.back, 2);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 3);
        VIEWS_WITH_IDS.put(R.id.rlEmptyVin, 4); // rlEmptyVin
        VIEWS_WITH_IDS.put(R.id.reNumber, 5);
        VIEWS_WITH_IDS.put(R.id.chetext, 6);
        VIEWS_WITH_IDS.put(R.id.numberValus, 7);
        VIEWS_WITH_IDS.put(R.id.reType, 8);
        VIEWS_WITH_IDS.put(R.id.textpin, 9); // textpin
        VIEWS_WITH_IDS.put(R.id.cheValus, 10);  // cheValus
        VIEWS_WITH_IDS.put(R.id.reCheTypeNumber, 11);  // reCheTypeNumber
        VIEWS_WITH_IDS.put(R.id.cheliangt, 12); // cheliangt
        VIEWS_WITH_IDS.put(R.id.TypeNumberValus, 13); // TypeNumberValus
        VIEWS_WITH_IDS.put(R.id.reFaNumber, 14);
        VIEWS_WITH_IDS.put(R.id.fadongtext, 15);
        VIEWS_WITH_IDS.put(R.id.FaNumberValus, 16); // FaNumberValus
        VIEWS_WITH_IDS.put(R.id.reRgData, 17);
        VIEWS_WITH_IDS.put(R.id.textReg, 18); // textReg
        VIEWS_WITH_IDS.put(R.id.rgSterValus, 19); // rgSterValus
        VIEWS_WITH_IDS.put(R.id.create_add, 20);
    }

    /**
     * Nonzero means a rebind is pending. The initial all-ones value is replaced by 0x1 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;


    public FragmentCompleteInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots: 20 registered ids plus slot 0, the tagged root.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS);
        this.faNumberValus = (ClearEditText) bindings[16];
        this.typeNumberValus = (ClearEditText) bindings[13];
        this.backImage = (ImageView) bindings[2];
        this.cheValue = (ClearEditText) bindings[10];
        this.cheliangText = (TextView) bindings[12];
        this.cheText = (TextView) bindings[6];
        this.createAddText = (TextView) bindings[20];
        this.fadongText = (TextView) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker from the root once mapped, so bind's tag check fails if it is
        // run again on this tree.
        this.rootLayout.setTag(null);
        this.numberValus = (ClearEditText) bindings[7];
        this.cheTypeNumberLayout = (RelativeLayout) bindings[11];
        this.faNumberLayout = (RelativeLayout) bindings[14];
        this.numberLayout = (RelativeLayout) bindings[5];
        this.regText = (TextView) bindings[18];
        this.pinText = (TextView) bindings[9];
        this.rgDataLayout = (RelativeLayout) bindings[17];
        this.rgSterValueText = (TextView) bindings[19];
        this.emptyVinLayout = (RelativeLayout) bindings[4];
        this.titleText = (TextView) bindings[3];
        this.topLayout = (RelativeLayout) bindings[1];
        this.typeLayout = (RelativeLayout) bindings[8];
        setRootTag(root);
        // Sets the pending flag and schedules the first pass after every field has been assigned.
        invalidateAll();
    }

    /**
     * The flag is written under the lock that executeBindings also takes, and requestRebind runs
     * after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True whenever the flag is nonzero, that is, after construction or invalidateAll and before
     * the next executeBindings.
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
     * Swaps the flags to zero under the lock. No view is updated because no expressions are bound.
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
     * Throws a RuntimeException with the found tag unless the view carries this layout's marker. A
     * null tag also fails, since equals is called on the literal.
     */
    @NonNull
    public static FragmentCompleteInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_complete_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompleteInfoBinding(bindingComponent, view);
    }


}
