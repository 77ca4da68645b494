/*
 * Binds customer-class rows as a single-choice list. The row whose layout position equals
 * selectedPosition shows the checked icon and has its item's choose flag set to true; each other
 * bound row gets false. Levels A to D choose an icon, a label and a text colour, and E hides the
 * icon and shows a system-computed label. Nothing is checked until setSelectedPosition is called
 * and the rows are bound again.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.UserSettingClassBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * @Description: 客户分类管理 的适配器
 */
public class UserClassArrayAdapter extends BaseQuickAdapter<UserSettingClassBean.DataBean> {
     private List<UserSettingClassBean.DataBean> dataList;
    public UserClassArrayAdapter(int layoutResId, List<UserSettingClassBean.DataBean> data) {
        super(layoutResId, data);
        this.dataList=data;
    }

    /**
     * -1 matches no layout position, so no row starts checked.
     */
    private int selectedPosition=-1;//标识选择的Item

    @Override
    protected void convert(BaseViewHolder holder, UserSettingClassBean.DataBean item) {
        ImageView iv = (ImageView) holder.getView(R.id.rbArray);
        ImageView ivUserA = (ImageView) holder.getView(R.id.ivUserA);
        TextView tvUserClassName = (TextView) holder.getView(R.id.tvUserClassName);
        TextView tvType= (TextView) holder.getView(R.id.tvUserClassContent);

        holder.setText(R.id.tvUserClassContent,item.getContent());
        // The choose flag is written while binding, so an item reflects the selection only after
        // its row has been bound again.
        if (holder.getLayoutPosition() == selectedPosition) {
            iv.setImageResource(R.drawable.ic_check_single_true);
            item.setChoose(true);
        } else {
            iv.setImageResource(R.drawable.ic_check_single);
            item.setChoose(false);
        }

        // getLevel must not be null. A level outside A to E changes none of the label, its colour
        // or the icon visibility, so the holder keeps what it showed before.
        if (item.getLevel().equals("A")){
            ivUserA.setImageResource(R.drawable.ic_user_a);
            ivUserA.setVisibility(View.VISIBLE);
            tvUserClassName.setText("活跃用户 A类——");
            tvUserClassName.setTextColor(Color.parseColor("#BF3819"));
        }else if (item.getLevel().equals("B")){
            ivUserA.setImageResource(R.drawable.ic_user_b);
            ivUserA.setVisibility(View.VISIBLE);
            tvUserClassName.setText("稳定用户 B类——");
            tvUserClassName.setTextColor(Color.parseColor("#4A90E2"));
        }else if (item.getLevel().equals("C")){
            ivUserA.setImageResource(R.drawable.ic_user_c);
            ivUserA.setVisibility(View.VISIBLE);
            tvUserClassName.setText("初级用户 C类——");
            tvUserClassName.setTextColor(Color.parseColor("#669999"));
        }else if (item.getLevel().equals("D")){
            ivUserA.setImageResource(R.drawable.ic_user_d);
            ivUserA.setVisibility(View.VISIBLE);
            tvUserClassName.setText("流失用户 D类——");
            tvUserClassName.setTextColor(Color.parseColor("#858488"));
        }else if (item.getLevel().equals("E")){
            // E only hides the icon without setting a resource; binding A to D later makes it
            // visible again.
            tvUserClassName.setText("系统自动计算");
            tvUserClassName.setTextColor(Color.parseColor("#858488"));
            ivUserA.setVisibility(View.GONE);
        }
        tvType.setText(item.getContent());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
