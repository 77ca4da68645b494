/*
 * Binds returnable parts as rows with a checkbox, a quantity stepper and an amount. The plus
 * button never steps num above real_num and the minus button never steps it below 1; each tap
 * writes num into the bean, redraws the count and the amount, and reports through onNumberChanged.
 * Checking a row, either on the box or by tapping the row, stores the check flag in the bean and
 * reports through onItemChecked, so the listener reads the current state from the bean it
 * receives.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ReturnSalesAdapter extends BaseQuickAdapter<MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> {

    public interface OnReturnChangeListener {
        void onItemChecked(MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean item);
        void onNumberChanged(MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean item);
    }

    private OnReturnChangeListener listener;

    public void setOnReturnChangeListener(OnReturnChangeListener listener) {
        this.listener = listener;
    }

    public ReturnSalesAdapter(int layoutResId, List<MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean item) {
        // 设置基本信息
        holder.setText(R.id.item_name, item.getName());
        holder.setText(R.id.item_band,"品牌："+ item.getBrand());
        holder.setText(R.id.item_oe, "OE号：" + item.getOe());
        // real_num is the upper bound for the plus button, where it is parsed as an int.
        holder.setText(R.id.item_number,"可退数量："+ item.getReal_num());
        holder.setText(R.id.edtFee, String.valueOf(item.getNum()));
        holder.setText(R.id.item_price,"¥"+item.getOriginal_price());
        holder.setText(R.id.item_oe, "OE号：" + item.getOe());
        String returningNum = item.getReturning_num();
        TextView textView = holder.getView(R.id.text_red);
        // original_price must parse as a double; both stepper handlers parse it again.
        double price = Double.parseDouble(item.getOriginal_price());
        double numbers = item.getNum();
        // The amount is price times num computed with BigDecimal, so a price of "12.5" and num 3
        // show 37.5.
        holder.setText(R.id.text_price,"金额：¥"+BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(numbers)).doubleValue());
        // A returning_num of "0" hides the in-progress notice but keeps its space; any other value
        // shows that count of items being returned.
        if (returningNum.equals("0")){
            textView.setVisibility(View.INVISIBLE);
        }else {
            textView.setVisibility(View.VISIBLE);
            holder.setText(R.id.text_red,item.getReturning_num()+"件退货中…");
        }

        //数量加
        holder.getView(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num is read from the bean on each tap, so it includes earlier taps; with
                // real_num "3", num 2 steps to 3, but num 3 shows a toast and stays.
                int currentQuantity = item.getNum();
                int maxQuantity = Integer.parseInt(item.getReal_num());
                if (currentQuantity + 1 <= maxQuantity) {
                    int newQuantity = currentQuantity + 1;
                    double p = Double.parseDouble(item.getOriginal_price());
                    double n = BigDecimal.valueOf(p).multiply(BigDecimal.valueOf(newQuantity)).doubleValue();
                    holder.setText(R.id.edtFee,newQuantity+"");
                    holder.setText(R.id.text_price,"金额：¥"+n);
                    // Writing num back into the bean keeps it across rebinding and lets the
                    // listener read the new count.
                    item.setNum(newQuantity);
                    if (listener != null) {
                        listener.onNumberChanged(item);
                    }
                }else {
                    ToastUtil2.showToast(mContext, "退货数量不可大于可退数量");
                }
            }
        });

        //数量减
        holder.getView(R.id.tvMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    int currentQuantity = item.getNum();
                    // At 1 the count stays 1 and a toast is shown, but the count text, the amount
                    // and the listener are still updated with the unchanged value.
                    if (currentQuantity > 1) {
                        currentQuantity--;
                    }else {
                        ToastUtil2.showToast(mContext, "商品数量不能少于1");
                    }
                    holder.setText(R.id.edtFee, currentQuantity +"");
                    item.setNum(currentQuantity);
                    double q = Double.parseDouble(item.getOriginal_price());
                    double p = currentQuantity;
                    double m = BigDecimal.valueOf(p).multiply(BigDecimal.valueOf(q)).doubleValue();

                    holder.setText(R.id.text_price,"金额：¥"+m);
                    if (listener != null) {
                        listener.onNumberChanged(item);
                    }


            }
        });
        //复选框
        CheckBox checkBox = holder.getView(R.id.item_return_check);
        // The old listener is detached first, so this programmatic setChecked does not fire it.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only during a touch on the box itself, so a setChecked call
                // from code, as in the row tap below, updates the flag without a callback.
                item.setCheck(isChecked);
                // 仅在手动操作时触发回调
                if (checkBox.isPressed() && listener != null) {
                    listener.onItemChecked(item);
                }
            }
        });




        // 整个Item的点击事件
        holder.itemView.setOnClickListener(v -> {
            // Toggling from code runs the check listener, which stores the new flag but skips its
            // callback, so this handler sends the one report itself.
            checkBox.setChecked(!item.isCheck());
            if (listener != null) {
                listener.onItemChecked(item);
            }
        });

    }
}
