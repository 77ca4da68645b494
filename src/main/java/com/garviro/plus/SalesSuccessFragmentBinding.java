/*
 * Exposes typed references to the views of the sales-success layout, among them a RecyclerView,
 * several RelativeLayout sections and many TextViews. The static table maps thirty-seven view ids
 * to slots 1 to 37 of the array that mapBindings fills in the constructor, and slot 0 holds the
 * root RelativeLayout. Each public field is cast from its slot. Several field names are spelled
 * differently from their ids, so a field has to be traced through its slot number rather than its
 * name. bind() is the entry point and only accepts a view tagged with this layout's name. The
 * dirty flag is the only field changed after construction, and it is guarded by the instance lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SalesSuccessFragmentBinding extends android.databinding.ViewDataBinding {

	/**
	 * Null because no included layouts are mapped for this layout.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to the array slot that the constructor reads when it assigns the matching
	 * field.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	public final ImageView back;
	@NonNull
	public final RecyclerView contents;
	@NonNull
	public final TextView detailsPriceNumber;
	@NonNull
	public final TextView detailsRemak;
	@NonNull
	public final TextView hengOnn;
	@NonNull
	public final TextView hengThree;
	@NonNull
	public final TextView hengTwo;
	@NonNull
	public final TextView inforText;
	@NonNull
	public final TextView numValues;
	@NonNull
	public final TextView numberValues;
	@NonNull
	public final TextView payTimeValues;
	@NonNull
	public final TextView priceValues;
	@NonNull
	public final TextView realesNum;
	@NonNull
	public final TextView realesNumber;
	@NonNull
	public final TextView realesPrice;
	@NonNull
	public final TextView realesTime;
	@NonNull
	public final TextView realesWhy;
	@NonNull
	public final RelativeLayout reButtom;
	@NonNull
	public final RelativeLayout reFout;
	@NonNull
	public final RelativeLayout reOne;
	@NonNull
	public final RelativeLayout reRemeak;
	@NonNull
	public final RelativeLayout reTop;
	@NonNull
	public final TextView saleValues;
	@NonNull
	public final TextView text;
	@NonNull
	public final TextView textDai;
	@NonNull
	public final TextView textDaifahuo;
	@NonNull
	public final TextView textDaishou;
	@NonNull
	public final TextView textRemak;
	@NonNull
	public final TextView textTijiao;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView xiaofei;
	@NonNull
	public final TextView xiaofeia;
	@NonNull
	public final TextView zuoHengTwo;
	@NonNull
	public final TextView zuoOneCircle;
	@NonNull
	public final TextView zuoTwoCircle;
	@NonNull
	public final TextView zuosanHeng;
	@NonNull
	public final TextView zuosiHeng;

	/**
	 * -1 has every bit set, so hasPendingBindings() reports pending work from construction until executeBindings() first runs.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final RelativeLayout rootLayout;

	static {
		// Slots 1 to 37 are used once each; any new id needs an unused slot below the size passed
		// to mapBindings.
		sViewsWithIds.put(R.id.re_top, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.re_one, 4);
		// The id spelled zuo_one_cirle fills slot 5, which the constructor assigns to
		// zuoOneCircle.
		sViewsWithIds.put(R.id.zuo_one_cirle, 5);
		sViewsWithIds.put(R.id.text_tijiao, 6);
		sViewsWithIds.put(R.id.zuo_heng_two, 7);
		sViewsWithIds.put(R.id.text_dai, 8);
		sViewsWithIds.put(R.id.zuo_two_cirle, 9);
		sViewsWithIds.put(R.id.zuosan_heng, 10);
		sViewsWithIds.put(R.id.xiaofei, 11);
		sViewsWithIds.put(R.id.text_daifahuo, 12);
		sViewsWithIds.put(R.id.zuosi_heng, 13);
		sViewsWithIds.put(R.id.xiaofeia, 14);
		sViewsWithIds.put(R.id.text_daishou, 15);
		sViewsWithIds.put(R.id.text, 16);
		sViewsWithIds.put(R.id.infor_text, 17);
		sViewsWithIds.put(R.id.re_fout, 18);
		sViewsWithIds.put(R.id.details_price_number, 19);
		sViewsWithIds.put(R.id.heng_two, 20);
		sViewsWithIds.put(R.id.heng_onn, 21);
		sViewsWithIds.put(R.id.re_remeak, 22);
		sViewsWithIds.put(R.id.text_remak, 23);
		sViewsWithIds.put(R.id.details_remak, 24);
		sViewsWithIds.put(R.id.heng_three, 25);
		sViewsWithIds.put(R.id.contents, 26);
		sViewsWithIds.put(R.id.re_buttom, 27);
		// The text_reales_* ids fill slots 28 to 32 and are assigned to the realesWhy, realesNum,
		// realesPrice, realesTime and realesNumber fields, without the text prefix.
		sViewsWithIds.put(R.id.text_reales_why, 28);
		sViewsWithIds.put(R.id.text_reales_num, 29);
		sViewsWithIds.put(R.id.text_reales_price, 30);
		sViewsWithIds.put(R.id.text_reales_time, 31);
		sViewsWithIds.put(R.id.text_reales_number, 32);
		sViewsWithIds.put(R.id.sale_values, 33);
		sViewsWithIds.put(R.id.number_values, 34);
		sViewsWithIds.put(R.id.price_values, 35);
		sViewsWithIds.put(R.id.pay_time_values, 36);
		sViewsWithIds.put(R.id.num_values, 37);
	}

	public SalesSuccessFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Passes zero observable local fields, so the base class sets up no listeners for this
		// binding.
		super(bindingComponent, root, 0);
		// Size 38 is the root at slot 0 plus the 37 mapped ids; numValues at slot 37 is the
		// highest index read.
		Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
		this.back = (ImageView) bindings[2];
		// contents is cast to the support RecyclerView, so the layout must use that class at slot
		// 26 or construction fails with ClassCastException.
		this.contents = (RecyclerView) bindings[26];
		this.detailsPriceNumber = (TextView) bindings[19];
		this.detailsRemak = (TextView) bindings[24];
		this.hengOnn = (TextView) bindings[21];
		this.hengThree = (TextView) bindings[25];
		this.hengTwo = (TextView) bindings[20];
		this.inforText = (TextView) bindings[17];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the layout tag that bind() matched, so a second bind() on this view throws
		// instead of creating a second binding.
		this.rootLayout.setTag((Object)null);
		this.numValues = (TextView) bindings[37];
		this.numberValues = (TextView) bindings[34];
		this.payTimeValues = (TextView) bindings[36];
		this.priceValues = (TextView) bindings[35];
		this.reButtom = (RelativeLayout) bindings[27];
		this.reFout = (RelativeLayout) bindings[18];
		this.reOne = (RelativeLayout) bindings[4];
		this.reRemeak = (RelativeLayout) bindings[22];
		this.reTop = (RelativeLayout) bindings[1];
		this.saleValues = (TextView) bindings[33];
		this.text = (TextView) bindings[16];
		this.textDai = (TextView) bindings[8];
		this.textDaifahuo = (TextView) bindings[12];
		this.textDaishou = (TextView) bindings[15];
		this.realesNum = (TextView) bindings[29];
		this.realesNumber = (TextView) bindings[32];
		this.realesPrice = (TextView) bindings[30];
		this.realesTime = (TextView) bindings[31];
		this.realesWhy = (TextView) bindings[28];
		this.textRemak = (TextView) bindings[23];
		this.textTijiao = (TextView) bindings[6];
		this.tvTitle = (TextView) bindings[3];
		this.xiaofei = (TextView) bindings[11];
		this.xiaofeia = (TextView) bindings[14];
		this.zuoHengTwo = (TextView) bindings[7];
		// zuoOneCircle and zuoTwoCircle read slots 5 and 9, the slots given to the ids
		// zuo_one_cirle and zuo_two_cirle.
		this.zuoOneCircle = (TextView) bindings[5];
		this.zuoTwoCircle = (TextView) bindings[9];
		this.zuosanHeng = (TextView) bindings[10];
		this.zuosiHeng = (TextView) bindings[13];
		// Attaches this binding to the root view for later lookup from that view.
		setRootTag(root);
		// Ends construction with the flag set and a rebind requested.
		markDirty();
	}

	public void markDirty() {
		// The flag is written under the instance lock, and requestRebind() runs only after the lock is
		// released.
		synchronized (this) {
			this.dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Returns true for any nonzero flag, which covers both the initial -1 and the 1
			// written by markDirty.
			if (this.dirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Clears the flag under the lock shared with markDirty and hasPendingBindings; after this,
		// hasPendingBindings is false until the next markDirty. No view is updated here.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@NonNull
	public static SalesSuccessFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A missing tag fails this check too, and the exception message then shows "null".
		if ("layout/fragment_sales_success_0".equals(view.getTag())) {
			return new SalesSuccessFragmentBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}
}
