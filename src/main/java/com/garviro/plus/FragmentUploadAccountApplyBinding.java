/*
 * Gives callers direct, typed references to the 94 id-tagged views of one layout plus its root, so
 * no code has to look views up by id. The constructor passes the root view and the static
 * id-to-slot table to mapBindings, which returns one array slot per mapped view; each field is
 * then cast from its fixed slot, and the root's layout tag is replaced by this binding. The only
 * mutable state is mDirtyFlags, guarded by the instance lock: markDirtyAndRebind sets it and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reads it. bind() is the
 * checked way in and refuses any view whose tag is not the expected layout string.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentUploadAccountApplyBinding extends android.databinding.ViewDataBinding {

    /**
     * Null, so mapBindings is given no included layouts to bind and every slot is filled from
     * sViewsWithIds alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array returned by mapBindings; filled once by
     * the static block before any constructor runs and not written anywhere else in this class.
     * Slot 0 is not listed because it holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Each public view field is final and assigned once in the constructor from a fixed slot of
     * the mapped array, so it points at the same view for the binding's life. The cast must match
     * the view class the layout declares for that id, or the constructor throws
     * ClassCastException.
     */
    @NonNull
    public final ClearEditText edtAreaId;
    @NonNull
    public final ClearEditText edtBusinessRange;
    @NonNull
    public final ClearEditText edtCompanyAddress;
    @NonNull
    public final ClearEditText edtCompanyName;
    @NonNull
    public final ClearEditText edtEmail;
    @NonNull
    public final ClearEditText edtIndustryid;
    @NonNull
    public final ClearEditText edtLegalName;
    @NonNull
    public final ClearEditText edtLegalTel;
    @NonNull
    public final ClearEditText edtLinkMan;
    @NonNull
    public final ClearEditText edtLinkTel;
    @NonNull
    public final ClearEditText edtLinkzip;
    @NonNull
    public final ClearEditText edtOrgnumber;
    @NonNull
    public final ClearEditText edtPassword;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageNotice;
    @NonNull
    public final LinearLayout llBusinessType;
    @NonNull
    public final LinearLayout llCertificateEndTime;
    @NonNull
    public final LinearLayout llCertificateStartTime;
    @NonNull
    public final LinearLayout llOperateState;
    @NonNull
    public final LinearLayout llOrgnumber;
    /**
     * Slot 0 of the mapped array, the root of the bound hierarchy; it is private, so callers reach
     * the root through the base class's getRoot() instead.
     */
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    public final RadioButton rbLevel1;
    @NonNull
    public final RadioButton rbLevel2;
    @NonNull
    public final RadioButton rbLevel3;
    @NonNull
    public final RadioGroup rgLevel;
    @NonNull
    public final RelativeLayout rlAreaId;
    @NonNull
    public final RelativeLayout rlBusinessRange;
    @NonNull
    public final RelativeLayout rlBusinessType;
    @NonNull
    public final RelativeLayout rlCertificateEndTime;
    @NonNull
    public final RelativeLayout rlCertificateStartTime;
    @NonNull
    public final RelativeLayout rlCompanyAddress;
    @NonNull
    public final RelativeLayout rlCompanyName;
    @NonNull
    public final RelativeLayout rlEmail;
    @NonNull
    public final RelativeLayout rlIndustryid;
    @NonNull
    public final RelativeLayout rlLegalName;
    @NonNull
    public final RelativeLayout rlLegalTel;
    @NonNull
    public final RelativeLayout rlLevel;
    @NonNull
    public final RelativeLayout rlLinkMan;
    @NonNull
    public final RelativeLayout rlLinkTel;
    @NonNull
    public final RelativeLayout rlLinkzip;
    @NonNull
    public final RelativeLayout rlOperateState;
    @NonNull
    public final RelativeLayout rlOrgnumber;
    @NonNull
    public final RelativeLayout rlPassword;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvAreaId;
    @NonNull
    public final TextView tvBusinessRange;
    @NonNull
    public final TextView tvBusinessType;
    @NonNull
    public final TextView tvCertificateEndTime;
    @NonNull
    public final TextView tvCertificateStartTime;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvLabelBusinessType;
    @NonNull
    public final TextView tvLabelCertificateEndTime;
    @NonNull
    public final TextView tvLabelCertificateStartTime;
    @NonNull
    public final TextView tvLabelCompanyAddress;
    @NonNull
    public final TextView tvLabelCompanyName;
    @NonNull
    public final TextView tvLabelIndustryid;
    @NonNull
    public final TextView tvLabelLevel;
    @NonNull
    public final TextView tvLabelOperateState;
    @NonNull
    public final TextView tvLabelOrgnumber;
    @NonNull
    public final TextView tvLabelPassword;
    @NonNull
    public final TextView tvLegalName;
    @NonNull
    public final TextView tvLegalTel;
    @NonNull
    public final TextView tvLinkMan;
    @NonNull
    public final TextView tvLinkTel;
    @NonNull
    public final TextView tvLinkzip;
    @NonNull
    public final TextView tvOperateState;
    @NonNull
    public final TextView tvScan;
    @NonNull
    public final TextView tvTitle;
    /**
     * The fields from here on use fully qualified view types and take slots 69 to 94, after the
     * form views in slots 1 to 68.
     */
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.TextView areaId;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.widget.TextView businessRange;
    @NonNull
    public final android.widget.TextView businessType;
    @NonNull
    public final android.widget.TextView company;
    @NonNull
    public final android.view.View economicTypeButton;
    @NonNull
    public final android.widget.TextView email;
    @NonNull
    public final android.widget.TextView endTime;
    @NonNull
    public final android.view.View endTimeButton;
    @NonNull
    public final android.widget.TextView industryId;
    @NonNull
    public final android.widget.TextView legalName;
    @NonNull
    public final android.widget.TextView legalTel;
    @NonNull
    public final android.widget.RadioGroup levelGroup;
    @NonNull
    public final android.widget.TextView linkTel;
    @NonNull
    public final android.widget.TextView linkZip;
    @NonNull
    public final android.widget.TextView linkman;
    @NonNull
    public final android.view.View noticeButton;
    @NonNull
    public final android.widget.TextView operateState;
    @NonNull
    public final android.view.View operateStateButton;
    @NonNull
    public final android.widget.TextView orgNumber;
    @NonNull
    public final android.widget.TextView password;
    @NonNull
    public final android.view.View scanLicenseButton;
    @NonNull
    public final android.widget.TextView startTime;
    @NonNull
    public final android.view.View startTimeButton;
    @NonNull
    public final android.view.View submitButton;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true from creation. Only the value 0 means there
     * is no pending work.
     */
    private long mDirtyFlags = -1;

    static {
        // Keys are view ids and values are slot numbers. The values run from 1 to 94 with no gaps,
        // which is why the constructor asks mapBindings for 95 slots (94 plus the root at 0).
        // Adding a view needs a new unused slot here, a larger size in the constructor and a cast
        // from that slot.
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvScan, 4);
        sViewsWithIds.put(R.id.rlCompanyName, 5);
        sViewsWithIds.put(R.id.tvLabelCompanyName, 6);
        sViewsWithIds.put(R.id.edtCompanyName, 7);
        sViewsWithIds.put(R.id.rlPassword, 8);
        sViewsWithIds.put(R.id.tvLabelPassword, 9);
        sViewsWithIds.put(R.id.edtPassword, 10);
        sViewsWithIds.put(R.id.rlIndustryid, 11);
        sViewsWithIds.put(R.id.tvLabelIndustryid, 12);
        sViewsWithIds.put(R.id.edtIndustryid, 13);
        sViewsWithIds.put(R.id.rlOrgnumber, 14);
        sViewsWithIds.put(R.id.tvLabelOrgnumber, 15);
        sViewsWithIds.put(R.id.llOrgnumber, 16);
        sViewsWithIds.put(R.id.edtOrgnumber, 17);
        sViewsWithIds.put(R.id.imageNotice, 18);
        sViewsWithIds.put(R.id.rlCompanyAddress, 19);
        sViewsWithIds.put(R.id.tvLabelCompanyAddress, 20);
        sViewsWithIds.put(R.id.edtCompanyAddress, 21);
        sViewsWithIds.put(R.id.rlLinkzip, 22);
        sViewsWithIds.put(R.id.tvLinkzip, 23);
        sViewsWithIds.put(R.id.edtLinkzip, 24);
        sViewsWithIds.put(R.id.rlBusinessType, 25);
        sViewsWithIds.put(R.id.tvLabelBusinessType, 26);
        sViewsWithIds.put(R.id.llBusinessType, 27);
        sViewsWithIds.put(R.id.tvBusinessType, 28);
        sViewsWithIds.put(R.id.rlLevel, 29);
        sViewsWithIds.put(R.id.tvLabelLevel, 30);
        sViewsWithIds.put(R.id.rgLevel, 31);
        sViewsWithIds.put(R.id.rbLevel1, 32);
        sViewsWithIds.put(R.id.rbLevel2, 33);
        sViewsWithIds.put(R.id.rbLevel3, 34);
        sViewsWithIds.put(R.id.rlLinkMan, 35);
        sViewsWithIds.put(R.id.tvLinkMan, 36);
        sViewsWithIds.put(R.id.edtLinkMan, 37);
        sViewsWithIds.put(R.id.rlLinkTel, 38);
        sViewsWithIds.put(R.id.tvLinkTel, 39);
        sViewsWithIds.put(R.id.edtLinkTel, 40);
        sViewsWithIds.put(R.id.rlLegalName, 41);
        sViewsWithIds.put(R.id.tvLegalName, 42);
        sViewsWithIds.put(R.id.edtLegalName, 43);
        sViewsWithIds.put(R.id.rlLegalTel, 44);
        sViewsWithIds.put(R.id.tvLegalTel, 45);
        sViewsWithIds.put(R.id.edtLegalTel, 46);
        sViewsWithIds.put(R.id.rlBusinessRange, 47);
        sViewsWithIds.put(R.id.tvBusinessRange, 48);
        sViewsWithIds.put(R.id.edtBusinessRange, 49);
        sViewsWithIds.put(R.id.rlCertificateStartTime, 50);
        sViewsWithIds.put(R.id.tvLabelCertificateStartTime, 51);
        sViewsWithIds.put(R.id.llCertificateStartTime, 52);
        sViewsWithIds.put(R.id.tvCertificateStartTime, 53);
        sViewsWithIds.put(R.id.rlCertificateEndTime, 54);
        sViewsWithIds.put(R.id.tvLabelCertificateEndTime, 55);
        sViewsWithIds.put(R.id.llCertificateEndTime, 56);
        sViewsWithIds.put(R.id.tvCertificateEndTime, 57);
        sViewsWithIds.put(R.id.rlOperateState, 58);
        sViewsWithIds.put(R.id.tvLabelOperateState, 59);
        sViewsWithIds.put(R.id.llOperateState, 60);
        sViewsWithIds.put(R.id.tvOperateState, 61);
        sViewsWithIds.put(R.id.rlAreaId, 62);
        sViewsWithIds.put(R.id.tvAreaId, 63);
        sViewsWithIds.put(R.id.edtAreaId, 64);
        sViewsWithIds.put(R.id.rlEmail, 65);
        sViewsWithIds.put(R.id.tvEmail, 66);
        sViewsWithIds.put(R.id.edtEmail, 67);
        sViewsWithIds.put(R.id.tvApply, 68);
        sViewsWithIds.put(R.id.address, 69);
        sViewsWithIds.put(R.id.areaId, 70);
        sViewsWithIds.put(R.id.backButton, 71);
        sViewsWithIds.put(R.id.businessRange, 72);
        sViewsWithIds.put(R.id.businessType, 73);
        sViewsWithIds.put(R.id.company, 74);
        sViewsWithIds.put(R.id.economicTypeButton, 75);
        sViewsWithIds.put(R.id.email, 76);
        sViewsWithIds.put(R.id.endTime, 77);
        sViewsWithIds.put(R.id.endTimeButton, 78);
        sViewsWithIds.put(R.id.industryId, 79);
        sViewsWithIds.put(R.id.legalName, 80);
        sViewsWithIds.put(R.id.legalTel, 81);
        sViewsWithIds.put(R.id.levelGroup, 82);
        sViewsWithIds.put(R.id.linkTel, 83);
        sViewsWithIds.put(R.id.linkZip, 84);
        sViewsWithIds.put(R.id.linkman, 85);
        sViewsWithIds.put(R.id.noticeButton, 86);
        sViewsWithIds.put(R.id.operateState, 87);
        sViewsWithIds.put(R.id.operateStateButton, 88);
        sViewsWithIds.put(R.id.orgNumber, 89);
        sViewsWithIds.put(R.id.password, 90);
        sViewsWithIds.put(R.id.scanLicenseButton, 91);
        sViewsWithIds.put(R.id.startTime, 92);
        sViewsWithIds.put(R.id.startTimeButton, 93);
        sViewsWithIds.put(R.id.submitButton, 94);
    }

    /**
     * Steps run in a fixed order: base setup, view lookup, field assignment, root tagging, then
     * the first rebind request.
     */
    public FragmentUploadAccountApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 0 tells the base class that this binding observes no fields, so no observable change
        // can mark it dirty; only markDirtyAndRebind does.
        super(bindingComponent, view, 0);
        // Walks the hierarchy under view and puts each view whose id is in sViewsWithIds at that
        // id's slot. The length 95 must be larger than the highest slot, 94, or storing that view
        // would go past the end of the array.
        Object[] views = mapBindings(bindingComponent, view, 95, sIncludes, sViewsWithIds);
        this.edtAreaId = (ClearEditText) views[64];
        this.edtBusinessRange = (ClearEditText) views[49];
        this.edtCompanyAddress = (ClearEditText) views[21];
        this.edtCompanyName = (ClearEditText) views[7];
        this.edtEmail = (ClearEditText) views[67];
        this.edtIndustryid = (ClearEditText) views[13];
        this.edtLegalName = (ClearEditText) views[43];
        this.edtLegalTel = (ClearEditText) views[46];
        this.edtLinkMan = (ClearEditText) views[37];
        this.edtLinkTel = (ClearEditText) views[40];
        this.edtLinkzip = (ClearEditText) views[24];
        this.edtOrgnumber = (ClearEditText) views[17];
        this.edtPassword = (ClearEditText) views[10];
        this.imageBack = (ImageView) views[2];
        this.imageNotice = (ImageView) views[18];
        this.llBusinessType = (LinearLayout) views[27];
        this.llCertificateEndTime = (LinearLayout) views[56];
        this.llCertificateStartTime = (LinearLayout) views[52];
        this.llOperateState = (LinearLayout) views[60];
        this.llOrgnumber = (LinearLayout) views[16];
        // The root is taken from slot 0 rather than from the view argument; for a view that passed
        // the tag check in bind() these are the same view.
        this.mRoot = (RelativeLayout) views[0];
        // Clears the layout tag string that bind() matched on, so a second bind() on the same view
        // no longer finds that string and throws.
        this.mRoot.setTag(null);
        this.rbLevel1 = (RadioButton) views[32];
        this.rbLevel2 = (RadioButton) views[33];
        this.rbLevel3 = (RadioButton) views[34];
        this.rgLevel = (RadioGroup) views[31];
        this.rlAreaId = (RelativeLayout) views[62];
        this.rlBusinessRange = (RelativeLayout) views[47];
        this.rlBusinessType = (RelativeLayout) views[25];
        this.rlCertificateEndTime = (RelativeLayout) views[54];
        this.rlCertificateStartTime = (RelativeLayout) views[50];
        this.rlCompanyAddress = (RelativeLayout) views[19];
        this.rlCompanyName = (RelativeLayout) views[5];
        this.rlEmail = (RelativeLayout) views[65];
        this.rlIndustryid = (RelativeLayout) views[11];
        this.rlLegalName = (RelativeLayout) views[41];
        this.rlLegalTel = (RelativeLayout) views[44];
        this.rlLevel = (RelativeLayout) views[29];
        this.rlLinkMan = (RelativeLayout) views[35];
        this.rlLinkTel = (RelativeLayout) views[38];
        this.rlLinkzip = (RelativeLayout) views[22];
        this.rlOperateState = (RelativeLayout) views[58];
        this.rlOrgnumber = (RelativeLayout) views[14];
        this.rlPassword = (RelativeLayout) views[8];
        this.rlTitle = (RelativeLayout) views[1];
        this.tvApply = (TextView) views[68];
        this.tvAreaId = (TextView) views[63];
        this.tvBusinessRange = (TextView) views[48];
        this.tvBusinessType = (TextView) views[28];
        this.tvCertificateEndTime = (TextView) views[57];
        this.tvCertificateStartTime = (TextView) views[53];
        this.tvEmail = (TextView) views[66];
        this.tvLabelBusinessType = (TextView) views[26];
        this.tvLabelCertificateEndTime = (TextView) views[55];
        this.tvLabelCertificateStartTime = (TextView) views[51];
        this.tvLabelCompanyAddress = (TextView) views[20];
        this.tvLabelCompanyName = (TextView) views[6];
        this.tvLabelIndustryid = (TextView) views[12];
        this.tvLabelLevel = (TextView) views[30];
        this.tvLabelOperateState = (TextView) views[59];
        this.tvLabelOrgnumber = (TextView) views[15];
        this.tvLabelPassword = (TextView) views[9];
        this.tvLegalName = (TextView) views[42];
        this.tvLegalTel = (TextView) views[45];
        this.tvLinkMan = (TextView) views[36];
        this.tvLinkTel = (TextView) views[39];
        this.tvLinkzip = (TextView) views[23];
        this.tvOperateState = (TextView) views[61];
        this.tvScan = (TextView) views[4];
        this.tvTitle = (TextView) views[3];
        this.address = (android.widget.TextView) views[69];
        this.areaId = (android.widget.TextView) views[70];
        this.backButton = (android.view.View) views[71];
        this.businessRange = (android.widget.TextView) views[72];
        this.businessType = (android.widget.TextView) views[73];
        this.company = (android.widget.TextView) views[74];
        this.economicTypeButton = (android.view.View) views[75];
        this.email = (android.widget.TextView) views[76];
        this.endTime = (android.widget.TextView) views[77];
        this.endTimeButton = (android.view.View) views[78];
        this.industryId = (android.widget.TextView) views[79];
        this.legalName = (android.widget.TextView) views[80];
        this.legalTel = (android.widget.TextView) views[81];
        this.levelGroup = (android.widget.RadioGroup) views[82];
        this.linkTel = (android.widget.TextView) views[83];
        this.linkZip = (android.widget.TextView) views[84];
        this.linkman = (android.widget.TextView) views[85];
        this.noticeButton = (android.view.View) views[86];
        this.operateState = (android.widget.TextView) views[87];
        this.operateStateButton = (android.view.View) views[88];
        this.orgNumber = (android.widget.TextView) views[89];
        this.password = (android.widget.TextView) views[90];
        this.scanLicenseButton = (android.view.View) views[91];
        this.startTime = (android.widget.TextView) views[92];
        this.startTimeButton = (android.view.View) views[93];
        this.submitButton = (android.view.View) views[94];
        // Records this binding on the root view so the base class can find the binding from the
        // view later.
        setRootTag(view);
        // Runs last, so the first binding pass is scheduled only after every field is assigned.
        // mDirtyFlags is already non-zero from its initializer; this call sets it to 1 and queues
        // the pass.
        markDirtyAndRebind();
    }

    /**
     * The flag is set while holding the lock, and requestRebind() is called only after the lock is released.
     */
    public void markDirtyAndRebind() {
        // Locks this instance, the same lock executeBindings and hasPendingBindings use, so the
        // flag write is seen by whichever thread runs or checks the pass.
        synchronized (this) {
            // Assigns rather than ORs: any earlier value, including the initial -1, becomes 1,
            // which is still non-zero and so still reads as pending.
            this.mDirtyFlags = 1;
        }
        // Asks the base class to schedule a pass that ends in executeBindings().
        requestRebind();
    }

    /**
     * Called by the base class during a binding pass. It applies no values to any view; its only
     * effect is resetting mDirtyFlags to 0 under the lock, which makes hasPendingBindings() return
     * false until the next markDirtyAndRebind().
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing to 0 ends the pending state; a mark that lands after this line sets 1 again
            // and needs another pass.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Stays true from construction, and after any later mark, until executeBindings() runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock as both writes, so the caller sees the latest
            // value set by markDirtyAndRebind or executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Checked factory: builds a binding only for a view whose tag equals the exact layout string.
     * Calling equals() on the constant means a null tag gives false instead of a
     * NullPointerException.
     */
    @NonNull
    public static FragmentUploadAccountApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_upload_account_apply_0".equals(view.getTag())) {
            return new FragmentUploadAccountApplyBinding(bindingComponent, view);
        }
        // Reached for any other tag, including null or a view that was already bound and had its
        // tag cleared by the constructor. The message appends the tag as found, for example "view
        // tag isn't correct on view:null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
