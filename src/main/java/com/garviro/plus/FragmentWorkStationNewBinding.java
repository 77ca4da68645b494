/*
 * Holds typed references to the 37 id'd views of the newer work-station layout, which is built
 * from a coordinator and app bar, a header, income fields, a function list, tabs and notice and
 * examine bars, plus its AutoRelativeLayout root. bind() checks the root's layout tag. The
 * constructor then has mapBindings fill 38 slots, with the root in slot 0, and casts each slot
 * into its field before clearing the root tag and attaching the binding. invalidateAll(),
 * hasPendingBindings() and executeBindings() share one dirty flag under this object's lock, and
 * the constructor always ends with one pending pass.
 */
package com.garviro.plus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.IamgeView.CircleImageView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.widget.AutoTabLayout;

/**
 * Holds references to 21 views of the layout plus its root. With no variables, executeBindings() never touches
 * them.
 */
public class FragmentWorkStationNewBinding extends android.databinding.ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slots 1 to 37 are assigned without gaps; the constructor's slot count of 38 depends on 37
	 * being the highest slot.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.coordinatorLayout, 1);
		sViewsWithIds.put(R.id.appBarLayout, 2);
		sViewsWithIds.put(R.id.rlTitle, 3);
		sViewsWithIds.put(R.id.ivHead, 4);
		sViewsWithIds.put(R.id.tvName, 5);
		sViewsWithIds.put(R.id.line, 6);
		sViewsWithIds.put(R.id.rlTodayIncome, 7);
		sViewsWithIds.put(R.id.rlTop, 8);
		sViewsWithIds.put(R.id.tvMore, 9);
		sViewsWithIds.put(R.id.tvWorkMoney, 10);
		sViewsWithIds.put(R.id.tvWorkNumber, 11);
		sViewsWithIds.put(R.id.tvWorkOneMoney, 12);
		sViewsWithIds.put(R.id.llFind, 13);
		sViewsWithIds.put(R.id.rcFindTop, 14);
		sViewsWithIds.put(R.id.ivHead2, 15);
		sViewsWithIds.put(R.id.tagLayout, 16);
		sViewsWithIds.put(R.id.viewPager, 17);
		sViewsWithIds.put(R.id.rlNotice, 18);
		sViewsWithIds.put(R.id.imageCloseNotice, 19);
		sViewsWithIds.put(R.id.tvRegister, 20);
		sViewsWithIds.put(R.id.imageBack, 21);
		sViewsWithIds.put(R.id.avatar, 22);
		sViewsWithIds.put(R.id.certify, 23);
		sViewsWithIds.put(R.id.closeExamine, 24);
		sViewsWithIds.put(R.id.collapsedAvatar, 25);
		sViewsWithIds.put(R.id.collapsedBar, 26);
		sViewsWithIds.put(R.id.examineBar, 27);
		sViewsWithIds.put(R.id.funcLayout, 28);
		sViewsWithIds.put(R.id.funcRecycler, 29);
		sViewsWithIds.put(R.id.headerLayout, 30);
		sViewsWithIds.put(R.id.incomeLayout, 31);
		sViewsWithIds.put(R.id.orderCount, 32);
		sViewsWithIds.put(R.id.perCarPrice, 33);
		sViewsWithIds.put(R.id.storeName, 34);
		sViewsWithIds.put(R.id.storeReport, 35);
		sViewsWithIds.put(R.id.tabLayout, 36);
		sViewsWithIds.put(R.id.todayTotal, 37);
	}
	@NonNull
	public final AppBarLayout appBarLayout;
	@NonNull
	public final CoordinatorLayout coordinatorLayout;
	@NonNull
	public final ImageView imageBack;
	@NonNull
	public final ImageView imageCloseNotice;
	/**
	 * This CircleImageView comes from the project_base_config widget package, not the rongcloud
	 * panel class used by FragmentWorkStationBinding; the layout must use the same class or the
	 * cast fails.
	 */
	@NonNull
	public final CircleImageView ivHead;
	@NonNull
	public final CircleImageView ivHead2;
	@NonNull
	public final View line;
	@NonNull
	public final LinearLayout llFind;
	@NonNull
	public final RecyclerView rcFindTop;
	/**
	 * Typed as AutoRelativeLayout, so the layout's root element must be that class for the slot-0
	 * cast to succeed.
	 */
	@NonNull
	public final AutoRelativeLayout rootLayout;
	@NonNull
	public final RelativeLayout rlNotice;
	@NonNull
	public final RelativeLayout rlTitle;
	@NonNull
	public final RelativeLayout rlTodayIncome;
	@NonNull
	public final RelativeLayout rlTop;
	@NonNull
	public final AutoTabLayout tagLayout;
	@NonNull
	public final TextView tvMore;
	@NonNull
	public final TextView tvName;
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
	public final android.widget.ImageView avatar;
	@NonNull
	public final android.view.View certify;
	@NonNull
	public final android.view.View closeExamine;
	@NonNull
	public final android.widget.ImageView collapsedAvatar;
	@NonNull
	public final android.view.View collapsedBar;
	@NonNull
	public final android.view.View examineBar;
	@NonNull
	public final android.view.View funcLayout;
	@NonNull
	public final android.support.v7.widget.RecyclerView funcRecycler;
	@NonNull
	public final android.view.View headerLayout;
	@NonNull
	public final android.view.View incomeLayout;
	@NonNull
	public final android.widget.TextView orderCount;
	@NonNull
	public final android.widget.TextView perCarPrice;
	@NonNull
	public final android.widget.TextView storeName;
	@NonNull
	public final android.view.View storeReport;
	@NonNull
	public final android.support.design.widget.TabLayout tabLayout;
	@NonNull
	public final android.widget.TextView todayTotal;
	/**
	 * Zero means nothing is pending; the constructor moves it from -1 to 1 through
	 * invalidateAll().
	 */
	private long mDirtyFlags;

	public FragmentWorkStationNewBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 0 = no observable fields are tracked by this binding.
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// 38 = the 37 mapped ids plus slot 0 for the root.
		final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
		// Each cast must match the widget class of that id in the layout; for example, slot 2 has
		// to hold an AppBarLayout.
		this.appBarLayout = (AppBarLayout) bindings[2];
		this.coordinatorLayout = (CoordinatorLayout) bindings[1];
		this.imageBack = (ImageView) bindings[21];
		this.imageCloseNotice = (ImageView) bindings[19];
		this.ivHead = (CircleImageView) bindings[4];
		this.ivHead2 = (CircleImageView) bindings[15];
		this.line = (View) bindings[6];
		this.llFind = (LinearLayout) bindings[13];
		this.rcFindTop = (RecyclerView) bindings[14];
		this.rootLayout = (AutoRelativeLayout) bindings[0];
		// Clears the layout tag that bind() checked, so a second bind() on this root throws.
		this.rootLayout.setTag(null);
		this.rlNotice = (RelativeLayout) bindings[18];
		this.rlTitle = (RelativeLayout) bindings[3];
		this.rlTodayIncome = (RelativeLayout) bindings[7];
		this.rlTop = (RelativeLayout) bindings[8];
		this.tagLayout = (AutoTabLayout) bindings[16];
		this.tvMore = (TextView) bindings[9];
		this.tvName = (TextView) bindings[5];
		this.tvRegister = (TextView) bindings[20];
		this.tvWorkMoney = (TextView) bindings[10];
		this.tvWorkNumber = (TextView) bindings[11];
		this.tvWorkOneMoney = (TextView) bindings[12];
		this.viewPager = (ViewPager) bindings[17];
		// From here on the fields use fully qualified types, several of them plain View, which
		// limits callers to View methods unless they cast.
		this.avatar = (android.widget.ImageView) bindings[22];
		this.certify = (android.view.View) bindings[23];
		this.closeExamine = (android.view.View) bindings[24];
		this.collapsedAvatar = (android.widget.ImageView) bindings[25];
		this.collapsedBar = (android.view.View) bindings[26];
		this.examineBar = (android.view.View) bindings[27];
		this.funcLayout = (android.view.View) bindings[28];
		this.funcRecycler = (android.support.v7.widget.RecyclerView) bindings[29];
		this.headerLayout = (android.view.View) bindings[30];
		this.incomeLayout = (android.view.View) bindings[31];
		this.orderCount = (android.widget.TextView) bindings[32];
		this.perCarPrice = (android.widget.TextView) bindings[33];
		this.storeName = (android.widget.TextView) bindings[34];
		this.storeReport = (android.view.View) bindings[35];
		this.tabLayout = (android.support.design.widget.TabLayout) bindings[36];
		this.todayTotal = (android.widget.TextView) bindings[37];
		// Attaches this binding to the root view, where the data-binding library can retrieve it.
		this.setRootTag(root);
		// Leaves a pending flag, so hasPendingBindings() reports true until executeBindings() first runs.
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// requestRebind() is called after the lock is released, not inside it.
		this.requestRebind();
	}

	// 是否有待执行的绑定
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Shares the lock with executeBindings(), so the answer reflects either the pending
			// value or the cleared one.
			return this.mDirtyFlags != 0L;
		}
	}

	// 布局中没有变量绑定,只清除脏标记
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Takes and clears the flag in one locked step; an invalidateAll() that arrives later
			// sets it to 1 again and triggers another pass.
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
    public static FragmentWorkStationNewBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		/*
		 * tag与布局不一致时抛出RuntimeException
		 */
		if (!"layout/fragment_work_station_new_0".equals(view.getTag()))
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		// Only reached when the root's tag exactly equals the layout string above; a null tag
		// makes equals() return false and the call throws.
		return new FragmentWorkStationNewBinding(bindingComponent, view);
	}
}
