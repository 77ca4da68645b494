/*
 * Shows car brands in a scrolling list with a letter index bar, and adds a grid header of hot
 * brands once those load. Tapping a brand in either list stores that brand's name and image in
 * GlobalDataStore under "closebean". It then opens CarSeriesFragment with the brand id in its
 * arguments. The brand list is requested first, and only its success sends the hot-brand request.
 * The two list fields are shared by the network handlers, the click listeners and the index bar,
 * and each is replaced as a whole when its response arrives.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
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
import com.garviro.plus.project.boss.adapter.CarBrandAdapter;
import com.garviro.plus.project.boss.adapter.CarBrandHotAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.bean.urlbean.CarsBrandBean;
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

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class CarBrandFragment extends BaseFragment {

    private FragmentSaCarBrandBinding binding;
    /**
     * hotBrandList backs the header grid and brandList backs the main list. The click listeners
     * and the index bar read these fields directly by position, so each field must stay the same
     * list its adapter is showing.
     */
    private List<CarsBrandBean.DataBean> hotBrandList, brandList;
    private CarBrandAdapter carBrandAdapter;
    private CarBrandHotAdapter hotBrandAdapter;
    private TopLayoutManager layoutManager;
    /**
     * Used only to hide the floating letter after a delay.
     */
    private Handler handler = new Handler();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sa_car_brand, container, false);
        initBrandList();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        requestBrands();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initBrandList() {
        // brandList has not been loaded at this point. handleBrandsResponse later hands the parsed
        // list to this adapter through setNewData.
        carBrandAdapter = new CarBrandAdapter(R.layout.item_car_brand, brandList);
        carBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                CloseCarModelsFragmentBean closebean = new CloseCarModelsFragmentBean("0");
                closebean.setCar_brand(brandList.get(position).getName());
                closebean.setBrand_img(brandList.get(position).getImges());
                // The chosen brand's name and image go through the shared store under "closebean".
                // Only the brand id travels in the new fragment's arguments.
                GlobalDataStore.getInstance().put("closebean", closebean);
                Bundle bundle = new Bundle();
                bundle.putString("brandid", brandList.get(position).getBrand_id());
                addFragment(new CarSeriesFragment(), bundle);
            }
        });
        // Kept as a field because the letter index bar scrolls through this manager rather than
        // through the RecyclerView.
        layoutManager = new TopLayoutManager(mainActivity);
        layoutManager.setOrientation(TopLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(carBrandAdapter);
    }

    private void bindListeners() {
        // throttleFirst keeps the first tap and drops any further taps within the next 1000 ms, so
        // a double tap pops back only once.
        RxView.clicks(binding.imageBack)
                .throttleFirst(1000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        binding.quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onLetterSelected(String letter) {
                // Linear scan that stops at the first brand whose first letter equals the touched
                // one. If no brand matches, nothing scrolls, but the letter is still shown.
                for (int i = 0; i < brandList.size(); i++) {
                    if (letter.equals(brandList.get(i).getBfirstletter())) {
                        int position = i;
                        if (position != -1) {
                            // The target is shifted by one to step over the hot-brand header that
                            // addHotBrandHeader adds. For example, if the first "B" brand is at
                            // list index 5, the scroll goes to adapter position 6.
                            layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), position + 1);
                        }
                        break;
                    }
                }
                binding.currentLetter.setVisibility(View.VISIBLE);
                binding.currentLetter.setText(letter);
                // Cancels the hide still pending from an earlier touch. When letters change
                // quickly, the overlay therefore stays visible until 800 ms after the last touch.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.currentLetter.setVisibility(View.GONE);
                    }
                }, 800);
            }
        });
    }

    /**
     * Hot brands are requested only after the brand list succeeds. ShowContentState is set only
     * when both succeed. A non-200 "code", or a throw while handling hot brands, leaves the loading
     * view in place. A throw while handling the brand list (a body without "code" or "msg"
     * included), or an HTTP status other than 200 for either request, shows the error view.
     */
    private void requestBrands() {
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> pathParams = new HashMap<>();
        pathParams.put("letter", "");

        // The callback has two overloads: one receives an Exception and shows the error view, the
        // other receives the response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("service.example").b("/customer/cars_brand").b(pathParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    LogStub.logInfo("TAG:CarBrandFragment", response.toString());
                    // Any exception while handling the body is printed, and the error view is
                    // shown.
                    handleBrandsResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    /**
     * Called only from handleBrandsResponse, after the main list has been set. The printMap calls
     * run only if handleHotBrandsResponse returned without throwing. Any exception from that
     * handling is printed here and does not change the view.
     */
    private void requestHotBrands() {
        HashMap<String, String> pathParams = new HashMap<>();
        pathParams.put("letter", "");

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("service.example").b("/customer/hot_brand").b(pathParams).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                // This failure path shows the error view even though the main brand list has
                // already loaded.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                System.out.println("e  AAA  : " + request.toString());
            }

            @Override
            public void a(c request, d response) {
                try {
                    handleHotBrandsResponse(response);
                    printMap(request.b());
                    printMap(response.b());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Decodes the body with the SDK charset constant and reads "code" and "msg" from it. On a
     * "200" code, the whole body goes through Gson into CarsBrandBean and only its data list is
     * kept.
     */
    private void handleBrandsResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:CarBrandFragment", result);
            if (result != null) {
                try {
                    JSONObject response_json = new JSONObject(result);
                    // getString on Android's JSONObject turns a number into text, so a JSON code
                    // of 200 and a code of "200" both pass the check below.
                    String resCode = response_json.getString("code");
                    String msg = response_json.getString("msg");
                    if (TextUtils.equals("200", resCode)) {
                        brandList = new Gson().fromJson(result, CarsBrandBean.class).getData();
                        carBrandAdapter.setNewData(brandList);
                        // Chained here so that hot brands are fetched only after the main list
                        // exists. The loading view stays up until this second request succeeds.
                        requestHotBrands();
                    } else {
                        // Only toasts the server's message and leaves the current state view
                        // alone.
                        ToastUtil2.showToast(mainActivity, msg);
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

    /**
     * Decodes and checks the body the same way as handleBrandsResponse. Here, though, a
     * JSONException is only printed and leaves whatever view is showing.
     */
    private void handleHotBrandsResponse(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            LogStub.logInfo("TAG:CarBrandFragment", result);
            if (result != null) {
                try {
                    JSONObject response_json = new JSONObject(result);
                    String resCode = response_json.getString("code");
                    String msg = response_json.getString("msg");
                    if (TextUtils.equals("200", resCode)) {
                        hotBrandList = new Gson().fromJson(result, CarsBrandBean.class).getData();
                        // Content is revealed before the header is built, so the header appears on
                        // top of a list that is already visible.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        addHotBrandHeader();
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

    /**
     * Inflates the header layout and attaches it to the main adapter before filling its inner
     * RecyclerView. From then on, the main list's positions are one higher, which the index bar
     * offset relies on.
     */
    private void addHotBrandHeader() {
        View view = View.inflate(mainActivity, R.layout.subview_hot_brands, null);
        carBrandAdapter.addHeaderView(view);
        RecyclerView hotRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewHot);

        hotBrandAdapter = new CarBrandHotAdapter(R.layout.item_car_brand_hot, hotBrandList);
        hotBrandAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        hotBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                CloseCarModelsFragmentBean closebean = new CloseCarModelsFragmentBean("0");
                // Same hand-off as the main list's click listener, but it reads from hotBrandList.
                closebean.setCar_brand(hotBrandList.get(position).getName());
                closebean.setBrand_img(hotBrandList.get(position).getImges());
                GlobalDataStore.getInstance().put("closebean", closebean);
                Bundle bundle = new Bundle();
                bundle.putString("brandid", hotBrandList.get(position).getBrand_id());
                addFragment(new CarSeriesFragment(), bundle);
            }
        });

        // Five columns, so 12 hot brands fill two full rows and two cells of a third row.
        hotRecyclerView.setLayoutManager(new GridLayoutManager(mainActivity, 5));
        hotRecyclerView.setHasFixedSize(true);
        hotRecyclerView.setAdapter(hotBrandAdapter);
    }
}
