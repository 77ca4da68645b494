/*
 * Binds customer rows: the alias, the plate number styled by applyPlateColor, the car type, a
 * car-count label, a level icon from consume_type, and a message icon that is green when is_follow
 * is "1". The mode passed to the constructor only decides whether the alpha load animation is
 * turned on. applyPlateColor maps plate colour codes to a plate background and text colour, with
 * gray as the fallback.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.UserBean;
import com.garviro.plus.project_base_config.utill.StringUtil;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * @Description: 客户管理 适配器
 */
public class UserCountAdapter extends BaseQuickAdapter<UserBean.DataBean.CustomerlistBean> {
    private final String mode;

    /**
     * openLoadAnimation(ALPHAIN) is called only when mode equals "1". Null or any other mode skips it.
     */
    public UserCountAdapter(int layoutResId, List<UserBean.DataBean.CustomerlistBean> data, String mode) {
        super(layoutResId, data);
        if ("1".equals(mode)) {
            openLoadAnimation(ALPHAIN);
        }
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean.DataBean.CustomerlistBean item) {
        UserBean.DataBean.CustomerlistBean userBean = item;
        //用户名字
        holder.setText(R.id.itemUserCountName, "" + userBean.getStore_alias());
        holder.setText(R.id.tvCarNumber, userBean.getCar_number());//车牌
        ImageView imageMessage = (ImageView) holder.getView(R.id.imageMessage);
        TextView tvCarNumber = (TextView) holder.getView(R.id.tvCarNumber);
        applyPlateColor(userBean.getPlate_color(), tvCarNumber);//车牌颜色
        // The empty-string prefix makes a null car type show as the text "null".
        holder.setText(R.id.tvCarType, "" + userBean.getCar_type());//车的型号
        // A car_count that StringUtil.isEmpty reports as non-empty must parse as an int. "3" shows
        // "共3辆车", while "0", a negative count or an empty value clears the label so a recycled row
        // loses old text.
        if (!StringUtil.isEmpty(userBean.getCar_count())) {
            String car_count = userBean.getCar_count();//共几辆车
            if (Integer.parseInt(car_count) > 0) {
                holder.setText(R.id.tvCarTotal, "共" + car_count + "辆车");
            } else {
                holder.setText(R.id.tvCarTotal, "");//共几辆车
            }
        } else {
            holder.setText(R.id.tvCarTotal, "");
        }
       //用户评级
        String consume_type = userBean.getConsume_type();
        ImageView ivLevel= (ImageView) holder.getView(R.id.ivLevel);
        // consume_type "0", "1" and "2" map to the first three level icons; null or any other
        // value gets the fourth.
        if ("0".equals(consume_type)) {
            ivLevel.setImageResource(R.drawable.ic_user_a);
        } else if ("1".equals(consume_type)) {
            ivLevel.setImageResource(R.drawable.ic_user_b);
        } else if ("2".equals(consume_type)) {
            ivLevel.setImageResource(R.drawable.ic_user_c);
        } else {
            ivLevel.setImageResource(R.drawable.ic_user_d);
        }

        //是否关注车主
        if ("1".equals(userBean.getIs_follow())) {
            // Only the exact string "1" gives the green icon; null and every other value give
            // gray.
            imageMessage.setImageResource(R.drawable.ic_message_green);
        } else {
            imageMessage.setImageResource(R.drawable.ic_message_gray);
        }
    }

    /**
     * 设置 车牌颜色
     *
     * @param plateColor 车牌颜色
     * @param plateView          车牌控件
     */
    private void applyPlateColor(String plateColor, TextView plateView) {
        // Unlike the turnover list, "blue" is its own case here, and unknown colours get a gray
        // plate with black text. A null colour also gets the gray plate.
        switch (plateColor == null ? "" : plateColor) {
            // Text is white only on black and blue plates; the gray default, which also covers
            // null, uses black text.
            case "yellow":
                plateView.setBackgroundResource(R.drawable.ic_plate_bg_yellow_s);
                plateView.setTextColor(Color.parseColor("#000000"));
                break;
            case "white":
                plateView.setBackgroundResource(R.drawable.ic_plate_bg_white_s);
                plateView.setTextColor(Color.parseColor("#000000"));
                break;
            case "black":
                plateView.setBackgroundResource(R.drawable.ic_plate_bg_black_s);
                plateView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "green":
            case "green_yellow":
                plateView.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                plateView.setTextColor(Color.parseColor("#000000"));
                break;
            case "blue":
                plateView.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                plateView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            default:
                plateView.setBackgroundResource(R.drawable.ic_plate_bg_gray_s);
                plateView.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }
}
