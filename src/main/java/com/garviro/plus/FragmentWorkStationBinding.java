/*
 * Holds typed references to the views of the work-station layout: a title bar, tab layouts, view
 * pagers, income text fields and notice and certification banners. The layout declares no
 * variables, so the class only tracks whether its one empty binding pass is pending. bind() checks
 * the root's layout tag. The constructor then has mapBindings collect 36 slots, with the root in
 * slot 0 and 35 id'd views in slots 1 to 35, and casts each slot into its field. invalidateAll(),
 * hasPendingBindings() and executeBindings() share mDirtyFlags under this object's lock, and
 * invalidateAll() runs once at the end of the constructor.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garviro.plus.project.rongcloud.ui.panel.CircleImageView;
import com.zhy.autolayout.widget.AutoTabLayout;

public class FragmentWorkStationBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageCloseNotice;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final RelativeLayout llTitle;

    /**
     * Public in this class, so callers can reach the root view directly as well as through the
     * binding's root accessor.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rlNotice;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AutoTabLayout tagLayout;
    @NonNull
    public final AutoTabLayout tagLayoutTop;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvWorkMoney;
    @NonNull
    public final TextView tvWorkNumber;
    @NonNull
    public final TextView tvWorkOneMoney;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ViewPager viewPagerTop;
    @NonNull
    public final android.view.View btnBackToTop;
    @NonNull
    public final android.view.View btnStoreReport;
    @NonNull
    public final android.view.View collapsedTitleBar;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.view.View ivCloseCertification;
    @NonNull
    public final android.view.View llCertificationBanner;
    @NonNull
    public final android.view.View llHeader;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayoutSearch;
    @NonNull
    public final android.view.View tvGoCertification;
    @NonNull
    public final android.widget.TextView tvOneCarPrice;
    @NonNull
    public final android.widget.TextView tvOrderCount;
    @NonNull
    public final android.widget.TextView tvStoreName;
    @NonNull
    public final android.widget.TextView tvTotalIncome;
    @NonNull
    public final android.support.v4.view.ViewPager viewPagerSearch;

    /**
     * Starts at -1 from this initializer, but the constructor's closing invalidateAll() replaces
     * it with 1, so -1 is never observed after construction.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();

        // Slot numbers run 1 to 35 without gaps; slot 0 is left for the root, so any new id needs
        // slot 36 and a larger count in the constructor.
        sViewsWithIds.put(R.id.llTitle, 1); // RelativeLayout

        sViewsWithIds.put(R.id.ivHead, 2); // CircleImageView
        sViewsWithIds.put(R.id.tvName, 3); // TextView
        sViewsWithIds.put(R.id.tvOk, 4);// TextView
        sViewsWithIds.put(R.id.tagLayoutTop, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.rlTop, 8);
        sViewsWithIds.put(R.id.tvMore, 9);
        sViewsWithIds.put(R.id.tvWorkMoney, 10);
        sViewsWithIds.put(R.id.tvWorkNumber, 11);
        sViewsWithIds.put(R.id.tvWorkOneMoney, 12);
        sViewsWithIds.put(R.id.tagLayout, 13);

        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.rlNotice, 16);
        sViewsWithIds.put(R.id.imageCloseNotice, 17);
        sViewsWithIds.put(R.id.tvRegister, 18);
        sViewsWithIds.put(R.id.viewPagerTop, 19);
        sViewsWithIds.put(R.id.imageBack, 20);
        sViewsWithIds.put(R.id.btnBackToTop, 21);
        sViewsWithIds.put(R.id.btnStoreReport, 22);
        sViewsWithIds.put(R.id.collapsedTitleBar, 23);
        sViewsWithIds.put(R.id.ivAvatar, 24);
        sViewsWithIds.put(R.id.ivCloseCertification, 25);
        sViewsWithIds.put(R.id.llCertificationBanner, 26);
        sViewsWithIds.put(R.id.llHeader, 27);
        sViewsWithIds.put(R.id.tabLayout, 28);
        sViewsWithIds.put(R.id.tabLayoutSearch, 29);
        sViewsWithIds.put(R.id.tvGoCertification, 30);
        sViewsWithIds.put(R.id.tvOneCarPrice, 31);
        sViewsWithIds.put(R.id.tvOrderCount, 32);
        sViewsWithIds.put(R.id.tvStoreName, 33);
        sViewsWithIds.put(R.id.tvTotalIncome, 34);
        sViewsWithIds.put(R.id.viewPagerSearch, 35);
    }

    public FragmentWorkStationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 because no observable fields are watched by this binding.
        super(bindingComponent, root, 0);
        // 36 = the 35 mapped ids plus the root slot; the count has to exceed the highest slot
        // number in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);

        // Each cast must match the widget class in the layout for that id; for example, if
        // imageBack were declared as a TextView there, this line would throw ClassCastException.
        this.imageBack = (ImageView) bindings[20];
        this.imageCloseNotice = (ImageView) bindings[17];
        this.ivHead = (CircleImageView) bindings[2];
        // line and line2 are typed only as View, so callers get nothing beyond View methods on
        // them.
        this.line = (View) bindings[6];
        this.line2 = (View) bindings[14];
        this.llTitle = (RelativeLayout) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];

        // Clears the root's layout tag, so a later bind() on this same view throws.
        this.rootLayout.setTag(null);

        this.rlNotice = (RelativeLayout) bindings[16];
        this.rlTop = (RelativeLayout) bindings[8];

        this.scrollView = (ScrollView) bindings[7];

        this.tagLayout = (AutoTabLayout) bindings[13];

        this.tagLayoutTop = (AutoTabLayout) bindings[5];
        this.tvMore = (TextView) bindings[9];
        this.tvName = (TextView) bindings[3];
        this.tvOk = (TextView) bindings[4];
        this.tvRegister = (TextView) bindings[18];
        this.tvWorkMoney = (TextView) bindings[10];
        this.tvWorkNumber = (TextView) bindings[11];
        this.tvWorkOneMoney = (TextView) bindings[12];
        this.viewPager = (ViewPager) bindings[15];
        this.viewPagerTop = (ViewPager) bindings[19];
        // The fields from here on are declared with fully qualified types, several only as View; a
        // caller needing a specific widget type has to cast.
        this.btnBackToTop = (android.view.View) bindings[21];
        this.btnStoreReport = (android.view.View) bindings[22];
        this.collapsedTitleBar = (android.view.View) bindings[23];
        this.ivAvatar = (android.widget.ImageView) bindings[24];
        this.ivCloseCertification = (android.view.View) bindings[25];
        this.llCertificationBanner = (android.view.View) bindings[26];
        this.llHeader = (android.view.View) bindings[27];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[28];
        this.tabLayoutSearch = (android.support.design.widget.TabLayout) bindings[29];
        this.tvGoCertification = (android.view.View) bindings[30];
        this.tvOneCarPrice = (android.widget.TextView) bindings[31];
        this.tvOrderCount = (android.widget.TextView) bindings[32];
        this.tvStoreName = (android.widget.TextView) bindings[33];
        this.tvTotalIncome = (android.widget.TextView) bindings[34];
        this.viewPagerSearch = (android.support.v4.view.ViewPager) bindings[35];
        // Attaches this binding to the root view, so the data-binding library can look the binding
        // up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock and then requests a rebind. Because the constructor calls
     * it, hasPendingBindings() reports true until the first executeBindings() call.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    // 是否有待执行的绑定
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings() uses to clear the flag, so a caller
            // sees either the pending value or zero, never a partial update.
            return this.mDirtyFlags != 0L;
        }
    }

    // 布局中没有变量绑定,只清除脏标记
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flag in one locked step, so a concurrent invalidateAll() either
            // lands before the reset and is cleared, or lands after it and leaves a new pending
            // pass.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * 校验根布局的tag后生成Binding对象
     *
     * @param view 根布局
     * @param bindingComponent 绑定组件
     * @return Binding对象
     */

    @NonNull
    public static FragmentWorkStationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        /*
		 * tag与布局不一致时抛出RuntimeException
		 */

        if (!"layout/fragment_work_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        // Reached only when the tag equals the expected string; a null tag also fails the check,
        // because equals() is called on the literal.
        return new FragmentWorkStationBinding(bindingComponent, view);
    }

}
