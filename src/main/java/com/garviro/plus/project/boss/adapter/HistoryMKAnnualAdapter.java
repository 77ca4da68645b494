/*
 * Binds annual inspection fee items, each with a checked marker and a fee the user can type or
 * step by 50 with plus and minus. Every bind re-reads the bean's choose field and overwrites its
 * bool flag, so the marker follows choose. Each change writes the new fee string back into the
 * bean, which holds the value the row displays.
 */
package com.garviro.plus.project.boss.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.MKAnnualBean;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class HistoryMKAnnualAdapter extends BaseQuickAdapter<MKAnnualBean.DataBean.SubBean> {
    public HistoryMKAnnualAdapter(int layoutResId, List<MKAnnualBean.DataBean.SubBean> datas){
        super(layoutResId,datas);
    }
    @Override
    protected void convert(final BaseViewHolder holder, final MKAnnualBean.DataBean.SubBean bean) {
        holder.setText(R.id.tvItemProjectName,bean.getSubject());
        holder.setText(R.id.edtFee,bean.getFee());
        final EditText number = holder.getView(R.id.edtFee);

        // choose "1" marks the item checked; any other value unchecks it.
        if(bean.getChoose().equals("1")){
            bean.setBool(true);
        }else{
            bean.setBool(false);
        }

        holder.a(R.id.imageChecked,bean.isBool());

        // Unchecked items use GONE, so the marker takes no space.
        if(bean.isBool()){
            holder.getView(R.id.imageChecked).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.imageChecked).setVisibility(View.GONE);
        }

        holder.getView(R.id.tvMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses a step that would take the fee below zero: fees under 50 show the toast
                // and stay as they are. For example, 120 steps to 70.0, while 30 stays 30.
                if (Double.parseDouble(bean.getFee()) < 50) {
                    ToastUtil.showToast(mContext,"价格不可以小于0");
                } else {
                    double fee = Double.parseDouble(bean.getFee())-50;
                    bean.setFee(fee+"");
                    holder.setText(R.id.edtFee,bean.getFee());
                }
            }
        });
        holder.getView(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper limit; "100" becomes "150.0" because the double is
                // concatenated into the string.
                double fee = Double.parseDouble(bean.getFee())+50;
                bean.setFee(fee+"");
                holder.setText(R.id.edtFee,fee+"");
            }
        });
        DecimalInputWatcher.attach(number, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onBeforeChange() {

            }

            @Override
            public void onAfterChange() {
                // A negative value restores the stored fee, an empty field stores "0", and
                // anything else is stored in Double form. Unlike FinishOtherAdapter, no price
                // event is posted.
                if (!number.getText().toString().trim().equals("") && Double.parseDouble(number.getText().toString().trim()) < 0) {
                    holder.setText(R.id.edtFee,bean.getFee());
                    // The cursor index comes from the stored fee's length, which matches the text
                    // just restored from it.
                    number.setSelection(bean.getFee().length());
                    ToastUtil.showToast(mContext,"价格不可以小于0");
                } else {
                    if(number.getText().toString().trim().equals("")){
                        bean.setFee("0");
                    }else{
                        Double fee = Double.parseDouble(number.getText().toString().trim());
                        bean.setFee(String.valueOf(fee));
                    }
                }
            }

            @Override
            public void onChanged() {

            }
        });
    }
}
