/*
 * Binds one payment method per row: the method name, its total as a grouped two-decimal amount,
 * and a logo picked by keywords in the method name. One DecimalFormat instance serves every row of
 * the adapter.
 */
package com.garviro.plus.project.boss.adapter;

import android.widget.ImageView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.StoreReportBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description: 支付方式  适配器
 */
public class StorePayListAdapter extends BaseQuickAdapter<StoreReportBean.DataBean.PayBean> {
    /**
     * The pattern groups thousands and always prints two decimals, so 1234.5 shows as "1,234.50"
     * and 0 as "0.00".
     */
    DecimalFormat amountFormat =new DecimalFormat("###,###,##0.00");
    public StorePayListAdapter(int layoutResId, List<StoreReportBean.DataBean.PayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreReportBean.DataBean.PayBean item) {
        holder.setText(R.id.tvPayMethod,item.getMethod());
        // getTotal must hold text that Double.parseDouble accepts, such as "1234.5"; the parsed
        // value then goes through amountFormat.
        holder.setText(R.id.tvTotal,amountFormat.format(Double.parseDouble(item.getTotal())));

        ImageView imageLogo= (ImageView) holder.getView(R.id.imageLogo);
        // Keywords are tested in this order and the first match wins, so a name holding both of
        // the first two keywords gets the first logo. The vip and pos checks only match
        // all-lowercase or all-uppercase spellings, so "Vip" falls through to the default balance
        // logo.
        if (item.getMethod().contains("支付宝")){
            imageLogo.setImageResource(R.drawable.ic_ali_blue);
        }else if (item.getMethod().contains("微信")){
            imageLogo.setImageResource(R.drawable.ic_weixin_green);
        }else if (item.getMethod().contains("现金")){
            imageLogo.setImageResource(R.drawable.ic_cash_orange);
        }else if (item.getMethod().contains("vip")||item.getMethod().contains("VIP")){
            imageLogo.setImageResource(R.drawable.ic_vip_blue);
        }else if (item.getMethod().contains("pos")||item.getMethod().contains("POS")){
            imageLogo.setImageResource(R.drawable.ic_pos_orange);
        }else if (item.getMethod().contains("车店长")){
            imageLogo.setImageResource(R.drawable.ic_boss_logo);
        }else{
            imageLogo.setImageResource(R.drawable.ic_yy_balance);
        }


    }

}
