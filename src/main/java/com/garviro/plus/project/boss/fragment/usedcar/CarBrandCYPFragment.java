/*
 * Shows a list of car brands fetched from the /used_car/car_brand path and starts a brand, series,
 * spec selection chain. createContentView builds the list and its listeners, and loadData calls
 * requestBrands, whose callback passes the reply to handleResponse to fill brandList and the
 * adapter. Tapping a brand stores a new CloseCarModelsFragmentBean under the "closebean" key of
 * GlobalDataStore for the next screens, then opens CarSeriesCYPFragment with the brand code as
 * "brandid". A side QuickIndexBar scrolls the list to a letter and briefly shows that letter in an
 * overlay, and the back button pops this screen and drops the shared bean.
 */
package com.garviro.plus.project.boss.fragment.usedcar;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentSaCarBrandBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CarBrandCYPAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.CarsBrandBeanCYP;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.QuickIndexBar;
import com.garviro.plus.project_base_config.widget.TopLayoutManager;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CarBrandCYPFragment extends BaseFragment {
    private FragmentSaCarBrandBinding binding;


    private CarBrandCYPAdapter adapter;
    /**
     * Replaced by handleResponse on each successful load; the click and index bar listeners read
     * this field, so a position indexes the latest list given to the adapter.
     */
    private List<CarsBrandBeanCYP.DataBean.ListBean> brandList;
    /**
     * Kept as a field because the index bar listener scrolls through it with
     * smoothScrollToPosition.
     */
    private TopLayoutManager layoutManager;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sa_car_brand, container, false);
        initRecycler();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        requestBrands();
    }

    // Hides the letter overlay shortly after the last index bar touch
    private Handler handler = new Handler();

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initRecycler() {
        // brandList may not be loaded yet at this point; the data reaches the adapter later
        // through setNewData.
        adapter = new CarBrandCYPAdapter(R.layout.item_car_brand, brandList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View viewRoot, int position) {
                // The bean is stored under "closebean" before the next fragment opens, because
                // CarSeriesCYPFragment and CarSpecCYPFragment read that key in their loadData and
                // add series and spec to it.
                CloseCarModelsFragmentBean carModelsFragmentBean = new CloseCarModelsFragmentBean("1");
                carModelsFragmentBean.setCar_brand(brandList.get(position).getCar_brand());
                carModelsFragmentBean.setBrand_img(brandList.get(position).getBrand_img());
                GlobalDataStore.getInstance().put("closebean", carModelsFragmentBean);

                Bundle bundle = new Bundle();
                // The brand code travels as the "brandid" argument; CarSeriesCYPFragment sends no
                // request when it is empty.
                bundle.putString("brandid", brandList.get(position).getBrand_code());
                CarSeriesCYPFragment fragment = new CarSeriesCYPFragment();
                addFragment(fragment,bundle);


            }
        });

        layoutManager = new TopLayoutManager(mainActivity);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);


    }

    private void bindListeners() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap cannot pop twice.
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> onConfirm());

        binding.quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onLetterSelected(String letter) {
                // Finds the first brand whose letter equals the touched one and scrolls to that
                // index plus one: if "B" first appears at index 3, the scroll target is 4. If no
                // brand matches, the list does not move, but the overlay still shows the letter.
                for (int i = 0; i < brandList.size(); i++) {
                    if (letter.equals(brandList.get(i).getLetter())) {
                        if (i != -1) {
                            layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), i+1);
                        }
                        break;
                    }
                }

                binding.currentLetter.setVisibility(View.VISIBLE);
                binding.currentLetter.setText(letter);

                // Cancelling any pending hide first keeps the overlay up during rapid touches; it
                // disappears 800 ms after the last letter.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    binding.currentLetter.setVisibility(View.GONE);
                    }
                },800);
            }
        });
    }

    private void onConfirm() {
        // Removing "closebean" here discards the partial selection when the user leaves the chain
        // from its first screen.
        popBack();
        GlobalDataStore.getInstance().remove("closebean");
    }

    private void requestBrands() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("extra","");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("api.usedcar-shop.example")
                .b("/used_car/car_brand")
                .b(map).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                // Exceptions from logging or from handleResponse are caught and printed, so they
                // do not propagate out of the callback.
                try {
                    LogStub.logInfo( "TAG:CarBrandCYPFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
                             handleResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Two checks guard the parse. First, response.c() must return 200. Second, the JSON "code"
     * field must equal "200"; org.json's getString turns a numeric 200 into "200", so both forms
     * pass. Any other JSON code shows a toast with the "msg" text. A missing "code" or "msg" key
     * raises a JSONException, which is only printed.
     */
    private void handleResponse(d response) {

        LogStub.logInfo( "TAG:CarBrandCYPFragment", "response.getCode():" + response.c());
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo( "TAG:CarBrandCYPFragment", result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (TextUtils.equals("200", code)) {
                        // Gson maps the whole text into CarsBrandBeanCYP, and the list is assigned
                        // to brandList before setNewData, so the listeners and the adapter share
                        // one list.
                        CarsBrandBeanCYP carsBrandBeanCYP = new Gson().fromJson(result, CarsBrandBeanCYP.class);
                        brandList = carsBrandBeanCYP.getData().getList();
                        adapter.setNewData(brandList);
                      stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }
    }
}
