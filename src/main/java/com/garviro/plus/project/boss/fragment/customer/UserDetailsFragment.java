/*
 * Shows one customer's details, which are a header with avatar, level, sex, name, phone and labels
 * plus a list of linked cars, and lets the user move on to label editing, customer editing, adding
 * a car, car details and a phone call. loadData reads user_store_code from the arguments and calls
 * requestUserDetail. That response fills the header and seeds the adapter and cars with user_cars.
 * The c() override advances page and calls requestCarList, whose response goes through
 * parseCarListResponse into renderCarList. Pull-to-refresh and the two event-bus handlers start a
 * new detail request, and refreshData also resets page to 1 and loadingMore to false.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentUserDetailsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.UserDetailAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshUserDetailBean;
import com.garviro.plus.project.boss.bean.eventbusbean.LableSaveBean;
import com.garviro.plus.project.boss.bean.urlbean.CustomerCarListBean;
import com.garviro.plus.project.boss.bean.urlbean.CustomerDetailBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.StringUtil;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class UserDetailsFragment extends BaseFragment implements BaseQuickAdapter.d {
    private FragmentUserDetailsBinding binding;
    private UserDetailAdapter adapter;
    /**
     * One-based page sent to the car-list request; it is reset to 1 by pull-to-refresh and
     * refreshData and advanced only in c().
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Parsed from all_page in each car-list response. It stays 0 until the first such response
     * arrives, which is why c() also checks page == 1.
     */
    private int allPage;//一共多少页
    private String userStoreCode;
    /**
     * Chooses the branch in renderCarList; c() sets it to true and refreshData sets it back to
     * false.
     */
    private boolean loadingMore;
    /**
     * Backs item clicks by position. It is replaced by user_cars on each detail response that has
     * them and extended by each car-list page.
     */
    private CopyOnWriteArrayList<CustomerCarListBean.DataBean.CarListBean> cars = new CopyOnWriteArrayList<>();

    private CustomerDetailBean customerDetailBean;
    /**
     * Set only by a successful detail response. openEditUser serialises it and showCallDialog
     * reads the mobile number from it.
     */
    private CustomerDetailBean.DataBean customerDetail;
    private List<CustomerCarListBean.DataBean.CarListBean> carList;
    private CustomerCarListBean.DataBean carListData;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initClicks and initView, because both read views from it.
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_user_details,container,false);
        initClicks();
        initView();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // With no arguments nothing is requested. A missing key gives a null user_store_code,
        // which is still sent with the request.
        if (getArguments()!=null) {
            //获取上个页面传过来的数据
            userStoreCode = getArguments().getString("user_store_code");
            requestUserDetail();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initView() {
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        // The refresh spinner moves from offset 0 to 100 pixels, and the first argument false
        // means no scaling.
        binding.refreshLayout.setProgressViewOffset(false, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        // A pull resets page to 1 and re-requests the detail. The spinner is stopped by the detail
        // response or failure handlers.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            page = 1;
            refreshData();
        });
        // Created with null data, so the list is empty until a detail or car-list response calls
        // setNewData.
        adapter = new UserDetailAdapter(R.layout.item_user_detail, null, mainActivity);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mainActivity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.a(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("user_store_code", userStoreCode);
                // Positions are read from cars, which holds user_cars from the detail response
                // followed by the paged cars list.
                bundle.putString("car_id", cars.get(position).getCar_id());
                bundle.putString("car_number", cars.get(position).getCar_number());
                addFragment(new CarInfoDetailFragment(), bundle);
            }
        });

        binding.carRecycler.setLayoutManager(layoutManager2);
        binding.carRecycler.setNestedScrollingEnabled(false);
        binding.carRecycler.setHasFixedSize(true);
        binding.carRecycler.setAdapter(adapter);
    }

    private void initClicks() {
        // throttleFirst passes only the first tap in each one-second window, so a double tap opens
        // a screen once; the edit-label image and the add-label text both lead to openLabelEdit.
        RxView.clicks(binding.editLabelImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> openLabelEdit());
        RxView.clicks(binding.addLabelText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> openLabelEdit());
        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> popBack());
        RxView.clicks(binding.editImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> openEditUser());
        RxView.clicks(binding.addCarText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> openScanLicense());
        RxView.clicks(binding.callText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(view -> onCallClick());

    }

    /**
     * 标签编辑
     */
    private void openLabelEdit() {
        Bundle bundle = new Bundle();
        bundle.putString("user_store_code", userStoreCode);
        bundle.putString("fromtype", "1");
        getFragmentBean().setFragment(new LableEditFragment()).setBundle(bundle).commit();
    }

    //编辑用户
    private void openEditUser() {
        Bundle bundle   = new Bundle();
        bundle.putBoolean("isNewCustomer",false);
        // Gson turns a null customerDetail, as before any successful detail response, into the
        // JSON text null.
        bundle.putString("user_detail",new Gson().toJson(customerDetail));
        addFragment(new NewUserFragment(),bundle);
    }

    //录入车辆——扫驾驶证页面
    private void openScanLicense() {
        Bundle bundle = new Bundle();
        bundle.putString("user_store_code", userStoreCode);
        bundle.putInt("page_type", 2);
        addFragment(new ScanLicenseFragment(), bundle);
    }

    //用户详情请求
    private void requestUserDetail() {
        // The loading state covers the content until a success handler shows content or a failure
        // shows the error state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_store_code", userStoreCode);
        DebugLog.logError("UserDetailsFragment", "user_store_code========" + userStoreCode);
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).b("/customer/customer_detail")
                .a("service.example")
                .a(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, d response) {
                try {
                    // Content is shown before parsing, so an exception thrown while parsing is
                    // only printed and the content state stays up.
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    LogStub.logInfo("UserDetailsFragment", "onResponse:" + response.toString());
                    parseUserDetailResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                System.out.println("e  AAA  : "+request.toString());
                // Any running refresh spinner is stopped here, so the isRefreshing check below is
                // false and the error state shows whenever page is 1.
                if (binding.refreshLayout!=null){
                    binding.refreshLayout.setRefreshing(false);
                }
                if (page == 1&&(binding.refreshLayout==null||!binding.refreshLayout.isRefreshing())){
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                }
            }
        });
    }

    //关联车辆列表
    private void requestCarList() {

        HashMap<String, String> map = new HashMap<>();
        map.put("user_store_code", userStoreCode);
        // Both values are sent as strings; with pageSize 10, page 2 asks for the second block of
        // ten cars.
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        DebugLog.logError("UserDetailsFragment", "user_store_code========" + userStoreCode);
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).b("/customer/customer_car_list")
                .a("service.example")
                .a(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(c request, d response) {
                try {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    LogStub.logInfo("UserDetailsFragment", "onResponse:" + response.toString());
                    parseCarListResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void a(c request, Exception e) {
                e.printStackTrace();
                System.out.println("e  AAA  : "+request.toString());
                // Unlike the detail failure, this shows the error state on any page, including
                // during later pages.
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
            }
        });
    }

    private void parseCarListResponse(d response) {
        // The response body bytes are decoded with the SDK charset constant before they are logged
        // and parsed.
        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("UserDetailsFragment", "processResponse:" + result);
        // Nothing is rendered unless the response's c() value is 200; any other value is only
        // logged.
        if (response.c()==200&&result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                // The JSON code field is compared as a string. A missing code or msg field throws
                // JSONException, which the catch below prints.
                if (TextUtils.equals("200", code)) {
                    CustomerCarListBean carListBean = new Gson().fromJson(result, CustomerCarListBean.class);
                    carListData = carListBean.getData();
                    renderCarList();
                } else {
                    ToastUtil.showToast(mainActivity, msg);
                    // For a non-200 code the server msg is toasted and the empty view is shown
                    // over the list.
                    showEmpty();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void renderCarList() {
        // Clearing happens only for page 1; later pages append, so cars holds every page received
        // since the last reset.
        if (page == 1) {
            if (cars.size() != 0) {
                cars.clear();
            }
        }


        List<CustomerCarListBean.DataBean.CarListBean> carListBeans = carListData.getCar_list();
        // A null or empty car_list adds nothing to cars but still runs the branches below.
        if (carListBeans != null) {
            if (carListBeans.size() > 0) {
                cars.addAll(carListBeans);
            }
        }
        // A non-numeric all_page throws NumberFormatException; this handler does not catch it, so
        // it reaches the catch in requestCarList's callback and nothing below runs.
        allPage = Integer.parseInt(carListData.getAll_page());
        LogStub.logInfo("ceshishuju", "mAllPage----" + allPage);
        // Example with allPage 3: page 2 passes the list with true, page 3 passes it with false
        // and toasts that everything is loaded, and page 4 only toasts. Cars were still added
        // above in every case.
        if (loadingMore == true) {
            if (page < allPage) {
                adapter.a(carListBeans, true);
            } else if (page == allPage) {
                adapter.a(carListBeans, false);
                showNoMoreData();
            } else {
                showNoMoreData();
            }
        } else if (carListBeans != null && carListBeans.size() != 0) {
            binding.loadingProgress.hide();
            adapter.setNewData(carListBeans);
            if (allPage == 1) {
                showNoMoreData();
            } else {
                adapter.a(pageSize, true);
            }
        } else {
            // Reached when not loading more and the page is null or empty.
            showEmpty();
        }

    }

    private void parseUserDetailResponse(d response) {
        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
        LogStub.logInfo("UserDetailsFragment", "processResponse:result:" + result + "   response.getCode():" + response.c());
        // The same c() value check as the car list, but here any other value stops the spinner and
        // shows the error state.
        if (response.c()==200) {
            // This runs before setRefreshing(false), so content is re-shown only when no
            // pull-to-refresh was running.
            if (page == 1&&(binding.refreshLayout==null||!binding.refreshLayout.isRefreshing())){
                stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
            }
            if (binding.refreshLayout!=null){
                binding.refreshLayout.setRefreshing(false);
            }
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    DebugLog.logError("UserDetailsFragment", "result======code:" + code + "-----msg====" + msg);
                    // Only code "200" fills the views; any other code shows the error state and
                    // toasts msg.
                    if (TextUtils.equals("200", code)) {
                        DebugLog.logError("UserDetailsFragment", "200");
                        customerDetailBean = new Gson().fromJson(result, CustomerDetailBean.class);
                        DebugLog.logError("UserDetailsFragment", "Gson解析之后");
                        customerDetail = customerDetailBean.getData();
                        // A non-empty avatar URL is loaded into the head image; otherwise the
                        // default avatar is set as its background.
                        if (!StringUtil.isEmpty(customerDetail.getAvatar())) {

                            DebugLog.logError("UserDetailsFragment", "dataBean.getAvatar()=====" + customerDetail.getAvatar());
                            ImageLoader.getInstance().loadImage(customerDetail.getAvatar(), binding.headImage, true);
                        } else {
                            binding.headImage.setBackground(mainActivity.getResources().getDrawable(R.drawable.ic_default_avatar));
                        }
                        // consume_type "0", "1" and "2" pick the first three level icons. Any
                        // other value, null included, picks the fourth.
                        String type = customerDetail.getConsume_type();
                        if ("0".equals(type)) {
                            binding.userLevelImage.setImageResource(R.drawable.ic_user_a);
                        } else if ("1".equals(type)) {
                            binding.userLevelImage.setImageResource(R.drawable.ic_user_b);
                        } else if ("2".equals(type)) {
                            binding.userLevelImage.setImageResource(R.drawable.ic_user_c);
                        } else {
                            binding.userLevelImage.setImageResource(R.drawable.ic_user_d);
                        }
                        // Only sex "1" shows the man icon; any other value, null included, shows
                        // the woman icon.
                        if ("1".equals(customerDetail.getSex())) {
                            binding.sexImage.setImageResource(R.drawable.ic_man);
                        } else {
                            binding.sexImage.setImageResource(R.drawable.ic_woman);
                        }
                        binding.userNameText.setText(customerDetail.getStore_alias());
                        binding.userPhoneText.setText(customerDetail.getMobile());

                        //添加标签
                        if (customerDetail.getLabel() != null) {
                            List<CustomerDetailBean.DataBean.LabelBean> label = customerDetail.getLabel();
                            DebugLog.logError("UserDetailsFragment", "label.size()==============" + label.size());
                            if (label.size() > 0) {
                                binding.addLabelText.setVisibility(View.GONE);
                                binding.labelLayout.setVisibility(View.VISIBLE);
                                ArrayList<String> labelList = new ArrayList<>();
                                for (int i = 0; i < label.size(); i++) {
                                    // The empty-string concatenation turns a null label into the
                                    // text null rather than throwing.
                                    labelList.add("" + label.get(i).getLabel());
                                }
                                binding.labelGroup.setLeft(true);
                                binding.labelGroup.setLables(labelList, false);
                            } else {
                                binding.addLabelText.setVisibility(View.VISIBLE);
                                binding.labelLayout.setVisibility(View.GONE);
                            }
                        } else {
                            binding.addLabelText.setVisibility(View.VISIBLE);
                            binding.labelLayout.setVisibility(View.GONE);
                        }


                        //车辆列表

                        if (customerDetail.getUser_cars() != null) {
                            carList = customerDetail.getUser_cars();
                            DebugLog.logError("UserDetailsFragment", "user_cars.size()=========" + carList.size());
                            // cars is cleared and refilled with the same list, so click positions
                            // match the rows shown after this response.
                            adapter.setNewData(carList);
                            cars.clear();
                            cars.addAll(carList);
                        }
                    } else {
                        DebugLog.logError("UserDetailsFragment", "else 200");
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        ToastUtil.showToast(mainActivity, msg);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logError("UserDetailsFragment", "e=====" + e.getMessage());

                }
            }
        } else {
            if (binding.refreshLayout!=null){
                binding.refreshLayout.setRefreshing(false);
            }
            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(LableSaveBean bean) {
        // Only a message of "1" triggers a full refresh; other values are ignored.
        if ("1".equals(bean.getMesseage())) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshUserDetailBean bean) {
        // "0" resets paging through refreshData, and "1" re-requests the detail only, keeping page
        // and loadingMore. Other values are ignored.
        if ("0".equals(bean.getMsg())){
            refreshData();
        }else if ("1".equals(bean.getMsg())){
            requestUserDetail();
        }
    }

    @Override
    public void c() {
        // Example: with allPage 0 before any car-list response, page 1 becomes 2. With allPage 3,
        // page 3 becomes 4 and then stays 4, and the request is still sent.
        if (page == 1 || page <= allPage) {
            page = page + 1;
            System.out.println("onLoadMoreRequested");
        }
        // loadingMore is set once the request has been issued; renderCarList reads it when the
        // response arrives.
        requestCarList();
        loadingMore = true;
    }

    private void showNoMoreData() {
        ToastUtil2.showToast(mainActivity, "已经全部加载");
    }

    private void showEmpty() {
        binding.loadingProgress.show(mainActivity.getResources().getDrawable(R.drawable.load_no_data), "暂无数据", "");
    }

    private void refreshData() {
        // Resetting both fields makes the next car-list response take the non-load-more branch in
        // renderCarList.
        page = 1;
        loadingMore = false;
        requestUserDetail();
    }

    private void onCallClick (){
        // The dialog is shown only after the call-phone permission is granted; ACTION_CALL below
        // depends on it.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showCallDialog();
            }
        });
    }

    private void showCallDialog(){
        // customerDetail is set only by a successful detail response; before that the mobile is
        // null. An empty or null mobile shows a toast instead of the dialog.
        final String mobile = customerDetail == null ? null : customerDetail.getMobile();
        if (TextUtils.isEmpty(mobile)){
            ToastUtil2.showToast(mainActivity,"联系方式为空");
        }else {
            AlertDialog.Builder builder=new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(mobile);
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL dials the tel: URI directly, without opening the dialer first.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:"+mobile);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }
}
