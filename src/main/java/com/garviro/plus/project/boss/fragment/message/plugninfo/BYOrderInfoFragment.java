/*
 * Shows a car's maintenance record card. On load it sends the car number and store id from the
 * fragment arguments to the card endpoint and switches stateLayout between loading, content and
 * error. A "200" reply is mapped into infoBean, which feeds the list adapter and the header views.
 * Tapping a row flips that item's boolean. A main-thread EventBus subscriber replaces the list,
 * date and mileage when a refresh event with flag 1 arrives, such as the one
 * BYRecommendInfoUpdateFragment posts after a successful save.
 */
package com.garviro.plus.project.boss.fragment.message.plugninfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.ByOrderInfoFragmentBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.BYInfoAdapterAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshBY;
import com.garviro.plus.project.boss.bean.rongbean.BYInfoBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class BYOrderInfoFragment extends BaseFragment {
    private ByOrderInfoFragmentBinding binding;
    /**
     * Neither this field nor maintainMile is reassigned anywhere in this class, so loadOrderInfo
     * always reads empty strings for the date and mileage parameters.
     */
    private String maintainDate = "";
    private String maintainMile = "";
    private BYInfoAdapterAdapter adapter;
    /**
     * Set only by a successful parse. The row click listener indexes into its list, so a toggle
     * acts on the last loaded reply.
     */
    private BYInfoBean infoBean;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs straight after inflation because it needs the binding's views. The root is
        // not attached to container here, because that argument is false.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_by_order_info, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        //保养信息
        loadOrderInfo();
    }

    /**
     * The fragment instance itself is used as the tag for the requests it starts.
     */
    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // pop the back stack twice.
        RxView.clicks(binding.imageBack).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        //适配器
        adapter = new BYInfoAdapterAdapter(R.layout.item_mk_maintain_by, null, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // Flips the tapped item's boolean in infoBean's own list, then redraws only that
                // row instead of the whole list.
                infoBean.getData().getList().get(position).setBool(!infoBean.getData().getList().get(position).isBool());
                adapter.notifyItemChanged(position);
            }
        });
        //recyclerView列表
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        binding.rcMaintain.setLayoutManager(manager);
        // The RecyclerView's size does not depend on its content, so item changes do not force a
        // re-measure of the list.
        binding.rcMaintain.setHasFixedSize(true);
        binding.rcMaintain.setAdapter(adapter);
    }

    private void loadOrderInfo() {
        // The callbacks below replace this loading state: the failure callback with the error
        // state, the success callback with the content state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "maintain_date", maintainDate);
        putNonNull(params, "maintain_mile", maintainMile);
        // Both ids come from the arguments Bundle, so the fragment must be created with arguments
        // for getArguments() to be non-null.
        putNonNull(params, "car_number", getArguments().getString("car_number"));
        putNonNull(params, "user_store_id", getArguments().getString("user_store_id"));
        //表单请求：tag、参数、host、path、回调
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(params)
                .a("api.service.example")
                .b("/order/get_chat_card_maintain")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // The content state is shown before parsing. A non-200 reply or a body
                        // that cannot be parsed therefore still leaves the content view visible,
                        // with only a toast or a logged stack trace.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            // The reply bytes are decoded with the charset constant before
                            // parsing. Any exception during decoding or parsing is only logged.
                            String serverString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseOrderInfo(serverString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void parseOrderInfo(String result) {
        // A null result is ignored. code and msg are read with org.json first, and getString
        // throws JSONException when either key is missing, so the catch leaves every view
        // untouched. Only code "200" goes on to the fastjson mapping into BYInfoBean.
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                String message = object.getString("msg");
                if (TextUtils.equals("200", code)) {
                    infoBean = com.alibaba.fastjson.JSONObject.parseObject(result, BYInfoBean.class);
                    adapter.setNewData(infoBean.getData().getList());
                    binding.tvTime.setText(infoBean.getData().getMaintain_date());
                    // Mileage gets a "KM" suffix: a maintain_mile of 5000 shows as "5000KM".
                    binding.tvLine.setText(infoBean.getData().getMaintain_mile() + "KM");

                    // The brand image is loaded only for a non-empty URL. Otherwise the image view
                    // keeps whatever it already showed.
                    if (!TextUtils.isEmpty(infoBean.getData().getBrand_img())) {
                        ImageLoader.getInstance().loadImage(infoBean.getData().getBrand_img(),
                                binding.imageCarBrand, true);
                    }
                    binding.tvPlate.setText(infoBean.getData().getCar_number());
                    // Brand, type and spec are joined with no separator. String concatenation
                    // turns any null part into the text "null".
                    binding.tvCarModel.setText(infoBean.getData().getCar_band() +
                            infoBean.getData().getCar_type() +
                            infoBean.getData().getCars_spec());
                } else {
                    // Any code other than "200" resets the global mk_maintain_is entry to 0 and
                    // shows the server's msg text as a toast. infoBean keeps its previous value.
                    GlobalDataStore.getInstance().put("mk_maintain_is", 0);
                    ToastUtil2.showToast(mainActivity, message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshBY eventBusRefreshBY) {
        // Runs on the main thread because it writes views directly. Only events with is_refresh 1
        // apply. The date and mileage text are copied as given, so mileage shown after a refresh
        // carries no "KM" suffix.
        if (eventBusRefreshBY.getIs_refresh() == 1) {
            adapter.setNewData(eventBusRefreshBY.getListBeans());
            binding.tvTime.setText(eventBusRefreshBY.getDate());
            binding.tvLine.setText(eventBusRefreshBY.getLine());
        }
    }
}
