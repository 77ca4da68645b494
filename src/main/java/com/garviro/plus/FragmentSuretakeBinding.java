/*
 * Gives typed access to the 37 id-bearing views of the fragment_suretake layout plus its
 * LinearLayout root, looked up once when the binding is built. The constructor has the base class
 * walk the view tree into a 38-slot array, casts each slot to its field, swaps the root's layout
 * tag for this binding and requests the first rebind. After that only mDirtyFlags changes:
 * markDirtyAndRebind sets it, hasPendingBindings tests it and executeBindings clears it, all under
 * the lock on this object.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class FragmentSuretakeBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, filled once by the static block below and handed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout centerLayout;
    /**
     * Slot 0 of the bindings array; private, and used in the constructor only to clear its tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView leftCircleTwo;
    @NonNull
    public final RelativeLayout faLayout;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ImageView imageTwoRight;
    /**
     * Starts at -1 (every bit set) so hasPendingBindings() reports pending work even before the constructor calls
     * markDirtyAndRebind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView leftCircleOne;
    @NonNull
    public final TextView nameChe;
    @NonNull
    public final TextView namePeople;
    @NonNull
    public final RelativeLayout nameLayout;
    @NonNull
    public final RelativeLayout oneLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView leftLineFive;
    @NonNull
    public final RelativeLayout threeLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView leftLineTwo;
    @NonNull
    public final TextView leftLineThree;
    @NonNull
    public final ImageView sureImage;
    @NonNull
    public final TextView leftLineFour;
    @NonNull
    public final TextView sureName;
    @NonNull
    public final TextView sureSite;
    @NonNull
    public final TextView sureButton;
    @NonNull
    public final TextView sureTotal;
    @NonNull
    public final TextView sureTel;
    @NonNull
    public final TextView textDai;
    @NonNull
    public final TextView textDaifahuo;
    @NonNull
    public final TextView textDaishou;
    @NonNull
    public final TextView textSure;
    @NonNull
    public final TextView textText;
    @NonNull
    public final TextView textTijiao;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView xiaofeiText;
    @NonNull
    public final TextView xiaofeiaText;
    @NonNull
    public final TextView xiaofeiaaaText;

    static {
        // Slot 0 is taken by the root, so ids start at 1; each number is the array index the
        // constructor reads, e.g. R.id.sure_tatol goes to slot 36 and becomes sureTotal, and
        // R.id.sure_sure goes to slot 37 and becomes sureButton.
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.re_scro, 4);
        sViewsWithIds.put(R.id.re_one, 5);
        sViewsWithIds.put(R.id.zuo_one_cirle, 6);
        sViewsWithIds.put(R.id.text_tijiao, 7);
        sViewsWithIds.put(R.id.zuo_heng_two, 8);
        sViewsWithIds.put(R.id.text_dai, 9);
        sViewsWithIds.put(R.id.zuo_two_cirle, 10);
        sViewsWithIds.put(R.id.zuosan_heng, 11);
        sViewsWithIds.put(R.id.xiaofei, 12);
        sViewsWithIds.put(R.id.text_daifahuo, 13);
        sViewsWithIds.put(R.id.zuosi_heng, 14);
        sViewsWithIds.put(R.id.xiaofeia, 15);
        sViewsWithIds.put(R.id.text_daishou, 16);
        sViewsWithIds.put(R.id.zuowu_heng, 17);
        sViewsWithIds.put(R.id.xiaofeiaaa, 18);
        sViewsWithIds.put(R.id.text_sure, 19);
        sViewsWithIds.put(R.id.re_center, 20);
        sViewsWithIds.put(R.id.sure_name, 21);
        sViewsWithIds.put(R.id.sure_tel, 22);
        sViewsWithIds.put(R.id.sure_image, 23);
        sViewsWithIds.put(R.id.sure_site, 24);
        sViewsWithIds.put(R.id.text_text, 25);
        sViewsWithIds.put(R.id.contents, 26);
        sViewsWithIds.put(R.id.re_three, 27);
        sViewsWithIds.put(R.id.re_fa, 28);
        sViewsWithIds.put(R.id.iamge_right, 29);
        sViewsWithIds.put(R.id.name_che, 30);
        sViewsWithIds.put(R.id.type, 31);
        sViewsWithIds.put(R.id.re_name, 32);
        sViewsWithIds.put(R.id.iamge_two_right, 33);
        sViewsWithIds.put(R.id.name_people, 34);
        sViewsWithIds.put(R.id.re_bottom, 35);
        sViewsWithIds.put(R.id.sure_tatol, 36);
        sViewsWithIds.put(R.id.sure_sure, 37);
    }

    public FragmentSuretakeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero is the count of observed local fields, since no layout variable or expression is
        // watched.
        super(bindingComponent, root, 0);
        // Size 38 covers slot 0 plus slots 1 to 37; a new id needs both a larger size here and a
        // matching cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        // Each cast must match the widget type at that slot; a mismatch fails with a
        // ClassCastException while the binding is being built.
        this.contentsList = (RecyclerView) bindings[26];
        this.imageRight = (ImageView) bindings[29];
        this.imageTwoRight = (ImageView) bindings[33];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag so the root carries only the binding attached by setRootTag below.
        this.rootLayout.setTag(null);
        this.nameChe = (TextView) bindings[30];
        this.namePeople = (TextView) bindings[34];
        this.bottomLayout = (RelativeLayout) bindings[35];
        this.centerLayout = (RelativeLayout) bindings[20];
        this.faLayout = (RelativeLayout) bindings[28];
        this.nameLayout = (RelativeLayout) bindings[32];
        this.oneLayout = (RelativeLayout) bindings[5];
        this.scrollView = (ScrollView) bindings[4];
        this.threeLayout = (RelativeLayout) bindings[27];
        this.topLayout = (RelativeLayout) bindings[1];
        this.sureImage = (ImageView) bindings[23];
        this.sureName = (TextView) bindings[21];
        this.sureSite = (TextView) bindings[24];
        this.sureButton = (TextView) bindings[37];
        this.sureTotal = (TextView) bindings[36];
        this.sureTel = (TextView) bindings[22];
        this.textDai = (TextView) bindings[9];
        this.textDaifahuo = (TextView) bindings[13];
        this.textDaishou = (TextView) bindings[16];
        this.textSure = (TextView) bindings[19];
        this.textText = (TextView) bindings[25];
        this.textTijiao = (TextView) bindings[7];
        this.titleText = (TextView) bindings[3];
        this.typeText = (TextView) bindings[31];
        this.xiaofeiText = (TextView) bindings[12];
        this.xiaofeiaText = (TextView) bindings[15];
        this.xiaofeiaaaText = (TextView) bindings[18];
        this.leftLineTwo = (TextView) bindings[8];
        this.leftCircleOne = (TextView) bindings[6];
        this.leftCircleTwo = (TextView) bindings[10];
        this.leftLineThree = (TextView) bindings[11];
        this.leftLineFour = (TextView) bindings[14];
        this.leftLineFive = (TextView) bindings[17];
        // Attaches this binding to the root view so the base class can return this same instance
        // for that view.
        setRootTag(root);
        // Requests the first pass right away; executeBindings will find the flag set and clear it.
        markDirtyAndRebind();
    }

    /**
     * The flag is set under the lock before requestRebind() is called, so hasPendingBindings() already returns true by then.
     * The lock is not held while requestRebind() runs.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value means a pass is pending: -1 until the constructor's
        // markDirtyAndRebind, 1 after it, and 0 once executeBindings has run.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            // The reset happens under the lock, so a concurrent markDirtyAndRebind either lands
            // before it and is cleared, or lands after it and leaves the flag at 1.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentSuretakeBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_suretake_0".equals(view.getTag())) {
            return new FragmentSuretakeBinding(bindingComponent, view);
        }
        // The message includes the tag that was found, or "null" when the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
