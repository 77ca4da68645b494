/*
 * Lets the user pick maintenance items for an order, split into a pending list and a selected list
 * shown in two RecyclerViews. The items come from the GlobalDataStore cache when "mk_maintain_is"
 * is 1. Otherwise they come from a "/order/order/maintain_list_by_order_code" request built from
 * the arguments, the entered mileage and the picked date. splitItems partitions the bean's items
 * by their choose flag, and tapping a row flips that flag and moves the item to the other list.
 * After a "200" response, editing the mileage or picking a date sends the request again. onDestroy
 * merges both lists back into the bean, caches it and posts the selected count as a sticky event.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.MkMaintainFragmentBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.MKMaintainAdapterAdapter;
import com.garviro.plus.project.boss.adapter.MaintainSelectedAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMKNumberBean;
import com.garviro.plus.project.boss.bean.urlbean.MKMaintainBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.time.CustomDatePicker;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class MKMaintainFragment extends BaseFragment {

    private MkMaintainFragmentBinding binding;

    /**
     * Holds items whose choose is not "1"; after onDestroy it also holds the selected items,
     * merged back in for caching.
     */
    private ArrayList<MKMaintainBean.DataBean> pendingItems = new ArrayList<>();
    private ArrayList<MKMaintainBean.DataBean> selectedItems = new ArrayList<>();

    private MKMaintainAdapterAdapter pendingAdapter;
    private MaintainSelectedAdapter selectedAdapter;
    private CustomDatePicker datePicker;
    /**
     * "yyyy-MM-dd" text from the date picker; null until a date is picked, and copied into the
     * bean's time after each "200" response.
     */
    private String selectedDate;

    private MKMaintainBean maintainBean;

    /**
     * Set to 1 only by a "200" response, and back to 0 on another code or a cache restore; while
     * it is 1, every edit of the mileage box sends a refresh request.
     */
    private int recalcFlag = 0; // 0:无操作;1:已请求

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mk_maintain, container, false);
        bindListeners();
        return binding.getRoot();

    }

    @Override
    public void loadData() {
        super.loadData();

        if ((int) (GlobalDataStore.getInstance().get("mk_maintain_is")) == 1) {
            // Clearing it keeps the TextWatcher from sending a request when setText below changes
            // the mileage; it also means later edits send none until a new "200" response arrives.
            recalcFlag = 0;
            maintainBean = (MKMaintainBean) GlobalDataStore.getInstance().get("mkMaintain");

            splitItems();

            binding.recommendSubLayout.setVisibility(pendingItems.size() == 0 ? View.GONE : View.VISIBLE);
            binding.selectMaintainLayout.setVisibility(selectedItems.size() == 0 ? View.GONE : View.VISIBLE);

            pendingAdapter.setNewData(pendingItems);
            selectedAdapter.setNewData(selectedItems);

            // parseResponse stamped the cached bean's time and km from the picked date and the
            // mileage box.
            binding.time1Text.setText(maintainBean.getTime());

            binding.updateCountEdit.setText(maintainBean.getKm());

        } else {

            // recalcFlag is still 0 here, so this setText triggers no request; the call below does
            // the first load, with the full-page loading state.
            binding.updateCountEdit.setText(getArguments().getString("cur_mileage"));

            requestMaintainList(false);
        }

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        //通知更新卡片数
        int tNumber = selectedItems.size();
        // Count taken first, since after addAll pendingItems holds every item. The cached bean
        // gets all items with their current choose flags. Example: pending [B] and selected [A, C]
        // give data [B, A, C] and a count of 2, and splitItems rebuilds both lists from that data
        // on the next cached load.
        pendingItems.addAll(selectedItems);

        if (maintainBean != null) {
            maintainBean.setData(pendingItems);
        }

        GlobalDataStore.getInstance().put("mkMaintain", maintainBean);

        EventBus.getDefault().postSticky(new EventBusMKNumberBean(tNumber, 1));
    }

    private void bindListeners() {
        binding.updateCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character change, so typing "1200" can send four requests; an
                // emptied box gets the mileage toast instead of a request.
                if (recalcFlag == 1) {
                    requestMaintainList(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popBack();
                });

        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        pendingAdapter = new MKMaintainAdapterAdapter(R.layout.item_mk_new_maintain, null);
        // position indexes pendingItems, the list given to pendingAdapter; items here have choose
        // other than "1", so the toggle sets it to "1" before the item moves.
        pendingAdapter.setOnItemClickListener((view, position) -> {
            pendingItems.get(position).setBool(!pendingItems.get(position).isBool());

            if (pendingItems.get(position).getChoose().equals("1")) {
                pendingItems.get(position).setChoose("0");
            } else {
                pendingItems.get(position).setChoose("1");
            }

            // 如果点的是非推荐项，则把非推荐项往后面放
            if (TextUtils.equals(pendingItems.get(position).getIs_recommend(), "1")) {
                selectedItems.add(0, pendingItems.get(position));
            } else {
                selectedItems.add(pendingItems.get(position));
            }
            // The item is removed after it is added, so the same index still points at the tapped
            // item while it is copied.
            pendingItems.remove(position);
            pendingAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();

            // A section is hidden once its list becomes empty.
            binding.recommendSubLayout.setVisibility(pendingItems.size() == 0 ? View.GONE : View.VISIBLE);
            binding.selectMaintainLayout.setVisibility(selectedItems.size() == 0 ? View.GONE : View.VISIBLE);
        });

        selectedAdapter = new MaintainSelectedAdapter(R.layout.item_mk_new_maintain, null);
        // Mirrors the pending click: choose goes from "1" to "0" and the item moves into
        // pendingItems, with recommended items at the front.
        selectedAdapter.setOnItemClickListener((view, position) -> {
            selectedItems.get(position).setBool(!selectedItems.get(position).isBool());

            if (selectedItems.get(position).getChoose().equals("1")) {
                selectedItems.get(position).setChoose("0");
            } else {
                selectedItems.get(position).setChoose("1");
            }

            if (TextUtils.equals(selectedItems.get(position).getIs_recommend(), "1")) {
                pendingItems.add(0, selectedItems.get(position));
            } else {
                pendingItems.add(selectedItems.get(position));
            }
            selectedItems.remove(position);
            pendingAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();
            binding.recommendSubLayout.setVisibility(pendingItems.size() == 0 ? View.GONE : View.VISIBLE);
            binding.selectMaintainLayout.setVisibility(selectedItems.size() == 0 ? View.GONE : View.VISIBLE);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.maintainRecycler.setLayoutManager(linearLayoutManager);
        binding.maintainRecycler.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scroll container scrolls both lists together.
        binding.maintainRecycler.setNestedScrollingEnabled(false);
        binding.maintainRecycler.setAdapter(pendingAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mainActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        binding.selectMaintainRecycler.setLayoutManager(linearLayoutManager1);
        binding.selectMaintainRecycler.setHasFixedSize(true);
        binding.selectMaintainRecycler.setNestedScrollingEnabled(false);
        binding.selectMaintainRecycler.setAdapter(selectedAdapter);

        binding.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                datePicker = new CustomDatePicker(mainActivity, new CustomDatePicker.DatePickCallback() {
                    @Override
                    public void onTimeSelected(String time) throws ParseException {
                        // The picked "yyyy-MM-dd HH:mm" string is cut to its date part before it
                        // is shown and sent; text in another format makes parse throw
                        // ParseException out of the callback.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date date = simpleDateFormat.parse(time);
                        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        selectedDate = simpleDateFormat.format(date);
                        binding.time1Text.setText(simpleDateFormat.format(date));
                        requestMaintainList(true);
                    }
                }, "2000-01-01 00:00", new SimpleDateFormat("2050-01-01 00:00", Locale.CHINA).format(new Date()));

                datePicker.showSpecificTime(true);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                datePicker.show(simpleDateFormat.format(new Date()));

            }
        });

    }

    private void requestMaintainList(boolean isRefresh) {

        // An empty box gives only a toast: no request and no loading indicator.
        if (binding.updateCountEdit.getText().toString().equals("")) {
            ToastUtil2.showToast(mainActivity, "请输入当前里程数");
        } else {
            // isRefresh chooses between a dialog over the page already shown and a full-page
            // loading state; both callbacks undo the same choice.
            if (isRefresh) {
                loadingDialog.show();
            } else {
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
            }

            UserInfo params = (UserInfo) getArguments().getSerializable("user_info");

            HashMap<String, String> params1 = new HashMap<String, String>();
            putNonNull(params1, "spec_id", params.getCar_info().getSpec_id());
            putNonNull(params1, "car_id", params.getCar_id());
            putNonNull(params1, "tmp_car_id", params.getCar_info().getTmp_car_id());
            // repair_mileage is the mileage passed in with the arguments, while maintain_mile is
            // whatever the box holds now.
            putNonNull(params1, "repair_mileage", getArguments().getString("cur_mileage"));
            putNonNull(params1, "register_date", params.getCar_info().getRegister_date());
            putNonNull(params1, "maintain_date", selectedDate);
            putNonNull(params1, "maintain_mile", binding.updateCountEdit.getText().toString().trim());
            putNonNull(params1, "extra", "");
            putNonNull(params1, "order_code", getArguments().getString("order_code"));

            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(params1)
                    .a("api.service.example").b("/order/order/maintain_list_by_order_code")
                    .a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c httpRequest, d httpResponse) {
                            try {
                                String result;
                                if (isRefresh) {
                                    loadingDialog.dismiss();
                                } else {
                                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                                }
                                result = new String(httpResponse.a(), com.alibaba.cloudapi.sdk.c.a.a);
                                parseResponse(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void a(com.alibaba.cloudapi.sdk.d.c httpRequest, Exception e) {
                            // A failed request leaves recalcFlag and the cache flag unchanged.
                            e.printStackTrace();
                            if (isRefresh) {
                                loadingDialog.dismiss();
                            } else {
                                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                            }
                        }
                    });
        }
    }

    private void parseResponse(String result) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // The new bean replaces the old one, so after a refresh the items take their
                    // choose flags from the server response.
                    maintainBean = com.alibaba.fastjson.JSONObject.parseObject(result, MKMaintainBean.class);

                    // Stamps the entered mileage and picked date on the bean so that a cached
                    // restore in loadData can put them back on screen.
                    maintainBean.setKm(binding.updateCountEdit.getText().toString().trim());

                    maintainBean.setTime(selectedDate);

                    recalcFlag = 1;
                    splitItems();

                    // 设置显示与否 pendingItem无数据就不显示
                    binding.recommendSubLayout.setVisibility(pendingItems.size() == 0 ? View.GONE : View.VISIBLE);
                    // selectedItems无数据就不显示
                    binding.selectMaintainLayout.setVisibility(selectedItems.size() == 0 ? View.GONE : View.VISIBLE);

                    pendingAdapter.setNewData(pendingItems);
                    selectedAdapter.setNewData(selectedItems);

                    GlobalDataStore.getInstance().put("mkMaintain", maintainBean);

                    GlobalDataStore.getInstance().put("mk_maintain_is", 1);
                } else {
                    // Turning off the watcher and clearing the cache flag makes the next loadData
                    // send a request instead of restoring.
                    recalcFlag = 0;
                    GlobalDataStore.getInstance().put("mk_maintain_is", 0);
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void splitItems() {
        //清空数据
        selectedItems.clear();
        // Both lists are rebuilt from scratch, so any moves not written back into maintainBean's
        // data are dropped.
        pendingItems.clear();

        // 已选内容
        // 未选内容
        for (int i = 0; i < maintainBean.getData().size(); i++) {
            // Example: choose flags ["1", "0", "1"] give selected [item 0, item 2] and pending
            // [item 1]; bool is set to match choose so the two fields agree.
            if (maintainBean.getData().get(i).getChoose().equals("1")) {
                maintainBean.getData().get(i).setBool(true);
                selectedItems.add(maintainBean.getData().get(i));

            } else {
                maintainBean.getData().get(i).setBool(false);
                pendingItems.add(maintainBean.getData().get(i));
            }
        }
    }
}
