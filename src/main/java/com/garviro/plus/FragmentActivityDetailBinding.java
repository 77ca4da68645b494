/*
 * Holds typed references to the views of the activity-detail layout, so callers reach them as
 * fields instead of searching the tree. The static id table gives each view id a slot, and the
 * constructor walks the inflated tree once through mapBindings and casts each slot into a public
 * field. It then tags the root with this binding. A dirty-flag word, guarded by the instance lock,
 * records whether a binding pass is pending: invalidateAll raises it and schedules a pass, and
 * executeBindings clears it without writing to any view. The static bind checks the root's layout
 * tag before constructing.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentActivityDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btnLook;
    public final EditText editRule;
    public final EditText edtFee;
    public final ImageView imageBack;
    public final LinearLayout llStoreInfo;
    @NonNull
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerviewFree;
    public final RecyclerView recyclerviewService;
    public final RelativeLayout rlNum;
    public final RelativeLayout rlReceptionEndTime;
    public final RelativeLayout rlReceptionStartTime;
    public final RelativeLayout rlSignUpEndTime;
    public final RelativeLayout rlSignUpStartTime;
    public final RelativeLayout rlTitle;
    public final TextView tvActivityTitle;
    public final TextView tvAddFree;
    public final TextView tvAddService;
    public final TextView tvAst;
    public final TextView tvMaxNum;
    public final TextView tvMinus;
    public final TextView tvPackageName;
    public final TextView tvPartsName;
    public final TextView tvPlus;
    public final TextView tvReceptionEndTime;
    public final TextView tvReceptionStartTime;
    public final TextView tvSignUpEndTime;
    public final TextView tvSignUpStartTime;
    public final TextView tvTextNum;
    public final TextView tvTitle;
    /**
     * This second group is filled from slots 29 to 50 in the same way as the first, and each cast
     * needs the view under that id to be of the declared type.
     */
    @NonNull
    public final android.widget.EditText etDiscount;
    @NonNull
    public final android.widget.TextView etRule;
    @NonNull
    public final android.view.View ivBack;
    @NonNull
    public final android.view.View ivDiscountAdd;
    @NonNull
    public final android.view.View ivDiscountMinus;
    @NonNull
    public final android.view.View layoutActivityEndTime;
    @NonNull
    public final android.view.View layoutActivityStartTime;
    @NonNull
    public final android.view.View layoutEndTime;
    @NonNull
    public final android.view.View layoutGift;
    @NonNull
    public final android.view.View layoutGiveService;
    @NonNull
    public final android.view.View layoutStartTime;
    @NonNull
    public final android.view.View layoutStoreInfo;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFreeGift;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFreeService;
    @NonNull
    public final android.widget.TextView tvActivityEndTime;
    @NonNull
    public final android.widget.TextView tvActivityStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvParts;
    @NonNull
    public final android.widget.TextView tvRuleCount;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvSubjectName;
    @NonNull
    public final android.widget.TextView tvSubmit;
    /**
     * Bit word of pending-binding state, where any non-zero value means a pass is due; it is read
     * and written only inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        // Built once when the class loads and shared by every instance; nothing writes to it after
        // this block.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id rlTitle goes to slot 1, and the constructor reads it back as
        // bindings[1].
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvActivityTitle, 4);
        sViewsWithIds.put(R.id.tvPackageName, 5);
        sViewsWithIds.put(R.id.rlNum, 6);
        sViewsWithIds.put(R.id.tvMinus, 7);
        sViewsWithIds.put(R.id.edtFee, 8);
        sViewsWithIds.put(R.id.tvPlus, 9);
        sViewsWithIds.put(R.id.tvPartsName, 10);
        sViewsWithIds.put(R.id.tvAst, 11);
        sViewsWithIds.put(R.id.tvAddService, 12);
        sViewsWithIds.put(R.id.recyclerviewService, 13);
        sViewsWithIds.put(R.id.tvAddFree, 14);
        sViewsWithIds.put(R.id.recyclerviewFree, 15);
        sViewsWithIds.put(R.id.rlSignUpStartTime, 16);
        sViewsWithIds.put(R.id.tvSignUpStartTime, 17);
        sViewsWithIds.put(R.id.rlSignUpEndTime, 18);
        sViewsWithIds.put(R.id.tvSignUpEndTime, 19);
        sViewsWithIds.put(R.id.rlReceptionStartTime, 20);
        sViewsWithIds.put(R.id.tvReceptionStartTime, 21);
        sViewsWithIds.put(R.id.rlReceptionEndTime, 22);
        sViewsWithIds.put(R.id.tvReceptionEndTime, 23);
        sViewsWithIds.put(R.id.llStoreInfo, 24);
        sViewsWithIds.put(R.id.editRule, 25);
        sViewsWithIds.put(R.id.tvTextNum, 26);
        sViewsWithIds.put(R.id.tvMaxNum, 27);
        sViewsWithIds.put(R.id.btnLook, 28);
        sViewsWithIds.put(R.id.etDiscount, 29);
        sViewsWithIds.put(R.id.etRule, 30);
        sViewsWithIds.put(R.id.ivBack, 31);
        sViewsWithIds.put(R.id.ivDiscountAdd, 32);
        sViewsWithIds.put(R.id.ivDiscountMinus, 33);
        sViewsWithIds.put(R.id.layoutActivityEndTime, 34);
        sViewsWithIds.put(R.id.layoutActivityStartTime, 35);
        sViewsWithIds.put(R.id.layoutEndTime, 36);
        sViewsWithIds.put(R.id.layoutGift, 37);
        sViewsWithIds.put(R.id.layoutGiveService, 38);
        sViewsWithIds.put(R.id.layoutStartTime, 39);
        sViewsWithIds.put(R.id.layoutStoreInfo, 40);
        sViewsWithIds.put(R.id.rvFreeGift, 41);
        sViewsWithIds.put(R.id.rvFreeService, 42);
        sViewsWithIds.put(R.id.tvActivityEndTime, 43);
        sViewsWithIds.put(R.id.tvActivityStartTime, 44);
        sViewsWithIds.put(R.id.tvEndTime, 45);
        sViewsWithIds.put(R.id.tvParts, 46);
        sViewsWithIds.put(R.id.tvRuleCount, 47);
        sViewsWithIds.put(R.id.tvStartTime, 48);
        sViewsWithIds.put(R.id.tvSubjectName, 49);
        sViewsWithIds.put(R.id.tvSubmit, 50);
    }

    public FragmentActivityDetailBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The trailing 0 is the local field count, so the base class sets up no observers for
        // bound data.
        super(bindingComponent, root, 0);
        // -1 has all 64 bits set, so hasPendingBindings is already true here; invalidateAll at the
        // end narrows the word to 0x1.
        this.dirtyFlags = -1;
        // 51 slots are 50 mapped ids plus the root in slot 0; mapBindings visits the tree once and
        // puts each view whose id is in sViewsWithIds at its mapped slot.
        Object[] bindings = mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds);
        // Each field reads the slot its id received in the static block, e.g. btnLook from slot
        // 28; a view of another type there makes the cast throw ClassCastException.
        this.btnLook = (Button) bindings[28];
        this.editRule = (EditText) bindings[25];
        this.edtFee = (EditText) bindings[8];
        this.imageBack = (ImageView) bindings[2];
        this.llStoreInfo = (LinearLayout) bindings[24];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker string that bind() checked, so the root keeps no such tag
        // after binding.
        this.rootLayout.setTag(null);
        this.recyclerviewFree = (RecyclerView) bindings[15];
        this.recyclerviewService = (RecyclerView) bindings[13];
        this.rlNum = (RelativeLayout) bindings[6];
        this.rlReceptionEndTime = (RelativeLayout) bindings[22];
        this.rlReceptionStartTime = (RelativeLayout) bindings[20];
        this.rlSignUpEndTime = (RelativeLayout) bindings[18];
        this.rlSignUpStartTime = (RelativeLayout) bindings[16];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvActivityTitle = (TextView) bindings[4];
        this.tvAddFree = (TextView) bindings[14];
        this.tvAddService = (TextView) bindings[12];
        this.tvAst = (TextView) bindings[11];
        this.tvMaxNum = (TextView) bindings[27];
        this.tvMinus = (TextView) bindings[7];
        this.tvPackageName = (TextView) bindings[5];
        this.tvPartsName = (TextView) bindings[10];
        this.tvPlus = (TextView) bindings[9];
        this.tvReceptionEndTime = (TextView) bindings[23];
        this.tvReceptionStartTime = (TextView) bindings[21];
        this.tvSignUpEndTime = (TextView) bindings[19];
        this.tvSignUpStartTime = (TextView) bindings[17];
        this.tvTextNum = (TextView) bindings[26];
        this.tvTitle = (TextView) bindings[3];
        this.etDiscount = (android.widget.EditText) bindings[29];
        this.etRule = (android.widget.TextView) bindings[30];
        this.ivBack = (android.view.View) bindings[31];
        this.ivDiscountAdd = (android.view.View) bindings[32];
        this.ivDiscountMinus = (android.view.View) bindings[33];
        this.layoutActivityEndTime = (android.view.View) bindings[34];
        this.layoutActivityStartTime = (android.view.View) bindings[35];
        this.layoutEndTime = (android.view.View) bindings[36];
        this.layoutGift = (android.view.View) bindings[37];
        this.layoutGiveService = (android.view.View) bindings[38];
        this.layoutStartTime = (android.view.View) bindings[39];
        this.layoutStoreInfo = (android.view.View) bindings[40];
        this.rvFreeGift = (android.support.v7.widget.RecyclerView) bindings[41];
        this.rvFreeService = (android.support.v7.widget.RecyclerView) bindings[42];
        this.tvActivityEndTime = (android.widget.TextView) bindings[43];
        this.tvActivityStartTime = (android.widget.TextView) bindings[44];
        this.tvEndTime = (android.widget.TextView) bindings[45];
        this.tvParts = (android.widget.TextView) bindings[46];
        this.tvRuleCount = (android.widget.TextView) bindings[47];
        this.tvStartTime = (android.widget.TextView) bindings[48];
        this.tvSubjectName = (android.widget.TextView) bindings[49];
        this.tvSubmit = (android.widget.TextView) bindings[50];
        // Attaches this binding to the root view, so the library can find it again from the view.
        setRootTag(root);
        // Runs last, once every field is assigned, to mark the binding dirty and schedule its
        // first pass.
        invalidateAll();
    }

    /**
     * Sets the dirty word to the single bit 0x1 under the lock; repeated calls before a pass runs
     * leave that same bit set.
     */
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1;
        }
        // Called after the lock is released; it asks the base class to schedule a pass that ends
        // in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentActivityDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        // Each call builds a fresh binding and runs the whole constructor again over the same
        // views.
        return new FragmentActivityDetailBinding(bindingComponent, view);
    }
}
