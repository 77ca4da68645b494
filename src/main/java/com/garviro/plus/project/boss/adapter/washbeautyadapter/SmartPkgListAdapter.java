/*
 * Binds each package row: image, name, current price, struck-through original price, an optional
 * give amount, a two-column count grid and a child list. A package is selected through its check
 * area, or by choosing children in a row's child list. The adapter keeps the selected package id,
 * the chosen children with their parent id, and the package and child prices that getTotalPrice
 * adds. Each selection change calls notifyDataSetChanged, so convert runs again for visible rows
 * and redraws highlight and child choice from this shared state. Detail taps and package checks go
 * to the external listener.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPackageListBean;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐主列表适配器
 */
public class SmartPkgListAdapter extends BaseQuickAdapter<SmartPackageListBean.DataBean.ListBean> {

    /**
     * The count and child adapters of the most recently bound row. Each row's list holds its own.
     */
    private SmartPkgCountAdapter countAdapter;
    private SmartPkgChildAdapter childAdapter;

    /**
     * Compared with each row's package id in convert to decide which row is drawn as selected.
     */
    private String selectedPackageId = "";
    /**
     * Package id taken from the last chosen child; selectionFor uses it to decide which row gets
     * the child choice back. A check on another package clears the children but leaves this value
     * as it is.
     */
    private String selectedTopId = "";
    /**
     * Package id of the last child in the latest child choice, reset to empty when that choice is
     * cleared or replaced.
     */
    private String selectedChildId = "";
    /**
     * Copy of the latest child choice; each bound row gets its own copy through selectionFor.
     */
    private ArrayList selectedChildren = new ArrayList();
    /**
     * Sum of the chosen children's now prices, reset to 0 whenever the child choice is cleared or
     * replaced.
     */
    private double childPrice = 0.0;
    /**
     * Now price of the selected package, written when that row is bound or its check area is
     * tapped.
     */
    private double packagePrice = 0.0;

    public SmartPkgListAdapter(int layoutResId, List<SmartPackageListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /** 获取总价（套餐 + 子项） */
    public double getTotalPrice() {
        // Example: a package at 99 with children priced 10 and 5.5 gives 114.5.
        return packagePrice + childPrice;
    }

    /** 获取当前选中的子项 ID */
    public String getSelectedChildId() {
        return selectedChildId;
    }

    /** 获取当前选中的套餐 ID */
    public String getSelectedPackageId() {
        return selectedPackageId;
    }

    /**
     * Runs for each visible row on bind and again after every notifyDataSetChanged, so highlight,
     * child choice and packagePrice are rebuilt from the fields each time rather than kept in the
     * views.
     */
    @Override
    protected void convert(BaseViewHolder helper, SmartPackageListBean.DataBean.ListBean item) {
        RecyclerView rvCount = (RecyclerView) helper.getView(R.id.recylerviewCount);
        RecyclerView rvChild = (RecyclerView) helper.getView(R.id.recyclerviewChild);
        LinearLayout llMain = (LinearLayout) helper.getView(R.id.llQuickCarPkg);
        LinearLayout llDetail = (LinearLayout) helper.getView(R.id.llEnterDetail);
        LinearLayout llCheck = (LinearLayout) helper.getView(R.id.llCheck);
        LinearLayout llGive = (LinearLayout) helper.getView(R.id.llGiveTip);
        ImageView imgCheck = (ImageView) helper.getView(R.id.imgCheck);
        ImageView imgPkg = (ImageView) helper.getView(R.id.imgPkgIcon);
        TextView tvOriginal = (TextView) helper.getView(R.id.tvPkgOriginalPrice);

        ImageLoader.getInstance().loadImage(item.getPackage_img(), imgPkg, true);

        helper.setText(R.id.tvPkgName, item.getPackage_name());
        helper.setText(R.id.tvPkgNowPrice, String.format("￥%s", item.getNow_price()));
        tvOriginal.setText(String.format("原价：￥%s", item.getOriginal_price()));
        // Adds the strike-through flag and keeps the paint's other flags.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A null or empty give price hides the whole give strip.
        if (TextUtils.isEmpty(item.getGive_price())) {
            llGive.setVisibility(View.GONE);
        } else {
            llGive.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvGivePrice, String.format("￥%s元", item.getGive_price()));
        }

        if (TextUtils.equals(selectedPackageId, item.getPackage_id())) {
            imgCheck.setImageResource(R.drawable.ic_check_single_true);
            llMain.setBackgroundResource(R.drawable.bg_jsc_pkg_corners_10_blue);
            rvChild.setBackground(null);
            // Double.parseDouble throws if now_price is null or not numeric.
            packagePrice = Double.parseDouble(item.getNow_price());
        } else {
            imgCheck.setImageResource(R.drawable.ic_check_single);
            llMain.setBackgroundResource(R.drawable.bg_corners_8_white);
            // Unselected rows get a blue rounded background on the child list; the selected row's
            // child list has its background cleared.
            rvChild.setBackgroundResource(R.drawable.bg_jsc_count_corner_10_blue);
        }

        setupCountList(rvCount, item);

        // getChild must not be null. An empty list hides the child list and skips setupChildList,
        // so that RecyclerView keeps whatever adapter it had.
        if (item.getChild().size() > 0) {
            rvChild.setVisibility(View.VISIBLE);
            setupChildList(rvChild, item);
        } else {
            rvChild.setVisibility(View.GONE);
        }

        llDetail.setOnClickListener(v -> {
            if (listener != null) listener.onDetailClick(item);
        });

        llCheck.setOnClickListener(v -> {
            // The child choice survives only when the tapped package is the parent of the chosen
            // children. Tapping any other package drops the children and their price.
            selectedPackageId = item.getPackage_id();
            // If the selection moved away from the package whose children were picked, the child
            // choice and its price are cleared here, even while that package's row is off screen.
            if (!TextUtils.equals(selectedPackageId, selectedTopId)) {
                selectedChildren = new ArrayList();
                childPrice = 0.0;
                selectedChildId = "";
            }
            // Rebinds every row, moving the highlight to the new package.
            notifyDataSetChanged();
            if (listener != null) {
                // packagePrice is updated here only when a listener is set. The listener always
                // receives an empty child id.
                packagePrice = Double.valueOf(item.getNow_price());
                listener.onCheckPackage(item, "");
            }
        });
    }

