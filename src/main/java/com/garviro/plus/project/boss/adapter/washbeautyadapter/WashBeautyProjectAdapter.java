package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.EditText;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.WashBeautyProjectBean;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 洗美项目适配器，录入收费金额
 */
public class WashBeautyProjectAdapter extends BaseQuickAdapter<WashBeautyProjectBean.DataBean.ListBean> {

    private int selectedIndex = 0;

    public WashBeautyProjectAdapter(int layoutResId, List<WashBeautyProjectBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WashBeautyProjectBean.DataBean.ListBean item) {
        EditText et = (EditText) helper.getView(R.id.etServicePrice);
        // Position 0 is shown as "1、" followed by the name.
        helper.setText(R.id.tvItemProjName, helper.getLayoutPosition() + 1 + "、" + item.getName());
        helper.setText(R.id.etServicePrice, item.getFee()); // 价格

        DecimalInputWatcher.attach(et, 2, new DecimalInputWatcher.Listener() {
            @Override
            public void onBeforeChange() {}

            @Override
            public void onAfterChange() {
                // Blank input stores "0". Other text is parsed and stored back in Double form, so
                // "12" becomes "12.0". Text that is not numeric makes parseDouble throw.
                if (et.getText().toString().trim().equals("")) {
                    item.setFee("0");
                } else {
                    double parseDouble = Double.parseDouble(et.getText().toString().trim());
                    item.setFee(String.valueOf(parseDouble));
                }
                // Fires after every edit, once the bean already holds the new fee.
                if (listener != null) listener.onFeeChanged(item);
            }

            @Override
            public void onChanged() {}
        });
    }

    public interface OnFeeChangeListener {
        void onFeeChanged(WashBeautyProjectBean.DataBean.ListBean item);
    }

    public OnFeeChangeListener listener;

    public void setListener(OnFeeChangeListener listener) {
        this.listener = listener;
    }
}
