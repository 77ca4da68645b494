/*
 * Shows a staff list through StaffNoAdminListAdapter, seeded from the JSON array in the "result"
 * argument and reloaded from /staff/staff/staff_list with type 1 on pull-to-refresh. The request
 * callbacks clear the spinner and the shared loadingDialog before parsing. parseStaffList then
 * replaces the rows when the JSON code is "200", and otherwise shows the server's msg. No EventBus
 * handlers are declared, so a reload starts only from the pull gesture.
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
import com.garviro.plus.StaffManListRightBinding;
import com.garviro.plus.project.boss.adapter.StaffAdminListAdapter;
import com.garviro.plus.project.boss.adapter.StaffNoAdminListAdapter;
import com.garviro.plus.project.boss.bean.urlbean.StaffManagementBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffManShowRightFragment extends BaseFragment {
    private StaffManListRightBinding binding;
    private StaffAdminListAdapter adminAdapter;
    private StaffNoAdminListAdapter noAdminAdapter;
    private String type="1";


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_staff_man_list_right,container,false);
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
            // The spinner stays on until a request callback turns it off.
            binding.refreshLayout.setRefreshing(true);
            loadStaffList();
        });
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        this.getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        // The adapter receives the fragment's loadingDialog, which loadStaffList also shows and
        // dismisses.
        noAdminAdapter=new StaffNoAdminListAdapter(R.layout.item_staff_admin_list,null,loadingDialog);
        LinearLayoutManager manager=new LinearLayoutManager(mainActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        noAdminAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {

            }
        });
        binding.adminRecycler.setLayoutManager(manager);
        binding.adminRecycler.setHasFixedSize(true);
        binding.adminRecycler.setAdapter(noAdminAdapter);
        // The "result" argument must hold a JSON array of staff items, and the TypeToken gives
        // Gson the generic List type to read it.
        List<StaffManagementBean.DataBean.StaffListBean> staffListBean = new Gson().fromJson(getArguments().getString("result"),
                new TypeToken<List<StaffManagementBean.DataBean.StaffListBean>>() {
                }.getType());
        noAdminAdapter.setNewData(staffListBean);

    }


    /**
     * Sends no page, so every reload fetches and replaces the full list.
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
                        // Network failure only clears the spinner and dialog; the rows on screen
                        // remain and no message is shown.
                        e.printStackTrace();
                        binding.refreshLayout.setRefreshing(false);
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void a(c c, d res) {
                        // Both indicators are cleared before parsing, so a bad body cannot leave
                        // them visible.
                        binding.refreshLayout.setRefreshing(false);
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        try {
                            // 得到请求的原始数据
                            String result = new String(res.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            // Decoding or parsing errors are printed and the list is left as it
                            // was.
                            parseStaffList(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Success is decided by the JSON code field equal to "200", not by HTTP status, and fastjson
     * then maps the body to StaffManagementBean.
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
                    // equals is called on the "type" argument, so that argument must be present
                    // when a response succeeds.
                    if (getArguments().getString("type").equals("0")) {
                        noAdminAdapter.setNewData(bean.getData().getStaff_list());
                    } else {
                        noAdminAdapter.setNewData(bean.getData().getStaff_list());
                    }

                } else {
                    // Server-side failures show the msg field as a toast and keep the current
                    // rows.
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                // A body without code or msg ends here and nothing on screen changes.
                e.printStackTrace();
            }
        }
    }
}
