/*
 * Binds repair-order rows with brand image, plate styled by its colour, status label and icon, car
 * model, store alias and opening time. Each convert call fetches the row's four views, then passes
 * the plate colour and status to two private helpers. Each branch of a helper sets the same view
 * properties, so recycled rows are restyled completely. Brand images are loaded through the shared
 * ImageLoader singleton.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.RepairOrderListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * Binds rows exactly like OrderListAdapter; the only difference is the extra openLoadAnimation(ALPHAIN) call in the
 * constructor.
 */
public class OrderListAdapterH extends BaseQuickAdapter<RepairOrderListBean.DataBean.OrderlistBean> {
    public OrderListAdapterH(int layoutResId, List<RepairOrderListBean.DataBean.OrderlistBean> data) {
        super(layoutResId, data);
        // The animation is switched on inside the constructor, so it is already in effect before
        // the first row is bound.
        openLoadAnimation(ALPHAIN);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairOrderListBean.DataBean.OrderlistBean item) {
        // All four ids are looked up on each bind, so the item layout must provide every one of
        // them.
        TextView tvPlate = helper.getView(R.id.tvPlate);
        TextView tvStatus = helper.getView(R.id.tvOrderStatus);
        ImageView imageOrderStatus = helper.getView(R.id.imageOrderStatus);
        ImageView imageCarBrand = helper.getView(R.id.imageCarBrand);

        // No loader call when the brand image URL is null or empty; the view is cleared instead.
        if (!TextUtils.isEmpty(item.getBrand_img())) {
            ImageLoader.getInstance().loadImage(item.getBrand_img(), imageCarBrand, true);
        } else {
            imageCarBrand.setImageDrawable(null);
        }

        tvPlate.setText(item.getCar_number());
        // Runs after the plate text is set and only changes background and text colour.
        showPlateColor(item.getPlate_color(), tvPlate);
        showStatus(item.getStatus(), tvStatus, imageOrderStatus);

        // A single space separates brand and type. A null value is printed as "null" by string
        // concatenation, for example a null brand with type "B" gives "null B".
        helper.setText(R.id.tvCarModel, item.getCar_brand() + " " + item.getCar_type());
        helper.setText(R.id.tvName, item.getStore_alias());
        // create_time is shown as delivered in the bean, after the fixed label, without
        // reformatting.
        helper.setText(R.id.tvTime, "开单时间：" + item.getCreate_time());
    }

    /**
     * Turns the status code into label, text colour and icon. A null status throws
     * NullPointerException at the switch. Only "0", "1" and "2" get distinct styles. "4" shares
     * the default branch, so "3", "" or any other unknown code also shows the grey closed style.
     */
    private void showStatus(String status, TextView tvStatus, ImageView imageOrderStatus) {
        switch (status) {
            case "0":
                tvStatus.setText("待结算");
                tvStatus.setTextColor(Color.parseColor("#F57123"));
                imageOrderStatus.setImageResource(R.drawable.ic_status_wait);
                break;
            case "1":
                tvStatus.setText("已出厂");
                tvStatus.setTextColor(Color.parseColor("#00C668"));
                imageOrderStatus.setImageResource(R.drawable.ic_status_finish);
                break;
            case "2":
                tvStatus.setText("待出厂");
                tvStatus.setTextColor(Color.parseColor("#4A90E2"));
                imageOrderStatus.setImageResource(R.drawable.ic_status_outing);
                break;
            case "4":
            default:
                tvStatus.setText("已关闭");
                tvStatus.setTextColor(Color.parseColor("#9B9B9B"));
                imageOrderStatus.setImageResource(R.drawable.ic_status_closed);
                break;
        }
    }

    /**
     * A null colour is taken as empty. Anything unlisted gets the blue background with white text,
     * and "green" ends the same as "green_yellow".
     */
    private void showPlateColor(String plate_color, TextView tvPlate) {
        switch (plate_color == null ? "" : plate_color) {
            case "blue":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                tvPlate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "yellow":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_yellow_s);
                tvPlate.setTextColor(Color.parseColor("#000000"));
                break;
            case "black":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_black_s);
                tvPlate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "white":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_white_s);
                tvPlate.setTextColor(Color.parseColor("#000000"));
                break;
            case "green":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                tvPlate.setTextColor(Color.parseColor("#000000"));
            case "green_yellow":
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                tvPlate.setTextColor(Color.parseColor("#000000"));
                break;
            default:
                tvPlate.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                tvPlate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }

    }

}
