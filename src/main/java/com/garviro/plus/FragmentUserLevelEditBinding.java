/*
 * Exposes the views of a user-level editing screen twice over: once under field names taken from
 * the layout ids, and again, for many of the same views, under a second set of names such as
 * saveButton, discountSwitch and the three discount inputs and rows. mapBindings fills a 34-slot
 * array from the 33 ids in the static table plus the root, and each field is a cast of one slot.
 * Two fields that read the same slot are therefore the same view object. bind checks the root's
 * layout tag before construction, and dirtyFlags, shared under the instance lock, only records
 * whether a rebind is pending.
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

import com.garviro.plus.project_base_config.widget.CleanEditText;

public class FragmentUserLevelEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids run in slot order: title and save (2, 3), description (4, 5), the A/B block (6 to 17)
     * and the C block (18 to 33). Each rule row takes container, name, unit and input in that
     * order, for example rlHour 22, tvHourName 23, tvHourUnit 24, etHour 25.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final CleanEditText hourInput;
    @NonNull
    public final CleanEditText moneyInput;
    @NonNull
    public final CleanEditText numberInput;
    @NonNull
    public final CleanEditText partInput;
    @NonNull
    public final CleanEditText washInput;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView cGoImage;
    @NonNull
    public final RelativeLayout cLayout;
    @NonNull
    public final TextView cTypeText;
    @NonNull
    public final LinearLayout describeLayout;
    @NonNull
    public final TextView describeText;
    @NonNull
    public final RelativeLayout hourLayout;
    @NonNull
    public final TextView hourNameText;
    @NonNull
    public final TextView hourUnitText;
    @NonNull
    public final LinearLayout abLayout;
    @NonNull
    public final TextView hText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout moneyLayout;
    @NonNull
    public final TextView moneyNameText;
    @NonNull
    public final TextView moneyUnitText;
    @NonNull
    public final RelativeLayout numberLayout;
    @NonNull
    public final RelativeLayout partLayout;
    @NonNull
    public final RelativeLayout periodLayout;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final RelativeLayout roleCLayout;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView washNameText;
    @NonNull
    public final TextView washUnitText;
    /**
     * Declared among the view fields but unrelated to them; -1 at construction, 1 after
     * invalidateAll, 0 after a rebind.
     */
    private long dirtyFlags;
    @NonNull
    public final TextView partUnitText;
    @NonNull
    public final RelativeLayout washLayout;
    @NonNull
    public final TextView numberUnitText;
    @NonNull
    public final TextView partNameText;
    @NonNull
    public final TextView numberNameText;
    /**
     * Same object as numberInput (slot 12), typed as TextView.
     */
    @NonNull
    public final android.widget.TextView arrivalNumEdit;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.widget.ImageView discountSwitch;
    @NonNull
    public final android.view.View juniorLevelLayout;
    @NonNull
    public final android.widget.TextView levelTitleText;
    @NonNull
    public final android.widget.TextView moneyEdit;
    @NonNull
    public final android.widget.EditText partDiscountEdit;
    @NonNull
    public final android.view.View partDiscountLayout;
    @NonNull
    public final android.view.View saveButton;
    @NonNull
    public final android.view.View seniorLevelLayout;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.EditText workhourDiscountEdit;
    @NonNull
    public final android.view.View workhourDiscountLayout;
    @NonNull
    public final android.widget.EditText ximeiDiscountEdit;
    @NonNull
    public final android.view.View ximeiDiscountLayout;
    
    static {
        viewsWithIds = new SparseIntArray();
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.imageBack, 1);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvTitle, 2);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvSave, 3);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.llDescribe, 4);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvDescribe, 5);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.llAB, 6);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.rlPeriod, 7);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvPeriod, 8);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.rlNumber, 9);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvNumberName, 10);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvNumberUnit, 11);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.etNumber, 12);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvH, 13);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.rlMoney, 14);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvMoneyName, 15);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvMoneyUnit, 16);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.etMoney, 17);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.rlRoleC, 18);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.rlC, 19);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvCType, 20);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.ivCGo, 21);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.rlHour, 22);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvHourName, 23);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvHourUnit, 24);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.etHour, 25);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.rlPart, 26);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvPartName, 27);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvPartUnit, 28);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.etPart, 29);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.rlWash, 30);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvWashName, 31);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.tvWashUnit, 32);
        FragmentUserLevelEditBinding.viewsWithIds.put(R.id.etWash, 33);
    }
    
    public FragmentUserLevelEditBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // 34 slots hold the root at 0 and the 33 mapped ids. Example: R.id.etWash is slot 33; it
        // is cast first to CleanEditText for washInput and later to EditText for
        // ximeiDiscountEdit, so both casts must hold for that view.
        final Object[] bindings = mapBindings(bindingComponent, view, 34, FragmentUserLevelEditBinding.includes, FragmentUserLevelEditBinding.viewsWithIds);
        this.hourInput = (CleanEditText)bindings[25];
        this.moneyInput = (CleanEditText)bindings[17];
        this.numberInput = (CleanEditText)bindings[12];
        this.partInput = (CleanEditText)bindings[29];
        this.washInput = (CleanEditText)bindings[33];
        this.backImage = (ImageView)bindings[1];
        this.cGoImage = (ImageView)bindings[21];
        // The casts are grouped by view type rather than by slot; their order does not matter,
        // since each reads a fixed slot.
        this.abLayout = (LinearLayout)bindings[6];
        this.describeLayout = (LinearLayout)bindings[4];
        this.rootLayout = (LinearLayout)bindings[0];
        // Cleared right after the root is cast; bind compared this tag before the constructor ran,
        // so a second bind on the same root would throw.
        this.rootLayout.setTag(null);
        this.cLayout = (RelativeLayout)bindings[19];
        this.hourLayout = (RelativeLayout)bindings[22];
        this.moneyLayout = (RelativeLayout)bindings[14];
        this.numberLayout = (RelativeLayout)bindings[9];
        this.partLayout = (RelativeLayout)bindings[26];
        this.periodLayout = (RelativeLayout)bindings[7];
        this.roleCLayout = (RelativeLayout)bindings[18];
        this.washLayout = (RelativeLayout)bindings[30];
        this.cTypeText = (TextView)bindings[20];
        this.describeText = (TextView)bindings[5];
        this.hText = (TextView)bindings[13];
        this.hourNameText = (TextView)bindings[23];
        this.hourUnitText = (TextView)bindings[24];
        this.moneyNameText = (TextView)bindings[15];
        this.moneyUnitText = (TextView)bindings[16];
        this.numberNameText = (TextView)bindings[10];
        this.numberUnitText = (TextView)bindings[11];
        this.partNameText = (TextView)bindings[27];
        this.partUnitText = (TextView)bindings[28];
        this.periodText = (TextView)bindings[8];
        this.saveText = (TextView)bindings[3];
        this.titleText = (TextView)bindings[2];
        this.washNameText = (TextView)bindings[31];
        this.washUnitText = (TextView)bindings[32];
        // The names the screen reads (UserLevelEditFragment) for the views above: the visits and
        // amount of A/B, the title, the cycle, the A/B and C rule blocks, the discount switch (the
        // go image of rlC) and the three discount rows.
        this.arrivalNumEdit = (android.widget.TextView) bindings[12];
        // Slot 1 again, so backButton and backImage are one view.
        this.backButton = (android.view.View) bindings[1];
        // Slot 21 is the go image inside rlC, also held by cGoImage; a change made through either
        // field shows on the same view.
        this.discountSwitch = (android.widget.ImageView) bindings[21];
        // Slot 18, the same RelativeLayout as roleCLayout.
        this.juniorLevelLayout = (android.view.View) bindings[18];
        // Slot 2 (also titleText) and slot 17 (also moneyInput), each read through the TextView
        // type.
        this.levelTitleText = (android.widget.TextView) bindings[2];
        this.moneyEdit = (android.widget.TextView) bindings[17];
        // Slot 29 is the part input that partInput also holds; this cast to EditText must also
        // succeed for construction to finish.
        this.partDiscountEdit = (android.widget.EditText) bindings[29];
        this.partDiscountLayout = (android.view.View) bindings[26];
        // saveButton is the tvSave text at slot 3, the same object as saveText.
        this.saveButton = (android.view.View) bindings[3];
        // Slot 6, llAB, the same LinearLayout as abLayout.
        this.seniorLevelLayout = (android.view.View) bindings[6];
        // Slot 8 is tvPeriod, also periodText.
        this.timeText = (android.widget.TextView) bindings[8];
        // Slots 25 and 22 are the hour input and its row, also held by hourInput and hourLayout.
        this.workhourDiscountEdit = (android.widget.EditText) bindings[25];
        this.workhourDiscountLayout = (android.view.View) bindings[22];
        // Slots 33 and 30 are the wash input and its row, also held by washInput and washLayout.
        this.ximeiDiscountEdit = (android.widget.EditText) bindings[33];
        this.ximeiDiscountLayout = (android.view.View) bindings[30];
        this.setRootTag(view);
        // Runs after every field, aliases included, has been assigned, and then requests the first
        // rebind.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentUserLevelEditBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_user_level_edit_0"; a view inflated from
        // another layout stops here with a RuntimeException.
        if (!"layout/fragment_user_level_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserLevelEditBinding(bindingComponent, view);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the flag under the same lock invalidateAll takes; no view is updated.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
