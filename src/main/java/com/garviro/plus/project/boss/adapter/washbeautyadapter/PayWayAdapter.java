/*
 * Binds pay-method rows, each with an icon chosen from its label, a check mark on the one selected
 * row, and a delete button. The selection lives only in selectedPosition. When a listener is set,
 * a row tap moves the selection and refreshes the old and new rows, and a delete adjusts the index
 * before the listener is told; convert draws each check from it.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.PayWayListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<PayWayListBean.DataBean> {


    /**
     * Read at tap time; while it is null, neither selection nor delete taps change anything.
     */
    public PayWayListener listener;

    public interface PayWayListener {
        void onSelect(PayWayListBean.DataBean payWayBean);

        void onDelete(PayWayListBean.DataBean payWayBean);
    }


    public void setListener(PayWayListener listener) {
        this.listener = listener;
    }

    public PayWayAdapter(int layoutResId, List<PayWayListBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;


    @Override
    protected void convert(BaseViewHolder helper, PayWayListBean.DataBean item) {
        helper.setText(R.id.tvItemPayWay, item.getMethod())
        ;
        TextView tvDelete = (TextView) helper.getView(R.id.tvDelete);
        ImageView imgItemSelect = (ImageView) helper.getView(R.id.imgItemSelect);
        ImageView imgPayWayIcon = (ImageView) helper.getView(R.id.imgPayWayIcon);
        RelativeLayout RlItemPayWay = (RelativeLayout) helper.getView(R.id.RlItemPayWay);

        // Redrawn on every bind, so a reused holder never keeps an earlier row's check.
        if (helper.getLayoutPosition() == selectedPosition) {
            imgItemSelect.setImageResource(R.drawable.ic_check_single_true);
        } else {
            imgItemSelect.setImageResource(R.drawable.ic_check_single);
        }

        // Labels are tested in this order and the first contained substring wins; any other label
        // gets the generic icon. getMethod must not return null.
        if (item.getMethod().contains("支付宝")){
            imgPayWayIcon.setImageResource(R.drawable.ic_jsc_alipay);
        }else if (item.getMethod().contains("微信")){
            imgPayWayIcon.setImageResource(R.drawable.ic_jsc_wx_pay);
        }else if (item.getMethod().contains("银行卡")){
            imgPayWayIcon.setImageResource(R.drawable.ic_jsc_bank);
        }else{
            imgPayWayIcon.setImageResource(R.drawable.ic_jsc_other_pay_way);
        }





        // The old row is refreshed before selectedPosition moves so its check clears, then the new
        // row is refreshed to show its check. With no earlier selection, the first call receives
        // -1.
        RlItemPayWay.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(item);
                notifyItemChanged(selectedPosition);
                selectedPosition = helper.getLayoutPosition();
                notifyItemChanged(selectedPosition);
            }
        });
        // Deleting clears the selection if the checked row goes, or shifts it up if a row above it goes.
        tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                // Example: with row 3 selected, deleting row 1 makes the selection 2, because row
                // 3 moves up once the item is gone.
                int deletedPosition = helper.getLayoutPosition();
                if (deletedPosition == selectedPosition) {
                    selectedPosition = -1;
                } else if (deletedPosition < selectedPosition) {
                    selectedPosition--;
                }
                listener.onDelete(item);
            }
        });
    }


}
