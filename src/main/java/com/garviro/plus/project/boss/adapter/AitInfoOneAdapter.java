/*
 * Shows one row per fault group with its name and fault count. Inside each row it nests a vertical
 * list of that group's faults, bound by AitInfoOneInfoAdapter with the item_bj_ait_two_diagnose
 * layout.
 */
package com.garviro.plus.project.boss.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AITShowInfoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AitInfoOneAdapter extends BaseQuickAdapter<AITShowInfoBean.DataBean.FaultListBean> {

    private AitInfoOneInfoAdapter infoAdapter;

    public AitInfoOneAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AITShowInfoBean.DataBean.FaultListBean item) {

        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvNumber, item.getFault_count());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rcAITInfo);
        // A new inner adapter and layout manager are built on every bind, so a recycled row drops
        // the previous group's list; the field holds only the adapter from the latest bind.
        infoAdapter = new AitInfoOneInfoAdapter(R.layout.item_bj_ait_two_diagnose, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(infoAdapter);
        infoAdapter.setNewData(item.getFault());


    }
}
