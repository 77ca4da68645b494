/*
 * Lays out one card per supplier for an order being confirmed. Each card sums that supplier's
 * parts into a count and a price, and lists the parts in a nested list through
 * MyOrderDetailsAdapter. A throttled phone button opens a confirmation dialog that places a call
 * with ACTION_CALL. The adapter also adds each position's price and count once into running
 * totals.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.MyOrderDetailsAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.SendBuyBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SureTakeBuyAdapterOne extends BaseQuickAdapter<SendBuyBean.SendSuppliersBean> {
    
    /**
     * Running sums over every position bound so far. They grow only the first time a position is
     * bound.
     */
    private double totalPrice;
    private int totalCount;
    
    /**
     * Keyed by adapter position. If a key is present, that position has already been added to the
     * totals.
     */
    private HashMap<Integer, Double> priceMap = new HashMap<>();
    
    @Override
    protected void convert(BaseViewHolder holder, SendBuyBean.SendSuppliersBean bean) {
        ImageLoader.getInstance().loadImage("", (ImageView) holder.getView(R.id.suretake_img), true);
        holder.setText(R.id.suretake_name, bean.getSupplier_name());
        
        if (bean.getReturn_policy().equals("1")) {
            holder.setText(R.id.suretake_th_type, "线下商议");
        } else {
            holder.setText(R.id.suretake_th_type, "线下商议");
        }
        holder.setText(R.id.suretake_ps_type, "货到付款");
        holder.setText(R.id.suretake_discounts, "￥0.00");
        
        int count = 0;
        double price = 0;
        // Example: parts with price "10" and num "2" plus price "5.5" and num "1" give a price of
        // 25.5 and a count of 3. num must be integer text for Integer.valueOf to succeed, and an
        // empty parts list gives 0 and 0.
        for (SendBuyBean.SendPartsBean sendParts : bean.getSendPartsBeans()) {
            price += Double.valueOf(sendParts.getPrice()) * Double.valueOf(sendParts.getNum());
            count += Integer.valueOf(sendParts.getNum());
        }
        holder.setText(R.id.suretake_num, "共" + count + "件");
        
        //同一位置只累加一次，避免刷新时重复累加
        if (!priceMap.containsKey(holder.getAdapterPosition())) {
            priceMap.put(holder.getAdapterPosition(), price);
            
            this.totalPrice += price;
            totalCount += count;
        }
        
        // The card shows this supplier's own sum, formatted by CommonHelper.formatPrice, not the
        // running total.
        holder.setText(R.id.suretake_play, CommonHelper.formatPrice(price, true));
        
        RecyclerView list = holder.getView(R.id.suretake_item_list);
        MyOrderDetailsAdapter adapter = new MyOrderDetailsAdapter(R.layout.item_sales_return_item, bean.getSendPartsBeans());
        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        list.setHasFixedSize(true);
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        
        // throttleFirst keeps only the first click in each one-second window, so rapid taps open a
        // single dialog.
        RxView.clicks(holder.getView(R.id.suretake_phone))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> callMobile(bean.getMobile()));
    }
    
    private void callMobile(String mobile) {
        // A null or empty mobile only shows a toast. Otherwise the number is shown for
        // confirmation before any call is placed.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil2.showToast(mContext, "联系方式为空");
            return;
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        
        builder.setTitle("拨打电话");
        builder.setMessage(mobile);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL starts the call without further input and needs the
                        // CALL_PHONE permission at runtime. The lint check for that is suppressed
                        // on this method.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        //url:统一资源定位符
                        //uri:统一资源标示符（更广）
                        intent.setData(Uri.parse("tel:" + mobile));
                        //开启系统拨号器
                        mContext.startActivity(intent);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Passes layout id 0 and a null list to BaseQuickAdapter. This class sets neither a layout nor
     * data anywhere else.
     */
    protected SureTakeBuyAdapterOne() {
        super(0, null);
    }
}
