/*
 * Shows the store's current rights and task lists, and reloads them when related events arrive.
 * loadData calls loadRights(true) with the full-page loading state. FXBean events delivered to
 * disposeMess on the main thread reload under the loading dialog instead and set isUpdate. When
 * the page leaves through popBack or onDestroy after such a reload, and it was opened with isType
 * "LicencePlateFragment", it posts one FXTowBean so the opener can refresh. onActivityResult
 * handles a plate scan result: it stores a new OrderBean in GlobalDataStore and opens
 * InputPlateFragment.
 */
package com.garviro.plus.project.boss.fragment.wallets.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.a;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentYyMyRightsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.OrderBean;
import com.garviro.plus.project.boss.fragment.openorder.InputPlateFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXTowBean;
import com.garviro.plus.project.boss.fragment.wallets.adapters.MyRightsAdapter;
import com.garviro.plus.project.boss.fragment.wallets.adapters.MyRightsAdapterTow;
import com.garviro.plus.project.boss.fragment.wallets.bean.RightsBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project.boss.fragment.washbeauty.SmartPackageFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 商家当前的权益
 */

public class MyRightsFragment extends BaseFragment {

    private FragmentYyMyRightsBinding binding;

    //任务列表的Adapter
    private MyRightsAdapterTow taskAdapter;

    //商家权益列表的Adapter
    private MyRightsAdapter rightsAdapter;

