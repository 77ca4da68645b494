/*
 * Shows an owner-details form for an insurance request and sends the filled data on to
 * CheckSteelFragment. loadData prefills name, ID number, phone and ID type from the arguments and
 * starts loading the ID-type choices from /insurance/get_certificate_list into a popup list.
 * Picking an entry in the popup replaces the shown ID type and selectedIdType. submit checks the
 * fields in order, then buildCommitBean adds the owner to the bean passed in as extra_model and
 * forwards it with carType.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentPrivyInfoBinding;
import com.garviro.plus.project.boss.bean.washbeautybean.CommitInsuanceBean;
import com.garviro.plus.project.boss.fragment.insurance.adapter.IDCarAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.ComleteBean;
import com.garviro.plus.project.boss.fragment.insurance.bean.IDCarBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class PrivyInfoFragment extends BaseFragment {
    private FragmentPrivyInfoBinding binding;
    private PopupWindow popupWindow;
    private View popupView;
    private IDCarAdapter adapter;
    private RecyclerView recyclerView;
    private String idType;
    private String carType;
    private String selectedName = "";
    /**
     * Holds the ID-type code sent as the owner's id_type; it stays empty when id_type is not one
     * of the five codes handled in loadData and nothing is picked in the popup.
     */
    private String selectedIdType = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privy_info, container, false);
        // Both calls use the binding, and bindClickEvents needs the popup to exist only when
        // reThreeLayout is clicked, which is after initViews has run.
        bindClickEvents();
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // initPopup must run first because it looks up recyclerView inside the popup view, which
        // initPopupRecycler then sets up.
        initPopup();
        initPopupRecycler();
    }


    @Override
    public void loadData() {
        // The certificate request starts before the fields are filled, and its reply arrives later
        // on a callback.
        loadCertificates();
        binding.editUserName.setText(getArguments().getString("name"));
        binding.editNumber.setText(getArguments().getString("id_number"));
        binding.editTel.setText(getArguments().getString("mobile"));
        idType = getArguments().getString("id_type");
        carType = getArguments().getString("carType");
        // id_type must be present, since a switch on a null String throws NullPointerException.
        // Any code other than "1", "2", "9", "5" or "14" leaves the shown label and selectedIdType
        // unchanged.
        switch (idType) {
            case "1":
                binding.textProvince.setText("身份证");
                selectedIdType = idType;
                break;
            case "2":
                binding.textProvince.setText("组织机构代码证");
                selectedIdType = idType;
                break;
            case "9":
                binding.textProvince.setText("营业执照/统一社会信用代码");
                selectedIdType = idType;
                break;
            case "5":
                binding.textProvince.setText("港澳居民来往内地通行证");
                selectedIdType = idType;
                break;
            case "14":
                binding.textProvince.setText("港澳身份证");
                selectedIdType = idType;
                break;
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // The popup is dismissed before the base class answers, and its dismiss listener then
        // restores the window alpha.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return super.needsLayoutRefresh();
    }

    private void bindClickEvents() {
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap on next calls submit once.
        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        RxView.clicks(binding.reThreeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showPopup());
        RxView.clicks(binding.nextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> submit());
    }

    /**
     * Changes the alpha of the whole activity window: showPopup dims it to 0.6, and the dismiss
     * listener sets it back to 1.0 whichever way the popup closes.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    public void initPopup() {
        popupView = View.inflate(getActivity(), R.layout.pop_id_car, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView = (RecyclerView) popupView.findViewById(R.id.pop_contents);

        TextView passs = (TextView) popupView.findViewById(R.id.passs);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // Every dismiss path goes through here: the passs button, an item pick and
        // needsLayoutRefresh.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        RxView.clicks(passs)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    popupWindow.dismiss();
                });
    }

    public void initPopupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; onCertificatesResponse fills it once the certificate list arrives.
        adapter = new IDCarAdapter(R.layout.item_id_car, null);
        recyclerView.setAdapter(adapter);

        adapter.setItemListener(new IDCarAdapter.IdCarItemListener() {
            @Override
            public void onItemSelected(IDCarBean.DataBean.ListBean itemData) {
                // A pick overrides both the label and selectedIdType set from the arguments, and
                // only the id_type code reaches buildCommitBean.
                selectedName = itemData.getId_name();
                selectedIdType = itemData.getId_type();
                binding.textProvince.setText(itemData.getId_name());
                popupWindow.dismiss();
            }
        });
    }


    public void showPopup() {
        // The keyboard is hidden before the window is dimmed and the popup is centered on screen.
        hideKeyboard(getActivity());
        //弹出窗口时设置屏幕透明度
        setWindowAlpha(0.6f);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        popupWindow.update();
    }

    /**
     * Checks name, ID-type label, ID number and phone in that order, and the first empty field
     * shows a toast and stops. What is forwarded as extra_model comes from buildCommitBean, which
     * reads the fields again, not from comleteBean.
     */
    public void submit() {
        ComleteBean comleteBean = new ComleteBean();
        if (TextUtils.isEmpty(binding.editUserName.getText().toString())) {
            ToastUtil.showToast(getActivity(), "请填写车主姓名");
            return;
        } else {
            comleteBean.setName(binding.editUserName.getText().toString());
        }

        if (TextUtils.isEmpty(binding.textProvince.getText().toString())) {
            ToastUtil.showToast(getActivity(), "请选择证件类型");
            return;
        } else {
            comleteBean.setId_Car(binding.textProvince.getText().toString());
        }

        if (TextUtils.isEmpty(binding.editNumber.getText().toString())) {
            ToastUtil.showToast(getActivity(), "请输入合格的证件号码");
            return;
        } else {
            comleteBean.setId_Number(binding.editNumber.getText().toString());
        }

        // Only the length is checked, so any 11 characters pass whether or not they are digits.
        if (TextUtils.isEmpty(binding.editTel.getText().toString())|| binding.editTel.getText().length()!=11) {
            ToastUtil.showToast(getActivity(), "请填写正确的手机号");
            return;
        } else {
            comleteBean.setMoblie(binding.editTel.getText().toString());
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_model", new Gson().toJson(buildCommitBean()));
        bundle.putString("carType", carType);
        addFragment(new CheckSteelFragment(), bundle);

    }

    public void loadCertificates() {
        // The form stays covered by the loading state until either callback below replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("gateway.example")
                .b("/insurance/get_certificate_list")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        // Content is shown for every reply before it is parsed, so the form
                        // appears even when the certificate list fails to load; focus then moves
                        // to the name field.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            binding.editUserName.setFocusable(true);
                            binding.editUserName.setFocusableInTouchMode(true);
                            binding.editUserName.requestFocus();
                            onCertificatesResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void onCertificatesResponse(d response) {
        // Replies whose c() is not 200 are ignored, which leaves the popup list empty; a body code
        // other than "200" shows msg as a toast, and malformed JSON is only printed.
        if (response.c() == 200) {

            String certificatesString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (certificatesString != null) {
                try {
                    JSONObject jsonObject = new JSONObject(certificatesString);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        IDCarBean IDCarBean = new Gson().fromJson(certificatesString, IDCarBean.class);
                        // The reply's list replaces whatever the popup adapter held.
                        adapter.setNewData(IDCarBean.getData().getList());
                    } else {
                        ToastUtil.showToast(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private CommitInsuanceBean buildCommitBean(){
        // extra_model must hold JSON for a CommitInsuanceBean. Gson returns null for a null
        // string, and setOwner_info below would then throw.
        CommitInsuanceBean extraBean = new Gson().fromJson(getArguments().getString("extra_model"), CommitInsuanceBean.class);

        CommitInsuanceBean.OwnerInfoBean owner = new CommitInsuanceBean.OwnerInfoBean();
        owner.setId_num(binding.editNumber.getText().toString());
        // The owner gets the ID-type code from selectedIdType rather than the label shown in
        // textProvince.
        owner.setId_type(selectedIdType);
        owner.setMobile(binding.editTel.getText().toString());
        owner.setName(binding.editUserName.getText().toString());

        extraBean.setOwner_info(owner);
       return extraBean;

    }
}
