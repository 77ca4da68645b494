/*
 * Shows monthly record groups, each with a year-month title, outgoing and incoming totals, and a
 * nested list of withdrawal details bound by DetailAdapter. Each group's expanded state lives in
 * its own ListBean show flag. toggleShow or a click on bill_list_show flips that flag, and convert
 * reapplies it to the nested list whenever the row is bound.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.SubmitBean;
import com.garviro.plus.project.boss.fragment.wallets.fragments.SubmitRecordFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SubmitRecordAdapter extends BaseQuickAdapter<SubmitBean.DataBean.ListBean> {
    private SubmitRecordFragment fragment;

    public SubmitRecordAdapter(int layoutResId, List<SubmitBean.DataBean.ListBean> data, SubmitRecordFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    /**
     * Flips the show flag of the entry at position in getData(), then calls notifyItemChanged so
     * convert rebinds that row with the new visibility. The position must be a valid index into
     * the data list.
     */
    public void toggleShow(int position) {
        SubmitBean.DataBean.ListBean listBean = (SubmitBean.DataBean.ListBean) getData().get(position);
        if (listBean.isShow()) {
            listBean.setShow(false);
        } else {
            listBean.setShow(true);
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitBean.DataBean.ListBean item) {
        // Y and M are joined as Y年M月 only when both are non-empty; otherwise the title keeps its
        // previous text.
        if (!TextUtils.isEmpty(item.getY()) && !TextUtils.isEmpty(item.getM())) {
            helper.setText(R.id.bill_list_time, item.getY() + "年" + item.getM() + "月");
        }
        // The totals line shows out_price first and in_price second, and is set only when both
        // strings are non-empty.
        if (!TextUtils.isEmpty(item.getIn_price()) && !TextUtils.isEmpty(item.getOut_price()))
            helper.setText(R.id.bill_list_payment, "支出 ¥" + item.getOut_price() + " 收入 ¥" + item.getIn_price());
        helper.a(R.id.bill_list_monthly, false);

        //列表
        if (item.getList_detail() != null) {
            RecyclerView list_view = helper.getView(R.id.bill_list);
            // A fresh DetailAdapter is built on each bind, so the nested list shows only this
            // group's details.
            DetailAdapter adapter = new DetailAdapter(R.layout.item_yy_submit_record, item.getList_detail());
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            list_view.setLayoutManager(manager);
            list_view.setHasFixedSize(true);
            list_view.setNestedScrollingEnabled(false);
            list_view.setAdapter(adapter);
            //更多
            RxView.clicks(helper.getView(R.id.bill_list_show)).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(googs -> {
                if (item.isShow()) {
                    item.setShow(false);
                    list_view.setVisibility(View.GONE);
                } else {
                    item.setShow(true);
                    list_view.setVisibility(View.VISIBLE);
                }
            });

            // Applies the stored flag on every bind, since a recycled list view may carry the
            // visibility of another group.
            if (item.isShow()) {
                list_view.setVisibility(View.VISIBLE);
            } else {
                list_view.setVisibility(View.GONE);
            }

        } else {
            // With no details, the nested adapter is cleared and the list is hidden. Setting the
            // click listener to null replaces the listener that RxView.clicks installed on a
            // recycled row.
            RecyclerView list_view = helper.getView(R.id.bill_list);
            list_view.setAdapter(null);
            list_view.setVisibility(View.GONE);
            helper.getView(R.id.bill_list_show).setOnClickListener(null);
        }

    }

    class DetailAdapter extends BaseQuickAdapter<SubmitBean.DataBean.ListBean.ListDetailBean> {

        public DetailAdapter(int layoutResId, List<SubmitBean.DataBean.ListBean.ListDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubmitBean.DataBean.ListBean.ListDetailBean item) {
            // The title names the bank with the outgoing account id in parentheses, and the amount
            // field shows the raw out_price string.
            helper.setText(R.id.submit_name, "零钱提现-到" + item.getBank_name() + "(" + item.getOut_accId() + ")");
            helper.setText(R.id.submit_time, item.getTime());
            ImageLoader.getInstance().loadImage(item.getImg(), helper.getView(R.id.submit_img), true);
            helper.setText(R.id.submit_mone, item.getOut_price());
        }
    }

}
