/*
 * Binds the subjects of a quotation. Each row has an editable hour count and fee, plus a nested
 * list of parts shown by QuotationsItemAdapter. Edits go straight into the bound bean. Taps on the
 * add and image controls are not handled here; they become Handler messages to the owner: what 3
 * for adding and what 0 for the image, each with the subject id in arg1. The nested adapter shares
 * the same Handler and sends what 1 for its own parts.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.QuotationsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuotationsAdapter extends BaseQuickAdapter<QuotationsBean.SubBean> {
    /**
     * Reassigned on every bind, so it holds only the adapter of the row bound most recently.
     */
    private QuotationsItemAdapter itemAdapter;
    private List<QuotationsBean.SubBean.PartsBean> partsList = new ArrayList<>();
    private Context context;
    /**
     * Owned by the caller and passed on to each nested adapter, so every message from both levels
     * reaches the same place.
     */
    private Handler handler;

    public QuotationsAdapter(int layoutResId, @Nullable List<QuotationsBean.SubBean> data, Context context,Handler handler) {
        super(layoutResId, data);
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuotationsBean.SubBean item) {
        final EditText order_num = helper.getView(R.id.order_num);
        // The current watcher is kept in the view's tag under the R.id.order_num key, so a later
        // bind can find and detach it.
        Object oldNumWatcher = order_num.getTag(R.id.order_num);
        if (oldNumWatcher instanceof TextWatcher) {
            order_num.removeTextChangedListener((TextWatcher) oldNumWatcher);
        }
        // Set before the new watcher is attached, so filling the field during binding never writes
        // back into any bean.
        order_num.setText(item.getHour() + "");
        order_num.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The name text is fixed and does not depend on the bound item.
        helper.setText(R.id.order_item_name,"1、更换刹车片");
        helper.setOnClickListener(R.id.order_num_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hours stop at 0; a tap at 0 does nothing.
                if (item.getHour() > 0) {
                    int count = item.getHour() -1;
                    // This setText also fires the current watcher, which stores the same count
                    // again.
                    order_num.setText(count + "");
                    item.setHour(count);
                }
            }
        });
        helper.setOnClickListener(R.id.order_num_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = item.getHour() +1;
                order_num.setText(count + "");
                item.setHour(count);
            }
        });
        // A watcher is added on every bind. The watcher from an earlier binding of a recycled
        // EditText is removed first, so only the current item is written.
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // The text is parsed with Integer.parseInt, so only whole numbers are
                    // accepted; an emptied field leaves the stored hour unchanged.
                    int count = Integer.parseInt(s.toString());
                    item.setHour(count);
                }
            }
        };
        order_num.addTextChangedListener(numWatcher);
        order_num.setTag(R.id.order_num, numWatcher);
        final EditText order_fee = helper.getView(R.id.order_fee);
        order_fee.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        Object oldFeeWatcher = order_fee.getTag(R.id.order_fee);
        if (oldFeeWatcher instanceof TextWatcher) {
            order_fee.removeTextChangedListener((TextWatcher) oldFeeWatcher);
        }
        order_fee.setText(item.getFee() + "");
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
                    // The fee is parsed as a double and then truncated to int, so "12.7" is stored
                    // as 12.
                    double fee = Double.parseDouble(s.toString().trim());
                    item.setFee((int) fee);
                }
            }
        };
        order_fee.addTextChangedListener(feeWatcher);
        order_fee.setTag(R.id.order_fee, feeWatcher);

        helper.setOnClickListener(R.id.order_add_item,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message what 3 carries the subject id in arg1 when the add control is tapped.
                Message msg = new Message();
                msg.what = 3;
                msg.arg1 = item.getSubject_id();
                handler.sendMessage(msg);
            }
        });

        helper.setOnClickListener(R.id.order_item_img,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message what 0 carries the subject id in arg1 when the image is tapped.
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = item.getSubject_id();
                handler.sendMessage(msg);
            }
        });

        RecyclerView order_item_list = helper.getView(R.id.order_item_list);
        // A new child adapter is built on each bind from this subject's own parts list and id.
        itemAdapter = new QuotationsItemAdapter(R.layout.item_yy_quotations_son, item.getParts(),context,item.getSubject_id(),handler);
        order_item_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        order_item_list.setHasFixedSize(true);
        order_item_list.setNestedScrollingEnabled(false);
        order_item_list.setAdapter(itemAdapter);

    }
}
