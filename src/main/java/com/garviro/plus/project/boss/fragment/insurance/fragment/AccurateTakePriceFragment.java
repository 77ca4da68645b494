/*
 * Shows an insurance quote list in one of two modes, chosen by the "type" argument. In mode "1" it
 * fetches the quote sources for the code passed as "id" and lists them as they arrive. In mode "2"
 * it builds the rows from the "result" JSON, posts the owner, car and insurance data from
 * "extra_model" to get a quote result, then asks for each row's price and updates that row as each
 * reply lands. Tapping a row opens TakePriceFragment when its status is "1" and
 * RenewalDetailsFragment otherwise. The tap listeners read insuranceCode and carNumber, which only
 * the network replies fill in.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.AccTakePriceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.washbeautybean.CommitInsuanceBean;
import com.garviro.plus.project.boss.fragment.insurance.adapter.AccurateAdapter;
import com.garviro.plus.project.boss.fragment.insurance.adapter.IsokDeatailsAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.AccTakePriceBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.AccureateSuccessBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.SteelBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.SuccessBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Description: 精准报价列表
 */

public class AccurateTakePriceFragment extends BaseFragment {
    /**
     * Parsed from "extra_model" in setupSteelList and read by requestQuoteResult, so it stays null
     * in mode "1".
     */
    private CommitInsuanceBean insuranceInfo;
    /**
     * Rows of mode "2". setupSteelList replaces the whole list, while handleSourcePrice edits rows
     * in place and hands the same list back to the adapter.
     */
    private List<SteelBean.DataBean.ListBean> sourceList = new ArrayList<>();
    /**
     * Created only in mode "2", which is the only path that reaches handleSourcePrice, its one
     * other user.
     */
    private AccurateAdapter steelListAdapter;
    /**
     * Created only in mode "1", and filled by handleQuoteSources.
     */
    private IsokDeatailsAdapter quoteSourceAdapter;
    /**
     * Holds the "type" argument. Any value other than "1" or "2" leaves the list without an
     * adapter and sends no request.
     */
    private String takePriceType;
    private AccTakePriceBinding binding;
    private String carType;
    /**
     * Set only by handleQuoteSources. A mode "1" row tapped before that reply arrives passes null
     * as "car_number".
     */
    private String carNumber;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before setupClickListener, which subscribes to a view on this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_acc_take_price, container, false);
        setupClickListener();
        initPlaceholder();
        return binding.getRoot();
    }

    private void initPlaceholder() {
    }

    @Override
    public void loadData() {
        // A missing "type" argument makes the string switch below throw NullPointerException.
        takePriceType = getArguments().getString("type");
        carType = getArguments().getString("carType");

        switch (takePriceType) {
            case "1":
                // The reply handler uses quoteSourceAdapter, which is created on the next line,
                // after this request has been sent.
                requestQuoteSources(getArguments().getString("id"));
                setupQuoteList(getArguments().getString("id"));
                break;
            case "2":
                // Must run first: it fills insuranceInfo, which requestQuoteResult dereferences
                // straight away.
                setupSteelList();
                requestQuoteResult();
                break;
        }

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void setupClickListener() {
        // throttleFirst lets only the first click of each one-second window through, so a double
        // tap pops back once.
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unused -> popBack());
    }

    /**
     * The code is captured by the listener and passed on as "code" when a quoted source is opened.
     */
    public void setupQuoteList(String code) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(manager);
        quoteSourceAdapter = new IsokDeatailsAdapter(R.layout.item_accurate, null);
        binding.contents.setAdapter(quoteSourceAdapter);

        quoteSourceAdapter.setItemListener(new IsokDeatailsAdapter.IsokDetailsItemListener() {
            @Override
            public void onItemSelected(AccTakePriceBean.DataBean.QuoteSourceBean userListBean) {
                // Quote status "1" opens TakePriceFragment with the code, the source id and
                // carType. Any other status opens RenewalDetailsFragment with fixed status and
                // type "1", an empty city_code and the carNumber from the source reply.
                if (userListBean.getQuote_info().getQuote_status().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", code);
                    bundle.putString("id", userListBean.getSource_id());
                    bundle.putString("carType", carType);
                    addFragment(new TakePriceFragment(), bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "1");
                    bundle.putString("type", "1");
                    bundle.putString("city_code", "");
                    bundle.putString("carType", carType);
                    bundle.putString("car_number", carNumber);
                    addFragment(new RenewalDetailsFragment(), bundle);
                }
            }
        });
    }

    public void setupSteelList() {
        // The "result" argument holds a JSON array of rows. Its order becomes the display order.
        sourceList = new Gson().fromJson(getArguments().getString("result"), new TypeToken<List<SteelBean.DataBean.ListBean>>() {
        }.getType());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(manager);
        steelListAdapter = new AccurateAdapter(R.layout.item_accurate, null);
        binding.contents.setAdapter(steelListAdapter);
        steelListAdapter.setNewData(sourceList);
        steelListAdapter.setItemListener(new AccurateAdapter.AccurateItemListener() {
            @Override
            public void onItemSelected(SteelBean.DataBean.ListBean listBean) {
                // Rows whose status is still null ignore taps. handleSourcePrice sets status from
                // the reply's quote_status.
                if (listBean.getStatus() != null) {
                    if (listBean.getStatus().equals("1")) {
                        Bundle bundle = new Bundle();
                        // insuranceCode is set by handleQuoteResult, so it is null if the row is
                        // tapped before the quote result arrives.
                        bundle.putString("code", insuranceCode);
                        bundle.putString("id", listBean.getSource_id());
                        bundle.putString("carType", carType);
                        addFragment(new TakePriceFragment(), bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "1");
                        bundle.putString("type", "1");
                        bundle.putString("city_code", "");
                        bundle.putString("carType", carType);
                        bundle.putString("car_number", binding.puReNum.getText().toString());
                        addFragment(new RenewalDetailsFragment(), bundle);
                    }
                }
            }
        });

        // Header fields come from "extra_model", not from any network reply.
        insuranceInfo = new Gson().fromJson(getArguments().getString("extra_model"), CommitInsuanceBean.class);
        binding.puReNum.setText(insuranceInfo.getCar_info().getCar_number());
        binding.textJqTimeValus.setText(insuranceInfo.getIns_info().getForce_start_time());
        binding.textSyTimeValus.setText(insuranceInfo.getIns_info().getBusiness_start_time());
    }

    /**
     * Each nested object goes into its own form field as a JSON string. source_id also goes
     * through Gson, so it is sent in JSON form rather than as a raw value.
     */
    private void requestQuoteResult() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("city_code", insuranceInfo.getCity_code());
        stringStringHashMap.put("owner_info", new Gson().toJson(insuranceInfo.getOwner_info()));
        stringStringHashMap.put("car_info", new Gson().toJson(insuranceInfo.getCar_info()));
        stringStringHashMap.put("source_id", new Gson().toJson(insuranceInfo.getSource_id()));
        stringStringHashMap.put("ins_info", new Gson().toJson(insuranceInfo.getIns_info()));
        // The loading state stays until one of the two callbacks below replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        // The request is tagged with this fragment, the same object getRequestTag returns.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("quote-gateway.example").b("/insurance/get_quote_result").b(stringStringHashMap).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                // A failed request shows the error state, and no price requests follow.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                // The content state is shown before the body is parsed, and a body that fails to
                // parse switches to the error state.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                try {
                    handleQuoteResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    /**
     * Insurance code from a successful quote result. It is used for every price request and for
     * TakePriceFragment.
     */
    private String insuranceCode;

    private void handleQuoteResult(d response) {
        // Two separate checks apply. If c() is not 200 the error state is shown. If the
        // body's "code" is not the string "200", its msg is shown. A body without "code" or "msg"
        // throws JSONException and shows the error state.
        if (response.c() == 200) {
            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, string);
            if (null != string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        AccureateSuccessBean accTakePriceBean = new Gson().fromJson(string, AccureateSuccessBean.class);
                        // is_success "0" shows quote_msg in the message panel and hides the list.
                        // "1" shows the list and starts pricing. Any other value leaves the views
                        // as they are.
                        if (accTakePriceBean.getData().getIs_success().equals("0")) {
                            binding.text.setText(accTakePriceBean.getData().getQuote_msg());
                            binding.reVivi.setVisibility(View.VISIBLE);
                            binding.contents.setVisibility(View.INVISIBLE);
                            binding.reCenter.setVisibility(View.INVISIBLE);
                            binding.reNect.setVisibility(View.INVISIBLE);
                        } else if (accTakePriceBean.getData().getIs_success().equals("1")) {
                            binding.reVivi.setVisibility(View.INVISIBLE);
                            binding.contents.setVisibility(View.VISIBLE);
                            binding.reCenter.setVisibility(View.VISIBLE);
                            binding.reNect.setVisibility(View.INVISIBLE);
                            insuranceCode = accTakePriceBean.getData().getInsurance_code();
                            // One request per row, each answered on its own. With three rows,
                            // three requests go out, and an empty list sends none.
                            for (int i = 0; i < sourceList.size(); i++) {
                                String sourceId = sourceList.get(i).getSource_id();
                                requestSourcePrice(insuranceCode, sourceList.get(i).getSource_id());
                            }
                        }

                    } else {

                        binding.text.setText(msg);
                        binding.reVivi.setVisibility(View.VISIBLE);
                        binding.contents.setVisibility(View.INVISIBLE);
                        binding.reCenter.setVisibility(View.INVISIBLE);
                        binding.reNect.setVisibility(View.INVISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }

    // 请求单个报价进度
    private void requestSourcePrice(String code, String sourceId) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("insurance_code", code);
        stringStringHashMap.put("source_id", sourceId);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("quote-gateway.example").b("/insurance/get_source_price").b(stringStringHashMap).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                // A failure only shows a toast. The other rows and their requests are not
                // affected.
                ToastUtil.showToast(getActivity(), "请求超时，请重试");
            }

            @Override
            public void a(c request, d response) {
                try {
                    handleSourcePrice(response);
                } catch (Exception e) {
                    // An exception while handling the reply is only printed, and the list stays as
                    // it was.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Matches the reply's source_id against every row. For each match it copies quote_status into
     * the row's status. Status "1" sets the price, so quote_price "1234.5" becomes "￥1234.5", and
     * posts ToWorkBenchBean("8"). Any other status sets the price to "0" and replaces the title
     * with quote_msg. If c() is not 200, nothing changes.
     */
    private void handleSourcePrice(d response) {
        if (response.c() == 200) {
            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, string);
            if (null != string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        SuccessBean accTakePriceBean = new Gson().fromJson(string, SuccessBean.class);
                        for (int i = 0; i < sourceList.size(); i++) {
                            if (sourceList.get(i).getSource_id().equals(accTakePriceBean.getData().getSource_id())) {
                                sourceList.get(i).setStatus(accTakePriceBean.getData().getQuote_status());
                                if (accTakePriceBean.getData().getQuote_status().equals("1")) {
                                    sourceList.get(i).setSource_price("￥" + accTakePriceBean.getData().getQuote_price());
                                    // One event is posted for each matching row that comes back
                                    // quoted.
                                    EventBus.getDefault().post(new ToWorkBenchBean("8"));
                                } else {
                                    sourceList.get(i).setSource_price("0");
                                    sourceList.get(i).setSource_title(accTakePriceBean.getData().getQuote_msg());
                                }
                            }
                        }
                        // The whole list is handed back after each reply, even when no row
                        // matched.
                        steelListAdapter.setNewData(sourceList);
                    } else {
                        // A body code other than "200" shows msg as a long toast, and the rows
                        // stay unchanged.
                        Toast.makeText(mainActivity, msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // 请求报价来源
    public void requestQuoteSources(String code) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("insurance_code", code);
        // Loading state until the callback replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("quote-gateway.example").b("/insurance/get_quote_source").b(stringStringHashMap).a(new com.alibaba.cloudapi.sdk.d.a() {

            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }

            @Override
            public void a(c request, d response) {
                // The content state is set before parsing. A parse failure is only printed and
                // does not switch to the error state.
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                try {
                    handleQuoteSources(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleQuoteSources(d response) {
        if (response.c() == 200) {
            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, string);
            if (null != string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        AccTakePriceBean accTakePriceBean = new Gson().fromJson(string, AccTakePriceBean.class);

                        // Kept for the mode "1" tap listener, which passes it on as "car_number".
                        carNumber = accTakePriceBean.getData().getCar_number();

                        binding.puReNum.setText(carNumber);
                        binding.textJqTimeValus.setText(accTakePriceBean.getData().getForce_start_time());
                        binding.textSyTimeValus.setText(accTakePriceBean.getData().getBusiness_start_time());
                        // The reply's quote_source list replaces whatever the adapter held.
                        quoteSourceAdapter.setNewData(accTakePriceBean.getData().getQuote_source());
                    } else {
                        Toast.makeText(mainActivity, msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
