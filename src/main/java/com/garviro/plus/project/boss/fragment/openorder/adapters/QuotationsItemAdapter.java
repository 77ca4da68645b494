/*
 * Binds the parts of one quotation subject, each with an editable count and fee written straight
 * back into its PartsBean. The subject id and Handler come from the parent QuotationsAdapter, and
 * tapping a part's image sends message what 1 carrying both the subject id and the part id. Text
 * watchers are swapped on each bind using view tags, so a recycled row never writes into the part
 * it showed before.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.QuotationsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class QuotationsItemAdapter extends BaseQuickAdapter<QuotationsBean.SubBean.PartsBean> {
    private Context context;
    /**
     * Id of the parent subject, sent as arg1 of every message from this list.
     */
    private int subjectId;
    private Handler handler;
    public QuotationsItemAdapter(int layoutResId, @Nullable List<QuotationsBean.SubBean.PartsBean> data, Context context,int subjectId,Handler handler) {
        super(layoutResId, data);
        this.context = context;
        this.subjectId = subjectId;
        this.handler = handler;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuotationsBean.SubBean.PartsBean item) {
        helper.setText(R.id.order_num_text,"数量：");
        helper.setText(R.id.order_fee_text,"单价：");

        // True only for the final row, e.g. adapter position 2 when there are 3 parts.
        if(helper.getAdapterPosition()  == (getData().size()-1) ){
            helper.a(R.id.line_item,false);
        } else {
            helper.a(R.id.line_item,true);
        }
        final EditText order_num = helper.getView(R.id.order_num);
        order_num.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The part name text is fixed and does not depend on the bound item.
        helper.setText(R.id.order_item_name,"刹车片");
        final EditText order_fee = helper.getView(R.id.order_fee);
        order_fee.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        helper.setOnClickListener(R.id.order_num_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = item.getCount();
                // Counts stop at 0; a tap at 0 leaves the field and bean unchanged.
                if (count > 0) {
                    count = count -1;
                    // This setText also fires the attached watcher, which stores the same count
                    // again.
                    order_num.setText(count + "");
                    item.setCount(count);
                }
            }
        });
        helper.setOnClickListener(R.id.order_num_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = item.getCount() +1 ;
                order_num.setText(count + "");
                item.setCount(count);
            }
        });
        // Watchers from an earlier bind are detached before the fields are refilled, so that
        // setText cannot write this item's values into the previous part.
        if (order_num.getTag(R.id.order_num) instanceof TextWatcher) {
            order_num.removeTextChangedListener((TextWatcher) order_num.getTag(R.id.order_num));
        }
        if (order_fee.getTag(R.id.order_fee) instanceof TextWatcher) {
            order_fee.removeTextChangedListener((TextWatcher) order_fee.getTag(R.id.order_fee));
        }
        // Filled before the new watchers are attached, so binding itself never changes the bean.
        order_num.setText(item.getCount() + "");
        order_fee.setText(item.getFee() + "");
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field keeps the last stored count; any other text is parsed as a
                // whole number.
                if (s.length() > 0) {
                    int count = Integer.parseInt(s.toString());
                    item.setCount(count);
                }
            }
        };
        order_num.addTextChangedListener(numWatcher);
        order_num.setTag(R.id.order_num, numWatcher);
        TextWatcher feeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // The fee is parsed as a double and then truncated to int, so "9.99" is stored
                    // as 9.
                    double fee = Double.parseDouble(s.toString().trim());
                    item.setFee((int) fee);
                }
            }
        };
        order_fee.addTextChangedListener(feeWatcher);
        order_fee.setTag(R.id.order_fee, feeWatcher);

        helper.setOnClickListener(R.id.order_item_img,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message what 1 puts the subject id in arg1 and the part id in arg2.
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = subjectId;
                msg.arg2 = item.getParts_id();
                handler.sendMessage(msg);
            }
        });


    }
}
