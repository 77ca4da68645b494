/*
 * Lets the user choose a staff member to receive the store-manager role. loadData requests the
 * candidate list from "/staff/person_info/trans_admin_staff_list", and handleAdminList keeps the
 * parsed bean in adminList and fills the adapter. Tapping a row opens a confirmation dialog; its
 * secondary callback sends that row's staff_id to "/staff/person_info/trans_admin", and
 * handleTransferResult handles the reply. stateLayout shows loading while each request runs, then
 * switches to error or content. Item clicks index into adminList by position, so they depend on
 * the list having loaded.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.FragmentAdminListBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.AdminListAdapter;
import com.garviro.plus.project.boss.bean.urlbean.AdminListBean;
import com.garviro.plus.project.boss.fragment.login.LoginFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能:转让权限选择人员
 */
public class AdminListFragment extends BaseFragment {

	private FragmentAdminListBinding binding;

	private AdminListAdapter adapter;
	/**
	 * Last successful list response. Row clicks read names and staff ids from its data by adapter
	 * position, which lines up because the adapter is filled from this same list.
	 */
	private AdminListBean adminList;

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false means the view is not attached to the container here; it is handed back
		// through the returned root.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_list, container, false);
		// Must run after inflation because it reads views from binding.
		setupList();
		return binding.getRoot();
	}

	@Override
	public void loadData() {
		super.loadData();
		loadAdminList();
	}

	@Override
	public Object getRequestTag() {
		return this;
	}

	private void setupList() {
		// throttleFirst lets only one tap per second through, so a quick double tap pops only
		// once; observeOn keeps popBack on the main thread.
		RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
		// Starts with no data; setNewData in handleAdminList fills it once the list arrives.
		adapter = new AdminListAdapter(R.layout.item_admin_list, null);
		adapter.setOnItemClickListener((view, position) -> {
			// The message is built at tap time from the tapped row's real_name in adminList.
			InfoDialog dialog = new InfoDialog(mainActivity, "确定后" + adminList.getData().get(position).getReal_name() + "将是店长，您将立即失去 店长身份，并且退出当前账户", "取消", "确定",2);
			dialog.setListener(new InfoDialog.InfoDialogListener() {

				@Override
				public void onSecondaryClick() {
					// Starts the transfer with the staff_id at the tapped position.
					transferAdmin(adminList.getData().get(position).getStaff_id());
				}

				@Override
				public void onPrimaryClick() {
					// Only closes the dialog; no request is sent.
					dialog.dismiss();
				}
			});
			dialog.show();
		});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
		binding.adminList.setLayoutManager(linearLayoutManager);
		binding.adminList.setHasFixedSize(true);
		binding.adminList.setAdapter(adapter);
	}

	private void loadAdminList() {
		// Loading is shown before the request; both callbacks replace it.
		stateLayout.show(StateLayout.StateLayoutType.LoadingState);
		// The list request is sent with an empty parameter map.
		HashMap<String, String> parameters = new HashMap<>();
		com.alibaba.cloudapi.sdk.b.c.c().e().a(this).b(parameters).a("api.service.example")
				.b("/staff/person_info/trans_admin_staff_list").a(new com.alibaba.cloudapi.sdk.d.a() {
					@Override
					public void a(c request, Exception e) {
						e.printStackTrace();
						stateLayout.show(StateLayout.StateLayoutType.ErrorState);
					}

					@Override
					public void a(c request, d response) {
						// Content is shown before parsing, so if parsing fails the screen still
						// shows content, with whatever list it held before.
						stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
						try {
							String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
							handleAdminList(result);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
	}

	private void transferAdmin(String staff_id) {
		stateLayout.show(StateLayout.StateLayoutType.LoadingState);
		HashMap<String, String> parameters = new HashMap<>();
		parameters.put("staff_id", staff_id);
		// The selected staff_id is the only parameter of the transfer request.
		com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parameters).a("api.service.example")
				.b("/staff/person_info/trans_admin"). a(new com.alibaba.cloudapi.sdk.d.a() {
					@Override
					public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
						e.printStackTrace();
						stateLayout.show(StateLayout.StateLayoutType.ErrorState);
					}

					@Override
					public void a(c request, d response) {
						// Content is restored whatever code the reply carries.
						stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
						try {
							String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
							handleTransferResult(result);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
	}

	private void handleAdminList(String result) {
		// A null result is ignored and nothing is shown.
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// getString throws JSONException when "code" or "msg" is missing; the catch only
				// prints it, so no toast appears.
				String code = jsonObject.getString("code");
				String msg = jsonObject.getString("msg");

				// The reply is read twice: org.json for code and msg, then fastjson for the full
				// bean.
				if (TextUtils.equals("200", code)) {
					adminList = JSON.parseObject(result, AdminListBean.class);
					adapter.setNewData(adminList.getData());
				} else {
					ToastUtil2.showToast(mainActivity, msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void handleTransferResult(String result) {
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");
				String msg = jsonObject.getString("msg");

				// 604 时清除登录状态并跳转到登录页
				if (TextUtils.equals("604", code)) {
					com.alibaba.cloudapi.sdk.b.c.c().b();
					// The login screen is committed before popBack leaves this screen.
					getFragmentBean().setFragment(new LoginFragment()).commit();
					popBack();
				} else {
					// Any other code, including 200, only shows msg as a toast and keeps the user
					// on this screen.
					ToastUtil2.showToast(mainActivity, msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
