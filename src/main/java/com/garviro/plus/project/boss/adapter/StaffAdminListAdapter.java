/*
 * Lists staff with name, phone and avatar, and gives each row two actions. The edit icon posts a
 * sticky EventBusUpdateStaffBean with type 1 and the record. The leave button asks for
 * confirmation, then sends the staff id to the leave path. sendStaffRequest shows the shared
 * loading dialog, sends the request and, when a reply arrives, dismisses the dialog and passes the
 * body to handleLeaveResult. On code "200" it posts a sticky EventTabBean(1) and removes the row;
 * any other code shows the server's msg in a toast.
 */
package com.garviro.plus.project.boss.adapter;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventTabBean;
import com.garviro.plus.project.boss.bean.urlbean.EventBusUpdateStaffBean;
import com.garviro.plus.project.boss.bean.urlbean.StaffManagementBean;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.LoadingDialog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  员工管理的列表
 */
public class StaffAdminListAdapter extends BaseQuickAdapter<StaffManagementBean.DataBean.StaffListBean> {

    /**
     * Supplied by the caller and shared by every request. It must be non-null, because
     * sendStaffRequest calls show on it without a check.
     */
    private LoadingDialog loadingDialog;

    public StaffAdminListAdapter(int layoutResId, List<StaffManagementBean.DataBean.StaffListBean> data,LoadingDialog loadingDialog) {
        super(layoutResId, data);
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected void convert(final BaseViewHolder vh, final StaffManagementBean.DataBean.StaffListBean result) {
        vh.setText(R.id.tvAdminName,result.getReal_name());
        vh.setText(R.id.tvAdminPhone,result.getMobile());

        // 头像
        final ImageView imageAdminPhoto = (ImageView) vh.getView(R.id.ivAdminPhoto);
        // 更新员工信息
        final ImageView iVAdminUpdate = (ImageView) vh.getView(R.id.ivAdminUpdate);
        // 员工离职
        final TextView tvClosePeopleTV = (TextView) vh.getView(R.id.tvClosePeople);

        iVAdminUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is sticky, so a subscriber that registers after the tap still gets the
                // record. Type 1 sets this edit apart from the re-submit event posted with type 2.
                EventBus.getDefault().postSticky(new EventBusUpdateStaffBean(1,result));
            }
        });

        // 员工离职
        tvClosePeopleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this dialog the primary button only closes it. The action runs from
                // onSecondaryClick.
                final InfoDialog infoDialog = new InfoDialog(mContext, "确认离职", "取消", "确认", 2);
                infoDialog.setListener(new InfoDialog.InfoDialogListener() {
                    @Override
                    public void onPrimaryClick() {
                        infoDialog.dismiss();
                    }

                    // The row position is read when the user confirms and is carried through the
                    // request, so the reply can remove that row.
                    @Override
                    public void onSecondaryClick() {
                        // 离职的请求
                        sendStaffRequest(result,vh.getLayoutPosition(),"/staff/staff/lizhi");
                    }
                });
                infoDialog.show();

            }
        });

        // Whether the avatar loads depends on the avatar URL being non-empty. Without an avatar
        // URL the default logo is shown.
        if (!TextUtils.isEmpty(result.getAvatar())) {
            ImageLoader.getInstance().loadImage(result.getAvatar(), imageAdminPhoto, true);
        } else {
            imageAdminPhoto.setImageResource(R.drawable.ic_boss_logo);
        }
    }



    /**
     * staff_id is the only parameter sent. position is kept only to remove the row after a
     * successful reply.
     */
    private void sendStaffRequest(final StaffManagementBean.DataBean.StaffListBean result, final int position, String url) {
        // The dialog is shown before sending and dismissed in both callbacks below.
        loadingDialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("staff_id", result.getStaff_id());

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(StaffAdminListAdapter.this)
                .b(hashMap)//设置post参数
                .a("api.shop-gateway.example")//设置自定义host
                .b(url)//设置请求路径
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    // On failure the exception is logged and the dialog closed. No message is
                    // shown and the row stays.
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    // On a response the dialog is closed first, then the body is decoded and
                    // handled. Any exception during either step is only logged.
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        try {
                            String resopnse = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleLeaveResult(resopnse, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void handleLeaveResult(String resopnse,int pos) {
        // A null body is ignored. A missing code or msg key makes getString throw JSONException,
        // which is logged and leaves the list unchanged.
        if (resopnse != null) {
            try {
                JSONObject jsonObject = new JSONObject(resopnse);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                // Android's org.json getString turns a numeric value into text, so both 200 and
                // "200" match here.
                if (TextUtils.equals("200", code)) {
                    // 发送通知，刷新页面
                    EventBus.getDefault().postSticky(new EventTabBean(1));
                    // pos is the position captured at confirmation, so the row removed is whatever
                    // sits at that index when the reply arrives.
                    remove(pos);
                } else {
                    ToastUtil2.showToast(mContext, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
