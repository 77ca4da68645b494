/*
 * Binds a customer's cars: the plate number, plate styling by applyPlateColor, the brand image or
 * a default background, and the brand followed by the spec. The Activity passed in is used only to
 * look up that default drawable. Every field is written on each bind, either from its value or
 * reset when the value is empty.
 */
package com.garviro.plus.project.boss.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CustomerCarListBean;
import com.garviro.plus.project_base_config.utill.StringUtil;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * @Description: 个人信息
 */
public class UserDetailAdapter extends BaseQuickAdapter<CustomerCarListBean.DataBean.CarListBean> {
    /**
     * Used only to read the default car drawable from resources when a car has no brand image.
     */
    private Activity context;

    public UserDetailAdapter(int layoutResId, List<CustomerCarListBean.DataBean.CarListBean> data, Activity mContext) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerCarListBean.DataBean.CarListBean item) {
        // Each field below is filled from its value, or reset when the value is empty.
        if (!StringUtil.isEmpty(item.getCar_number())) {
            holder.setText(R.id.tvCarNum, item.getCar_number());//车牌
        } else {
            holder.setText(R.id.tvCarNum, "");
        }
        // Values this check treats as empty are passed as "", which matches no case in
        // applyPlateColor and gets the gray plate.
        if (!StringUtil.isEmpty(item.getPlate_color())) {
            applyPlateColor(item.getPlate_color(), (TextView) holder.getView(R.id.tvCarNum));//设置车牌颜色

        } else {
            applyPlateColor("", (TextView) holder.getView(R.id.tvCarNum));
        }

        if (!StringUtil.isEmpty(item.getBrand_img())) {
            ImageLoader.getInstance().loadImage(item.getBrand_img(), ((ImageView) holder.getView(R.id.ivCar)), true);//设置车图标
        } else {
            ((ImageView) holder.getView(R.id.ivCar)).setImageDrawable(null);
            // The image drawable is cleared first so the default background is what shows in
            // ivCar.
            holder.getView(R.id.ivCar).setBackground(context.getResources().getDrawable(R.drawable.ic_default_avatar));//车的默认模板
        }
        if (!StringUtil.isEmpty(item.getCar_brand())) {//车的型号
            // Brand and spec are joined with no separator, so brand "X" and spec "Y" give "XY"; a
            // null spec shows as "null".
            holder.setText(R.id.tvCarName, item.getCar_brand() + item.getCars_spec());
        } else {
            holder.setText(R.id.tvCarName, "");
        }
    }

    /**
     * 设置 车牌颜色
     *
     * @param plateColor 车牌颜色
     * @param plateView          车牌控件
     */
    private void applyPlateColor(String plateColor, TextView plateView) {
        // Switching on a null String throws NullPointerException, so convert passes "" rather than
        // null. Unknown or empty codes take the gray plate with black text.
        switch (plateColor) {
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