    /**
     * Set by event-driven reloads and cleared as soon as the FXTowBean is posted, so popBack
     * followed by onDestroy posts it only once.
     */
    private boolean isUpdate = false;
    /**
     * Stays "" when the argument is absent, in which case the FXTowBean is never posted.
     */
    private String isType="";


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yy_my_rights, container, false);
        // getArguments() is dereferenced directly, so the fragment must be created with a Bundle.
        if (getArguments().containsKey("isType"))
            isType = getArguments().getString("isType");
        initAdapters();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        loadRights(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(FXBean bean) {
        // The three codes take the same path: a quiet reload plus marking the page as updated. Any
        // other code is ignored and leaves isUpdate as it was.
        switch (bean.getCode()) {
            case "1201":
                loadRights(false);
                isUpdate = true;
                break;
            case "1202":
                loadRights(false);
                isUpdate = true;
                break;
            case "200":
                loadRights(false);
                isUpdate = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void popBack() {
        super.popBack();
        // super.popBack runs before the event is posted, and the flag is cleared so the later
        // onDestroy finds nothing left to send.
        if (isUpdate&&TextUtils.equals(isType,"LicencePlateFragment")){
            isUpdate=false;
            EventBus.getDefault().post(new FXTowBean("MyRightsFragment", ""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the popBack check for pages destroyed without popBack, such as when the host
        // tears them down.
        if (isUpdate&&TextUtils.equals(isType,"LicencePlateFragment")){
            isUpdate=false;
            EventBus.getDefault().post(new FXTowBean("MyRightsFragment", ""));
        }
    }

    /**
     * isLoading true drives the full-page state layout through loading, error and content. False
     * only shows and dismisses the loading dialog, so on failure the current content stays
     * visible. A null parse result leaves the lists as they are.
     */
    public void loadRights(final boolean isLoading) {
        if (isLoading) {
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        } else {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

        HashMap<String, String> m = new HashMap<>();
        m.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("store.example").b("/package/get_store_right").b(m).a(new a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                e.printStackTrace();
                if (isLoading) {
                    stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                if (isLoading) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                // CommonHelper.parseResponse turns the reply into a RightsBean; bindRights is
                // reached only when that returns non-null.
                RightsBean bean = CommonHelper.parseResponse(getContext(), response, RightsBean.class);
                if (bean != null) {
                    bindRights(bean);
                }
            }
        });
    }

    /**
     * The content state is shown even when data is null, so the page leaves the loading view with
     * its previous or empty lists.
     */
    public void bindRights(RightsBean bean) {
        if (bean != null && bean.getData() != null) {
            ImageLoader.getInstance().loadImage(bean.getData().getAvatar(), binding.rightsImg, true);
            binding.rightsName.setText(bean.getData().getStore_name());

            // setNewData replaces the whole list each reload rather than appending.
            rightsAdapter.setNewData(bean.getData().getRight_list());

            taskAdapter.setNewData(bean.getData().getTask_list());
        }
        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
    }

    private void initAdapters() {
        // Both adapters start with null data and are filled by bindRights: rights go in a
        // two-column grid and tasks in a vertical list. The task adapter also receives this
        // fragment.
        rightsAdapter = new MyRightsAdapter(R.layout.item_yy_rights02, null);
        GridLayoutManager manager = new GridLayoutManager(mainActivity, 2, GridLayoutManager.VERTICAL, false);
        binding.rightsMyList.setLayoutManager(manager);
        binding.rightsMyList.setHasFixedSize(true);
        // Nested scrolling is off so the list does not scroll on its own inside the surrounding
        // scroll container.
        binding.rightsMyList.setNestedScrollingEnabled(false);
        binding.rightsMyList.setAdapter(rightsAdapter);

        taskAdapter = new MyRightsAdapterTow(R.layout.item_yy_rights01, null, this);
        LinearLayoutManager manager4 = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.rightsList.setLayoutManager(manager4);
        binding.rightsList.setHasFixedSize(true);
        binding.rightsList.setNestedScrollingEnabled(false);
        binding.rightsList.setAdapter(taskAdapter);
    }


    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        RxView.clicks(binding.imgBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        // Each button click is throttled to one per second so a double tap cannot push the same
        // fragment twice.
        RxView.clicks(binding.rightsGet).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new SmartPackageFragment(), null);
        });
        RxView.clicks(binding.rightsRecord).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            addFragment(new MyRightsInfoFragment(), null);
        });
    }

    /**
     * Rebuilt on every activity result and shared through GlobalDataStore under "order_bean";
     * clearPlateCache reads the field later from its worker thread.
     */
    private OrderBean orderBean;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new bean is stored before the result code is checked, so any result replaces
        // "order_bean", even one that opens nothing.
        orderBean = new OrderBean();
        GlobalDataStore.getInstance().put("order_bean", orderBean);
        // 200 means a scan returned with number, path and color extras; an empty or missing number
        // shows a retry toast instead. 210 opens manual entry with scan set to false. Other codes
        // do nothing further.
        if (resultCode == 200) {
            if (null == data || TextUtils.isEmpty(data.getCharSequenceExtra("number"))) {
                ToastUtil.showToast(mainActivity, "扫描失败,请重试...");
            } else {
                orderBean.setCar_number(data.getCharSequenceExtra("number").toString());
                orderBean.setPlate_images_local(data.getCharSequenceExtra("path").toString());
                orderBean.setPlate_color(data.getCharSequenceExtra("color").toString());
                orderBean.setScan(true);
                addFragment(new InputPlateFragment(), new Bundle());
            }
            // Runs on both scan branches of 200, so local plate images are removed even when the
            // scan failed.
            clearPlateCache();
        } else if (resultCode == 210) {
            orderBean.setScan(false);
            addFragment(new InputPlateFragment(), new Bundle());
        }
    }

    private void clearPlateCache() {
        // Deletion runs on a new background thread to keep file I/O off the main thread. It
        // removes the scanned image path, if any, and the whole wtimage folder under external
        // storage.
        new Thread(() -> {
            if (!TextUtils.isEmpty(orderBean.getPlate_images_local())) {
                FileUtil.deleteFile(new File(orderBean.getPlate_images_local()));
            }
            String path = Environment.getExternalStorageDirectory() + File.separator + "wtimage";
            FileUtil.deleteFile(new File(path));
        }).start();
    }
}
