/*
 * Binds each visit with unfinished projects to a row showing its date and a nested list of its
 * undone items through HistoryMKProjectItemAdapter. Tapping an inner item flips that item's bool
 * flag in the bean and rebinds only that inner row. vShow and vShow1 are made invisible on the
 * first and last rows.
 */
package com.garviro.plus.project.boss.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.MKHistoryBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryMKCarAdapter extends BaseQuickAdapter<MKHistoryBean.DataBean> {
    /**
     * Holds the inner adapter of the most recently bound row only; per-row references live in the
     * click listeners.
     */
    private HistoryMKProjectItemAdapter projectItemAdapter;
    public HistoryMKCarAdapter(int layoutResId, List<MKHistoryBean.DataBean> datas){
        super(layoutResId,datas);
    }
    @Override
    protected void convert(final BaseViewHolder holder, final MKHistoryBean.DataBean bean) {
        // Shows add_time followed by " 到店未做项目".
        holder.setText(R.id.tvTime,bean.getAdd_time()+" 到店未做项目");

        RecyclerView rvProject = holder.getView(R.id.rcProjectHistory);

         projectItemAdapter = new HistoryMKProjectItemAdapter(R.layout.item_mk_car_hproject,null);
        // the field is overwritten by later rows; the listener keeps this row's adapter
        final HistoryMKProjectItemAdapter rowAdapter = projectItemAdapter;
        projectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
                // Index i comes from the inner adapter and indexes getUndone directly, because
                // that same list becomes the inner adapter's data below.
                bean.getUndone().get(i).setBool(!bean.getUndone().get(i).isBool());
                rowAdapter.notifyItemChanged(i);
            }
        });
        rvProject.setLayoutManager(new LinearLayoutManager(mContext));
        rvProject.setAdapter(projectItemAdapter);

        projectItemAdapter.setNewData(bean.getUndone());

        // The first row hides vShow and the row at the last position of mData hides vShow1.
        // INVISIBLE keeps the spacing.
        if(holder.getLayoutPosition() == 0){
            holder.getView(R.id.vShow).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.vShow).setVisibility(View.VISIBLE);
        }

        if(holder.getLayoutPosition() == mData.size()-1){
            holder.getView(R.id.vShow1).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.vShow1).setVisibility(View.VISIBLE);
        }
    }
}
