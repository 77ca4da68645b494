/*
 * Renders user title rows with a name and a number, and styles at most one row, picked by its
 * layout position, as selected. setSelectedPosition only stores the index and triggers no rebind,
 * so the caller must refresh the list for the new styling to appear.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.UserTitleBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class UserTitleAdapter extends BaseQuickAdapter<UserTitleBean> {
    public UserTitleAdapter(int layoutResId, List<UserTitleBean> data) {
        super(layoutResId, data);
    }

    /**
     * Defaults to 0, so the first row appears selected before setSelectedPosition is ever called.
     */
    int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTitleBean item) {

            helper.setText(R.id.itemUserName, item.getName());
            helper.setText(R.id.itemUserNumber, item.getNumber());

            //选中
            View itemUserView = helper.getView(R.id.itemUserView);
            TextView tvItemUserName = (TextView) helper.getView(R.id.itemUserName);
            TextView tvItemNumber = (TextView) helper.getView(R.id.itemUserNumber);
            // The selected row shows the marker view, a bold name and the darker number colour.
            // Every other row hides the marker and resets both, which matters because recycled row
            // views would otherwise keep another row's styling.
            if (helper.getLayoutPosition() == selectedPosition) {
                //选中
                itemUserView.setVisibility(View.VISIBLE);
                tvItemUserName.getPaint().setFakeBoldText(true);
                tvItemNumber.setTextColor(0xff4a4a4a);
            }else{
                //不选中
                itemUserView.setVisibility(View.GONE);
                tvItemUserName.getPaint().setFakeBoldText(false);
                tvItemNumber.setTextColor(0xff858488);
            }
    }
}
