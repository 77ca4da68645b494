/*
 * Shows the store's name, full address and certification status fetched from a remote endpoint,
 * and opens edit, invite and certification screens from tappable rows. loadData shows the loading
 * state and sends the request. On a "200" body code, parseExamineInfo keeps the parsed bean in
 * storeInfo, fills the views, copies the status into the locally kept login JSON and posts a
 * refresh event. Every click handler reads storeInfo, so the screens it opens depend on a
 * successful load having happened first. A RefreshUserInfoBean event with is_refresh 1, which the
 * address editor posts after a save, reloads everything.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentStoreLeftInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshExamineStatusBean;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshUserInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.StoreLeftInfoBean;
import com.garviro.plus.project.boss.fragment.login.EnterpriseCertificationFragment;
import com.garviro.plus.project.boss.fragment.login.InvitePeopleFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class StoreLeftInfoFragment extends BaseFragment {

    private FragmentStoreLeftInfoBinding binding;
    /**
     * Parsed reply of the latest successful load. It is null until then and replaced on every
     * reload, and it is the source of every value the child screens receive.
     */
    private StoreLeftInfoBean storeInfo;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_left_info, container, false);
        // Listeners are wired on each view creation. Each subscription reads storeInfo only when a
        // tap arrives, not at wiring time.
        initClickListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The base class's load work runs first. Every reload, including the one the event bus
        // handler triggers, queries the server again and redraws the views.
        loadExamineInfo();
    }

    /**
     * throttleFirst delivers only the first tap in each one-second window and drops the rest, so a
     * double tap does not push the same screen twice. Delivery moves to the main thread because
     * the handlers touch views and the fragment stack.
     */
    private void initClickListeners() {
        RxView.clicks(binding.rlSetStoreName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openUpdateUser());

        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        RxView.clicks(binding.rlSetStoreAddress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openUpdateAddress());

        // Tapping the state view only toasts 审核中 (under review); it opens no screen.
        RxView.clicks(binding.vState)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> ToastUtil2.showToast(mainActivity, "审核中"));

        RxView.clicks(binding.rlStoreCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openInvitePeople());

        RxView.clicks(binding.tvOKApprove)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openCertification());
    }

    private void openInvitePeople() {
        Bundle bundle = new Bundle();
        // Numeric ids become strings by concatenating an empty string, because they go into the
        // Bundle as strings.
        bundle.putString("store_id", storeInfo.getData().getStore_id() + "");
        bundle.putString("store_name", storeInfo.getData().getStore_name());
        // The store info carries no image, so none is passed, as the staff screen does.
        bundle.putString("store_image", "");
        bundle.putString("staff_id", storeInfo.getData().getStaff_id() + "");
        addFragment(new InvitePeopleFragment(), bundle);
    }

    private void openUpdateAddress() {
        Bundle bundle = new Bundle();
        bundle.putString("province", storeInfo.getData().getProvince());
        // The server's area value is passed under the key city. UpdateAddressFragment reads that
        // key and sends the value back as area.
        bundle.putString("city", storeInfo.getData().getArea());
        bundle.putString("ssarea", storeInfo.getData().getSsarea());
        bundle.putString("address", storeInfo.getData().getAddress());
        addFragment(new UpdateAddressFragment(), bundle);
    }

    private void openUpdateUser() {
        Bundle bundle = new Bundle();
        bundle.putString("name", storeInfo.getData().getStore_name());
        bundle.putString("type", "2");
        addFragment(new UpdateUserFragment(), bundle);
    }

    private void openCertification() {
        Bundle bundle = new Bundle();
        bundle.putString("status", storeInfo.getData().getExamine_status());
        // A rejection reason is added only for status "3", which parseExamineInfo labels 重新认证
        // (re-certify). Every other status sends the status alone.
        if ("3".equals(storeInfo.getData().getExamine_status())) {
            bundle.putString("reason", storeInfo.getData().getNot_pass_reason());
        }
        addFragment(new EnterpriseCertificationFragment(), bundle);
    }

    private void loadExamineInfo() {
        // The loading state shows before the call. The overload that receives an Exception
        // switches to the error state. The reply overload switches to content before parsing, so a
        // reply with a non-200 code still shows content, plus a toast.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> paramsMap = new HashMap<>();
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).b(paramsMap).a("sshapi.chedianzhang.com").b("/staff/store/get_examine_info_pre")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c cloudApiRequest, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            // The body bytes are decoded with the SDK's charset constant. Any
                            // exception that escapes parsing is only printed, which leaves the
                            // views as they were.
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseExamineInfo(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void parseExamineInfo(String result) {
        try {
            if (result != null) {
                JSONObject object = new JSONObject(result);
                // getString throws JSONException when code or msg is missing. The catch below
                // swallows it, and nothing is shown.
                String code = object.getString("code");
                String msg = object.getString("msg");
                if (TextUtils.equals("200", code)) {
                    // fastjson parses the full reply a second time into the bean. The org.json
                    // pass above only reads the code and message.
                    storeInfo = JSON.parseObject(result, StoreLeftInfoBean.class);
                    binding.tvSetStoreName.setText(storeInfo.getData().getStore_name());
                    // The address text is province, area, ssarea and address joined with no
                    // separators.
                    binding.tvSetStoreAddress.setText(storeInfo.getData().getProvince()
                            + storeInfo.getData().getArea()
                            + storeInfo.getData().getSsarea()
                            + storeInfo.getData().getAddress());

                    // The status string picks the button label and the icon visibility: "0" 立即认证
                    // (certify now), "1" 审核中, "2" 已认证 (certified, icon hidden), "3" 重新认证 with
                    // failure reasons. vState is hidden in all four cases, and any other value
                    // leaves these views untouched.
                    if ("0".equals(storeInfo.getData().getExamine_status())) {
                        binding.tvOKApprove.setText("立即认证 >");
                        binding.vState.setVisibility(View.GONE);
                        binding.ivStatusShow.setVisibility(View.VISIBLE);
                    } else if ("1".equals(storeInfo.getData().getExamine_status())) {
                        binding.tvOKApprove.setText("审核中...>");
                        binding.vState.setVisibility(View.GONE);
                        binding.ivStatusShow.setVisibility(View.VISIBLE);
                    } else if ("2".equals(storeInfo.getData().getExamine_status())) {
                        binding.tvOKApprove.setText("已认证 >");
                        binding.vState.setVisibility(View.GONE);
                        binding.ivStatusShow.setVisibility(View.GONE);
                    } else if ("3".equals(storeInfo.getData().getExamine_status())) {
                        binding.tvOKApprove.setText("重新认证 >");
                        binding.vState.setVisibility(View.GONE);
                        binding.ivStatusShow.setVisibility(View.VISIBLE);
                        String errorString = "失败原因:\n";
                        // Worked example: the reason "blurred photo, wrong name" loses all spaces,
                        // becoming "blurredphoto,wrongname", and splits into two items. The error
                        // text becomes "失败原因:\n1blurredphoto\n2wrongname\n", with each number
                        // joined to its reason without a separator.
                        List<String> errorList = Arrays.asList(storeInfo.getData().getNot_pass_reason().replace(" ", "").split(","));
                        for (int i = 0; i < errorList.size(); i++) {
                            errorString = errorString + (i + 1) + errorList.get(i) + "\n";
                        }
                        binding.tvError.setText(errorString);
                    }
                    // This runs for every 200 reply, after the views are set.
                    updateLocalExamineStatus(Integer.parseInt(storeInfo.getData().getExamine_status()));

                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshUserInfoBean refreshuserinfo) {
        // Only is_refresh 1 triggers a reload; other values are ignored.
        if (1 == refreshuserinfo.getIs_refresh()) {
            loadData();
        }
    }

    /**
     * The string obtained for the "LoginInfo"/"Info" pair is parsed by Gson as a LoginBean, given
     * the new status, serialized again and handed back under the same pair. An
     * EventBusRefreshExamineStatusBean("1") is then posted for other subscribers.
     */
    private void updateLocalExamineStatus(int status) {
        String data = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");
        LoginBean loginBean = new Gson().fromJson(data, LoginBean.class);
        loginBean.getData().setExamine_status(status);
        org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info", new Gson().toJson(loginBean));
        EventBus.getDefault().post(new EventBusRefreshExamineStatusBean("1"));
    }
}
