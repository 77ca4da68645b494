/*
 * Binds each parts group to a row with its name and a nested list of its part lines. On every bind
 * it builds a new BJInfoOrderAdapter, passes on the fragment and discount, and hands it the
 * group's part_list. The nested rows therefore always belong to the group currently bound to this
 * holder.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.BJBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 保养数据
 */
public class BJInfoOrderOneAdapter extends BaseQuickAdapter<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean> {

    private BaseFragment fragment;
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }
    private String discount;
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public BJInfoOrderOneAdapter(int layoutResId, List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean item) {
        TextView tvPartsName = (TextView) helper.getView(R.id.tvPartsName);
        RecyclerView rcPartList = (RecyclerView) helper.getView(R.id.rcPartList);
        tvPartsName.setText(item.getName());
        BJInfoOrderAdapter adapter2 = new BJInfoOrderAdapter(R.layout.item_zy_bj_info, null);
        adapter2.setFragment(fragment);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }
        });
        // Must come before setAdapter: RecyclerView refuses to change stable-id mode once the
        // adapter has registered observers.
        adapter2.setHasStableIds(true);
        rcPartList.setLayoutManager(layoutManager2);
        rcPartList.setAdapter(adapter2);
        // The nested list does not scroll on its own, so scrolling is left to the outer list.
        rcPartList.setNestedScrollingEnabled(false);

        // Set before setNewData so that the nested rows, whose convert parses the discount, see
        // this adapter's current value.
        adapter2.setDiscount(discount);

        adapter2.setNewData(item.getPart_list());

    }
}
