/*
 * Binds each service history record to a card showing repair type, time and mileage with a "KM"
 * suffix. Each card holds two nested vertical lists: project items through
 * HistoryProjectItemAdapter and parts through HistoryPartsItemAdapter. The parts section is hidden
 * when the record has no parts. vShow is made invisible on the first row and vShow1 on the last,
 * which keeps their space while hiding them at the list's ends.
 */
package com.garviro.plus.project.boss.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.HistoryCarBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryCarAdapter extends BaseQuickAdapter<HistoryCarBean.DataBean.InfoBean> {
    public HistoryCarAdapter(int layoutResId, List<HistoryCarBean.DataBean.InfoBean> datas){
        super(layoutResId,datas);
    }
    @Override
    protected void convert(final BaseViewHolder holder, final HistoryCarBean.DataBean.InfoBean bean) {
        holder.setText(R.id.tvHistoryFl,bean.getRepairtype());
        holder.setText(R.id.tvHistoryTime,bean.getCreate_time());
        holder.setText(R.id.tvHistoryLine,bean.getRepair_mileage()+"KM");

        RecyclerView rvProject = holder.getView(R.id.rcProjectHistory);

        // Both inner adapters are created fresh on every bind, so a recycled holder shows only
        // this bean's data.
        HistoryProjectItemAdapter projectItemAdapter = new HistoryProjectItemAdapter(R.layout.item_car_hproject,null);

        rvProject.setLayoutManager(new LinearLayoutManager(mContext));
        rvProject.setHasFixedSize(true);
        rvProject.setAdapter(projectItemAdapter);

        projectItemAdapter.setNewData(bean.getSub_list());

        RecyclerView rvParts = holder.getView(R.id.rcPartsHistory);

        // Made visible first, but the check after the parts data is set is what decides the final
        // visibility.
        holder.getView(R.id.llParts).setVisibility(View.VISIBLE);

        HistoryPartsItemAdapter historyPartsItemAdapter = new HistoryPartsItemAdapter(R.layout.item_car_hparts,null);

        rvParts.setLayoutManager(new LinearLayoutManager(mContext));
        rvParts.setAdapter(historyPartsItemAdapter);
        // Nested scrolling is off for the parts list so it doesn't take scroll gestures from the
        // outer list.
        rvParts.setNestedScrollingEnabled(false);

        historyPartsItemAdapter.setNewData(bean.getParts_list());

        // A null or empty parts_list hides the whole parts section.
        if(bean.getParts_list() == null || bean.getParts_list().size() <=0){
            holder.getView(R.id.llParts).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.llParts).setVisibility(View.VISIBLE);
        }

        if(holder.getLayoutPosition() == 0){
            holder.getView(R.id.vShow).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.vShow).setVisibility(View.VISIBLE);
        }

        // The row at the last index of mData hides vShow1; in a one-item list, that row hides both
        // views.
        if(holder.getLayoutPosition() == mData.size()-1){
            holder.getView(R.id.vShow1).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.vShow1).setVisibility(View.VISIBLE);
        }
    }
}
