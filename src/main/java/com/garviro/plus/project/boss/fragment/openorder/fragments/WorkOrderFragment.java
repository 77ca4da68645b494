/*
 * Shows up to two work-order cards for a vehicle, with the order data taken from the fragment
 * arguments. An order whose order_type is 7 fills the first card; any other type fills the second.
 * With no record, both "add" entries are shown and both cards are hidden. The add entries open
 * LicencePlateFragment with source 0 or 1. Each detail entry opens its own detail fragment with
 * the order code saved while the cards were filled. createContentView caches the arguments that
 * loadData later reads, so it must run first.
 */
package com.garviro.plus.project.boss.fragment.openorder.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.FragmentYyWorkOrderBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.LebelBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.OrderBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.WorkRecordBean;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.washbeauty.SeeWorkOrderFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class WorkOrderFragment extends BaseFragment {


    private FragmentYyWorkOrderBinding binding;

    /**
     * Cached in createContentView; loadData reads the record from it.
     */
    private Bundle arguments;
    private WorkRecordBean workRecord;
    private String carNumber;
    /**
     * Both codes start empty, so a detail click before any order of that kind is loaded passes ""
     * as the order code.
     */
    private String orderCode = "";
    private String otherOrderCode = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_work_order, container, false);
        arguments = getArguments();
        initView();
        initClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The key must match the exact spelling the caller used when building the arguments.
        if (arguments.containsKey("wordRecor")) {
            workRecord = (WorkRecordBean) arguments.getSerializable("wordRecor");
            updateOrderViews(true);
        } else {
            updateOrderViews(false);
        }
        carNumber = getArguments().getString("car_number");

    }

    /**
     * Walks every order and writes into the card for its type. If two orders share a kind, the
     * later one overwrites the card's views and its saved code, so the last one wins. An empty
     * list changes no visibility at all. Numeric fields go through Integer.valueOf and
     * Long.valueOf, which throw NumberFormatException on text that is not a number.
     */
    private void updateOrderViews(boolean hasValue) {
        if (hasValue) {

            List<OrderBean> order = workRecord.getData().getOrder();

            for (int i = 0; i < order.size(); i++) {

                // The boxed Integer is unboxed for the int comparison, so this compares values,
                // not references.
                if (Integer.valueOf(order.get(i).getDetail().getOrder_type()) == 7) {
                    orderCode = order.get(i).getDetail().getOrdercode();

                    binding.addOrder.setVisibility(View.GONE);
                    binding.orderLayout.setVisibility(View.VISIBLE);
                    //时间格式转换
                    String serviceTime = formatTime(Long.valueOf(order.get(i).getDetail().getCreate_time()));
                    binding.orderTime.setText(serviceTime);
                    //logo
                    if (!TextUtils.isEmpty(order.get(i).getDetail().getAvatar())) {
                        ImageLoader.getInstance().loadImage(order.get(i).getDetail().getAvatar(), binding.orderAvatar, true);
                    }
                    binding.orderStoreAlias.setText(order.get(i).getDetail().getStore_alias());

                    //0>活跃 1>稳定 2>初级 3>流失
                    String[] customInfo = new String[]{"活跃客户", "稳定客户", "初级客户", "流失客户"};
                    // Only values 0 to 3 set an icon and text; any other value leaves both views
                    // as they were.
                    int customerType = Integer.valueOf(order.get(i).getDetail().getConsume_type());
                    if (customerType == 0) {
                        binding.orderCustomerIcon.setImageResource(R.drawable.grouo_two);
                        binding.orderCustomerType.setText(customInfo[0]);
                    } else if (customerType == 1) {
                        binding.orderCustomerIcon.setImageResource(R.drawable.grouo_three);
                        binding.orderCustomerType.setText(customInfo[1]);
                    } else if (customerType == 2) {
                        binding.orderCustomerIcon.setImageResource(R.drawable.group_five);
                        binding.orderCustomerType.setText(customInfo[2]);
                    } else if (customerType == 3) {
                        binding.orderCustomerIcon.setImageResource(R.drawable.group_d);
                        binding.orderCustomerType.setText(customInfo[3]);
                    }

                    List<LebelBean> lables = order.get(i).getDetail().getLabel();
                    ArrayList<String> values = new ArrayList<>();
                    // A null or empty label list shows a single placeholder tag instead of an
                    // empty row.
                    if (lables == null || lables.size() == 0) {
                        values.add("暂无标签");
                    } else {
                        for (int j = 0; j < lables.size(); j++) {
                            values.add(lables.get(j).getLabel());

                        }
                    }
                    binding.orderLabels.setLeft(true);
                    binding.orderLabels.setLables(values, false);


                    // An empty fee is shown as zero: "" becomes "￥0", while "120" becomes "￥120".
                    // Counts are printed as given, with the 种 suffix.
                    binding.orderSubCount.setText(String.format("%s种", order.get(i).getSub().getCount()));
                    binding.orderSubFee.setText(String.format("￥%s", TextUtils.isEmpty(order.get(i).getSub().getFee()) ? "0" : order.get(i).getSub().getFee()));
                    binding.orderPartsCount.setText(String.format("%s种", order.get(i).getParts().getCount()));
                    binding.orderPartsFee.setText(String.format("￥%s", TextUtils.isEmpty(order.get(i).getParts().getFee()) ? "0" : order.get(i).getParts().getFee()));
                } else {
                    // Mirrors the type-7 branch field for field, but targets the other* views and
                    // saves the code for the second card's detail button.
                    otherOrderCode = order.get(i).getDetail().getOrdercode();
                    binding.addOtherOrder.setVisibility(View.GONE);
                    binding.otherOrderLayout.setVisibility(View.VISIBLE);
                    //时间格式转换
                    String serviceTime = formatTime(Long.valueOf(order.get(i).getDetail().getCreate_time()));
                    binding.otherOrderTime.setText(serviceTime);
                    //logo
                    if (!TextUtils.isEmpty(order.get(i).getDetail().getAvatar())) {
                        ImageLoader.getInstance().loadImage(order.get(i).getDetail().getAvatar(), binding.otherOrderAvatar, true);
                    }
                    binding.otherOrderStoreAlias.setText(order.get(i).getDetail().getStore_alias());

                    //0>活跃 1>稳定 2>初级 3>流失
                    String[] customInfo = new String[]{"活跃客户", "稳定客户", "初级客户", "流失客户"};
                    int customerType = Integer.valueOf(order.get(i).getDetail().getConsume_type());
                    if (customerType == 0) {
                        binding.otherOrderCustomerIcon.setImageResource(R.drawable.grouo_two);
                        binding.otherOrderCustomerType.setText(customInfo[0]);
                    } else if (customerType == 1) {
                        binding.otherOrderCustomerIcon.setImageResource(R.drawable.grouo_three);
                        binding.otherOrderCustomerType.setText(customInfo[1]);
                    } else if (customerType == 2) {
                        binding.otherOrderCustomerIcon.setImageResource(R.drawable.group_five);
                        binding.otherOrderCustomerType.setText(customInfo[2]);
                    } else if (customerType == 3) {
                        binding.otherOrderCustomerIcon.setImageResource(R.drawable.group_d);
                        binding.otherOrderCustomerType.setText(customInfo[3]);
                    }

                    List<LebelBean> lables = order.get(i).getDetail().getLabel();
                    ArrayList<String> values = new ArrayList<>();
                    if (lables == null || lables.size() == 0) {
                        values.add("暂无标签");
                    } else {
                        for (int j = 0; j < lables.size(); j++) {
                            values.add(lables.get(j).getLabel());
                        }
                    }
                    binding.otherOrderLabels.setLeft(true);
                    binding.otherOrderLabels.setLables(values, false);


                    binding.otherOrderSubCount.setText(String.format("%s种", order.get(i).getSub().getCount()));
                    binding.otherOrderSubFee.setText(String.format("￥%s", TextUtils.isEmpty(order.get(i).getSub().getFee()) ? "0" : order.get(i).getSub().getFee()));
                    binding.otherOrderPartsCount.setText(String.format("%s种", order.get(i).getParts().getCount()));
                    binding.otherOrderPartsFee.setText(String.format("￥%s", TextUtils.isEmpty(order.get(i).getParts().getFee()) ? "0" : order.get(i).getParts().getFee()));


                }
            }

        } else {
            //没有工单任何记录
            binding.addOrder.setVisibility(View.VISIBLE);
            // Without a record, both add entries are shown and both cards are hidden.
            binding.addOtherOrder.setVisibility(View.VISIBLE);
            binding.orderLayout.setVisibility(View.GONE);
            binding.otherOrderLayout.setVisibility(View.GONE);
        }
    }


    private void initView() {

    }


    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * 注册所有响应事件
     */
    private void initClicks() {

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap cannot push the same fragment twice.
        RxView.clicks(binding.back).
                throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        // Source 0 marks the type-7 card's add entry, and 1 marks the other card's, so
        // LicencePlateFragment can tell which was tapped.
        RxView.clicks(binding.addOrder).
                throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openLicencePlate(0));

        RxView.clicks(binding.addOtherOrder).
                throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openLicencePlate(1));


        // Uses the code saved for the type-7 card and opens NewWorkOrderDetailFragment; the other
        // card uses SeeWorkOrderFragment. Both pass flag "home".
        RxView.clicks(binding.orderDetail).
                throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid ->

                {
                    Bundle bundle = new Bundle();
                    bundle.putString("ordercode", orderCode);
                    bundle.putString("flag", "home");
                    addFragment(new NewWorkOrderDetailFragment(), bundle);
                });

        RxView.clicks(binding.otherOrderDetail).
                throttleFirst(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid ->

                {
                    Bundle bundle = new Bundle();
                    bundle.putString("ordercode", otherOrderCode);
                    bundle.putString("flag", "home");
                    addFragment(new SeeWorkOrderFragment(), bundle);
                });


    }


    /**
     * Forwards userType and user_info from this fragment's own arguments, adds the source index,
     * then calls popBack after adding the new fragment.
     */
    private void openLicencePlate(int source) {
        Bundle bundle = new Bundle();
        bundle.putString("userType", getArguments().getString("userType"));
        bundle.putInt("source", source);
        bundle.putSerializable("user_info", getArguments().getSerializable("user_info"));
        addFragment(new LicencePlateFragment(), bundle);
        popBack();
    }


    /**
     * 时间转换
     *
     * @return yyyy-MM-dd HH:mm
     */
    private String formatTime(long serviceTime) {
        // 10位为秒级时间戳，转为毫秒
        long todayTime = 0;
        // A value with exactly 10 digits is taken as seconds: 1600000000 becomes 1600000000000 ms.
        // A 13-digit value is used as is.
        if (String.valueOf(serviceTime).length() == 10) {
            todayTime = serviceTime * 1000;
        } else {
            todayTime = serviceTime;
        }

        // Formats to minute precision, using the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        date.setTime(todayTime);
        return sdf.format(date);
    }
}