    /**
     * 设置服务次数列表布局
     */
    private void setupCountList(RecyclerView rv, SmartPackageListBean.DataBean.ListBean item) {
        DebugLog.logError("jinsc", item.getPackage_name());

        // Every bind gives the grid a count adapter for this row's package.
        countAdapter = new SmartPkgCountAdapter(R.layout.fragment_jsc_count_list_item, item.getCount_detail());
        // Each bind installs a fresh two-column grid and count adapter, replacing whatever the
        // recycled view held.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(countAdapter);
    }

    /**
     * 设置子项列表布局
     */
    private void setupChildList(RecyclerView rv, SmartPackageListBean.DataBean.ListBean item) {
        // A recycled row view keeps its child adapter. The adapter and its selection listener are
        // therefore created once per RecyclerView and reused for whichever package binds there.
        if (rv.getAdapter() instanceof SmartPkgChildAdapter) {
            childAdapter = (SmartPkgChildAdapter) rv.getAdapter();
        } else {
            childAdapter = new SmartPkgChildAdapter(R.layout.fragment_jsc_child_list_item, item.getChild());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(layoutManager);
            rv.setHasFixedSize(true);
            rv.setAdapter(childAdapter);

            childAdapter.setListener(children -> {
                selectedChildren = new ArrayList(children);
                childPrice = 0.0;
                selectedChildId = "";
                // Example: children priced "10" and "5.5" give childPrice 15.5, and the ids come
                // from the second child. An empty choice leaves childPrice at 0, selectedChildId
                // empty and selectedTopId unchanged.
                for (int i = 0; i < children.size(); i++) {
                    selectedTopId = children.get(i).getTopId();
                    selectedChildId = children.get(i).getPackage_id();
                    childPrice += Double.valueOf(children.get(i).getNow_price());
                }
                // Choosing children also selects their parent package, which is highlighted on the
                // rebind that follows.
                selectedPackageId = selectedTopId;
                notifyDataSetChanged();
            });
        }
        // The selection is handed over before setNewData because a reused adapter may still hold
        // another package's children; rows of other packages get an empty selection.
        childAdapter.setSelectedChildren(selectionFor(item));
        childAdapter.setNewData(item.getChild());
    }

    /** Chosen children to show for this row; empty unless they belong to its package. */
    private ArrayList selectionFor(SmartPackageListBean.DataBean.ListBean item) {
        if (TextUtils.equals(item.getPackage_id(), selectedTopId)) {
            return new ArrayList(selectedChildren);
        }
        return new ArrayList();
    }

    // ========== 外部监听 ==========

    public interface OnPackageActionListener {
        void onDetailClick(SmartPackageListBean.DataBean.ListBean item);
        void onCheckPackage(SmartPackageListBean.DataBean.ListBean item, String childPkgId);
    }

    /**
     * May be null; every call through it is guarded.
     */
    public OnPackageActionListener listener;

    public void setListener(OnPackageActionListener listener) {
        this.listener = listener;
    }
}
