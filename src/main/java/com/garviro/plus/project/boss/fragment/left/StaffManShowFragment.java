/*
 * Shows a staff list whose first rows come from the JSON array passed in the "result" argument. It
 * reloads the list from /staff/staff/staff_list with type 1 on pull-to-refresh, or when a
 * RefreshStaffUserInfoBean with is_refresh 1 arrives. In both request callbacks the refresh
 * spinner and the shared loadingDialog are cleared before the body is parsed, and a code other
 * than "200" shows the server's msg as a toast. An EventBusUpdateStaffBean with is_update 1 opens
 * UpdateStaffInfoFragment for the chosen staff member.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.R;
import com.garviro.plus.StaffManListBinding;
import com.garviro.plus.project.boss.adapter.StaffAdminListAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshStaffUserInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.EventBusUpdateStaffBean;
import com.garviro.plus.project.boss.bean.urlbean.StaffManagementBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffManShowFragment extends BaseFragment {
    private StaffManListBinding binding;
    private StaffAdminListAdapter adapter;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_staff_man_list,container,false);
        initView();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void initView() {
        // 刷新样式
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#4158B0"));
        binding.refreshLayout.setProgressViewOffset(true, 0, 100);
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.setOnRefreshListener(()->{
            // Keeps the spinner running until one of the request callbacks turns it off.
            binding.refreshLayout.setRefreshing(true);
            loadStaffList();
        });
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        this.getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        // The adapter is given the fragment's loadingDialog, the same one loadStaffList shows and
        // dismisses.
        adapter=new StaffAdminListAdapter(R.layout.item_staff_no_admin_list,null,loadingDialog);
        LinearLayoutManager manager=new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {
            }
        });
        binding.adminRecycler.setLayoutManager(manager);
        binding.adminRecycler.setHasFixedSize(true);
        binding.adminRecycler.setAdapter(adapter);

        // The TypeToken carries the generic List type that Gson needs to read a JSON array, which
        // is expected in the "result" argument.
        List<StaffManagementBean.DataBean.StaffListBean> staffListBean = new Gson().fromJson(getArguments().getString("result"),
                new TypeToken<List<StaffManagementBean.DataBean.StaffListBean>>() {
                }.getType());
        adapter.setNewData(staffListBean);
    }


    /**
     * No page parameter is sent, so each reload replaces the whole list.
     */
    private void loadStaffList(){
        loadingDialog.show();
        HashMap<String, String> reqParams =new HashMap<>() ;
        reqParams.put("type","1");
        com.alibaba.cloudapi.sdk.b.c.c().e().a(this).
                a(reqParams).
                a("api.server.example").
                b("/staff/staff/staff_list").//远程服务端接口地址
                a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c c, Exception e) {
                        // On network failure only the spinner and dialog are cleared; the rows
                        // already shown stay and no message appears.
                        e.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c c, d res) {
                        // Clearing the spinner and dialog before parsing means a malformed body
                        // cannot leave them showing.
                        binding.refreshLayout.setRefreshing(false);
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        try {
                            // 得到请求的原始数据
                            String result = new String(res.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            // Decoding or parsing errors are printed and the old rows stay.
                            parseStaffList(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * The JSON code field, not the HTTP status, decides success; fastjson then maps the whole body
     * and its staff_list replaces the adapter's rows.
     */
    private void parseStaffList(String result) {
        if (result != null) {
            try {
                JSONObject root = new JSONObject(result);
                //错误的请求提示
                String code = root.getString("code");
                String msg = root.getString("msg");
                if (TextUtils.equals("200", code)) {
                    StaffManagementBean bean = JSON.parseObject(result, StaffManagementBean.class);
                    adapter.setNewData(bean.getData().getStaff_list());
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                // A body without code or msg ends here and nothing on screen changes.
                e.printStackTrace();
            }
        }
    }
    /**
     * Delivered on the main thread, so it can add a fragment directly. Only is_update 1 acts, and
     * the mobile number travels under the key "phone".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusUpdateStaffBean bean) {
        if (bean.getIs_update()==1){
            Bundle bundle=new Bundle();
            bundle.putString("name",bean.getItem().getReal_name());
            bundle.putString("phone",bean.getItem().getMobile());
            bundle.putString("staff_id",bean.getItem().getStaff_id());
            addFragment(new UpdateStaffInfoFragment(),bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshStaffUserInfoBean bean) {
        if (bean.getIs_refresh()==1){
            loadStaffList();
        }

    }
}
