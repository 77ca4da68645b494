/*
 * Binds order-upload rows and lets the screen pick which orders to upload. The filter from
 * setFilter decides each row's look. When mode and stage are both "0", rows with upload status "0"
 * or "2" show a checkbox that reflects the item's own checked flag. mode alone picks the status
 * text and the action label. Taps on the action text report the row's layout position to the
 * IndexCallback set through setClickListener.
 */
package com.garviro.plus.project.boss.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.OrderUploadListBean;
import com.garviro.plus.project.boss.listener.IndexCallback;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class OrderUploadListAdapter extends BaseQuickAdapter<OrderUploadListBean.DataBean.ListBean> {

    /**
     * Read when a tap happens, not when the row is bound, so it may be set or replaced after rows
     * are shown. While it is null, taps are ignored.
     */
    private IndexCallback listener;
    /**
     * mode and stage both start null, so until setFilter is called every row hides its checkbox
     * and shows the uploaded label.
     */
    private String mode;
    private String stage;

    public OrderUploadListAdapter(int layoutResId, List<OrderUploadListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderUploadListBean.DataBean.ListBean item) {
        CheckedTextView checkedTextView = helper.getView(R.id.ctv);

        // equals is called on the literal, so a null mode or stage simply fails the test instead
        // of throwing.
        if ("0".equals(mode) && "0".equals(stage)) {
            if ("0".equals(item.getUp_status()) || "2".equals(item.getUp_status())) {
                //待上传和上传失败的时候显示CheckBox
                checkedTextView.setVisibility(View.VISIBLE);
                // The check state is read from the bean, so it survives row recycling as long as
                // the caller keeps isChecked up to date.
                checkedTextView.setChecked(item.isChecked());
            } else {
                checkedTextView.setVisibility(View.GONE);
            }
        } else {
            checkedTextView.setVisibility(View.GONE);
        }


        TextView tvPlate = helper.getView(R.id.tvPlate);
        TextView tvUploadStatus = helper.getView(R.id.tvUploadStatus);
        TextView tvLook = helper.getView(R.id.tvLook);
        ImageView imageCarBrand = helper.getView(R.id.imageCarBrand);

        if (!TextUtils.isEmpty(item.getBrand_img())) {
            ImageLoader.getInstance().loadImage(item.getBrand_img(), imageCarBrand, true);
        } else {
            imageCarBrand.setImageDrawable(null);
        }

        tvPlate.setText(item.getCar_number());
        showPlateColor(item.getPlate_color(), tvPlate);
        showUploadStatus(item.getUp_status(), tvUploadStatus, tvLook);
        // Unlike the repair-order lists, the model line shows only car_type, with no brand in
        // front.
        helper.setText(R.id.tvCarModel, item.getCar_type());
        helper.setText(R.id.tvName, item.getStore_alias());
        helper.setText(R.id.tvTime, item.getCreate_time());

        //查看/上传/或处理工单的点击事件
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it matches the row's current place even
                    // if rows moved after binding.
                    listener.onIndexChanged(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * In mode "0", status codes "0", "1" and "2" each get their own label and action text. Any
     * other code sets neither view, so both keep whatever they showed before. Any mode other than
     * "0", null included, shows the uploaded label whatever the status.
     */
    private void showUploadStatus(String desc, TextView tvUploadStatus, TextView tvLook) {
        if ("0".equals(mode)) {
            if ("0".equals(desc)) {
                tvUploadStatus.setTextColor(Color.parseColor("#62AC0D"));
                tvUploadStatus.setText("待上传");
                tvLook.setText("上传工单");
            } else if ("1".equals(desc)) {
                tvUploadStatus.setTextColor(Color.parseColor("#62AC0D"));
                tvUploadStatus.setText("上传中");
                tvLook.setText("查看工单");
            } else if ("2".equals(desc)) {
                tvUploadStatus.setTextColor(Color.parseColor("#FF383D"));
                tvUploadStatus.setText("上传失败");
                tvLook.setText("查看原因");
            }
        } else {
            tvUploadStatus.setTextColor(Color.parseColor("#62AC0D"));
            tvUploadStatus.setText("已上传");
            tvLook.setText("查看工单");
        }

    }


    public void setClickListener(IndexCallback listener) {
        this.listener = listener;
    }

    private void showPlateColor(String plate_color, TextView tvPlate) {
        // A null plate colour is taken as empty; unlisted colours fall back to blue with white
        // text.
        switch (plate_color == null ? "" : plate_color) {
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
            // "green" runs on into "green_yellow" without a break, and both set the same green
            // background and black text.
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

    /**
     * Only stores the values. Rows pick them up the next time they are bound, so already shown
     * rows need a refresh before they change.
     */
    public void setFilter(String mode, String stage) {
        this.mode = mode;
        this.stage = stage;
    }
}
