/*
 * Binds each order row to a car's brand image, plate number, model, store alias and order time,
 * and styles the plate from the record's plate colour. convert reads the nested car info from each
 * record and passes the plate view to applyPlateStyle, which is the only place that maps a colour
 * to a background and text colour. Every row uses the same alpha entry animation, chosen once in
 * the constructor.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.SellInfoListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SellInfoListAdapter extends BaseQuickAdapter<SellInfoListBean.DataBean.ListBean> {

    public SellInfoListAdapter(int layoutResId, List<SellInfoListBean.DataBean.ListBean> data) {
        super(layoutResId, data);

        // The animation is set once here, so it applies to all rows bound by this adapter.
        openLoadAnimation(ALPHAIN);
    }

    @Override
    protected void convert(BaseViewHolder vh, SellInfoListBean.DataBean.ListBean result) {
        // 第一项出现边距
        if (vh.getLayoutPosition() == 0){
            vh.a(R.id.space, true);
        } else{
            vh.a(R.id.space, false);
        }

        TextView tvPlate = (TextView) vh.getView(R.id.tvPlate);              // 车牌号
        ImageView imageCarBrand = (ImageView) vh.getView(R.id.imageCarBrand); // 车品牌頭像
        // 头像
        SellInfoListBean.DataBean.ListBean.CarInfoBean carInfoBean = result.getCar_info();
        // Rows are recycled, so an empty brand image URL must clear the drawable, or the image
        // from the row that used this view before would remain.
        if (!TextUtils.isEmpty(carInfoBean.getBrand_img())) {
            ImageLoader.getInstance().loadImage(carInfoBean.getBrand_img(), imageCarBrand, true);
        } else {
            imageCarBrand.setImageDrawable(null);
        }
        // 车牌号
        tvPlate.setText(result.getCar_number());
        // 车牌色
        String plateColor = result.getPlate_color();
        // The plate colour sets both the plate background and the text colour.
        applyPlateStyle(plateColor,tvPlate);

        // Car info must be present on every record, since it is read here and above without a null
        // check. Brand and type are joined by one space: brand "A" and type "B" give "A B". A null
        // part prints as "null".
        vh.setText(R.id.tvCarModel, carInfoBean.getCar_brand() + " " + carInfoBean.getCar_type());   // 品牌+车型
        vh.setText(R.id.tvName, carInfoBean.getStore_alias());                                        // 门店昵称
        vh.setText(R.id.tvTime, "开单时间：" + result.getDate());                                      // 开单时间
    }

    //根据车牌颜色来设定背景和文字颜色
    private void applyPlateStyle(String plateColor, TextView tvPlate) {
        // A null colour becomes the empty string, because a switch on a null String throws; the
        // empty string then takes the default style.
        switch (plateColor == null ? "" : plateColor) {
            // Blue and black plates get white text. Yellow, white and both green values get black
            // text.
            case "blue":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                tvPlate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "yellow":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_yellow_s);
                tvPlate.setTextColor(Color.parseColor("#000000"));
                break;
            case "white":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_white_s);
                tvPlate.setTextColor(Color.parseColor("#000000"));
                break;
            case "black":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_black_s);
                tvPlate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            // Both "green" and "green_yellow" end with the green background and black text.
            case "green":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                tvPlate.setTextColor(Color.parseColor("#000000"));
            case "green_yellow":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                tvPlate.setTextColor(Color.parseColor("#000000"));
                break;
            // Any unlisted value, including empty or null, gets the blue background and white
            // text.
            default:
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                tvPlate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

}
