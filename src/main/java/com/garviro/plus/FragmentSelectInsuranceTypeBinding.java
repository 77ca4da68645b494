/*
 * Turns an inflated view tree into typed final fields: 88 public ones plus a private root. The
 * static block fixes which slot each resource id fills. The constructor has mapBindings gather the
 * views into an 89-slot array, then casts each slot into its field. bind() is the entry point, and
 * it first checks that the view's tag names this layout. invalidateBindings(),
 * hasPendingBindings() and executeBindings() share one dirty-flag word under the object's own
 * lock: the first sets it, the second reads it and the third clears it.
 */
package com.garviro.plus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

/**
 * Holds typed references to the views of layout fragment_select_insurance_type. Every field is
 * final and is set once in the constructor. No expressions are bound, so executeBindings() only clears
 * mDirtyFlags.
 */
public class FragmentSelectInsuranceTypeBinding extends android.databinding.ViewDataBinding {

    /**
     * Null tells mapBindings that no included layouts are mapped into this binding's slots.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps a view's resource id to its slot in the array the constructor reads. Every value must
     * stay below the 89 passed to mapBindings. A changed value must be matched by the os[...]
     * index in the constructor, or a field gets the wrong view or fails its cast. The static block
     * below fills it once, before any instance exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backImage;
    public final TextView boliValues;
    public final TextView boliText;
    public final ImageView chengkeImage;
    public final ImageView chengkeCheck;
    public final TextView chengkeText;
    public final TextView chengkeValues;
    public final TextView cheshuiText;
    public final ImageView chesunCheck;
    public final ImageView disanCheck;
    public final TextView disanValues;
    public final TextView disanzerenText;
    public final TextView hengCv;
    public final TextView hengOne;
    public final TextView hengThree;
    public final TextView hengTow;
    public final TextView hengTwo;
    public final TextView huahenText;
    public final ImageView huahenCheck;
    public final ImageView jiaoqiangImage;
    public final ImageView jiaoqiangNeiImage;
    public final ImageView rightImage;
    public final ImageView shangyeImage;
    public final ImageView shangyeNeiImage;
    public final ImageView jidongCheck;
    public final ImageView shangyeRightImage;
    public final TextView jidongText;
    public final TextView jiaoqiangText;
    public final TextView next;
    public final TextView puNum;
    public final ImageView quanceCheck;
    public final TextView quancheText;
    public final TextView quancheValues;
    public final RelativeLayout boliLayout;
    public final RelativeLayout centerLayout;
    public final RelativeLayout centerNextLayout;
    public final RelativeLayout chengkeLayout;
    public final RelativeLayout chesunLayout;
    public final RelativeLayout disanzheLayout;
    public final RelativeLayout huahenLayout;
    /**
     * Typed ImageView, like shangyeImageLayout, so the view with id re_jiaoqiang_image must be an
     * ImageView for the constructor's cast to pass.
     */
    public final ImageView jiaoqiangImageLayout;
    public final RelativeLayout jiaoqiangNeiLayout;
    public final RelativeLayout jiaoqiangLayout;
    public final RelativeLayout jidongLayout;
    public final RelativeLayout quancheLayout;
    public final RelativeLayout shangyeLayout;
    public final ImageView shangyeImageLayout;
    public final RelativeLayout shangyeNeiLayout;
    public final RelativeLayout sheshuiLayout;
    public final RelativeLayout sijiLayout;
    public final RelativeLayout takeCarLayout;
    public final RelativeLayout jiaoTextLayout;
    public final RelativeLayout shangyeTextLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout updateCarLayout;
    public final RelativeLayout zhidongLayout;
    public final RelativeLayout ziranLayout;
    public final TextView selectText;
    public final TextView shangyeText;
    public final TextView sheshuiText;
    public final ImageView sheshuiImage;
    public final ImageView sheshuiCheck;
    public final TextView sijiText;
    public final ImageView sijiCheck;
    public final TextView sijiValues;
    public final TextView carText;
    public final TextView carTypeText;
    public final TextView editCarText;
    public final TextView numberText;
    /**
     * The only field whose type comes from the project's own widget package rather than the
     * platform.
     */
    public final ClearEditText numberValues;
    public final TextView timeText;
    public final TextView timeValues;
    public final TextView typeText;
    public final TextView typeValues;
    public final TextView time;
    public final TextView timeNext;
    public final TextView title;
    public final ImageView jiongIcon;
    public final TextView values;
    public final TextView zhidingText;
    public final TextView zhidingValues;
    public final TextView ziranText;
    public final ImageView ziranCheck;
    public final TextView ziranValues;
    @NonNull
    public final android.widget.ImageView boliCheck;
    @NonNull
    public final android.widget.TextView chesunText;
    @NonNull
    public final android.widget.ImageView daoqiangImage;
    /**
     * Declared as plain View, so whatever view class carries id forceStartLayout passes the cast.
     */
    @NonNull
    public final android.view.View forceStartLayout;
    /**
     * Slot 0, the root view; private, unlike the other view fields, and used only to clear its tag
     * in the constructor.
     */
    private final RelativeLayout rootLayout;
    /**
     * -1 sets all 64 bits, so hasPendingBindings() reports pending from the moment the field is initialised until
     * executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // No id maps to 0 because os[0] is read as the root view, so numbering starts at 1.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.re_center, 4);
        sViewsWithIds.put(R.id.pu_re_num, 5);
        sViewsWithIds.put(R.id.text_type, 6);
        sViewsWithIds.put(R.id.text_number, 7);
        sViewsWithIds.put(R.id.text_time, 8);
        sViewsWithIds.put(R.id.text_type_valus, 9);
        sViewsWithIds.put(R.id.text_edi_car, 10);
        sViewsWithIds.put(R.id.text_number_valus, 11);
        sViewsWithIds.put(R.id.text_time_valus, 12);
        sViewsWithIds.put(R.id.heng_one, 13);
        sViewsWithIds.put(R.id.re_update_car, 14);
        sViewsWithIds.put(R.id.re_center_next, 15);
        sViewsWithIds.put(R.id.re_take_car, 16);
        sViewsWithIds.put(R.id.heng_two, 17);
        sViewsWithIds.put(R.id.text_car, 18);
        sViewsWithIds.put(R.id.select_text, 19);
        sViewsWithIds.put(R.id.text_car_type, 20);
        sViewsWithIds.put(R.id.re_jiaoqiang_wai, 21);
        sViewsWithIds.put(R.id.re_text_jiao, 22);
        sViewsWithIds.put(R.id.image_jiaoqiang, 23);
        sViewsWithIds.put(R.id.jioaqiang, 24);
        sViewsWithIds.put(R.id.re_jiaoqiang_image, 25);
        sViewsWithIds.put(R.id.heng_three, 26);
        sViewsWithIds.put(R.id.re_jiaoqiang_nei, 27);
        sViewsWithIds.put(R.id.image_jiaoqiang_nei, 28);
        sViewsWithIds.put(R.id.image_right, 29);
        sViewsWithIds.put(R.id.time, 30);
        sViewsWithIds.put(R.id.re_shangye, 31);
        sViewsWithIds.put(R.id.re_text_shangye, 32);
        sViewsWithIds.put(R.id.image_shangye, 33);
        sViewsWithIds.put(R.id.shangye, 34);
        sViewsWithIds.put(R.id.re_shangye_image, 35);
        sViewsWithIds.put(R.id.heng_cv, 36);
        sViewsWithIds.put(R.id.re_shangye_nei, 37);
        sViewsWithIds.put(R.id.image_shangye_nei, 38);
        sViewsWithIds.put(R.id.image_shangye_right, 39);
        sViewsWithIds.put(R.id.heng_tow, 40);
        sViewsWithIds.put(R.id.time_next, 41);
        sViewsWithIds.put(R.id.re_jidong, 42);
        sViewsWithIds.put(R.id.jidongtext, 43);
        sViewsWithIds.put(R.id.tx_jiong, 44);
        sViewsWithIds.put(R.id.jidong_image_check, 45);
        sViewsWithIds.put(R.id.re_disanzhe, 46);
        sViewsWithIds.put(R.id.disanzeren, 47);
        sViewsWithIds.put(R.id.disan_image_check, 48);
        sViewsWithIds.put(R.id.disan_vlaus, 49);
        sViewsWithIds.put(R.id.re_siji, 50);
        sViewsWithIds.put(R.id.siji, 51);
        sViewsWithIds.put(R.id.siji_image_check, 52);
        sViewsWithIds.put(R.id.siji_vlaus, 53);
        sViewsWithIds.put(R.id.re_chengke, 54);
        sViewsWithIds.put(R.id.chengke, 55);
        sViewsWithIds.put(R.id.cehngke_image_check, 56);
        sViewsWithIds.put(R.id.chengke_vlaus, 57);
        sViewsWithIds.put(R.id.re_quanche, 58);
        sViewsWithIds.put(R.id.quanche, 59);
        sViewsWithIds.put(R.id.quance_image_check, 60);
        // This id and the field it feeds are linked only by the slot number 61, which the
        // constructor reads into chengkeImage.
        sViewsWithIds.put(R.id.cehngke_iamge, 61);
        sViewsWithIds.put(R.id.re_huahen, 62);
        sViewsWithIds.put(R.id.huahen, 63);
        sViewsWithIds.put(R.id.huahen_image_check, 64);
        sViewsWithIds.put(R.id.quanche_vlaus, 65);
        sViewsWithIds.put(R.id.re_boli, 66);
        sViewsWithIds.put(R.id.bolitext, 67);
        sViewsWithIds.put(R.id.boli_vlaus, 68);
        sViewsWithIds.put(R.id.re_ziran, 69);
        sViewsWithIds.put(R.id.ziran, 70);
        sViewsWithIds.put(R.id.ziran_vlaus, 71);
        sViewsWithIds.put(R.id.ziran_image_check, 72);
        sViewsWithIds.put(R.id.re_sheshui, 73);
        sViewsWithIds.put(R.id.sheshui, 74);
        sViewsWithIds.put(R.id.sheshui_image, 75);
        sViewsWithIds.put(R.id.sheshui_image_check, 76);
        sViewsWithIds.put(R.id.re_chesun, 77);
        sViewsWithIds.put(R.id.cheshui, 78);
        sViewsWithIds.put(R.id.chesun_image_check, 79);
        sViewsWithIds.put(R.id.re_zhidong, 80);
        sViewsWithIds.put(R.id.zhiding, 81);
        sViewsWithIds.put(R.id.zhiding_vlaus, 82);
        sViewsWithIds.put(R.id.valus, 83);
        sViewsWithIds.put(R.id.next, 84);
        sViewsWithIds.put(R.id.boliCheck, 85);
        sViewsWithIds.put(R.id.chesunText, 86);
        sViewsWithIds.put(R.id.daoqiangImage, 87);
        // 88 is the highest slot, which is why the constructor asks mapBindings for 89.
        sViewsWithIds.put(R.id.forceStartLayout, 88);
    }

    /**
     * Does every view lookup once, here, since the fields are final. bind() reaches this only
     * after its tag check, while a direct call skips that check.
     */
    public FragmentSelectInsuranceTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields the base class tracks for this binding; none
        // are observed.
        super(bindingComponent, root, 0);

