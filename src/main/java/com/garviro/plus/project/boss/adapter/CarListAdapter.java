/*
 * Binds a car row with the brand image or a fallback logo, the plate number styled by plate color,
 * and a model line joined from brand, type and spec. applyPlateStyle maps the color string to a
 * plate background and a text color.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.rongbean.MessageInfoBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<MessageInfoBean.DataBean.CarListBean> {


    public CarListAdapter(int layoutResId, List<MessageInfoBean.DataBean.CarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfoBean.DataBean.CarListBean item) {
        TextView tvPlate = (TextView) helper.getView(R.id.tvPlate);
        ImageView imageCarBrand = (ImageView) helper.getView(R.id.imageCarBrand);
        // An empty or null brand_img falls back to ic_boss_logo instead of loading.
        if (!TextUtils.isEmpty(item.getBrand_img()))
            ImageLoader.getInstance().loadImage(item.getBrand_img(), imageCarBrand, true);
        else imageCarBrand.setImageResource(R.drawable.ic_boss_logo);

        tvPlate.setText(item.getCar_number());
        String plateColor = item.getPlate_color();
        applyPlateStyle(plateColor, tvPlate);
        // The parts are joined with single spaces. A null part appears as the text "null", because
        // string concatenation renders null that way.
        helper.setText(R.id.tvCarModel, item.getCar_brand() + " " + item.getCar_type() + " " + item.getCars_spec());
    }

    /**
     * Null is mapped to "" before the switch, since switching on a null String throws
     * NullPointerException. Both "" and any unlisted color then take the default blue plate with
     * white text.
     */
    private void applyPlateStyle(String type, TextView textView) {
        switch (type == null ? "" : type) {
            case "blue":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "yellow":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_yellow_s);
                textView.setTextColor(Color.parseColor("#000000"));
                break;
            case "white":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_white_s);
                textView.setTextColor(Color.parseColor("#000000"));
                break;
            case "black":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_black_s);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            // Green has no break, so it continues into green_yellow; both end with the green
            // background and black text.
            case "green":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                textView.setTextColor(Color.parseColor("#000000"));
            case "green_yellow":
                textView.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                textView.setTextColor(Color.parseColor("#000000"));
                break;
            default:
                textView.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }
}
