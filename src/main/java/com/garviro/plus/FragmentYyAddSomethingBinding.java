/*
 * Exposes the 59 id'd views of a search-and-add screen as typed fields: a search bar, label and
 * result lists, two tabs, history, recommendation, category and voice sections, and a next bar.
 * The layout has no variables, so the only behaviour is the dirty-flag bookkeeping. bind() checks
 * the root's layout tag. The constructor then has mapBindings fill 60 slots, with the root in slot
 * 0, and casts each slot into its field before clearing the root tag and attaching the binding.
 * invalidateAll(), hasPendingBindings() and executeBindings() read or write mDirtyFlags under this
 * object's lock.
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
import android.widget.TextView;

import com.garviro.plus.project_base_config.widget.ClearEditText;

public class FragmentYyAddSomethingBinding extends android.databinding.ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The id img_back is exposed as the field imgBack, declared as a LinearLayout.
		sViewsWithIds.put(R.id.img_back, 1);
		sViewsWithIds.put(R.id.amendTitle, 2);
		sViewsWithIds.put(R.id.llSearch, 3);
		sViewsWithIds.put(R.id.etSearch, 4);
		sViewsWithIds.put(R.id.ivClean, 5);
		sViewsWithIds.put(R.id.llLable, 6);
		sViewsWithIds.put(R.id.clear, 7);
		sViewsWithIds.put(R.id.rcSearchLable, 8);
		sViewsWithIds.put(R.id.llLableTow, 9);
		sViewsWithIds.put(R.id.clearTow, 10);
		sViewsWithIds.put(R.id.rcSearchLableTow, 11);
		sViewsWithIds.put(R.id.hintLayout, 12);
		sViewsWithIds.put(R.id.layout1, 13);
		sViewsWithIds.put(R.id.lebLayoutOne, 14);
		sViewsWithIds.put(R.id.lebLayoutTextOne, 15);
		sViewsWithIds.put(R.id.lineOne, 16);
		sViewsWithIds.put(R.id.lebLayoutTow, 17);
		sViewsWithIds.put(R.id.lebLayoutTextTow, 18);
		sViewsWithIds.put(R.id.lineTow, 19);
		sViewsWithIds.put(R.id.layout01, 20);
		sViewsWithIds.put(R.id.addSomethings, 21);
		sViewsWithIds.put(R.id.noSomethingList, 22);
		sViewsWithIds.put(R.id.addSomething, 23);
		sViewsWithIds.put(R.id.layout2, 24);
		sViewsWithIds.put(R.id.layout001, 25);
		sViewsWithIds.put(R.id.noWant, 26);
		sViewsWithIds.put(R.id.labelTitle, 27);
		sViewsWithIds.put(R.id.somethingList, 28);
		sViewsWithIds.put(R.id.somethingListTow, 29);
		sViewsWithIds.put(R.id.nextLayout, 30);
		sViewsWithIds.put(R.id.next, 31);
		sViewsWithIds.put(R.id.addPartButton, 32);
		sViewsWithIds.put(R.id.addProjectButton, 33);
		sViewsWithIds.put(R.id.backButton, 34);
		sViewsWithIds.put(R.id.categoryList, 35);
		sViewsWithIds.put(R.id.clearHistoryButton, 36);
		sViewsWithIds.put(R.id.confirmButton, 37);
		sViewsWithIds.put(R.id.confirmLayout, 38);
		sViewsWithIds.put(R.id.contentLayout, 39);
		sViewsWithIds.put(R.id.customButton, 40);
		sViewsWithIds.put(R.id.hideHistoryButton, 41);
		sViewsWithIds.put(R.id.historyLayout, 42);
		sViewsWithIds.put(R.id.historyList, 43);
		sViewsWithIds.put(R.id.noRecommendLayout, 44);
		sViewsWithIds.put(R.id.noRecommendList, 45);
		sViewsWithIds.put(R.id.recommendList, 46);
		sViewsWithIds.put(R.id.resultHistoryLayout, 47);
		sViewsWithIds.put(R.id.resultHistoryList, 48);
		sViewsWithIds.put(R.id.resultLayout, 49);
		sViewsWithIds.put(R.id.searchEdit, 50);
		sViewsWithIds.put(R.id.subList, 51);
		sViewsWithIds.put(R.id.tabOneIndicator, 52);
		sViewsWithIds.put(R.id.tabOneLayout, 53);
		sViewsWithIds.put(R.id.tabOneText, 54);
		sViewsWithIds.put(R.id.tabTwoIndicator, 55);
		sViewsWithIds.put(R.id.tabTwoLayout, 56);
		sViewsWithIds.put(R.id.tabTwoText, 57);
		sViewsWithIds.put(R.id.voiceButton, 58);
		sViewsWithIds.put(R.id.voiceLayout, 59);
	}
	@NonNull
	public final TextView addSomething;
	@NonNull
	public final TextView addSomethings;
	@NonNull
	public final TextView amendTitle;
	@NonNull
	public final ImageView clear;
	@NonNull
	public final ImageView clearTow;
	/**
	 * ClearEditText comes from the project_base_config widget package; the layout must use that
	 * class under etSearch or the cast fails.
	 */
	@NonNull
	public final ClearEditText etSearch;
	@NonNull
	public final LinearLayout hintLayout;
	@NonNull
	public final LinearLayout imgBack;
	@NonNull
	public final ImageView ivClean;
	@NonNull
	public final RecyclerView labelTitle;
	@NonNull
	public final LinearLayout layout001;
	@NonNull
	public final LinearLayout layout01;
	@NonNull
	public final LinearLayout layout1;
	@NonNull
	public final RelativeLayout layout2;
	@NonNull
	public final RelativeLayout lebLayoutOne;
	@NonNull
	public final TextView lebLayoutTextOne;
	@NonNull
	public final TextView lebLayoutTextTow;
	@NonNull
	public final RelativeLayout lebLayoutTow;
	@NonNull
	public final View lineOne;
	@NonNull
	public final View lineTow;
	@NonNull
	public final LinearLayout llLable;
	@NonNull
	public final LinearLayout llLableTow;
	@NonNull
	public final LinearLayout llSearch;
	/**
	 * Private, so callers reach the root only through the base class's root accessor.
	 */
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final TextView next;
	@NonNull
	public final LinearLayout nextLayout;
	@NonNull
	public final RecyclerView noSomethingList;
	@NonNull
	public final TextView noWant;
	@NonNull
	public final RecyclerView rcSearchLable;
	@NonNull
	public final RecyclerView rcSearchLableTow;
	@NonNull
	public final RecyclerView somethingList;
	@NonNull
	public final RecyclerView somethingListTow;
	/**
	 * Fields from here on use fully qualified types, and several are only View; callers needing a
	 * button or layout type must cast.
	 */
	@NonNull
	public final android.view.View addPartButton;
	@NonNull
	public final android.view.View addProjectButton;
	@NonNull
	public final android.view.View backButton;
	@NonNull
	public final android.support.v7.widget.RecyclerView categoryList;
	@NonNull
	public final android.view.View clearHistoryButton;
	@NonNull
	public final android.view.View confirmButton;
	@NonNull
	public final android.view.View confirmLayout;
	@NonNull
	public final android.view.View contentLayout;
	@NonNull
	public final android.view.View customButton;
	@NonNull
	public final android.view.View hideHistoryButton;
	@NonNull
	public final android.view.View historyLayout;
	@NonNull
	public final android.support.v7.widget.RecyclerView historyList;
	@NonNull
	public final android.view.View noRecommendLayout;
	@NonNull
	public final android.support.v7.widget.RecyclerView noRecommendList;
	@NonNull
	public final android.support.v7.widget.RecyclerView recommendList;
	@NonNull
	public final android.view.View resultHistoryLayout;
	@NonNull
	public final android.support.v7.widget.RecyclerView resultHistoryList;
	@NonNull
	public final android.view.View resultLayout;
	@NonNull
	public final android.widget.TextView searchEdit;
	@NonNull
	public final android.support.v7.widget.RecyclerView subList;
	@NonNull
	public final android.view.View tabOneIndicator;
	@NonNull
	public final android.view.View tabOneLayout;
	@NonNull
	public final android.widget.TextView tabOneText;
	@NonNull
	public final android.view.View tabTwoIndicator;
	@NonNull
	public final android.view.View tabTwoLayout;
	@NonNull
	public final android.widget.TextView tabTwoText;
	@NonNull
	public final android.view.View voiceButton;
	@NonNull
	public final android.view.View voiceLayout;
	/**
	 * Zero means no pass is pending; the constructor sets -1 and then 1.
	 */
	private long mDirtyFlags;

	public FragmentYyAddSomethingBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The 0 means no observable fields are registered for change tracking.
		super(bindingComponent, root, 0);
		this.mDirtyFlags = -1L;
		// 60 = the 59 ids in sViewsWithIds plus slot 0 for the root.
		final Object[] bindings = mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds);
		// Each cast must match the widget class declared in the layout for that id; for example,
		// slot 23 must be a TextView.
		this.addSomething = (TextView) bindings[23];
		this.addSomethings = (TextView) bindings[21];
		this.amendTitle = (TextView) bindings[2];
		this.clear = (ImageView) bindings[7];
		this.clearTow = (ImageView) bindings[10];
		this.etSearch = (ClearEditText) bindings[4];
		this.hintLayout = (LinearLayout) bindings[12];
		// Slot 1 holds the view with id img_back, and its cast requires a LinearLayout.
		this.imgBack = (LinearLayout) bindings[1];
		this.ivClean = (ImageView) bindings[5];
		this.labelTitle = (RecyclerView) bindings[27];
		this.layout001 = (LinearLayout) bindings[25];
		this.layout01 = (LinearLayout) bindings[20];
		this.layout1 = (LinearLayout) bindings[13];
		this.layout2 = (RelativeLayout) bindings[24];
		this.lebLayoutOne = (RelativeLayout) bindings[14];
		this.lebLayoutTextOne = (TextView) bindings[15];
		this.lebLayoutTextTow = (TextView) bindings[18];
		this.lebLayoutTow = (RelativeLayout) bindings[17];
		this.lineOne = (View) bindings[16];
		this.lineTow = (View) bindings[19];
		this.llLable = (LinearLayout) bindings[6];
		this.llLableTow = (LinearLayout) bindings[9];
		this.llSearch = (LinearLayout) bindings[3];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout tag that bind() checked, so a second bind() on the same root throws.
		this.rootLayout.setTag(null);
		this.next = (TextView) bindings[31];
		this.nextLayout = (LinearLayout) bindings[30];
		this.noSomethingList = (RecyclerView) bindings[22];
		this.noWant = (TextView) bindings[26];
		this.rcSearchLable = (RecyclerView) bindings[8];
		this.rcSearchLableTow = (RecyclerView) bindings[11];
		this.somethingList = (RecyclerView) bindings[28];
		this.somethingListTow = (RecyclerView) bindings[29];
		// The fields typed only as View are cast from their slots without narrowing, so any view
		// class in the layout passes.
		this.addPartButton = (android.view.View) bindings[32];
		this.addProjectButton = (android.view.View) bindings[33];
		this.backButton = (android.view.View) bindings[34];
		this.categoryList = (android.support.v7.widget.RecyclerView) bindings[35];
		this.clearHistoryButton = (android.view.View) bindings[36];
		this.confirmButton = (android.view.View) bindings[37];
		this.confirmLayout = (android.view.View) bindings[38];
		this.contentLayout = (android.view.View) bindings[39];
		this.customButton = (android.view.View) bindings[40];
		this.hideHistoryButton = (android.view.View) bindings[41];
		this.historyLayout = (android.view.View) bindings[42];
		this.historyList = (android.support.v7.widget.RecyclerView) bindings[43];
		this.noRecommendLayout = (android.view.View) bindings[44];
		this.noRecommendList = (android.support.v7.widget.RecyclerView) bindings[45];
		this.recommendList = (android.support.v7.widget.RecyclerView) bindings[46];
		this.resultHistoryLayout = (android.view.View) bindings[47];
		this.resultHistoryList = (android.support.v7.widget.RecyclerView) bindings[48];
		this.resultLayout = (android.view.View) bindings[49];
		this.searchEdit = (android.widget.TextView) bindings[50];
		this.subList = (android.support.v7.widget.RecyclerView) bindings[51];
		this.tabOneIndicator = (android.view.View) bindings[52];
		this.tabOneLayout = (android.view.View) bindings[53];
		this.tabOneText = (android.widget.TextView) bindings[54];
		this.tabTwoIndicator = (android.view.View) bindings[55];
		this.tabTwoLayout = (android.view.View) bindings[56];
		this.tabTwoText = (android.widget.TextView) bindings[57];
		this.voiceButton = (android.view.View) bindings[58];
		this.voiceLayout = (android.view.View) bindings[59];
		// Attaches this binding to the root view, where the data-binding library can find it
		// again.
		this.setRootTag(root);
		// The flag ends at 1, so hasPendingBindings() reports a pending binding until executeBindings() runs.
		this.invalidateAll();
	}

	/**
	 * Sets the flag to 1 under the lock and then requests a rebind outside it. Since the
	 * constructor calls this method, each new instance starts with one pending pass.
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
			// Uses the same lock as executeBindings(), so a check racing with a clear sees either
			// 1 or 0.
			return this.mDirtyFlags != 0L;
		}
	}

	// 布局中没有变量绑定,只清除脏标记
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Takes and resets the flag atomically; an invalidateAll() arriving afterwards sets it
			// back to 1 and schedules another pass.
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
    public static FragmentYyAddSomethingBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		/*
		 * tag与布局不一致时抛出RuntimeException
		 */
		if (!"layout/fragment_yy_add_something_0".equals(view.getTag()))
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		// Reached only when the root's tag equals the expected string exactly; a null tag fails
		// equals() and the method throws.
		return new FragmentYyAddSomethingBinding(bindingComponent, view);
	}
}
