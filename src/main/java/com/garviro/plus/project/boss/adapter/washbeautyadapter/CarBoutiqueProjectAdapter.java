/*
 * Edits the sale price and quantity of each part on a price confirmation list, writing changes
 * straight into the row's PartsBean. Each edit field gets a DecimalInputWatcher whose
 * onAfterChange callback stores the parsed value, then notifies the ProjectChangeListener if one
 * is set. The minus and plus buttons change the quantity text and the bean's count directly and do
 * not call the listener themselves.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.EditText;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.ConfirmPriceBean;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarBoutiqueProjectAdapter extends BaseQuickAdapter<ConfirmPriceBean.PartsBean> {
    public CarBoutiqueProjectAdapter(int layoutResId, List<ConfirmPriceBean.PartsBean> data) {
        super(layoutResId, data);
    }

    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, final ConfirmPriceBean.PartsBean item) {
        //绑定控件
        EditText etSalePrice = (EditText) helper.getView(R.id.etSalePrice);
        EditText etProjNum = (EditText) helper.getView(R.id.etProjNum);
        TextView tvReduce = (TextView) helper.getView(R.id.tvReduce);
        TextView tvAdd = (TextView) helper.getView(R.id.tvAdd);
        //赋值
        helper.setText(R.id.tvItemOtherName, helper.getLayoutPosition() + 1 + "、" + item.getCname());
        etProjNum.setText(String.valueOf(item.getCount()));
        etSalePrice.setText(item.getFee());
        DecimalInputWatcher.attach(etSalePrice, 2, new DecimalInputWatcher.Listener() {
            @Override
            public void onChanged() {
            }
            @Override
            public void onBeforeChange() {

            }
            @Override
            public void onAfterChange() {
                // An empty price stores "0" in both fee and reality_fee. Otherwise both get the
                // double's text form, so "12" is stored as "12.0" and "12.5" stays "12.5".
                if (etSalePrice.getText().toString().trim().equals("")) {
                    item.setFee("0");
                    item.setReality_fee("0");
                } else {
                    double price = Double.parseDouble(etSalePrice.getText().toString().trim());
                    item.setFee(String.valueOf(price));
                    item.setReality_fee(String.valueOf(price));
                }
                if (listener != null) {
                    listener.onPartChanged(item);
                }
            }
        });
        DecimalInputWatcher.attach(etProjNum, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onChanged() {

            }
            @Override
            public void onBeforeChange() {
            }
            @Override
            public void onAfterChange() {
                // An empty quantity is stored as 1 rather than 0.
                if (etProjNum.getText().toString().trim().equals("")) {
                    item.setCount(1);
                } else {
                    int count = Integer.valueOf(etProjNum.getText().toString().trim());
                    item.setCount(count);
                }
                if (listener != null) {
                    listener.onPartChanged(item);
                }
            }
        });
        tvReduce.setOnClickListener(view -> {
            // An empty field counts as 1. Above 1 the count drops by one, so 3 becomes 2. At 1 or
            // below the field is reset to "1" and a toast says the minimum is 1.
            int count= etProjNum.getText().toString().trim().equals("") ? 1 : Integer.valueOf(etProjNum.getText().toString().trim());
                if (count> 1 ){
                    etProjNum.setText(String.valueOf(count- 1));
                    item.setCount(Integer.valueOf(etProjNum.getText().toString()));
                }else {
                    etProjNum.setText(String.valueOf(1));
                    item.setCount(Integer.valueOf(etProjNum.getText().toString()));
                    ToastUtil2.showToast(mContext,"数量最小为1");
                }
        });
        tvAdd.setOnClickListener(view -> {
            // An empty field counts as 1, so tapping plus on an empty field shows 2; there is no
            // upper limit here.
            int count= etProjNum.getText().toString().trim().equals("") ? 1 : Integer.valueOf(etProjNum.getText().toString().trim());
            etProjNum.setText(String.valueOf(count+1));
            item.setCount(Integer.valueOf(etProjNum.getText().toString()));
        });
    }
    public ProjectChangeListener listener;

    public void setListener(ProjectChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bean after its fee or count was changed through one of the edit fields.
     */
    public interface ProjectChangeListener {
        void onPartChanged(ConfirmPriceBean.PartsBean part);
    }
}
