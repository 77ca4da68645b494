/*
 * Binds vehicle revenue rows: the brand image, the plate number styled by applyPlateColor, the
 * model, the customer alias, the price after a plus sign, and a corner icon for the record type.
 * Only "维修" and "洗美" get their own corner icons; any other type, null included, gets the third
 * icon. Only the first row shows the leading spacer.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.TurnoverBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * @Description: 营收  适配器
 */
public class TurnoverListAdapter extends BaseQuickAdapter<TurnoverBean.DataBean.ListBean> {
    public TurnoverListAdapter(int layoutResId, List<TurnoverBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TurnoverBean.DataBean.ListBean item) {
        TextView tvPlate=(TextView)holder.getView(R.id.tvPlate);
        Space space= (Space) holder.getView(R.id.space);
        ImageView imageCarBrand = (ImageView) holder.getView(R.id.imageCarBrand);
        ImageView image= (ImageView) holder.getView(R.id.image);//右上角按钮——类型

        // An empty brand image clears the drawable so a recycled holder does not keep the previous
        // row's logo.
        if (!TextUtils.isEmpty(item.getBrand_img())){
            ImageLoader.getInstance().loadImage(item.getBrand_img(), imageCarBrand, true);
        }else{
            imageCarBrand.setImageDrawable(null);
        }
        tvPlate.setText(item.getCar_number());
        applyPlateColor(item.getPlate_color(), tvPlate);
        // Brand and type are joined by one space, and string concatenation turns a null value into
        // the text "null".
        holder.setText(R.id.tvCarModel,item.getCar_brand()+" "+item.getCar_type());
        holder.setText(R.id.tvName,item.getCustomer_alias());
        // The price is shown unformatted, so "150" appears as "+150".
        holder.setText(R.id.tvMoney,"+"+item.getPrice());

        //右上角按钮 类型
        if ("维修".equals(item.getType())){
            //维修
            image.setImageResource(R.drawable.ic_repair_right_top);
        }else if ("洗美".equals(item.getType())){
            //洗美
            image.setImageResource(R.drawable.ic_wash_right_top);
        }else{
            //保险
            image.setImageResource(R.drawable.ic_insure_right_top);
        }


        if (holder.getLayoutPosition() ==0){
            space.setVisibility(View.VISIBLE);
        }else{
            space.setVisibility(View.GONE);
        }
    }


    /**
     * 设置 车牌颜色
     * @param plateColor 车牌颜色
     * @param plateView 车牌控件
     */
    private void applyPlateColor(String plateColor, TextView plateView) {
        // A null plateColor is taken as empty. "green_yellow" shares the green plate. "blue" and
        // any unknown colour get the blue plate with white text.
        switch (plateColor == null ? "" : plateColor) {
            // Yellow, white and green plates get black text; black and blue plates get white text.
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
            default:
                plateView.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                plateView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

}
