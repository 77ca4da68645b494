/*
 * Lists recommended subjects by name and shows the check image only on those whose isBool() is
 * true.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AITShowInfoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AitInfoTwoAdapter extends BaseQuickAdapter<AITShowInfoBean.DataBean.RecommendSubjectBean> {

    public AitInfoTwoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AITShowInfoBean.DataBean.RecommendSubjectBean item) {
        helper.setText(R.id.tvItemProjectName, item.getSubject_name());

        // The else branch hides the check with GONE, so a recycled row that was checked does not
        // stay checked.
        if (item.isBool()) {
            helper.getView(R.id.imageChecked).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.imageChecked).setVisibility(View.GONE);
        }

    }
}
