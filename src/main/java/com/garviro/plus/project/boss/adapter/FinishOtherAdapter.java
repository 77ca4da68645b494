/*
 * Binds each fee item to a row showing a numbered subject and an editable fee, and lets the user
 * either remove the row or edit its fee. The row number adds indexOffset to the row's position, so
 * a caller can continue numbering from an earlier list by setting the offset before binding. Fee
 * edits go through a DecimalInputWatcher and are written back into the bean. Each edit also posts
 * a sticky EventsRefreshPriceBean so a subscriber can recompute prices from the beans.
 */
package com.garviro.plus.project.boss.adapter;

import org.greenrobot.eventbus.EventBus;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.urlbean.MKAnnualBean;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class FinishOtherAdapter extends BaseQuickAdapter<MKAnnualBean.DataBean.SubBean> {
    /**
     * Added to each row's 1-based position when building its label; for example, an offset of 3
     * makes the first row read "4、subject".
     */
    private int indexOffset = 0 ;
    public FinishOtherAdapter(int layoutResId, List<MKAnnualBean.DataBean.SubBean> datas) {
        super(layoutResId,datas);
    }
    public void setIndexOffset(int indexOffset) {
        this.indexOffset = indexOffset;
    }
    @Override
    protected void convert(final BaseViewHolder holder, final MKAnnualBean.DataBean.SubBean bean) {
        holder.setText(R.id.tvName, String.format("%s、%s", holder.getLayoutPosition()+1+indexOffset, bean.getSubject()));
        holder.setText(R.id.etNumber, bean.getFee());
        final EditText number = holder.getView(R.id.etNumber);
        ImageView del = holder.getView(R.id.ivDelWei);
        View v1 = holder.getView(R.id.v1);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's layout position at click time instead of capturing an index
                // at bind time, so a row that has shifted after earlier removals still removes
                // itself.
                remove(holder.getLayoutPosition());
            }
        });

        // When isBool is true, the fee edit block shows and the delete icon hides; otherwise the
        // reverse happens, so each row offers only one of the two actions.
        if(bean.isBool()){
            holder.getView(R.id.llEditPrice).setVisibility(View.VISIBLE);
            del.setVisibility(View.GONE);
        }else {
            holder.getView(R.id.llEditPrice).setVisibility(View.GONE);
            del.setVisibility(View.VISIBLE);
        }

        // Only the row at the last position of mData drops its divider.
        if(holder.getLayoutPosition() == mData.size() - 1){
            v1.setVisibility(View.GONE);
        }else{
            v1.setVisibility(View.VISIBLE);
        }

        // Only onAfterChange does work; the two other callbacks are left empty, and the 1 is
        // simply passed on to DecimalInputWatcher.
        DecimalInputWatcher.attach(number, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onBeforeChange() {

            }

            @Override
            public void onAfterChange() {
                // A negative value restores the bean's stored fee and moves the cursor to the end.
                // An empty field stores "0". Anything else is parsed and stored in Double's string
                // form, so "12" becomes "12.0".
                if (!number.getText().toString().trim().equals("") && Double.parseDouble(number.getText().toString().trim()) < 0) {
                    holder.setText(R.id.etNumber,bean.getFee());
                    number.setSelection(number.getText().length());
                    ToastUtil.showToast(mContext,"价格不可以小于0");
                } else {
                    if(number.getText().toString().trim().equals("")){
                        bean.setFee("0");
                    }else{
                        Double fee = Double.parseDouble(number.getText().toString().trim());
                        bean.setFee(String.valueOf(fee));
                    }
                }
                // Posted after every change, including a rejected negative one, so sticky
                // subscribers always get a refresh signal.
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
            }

            @Override
            public void onChanged() {

            }
        });
    }
}