        // Walks the tree under root and returns 89 slots: the root in slot 0 and, for each id in
        // sViewsWithIds, the view carrying that id in its mapped slot. Example: R.id.next maps to
        // 84, so that view comes back as os[84] and becomes the next field.
        Object[] os = mapBindings(bindingComponent, root, 89, includes, sViewsWithIds);
        // Each cast must match the view's class in the layout, or a ClassCastException ends
        // construction. A slot whose id is absent from the tree stays null, and so does its field.
        backImage = (ImageView) os[2];
        boliValues = (TextView) os[68];
        boliText = (TextView) os[67];
        chengkeImage = (ImageView) os[61];
        chengkeCheck = (ImageView) os[56];
        chengkeText = (TextView) os[55];
        chengkeValues = (TextView) os[57];
        cheshuiText = (TextView) os[78];
        chesunCheck = (ImageView) os[79];
        disanCheck = (ImageView) os[48];
        disanValues = (TextView) os[49];
        disanzerenText = (TextView) os[47];
        hengCv = (TextView) os[36];
        hengOne = (TextView) os[13];
        hengThree = (TextView) os[26];
        hengTow = (TextView) os[40];
        hengTwo = (TextView) os[17];
        huahenText = (TextView) os[63];
        huahenCheck = (ImageView) os[64];
        jiaoqiangImage = (ImageView) os[23];
        jiaoqiangNeiImage = (ImageView) os[28];
        rightImage = (ImageView) os[29];
        shangyeImage = (ImageView) os[33];
        shangyeNeiImage = (ImageView) os[38];
        shangyeRightImage = (ImageView) os[39];
        jidongCheck = (ImageView) os[45];
        jidongText = (TextView) os[43];
        jiaoqiangText = (TextView) os[24];
        rootLayout = (RelativeLayout) os[0];
        // Clears the plain tag on the slot-0 root, the tag bind() compared with the layout string,
        // so a second bind() on that view fails the check.
        rootLayout.setTag(null);
        next = (TextView) os[84];
        puNum = (TextView) os[5];
        quanceCheck = (ImageView) os[60];
        quancheText = (TextView) os[59];
        quancheValues = (TextView) os[65];
        boliLayout = (RelativeLayout) os[66];
        centerLayout = (RelativeLayout) os[4];
        centerNextLayout = (RelativeLayout) os[15];
        chengkeLayout = (RelativeLayout) os[54];
        chesunLayout = (RelativeLayout) os[77];
        disanzheLayout = (RelativeLayout) os[46];
        huahenLayout = (RelativeLayout) os[62];
        jiaoqiangImageLayout = (ImageView) os[25];
        jiaoqiangNeiLayout = (RelativeLayout) os[27];
        jiaoqiangLayout = (RelativeLayout) os[21];
        jidongLayout = (RelativeLayout) os[42];
        quancheLayout = (RelativeLayout) os[58];
        shangyeLayout = (RelativeLayout) os[31];
        shangyeImageLayout = (ImageView) os[35];
        shangyeNeiLayout = (RelativeLayout) os[37];
        sheshuiLayout = (RelativeLayout) os[73];
        sijiLayout = (RelativeLayout) os[50];
        takeCarLayout = (RelativeLayout) os[16];
        jiaoTextLayout = (RelativeLayout) os[22];
        shangyeTextLayout = (RelativeLayout) os[32];
        topLayout = (RelativeLayout) os[1];
        updateCarLayout = (RelativeLayout) os[14];
        zhidongLayout = (RelativeLayout) os[80];
        ziranLayout = (RelativeLayout) os[69];
        selectText = (TextView) os[19];
        shangyeText = (TextView) os[34];
        sheshuiText = (TextView) os[74];
        sheshuiImage = (ImageView) os[75];
        sheshuiCheck = (ImageView) os[76];
        sijiText = (TextView) os[51];
        sijiCheck = (ImageView) os[52];
        sijiValues = (TextView) os[53];
        carText = (TextView) os[18];
        carTypeText = (TextView) os[20];
        editCarText = (TextView) os[10];
        numberText = (TextView) os[7];
        // Slot 11 must hold the project's ClearEditText, not a plain EditText, or the cast fails.
        numberValues = (ClearEditText) os[11];
        timeText = (TextView) os[8];
        timeValues = (TextView) os[12];
        typeText = (TextView) os[6];
        typeValues = (TextView) os[9];
        time = (TextView) os[30];
        timeNext = (TextView) os[41];
        title = (TextView) os[3];
        jiongIcon = (ImageView) os[44];
        values = (TextView) os[83];
        zhidingText = (TextView) os[81];
        zhidingValues = (TextView) os[82];
        ziranText = (TextView) os[70];
        ziranCheck = (ImageView) os[72];
        ziranValues = (TextView) os[71];
        this.boliCheck = (android.widget.ImageView) os[85];
        this.chesunText = (android.widget.TextView) os[86];
        this.daoqiangImage = (android.widget.ImageView) os[87];
        this.forceStartLayout = (android.view.View) os[88];
        // Stores this binding on the root view so it can be looked up from that view; it comes
        // after every field assignment.
        setRootTag(root);
        // Runs last, after every final field is assigned, and leaves mDirtyFlags at 0x1 so hasPendingBindings()
        // returns true until executeBindings() runs.
        invalidateBindings();
    }

    /**
     * Sets flag 0x1 under the lock, then calls requestRebind() after releasing it. hasPendingBindings() stays true until executeBindings()
     * resets the flags to 0.
     */
    public void invalidateBindings() {
        synchronized (this) {
            // Assigns rather than ORs: 0x1 is the only bit this class sets, so any earlier value,
            // the initial -1 included, becomes 0x1.
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the base class's scheduling never holds this
        // object's monitor.
        requestRebind();
    }

    // Reports whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // The 64-bit flag word is read under the same lock that invalidateBindings() and executeBindings() write
        // under, so the read is never torn and a reset is always seen.
        synchronized (this) {
            // Any nonzero value counts, so the initial -1 and the 0x1 from invalidateBindings()
            // both report true; only executeBindings() returns it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags read 0 inside the lock.
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        // Reading and zeroing happen in one locked step, so an invalidateBindings() that lands
        // afterwards sets 0x1 again and stays pending instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // From here on, hasPendingBindings() returns false until invalidateBindings() runs
            // again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Checked entry point: builds a binding only for a view whose plain tag equals this layout's
     * tag string, passing bindingComponent on to the constructor.
     */
    @NonNull
    public static FragmentSelectInsuranceTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals runs on the literal, so an untagged view gives false instead of a
        // NullPointerException. Example: a view whose tag is null throws with the message "view
        // tag isn't correct on view:null".
        if (!"layout/fragment_select_insurance_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and repeats the whole view lookup.
        return new FragmentSelectInsuranceTypeBinding(bindingComponent, view);
    }
}
