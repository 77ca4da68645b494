/*
 * Renders the list of insurance entries that are waiting for a quote. Each row shows the plate
 * number styled by its plate color, the policyholder, the car model, and a status label when the
 * status is "1". The diff_time string decides the expiry area. Empty means unknown, zero or above
 * counts down the days to expiry, and a negative value marks the cover as lapsed and hides the day
 * count.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.insurance.bean.NotOkTakePriceBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * “待报价” 的列表
 */

public class InsureWaitListAdapter extends BaseQuickAdapter<NotOkTakePriceBean.DataBean.ListBean> {

    public InsureWaitListAdapter(int res, List<NotOkTakePriceBean.DataBean.ListBean> data) {
        super(res, data);
        openLoadAnimation(ALPHAIN);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotOkTakePriceBean.DataBean.ListBean item) {
        if (holder.getLayoutPosition() == 0) {
            holder.a(R.id.space, true);
        } else {
            holder.a(R.id.space, false);
        }

        TextView plate = holder.getView(R.id.tvPlate);
        plate.setText(item.getCar_number());
        String plateColor = item.getPlate_color();
        // A null plate color is replaced with an empty string before the switch, which sends it to
        // the default blue styling.
        setPlateColor(plateColor == null ? "" : plateColor, plate);

        holder.setText(R.id.tvName, "投保人：" + item.getCar_owner());
        holder.setText(R.id.tvCarModel, item.getModel_name());

        //        待报价
        if ("1".equals(item.getStatus())) {
            // Only status "1" writes this label; any other status value leaves tvStatus untouched.
            holder.setText(R.id.tvStatus, "待报价");
        }

        /**
         * 距到期几天
         */
        if (TextUtils.isEmpty(item.getDiff_time())) {
            // TextUtils.isEmpty covers both null and "", and either one ends binding here before
            // any parsing.
            holder.setText(R.id.tvInsureStatus, "未知");

            holder.a(R.id.tvArrivedTime, false);
            holder.a(R.id.tvLabelDay, false);

            return;
        }

        // Only emptiness is checked above, so a non-numeric diff_time makes parseInt throw
        // NumberFormatException.
        int num = Integer.parseInt(item.getDiff_time());

        // The absolute value is displayed, so -5 and 5 both show 5; the sign only chooses the
        // label and visibility below.
        holder.setText(R.id.tvArrivedTime, String.valueOf(Math.abs(num)));
        // Zero counts as still insured: diff_time "0" shows the expiry label with 0 days.
        if (num >= 0) {
            holder.setText(R.id.tvInsureStatus, "距到期");
            holder.a(R.id.tvArrivedTime, true);
            holder.a(R.id.tvLabelDay, true);
        } else {
            holder.setText(R.id.tvInsureStatus, "已脱保");
            holder.a(R.id.tvArrivedTime, false);
            holder.a(R.id.tvLabelDay, false);
        }
    }

    /**
     * plateColor must not be null, since a switch on a null String throws NullPointerException. Dark
     * backgrounds get white text and light ones black.
     */
    private void setPlateColor(String plateColor, TextView plate) {
        switch (plateColor) {
            case "blue":
                plate.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                plate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "yellow":
                plate.setBackgroundResource(R.drawable.ic_plate_bg_yellow_s);
                plate.setTextColor(Color.parseColor("#000000"));
                break;
            case "white":
                plate.setBackgroundResource(R.drawable.ic_plate_bg_white_s);
                plate.setTextColor(Color.parseColor("#000000"));
                break;
            case "black":
                plate.setBackgroundResource(R.drawable.ic_plate_bg_black_s);
                plate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "green":
                plate.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                plate.setTextColor(Color.parseColor("#000000"));
                break;
            case "green_yellow":
                plate.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                plate.setTextColor(Color.parseColor("#000000"));
                break;
            // Any color not listed above, including the empty string that stands in for null, gets
            // the blue background with white text.
            default:
                plate.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                plate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }
}
