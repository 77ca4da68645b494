/*
 * Binds the parts of one repair item in the nested list, each with a name, a fee label and a
 * quantity editor. Quantity and fee edits are written into the PartsBean, and each posts a sticky
 * EventsRefreshPriceBean(1); deletes go through the library's remove. The vin, car number and host
 * fragment come from the setters. A fee tap passes the vin and car number to a SetPriceFragment
 * opened through the host fragment.
 */
package com.garviro.plus.project.boss.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.washbeauty.SetPriceFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.List;

public class FinishMKTwoAdapter extends BaseQuickAdapter<CreateRepairBean.SubBean.PartsBean> {

    /**
     * Default to empty strings so the fee-tap bundle gets non-null values when the setters are
     * never called, unless a setter is passed null.
     */
    private String vin = "";
    private String carNum = "";
    /**
     * Must be set before a fee label is tapped, because addFragment is called on it.
     */
    private BaseFragment fragment;

    public FinishMKTwoAdapter(int item_mk_bao_p2, List<CreateRepairBean.SubBean.PartsBean> parts) {
        super(item_mk_bao_p2, parts);
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CreateRepairBean.SubBean.PartsBean bean) {

        holder.setText(R.id.tvName, bean.getCname());

        final ImageView ivDelParts = (ImageView) holder.getView(R.id.ivDelParts);
        final TextView tvFee = (TextView) holder.getView(R.id.tvFee);

        //设置默认费用
        tvFee.setText(!TextUtils.isEmpty(bean.getFee()) ? String.format("%s>", formatFee(Double.valueOf(bean.getFee()))) : "去报价>");
        //设置文本背景
        tvFee.setBackgroundResource(!TextUtils.isEmpty(bean.getFee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

        if (bean.isBool()) {

            ivDelParts.setVisibility(View.GONE);
            holder.getView(R.id.rlEditPart).setVisibility(View.VISIBLE);
        } else {

            ivDelParts.setVisibility(View.VISIBLE);
            holder.getView(R.id.rlEditPart).setVisibility(View.GONE);
        }

        // The divider is hidden only on the last row, e.g. with three parts only position 2 hides
        // it.
        holder.getView(R.id.lineBottom).setVisibility(holder.getLayoutPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);

        //点击报价
        tvFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle myBundle = new Bundle();
                myBundle.putString("name", bean.getCname());
                myBundle.putString("vin", vin);
                myBundle.putString("carnum", carNum);
                // Besides the part name, the price screen gets the vin and car number supplied by
                // the outer adapter and a fixed type "0".
                myBundle.putString("type", "0");

                SetPriceFragment fragment = new SetPriceFragment();
                fragment.setPriceListener(result -> {
                    // The chosen price becomes both fee and reality_fee, and the label is redrawn
                    // by the bind-time rule, e.g. a result of "80" shows "80.00>" on blue.
                    bean.setFee(result);
                    bean.setReality_fee(result);
                    //赋值成功以后设置文本属性
                    tvFee.setText(!TextUtils.isEmpty(bean.getFee()) ? String.format("%s>", formatFee(Double.valueOf(bean.getFee()))) : "去报价>");
                    //设置文本背景
                    tvFee.setBackgroundResource(!TextUtils.isEmpty(bean.getFee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

                    //把计算价格的bean通过Eventbus发送出去
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));

                });

                //传入对象
                FinishMKTwoAdapter.this.fragment.addFragment(fragment, myBundle);
            }
        });
        //删除零件
        ivDelParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position read at tap time, using the library's remove rather than
                // calling notifyDataSetChanged directly.
                remove(holder.getLayoutPosition());
            }
        });

        //数量
        final EditText edtFee = (EditText) holder.getView(R.id.edtFee);
        // The quantity is shown as stored, e.g. "2.0" after a button press, because counts are
        // written back from doubles.
        edtFee.setText(bean.getCount());
        //减
        holder.getView(R.id.tvMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts below 1 cannot be decremented, so this button never makes them negative,
                // e.g. "1.0" becomes "0.0" and "0.5" is refused. The count must parse as a number.
                if (Double.parseDouble(bean.getCount()) < 1) {
                    ToastUtil.showToast(mContext, "数量不可以小于0");
                } else {
                    bean.setCount("" + (Double.parseDouble(bean.getCount()) - 1));
                    holder.setText(R.id.edtFee, bean.getCount());
                    //把计算价格的bean通过Eventbus发送出去
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
                }
            }
        });
        //加
        holder.getView(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The increment has no upper limit; "2" becomes "3.0".
                bean.setCount("" + (Double.parseDouble(bean.getCount()) + 1));
                holder.setText(R.id.edtFee, "" + bean.getCount());
                //把计算价格的bean通过Eventbus发送出去
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
            }
        });
        //输入监听
        DecimalInputWatcher.attach(edtFee, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onBeforeChange() {
            }

            @Override
            public void onAfterChange() {
                // The check uses the stored count, not the new text, so it triggers only when a
                // negative count was already stored. In that case the field is reset to that
                // stored value.
                if (Double.parseDouble(bean.getCount()) < 0) {
                    holder.setText(R.id.edtFee,bean.getCount());
                    edtFee.setSelection(bean.getCount().length());
                    ToastUtil.showToast(mContext, "数量不可以小于0");
                } else if (edtFee.getText().toString().trim().equals("")) {
                    // An empty field stores "0", so the buttons can still parse the count.
                    bean.setCount("0");
                } else {
                    // Non-numeric text throws NumberFormatException. Otherwise the value is stored
                    // in normalised form, e.g. "4" becomes "4.0".
                    Double tempDouble = Double.parseDouble(edtFee.getText().toString().trim());
                    bean.setCount(String.valueOf(tempDouble));
                }
                //把计算价格的bean通过Eventbus发送出去
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
            }

            @Override
            public void onChanged() {

            }
        });
    }

    /**
     * 格式化金额
     */
    private String formatFee(double fee) {
        // Same two-decimal rule as the outer adapter's formatter, e.g. 12 gives "12.00".
        return new DecimalFormat("0.00").format(fee);
    }
}
