/*
 * Lists staff applications and lets the user refuse, approve or re-submit each one. Status "1"
 * shows the refuse/approve bar; any other status shows the re-submit button, which posts a sticky
 * EventBusUpdateStaffBean with type 2 and the record. Refusing asks for confirmation and approving
 * does not. Both go through sendStaffRequest with an endpoint path and a type code: 1 for refuse,
 * 0 for approve. On code "200", handleStaffResult removes the row and posts a sticky
 * EventTabBean(1); on any other code it shows the server's msg in a toast.
 */
package com.garviro.plus.project.boss.adapter;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public class StaffNoAdminListAdapter extends BaseQuickAdapter<StaffManagementBean.DataBean.StaffListBean> {

    /**
     * Supplied by the caller and shared by every request. It must be non-null, since show is
     * called on it without a check.
     */
    private LoadingDialog loadingDialog;

    public StaffNoAdminListAdapter(int layoutResId, List<StaffManagementBean.DataBean.StaffListBean> data, LoadingDialog loadingDialog) {
        super(layoutResId, data);
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected void convert(final BaseViewHolder vh, final StaffManagementBean.DataBean.StaffListBean result) {
        vh.setText(R.id.tvAdminName,result.getReal_name());
        vh.setText(R.id.tvAdminPhone,result.getMobile());
        // 员工头像
        final ImageView imageAdminPhoto = (ImageView) vh.getView(R.id.ivAdminPhoto);
        // 拒绝、同意和重新发起的按钮
        final TextView tvNoLeftTV = (TextView) vh.getView(R.id.tvNoLeft);
        final TextView tvOkRightTV = (TextView) vh.getView(R.id.tvOkRight);
        final TextView tvAnewRight = (TextView) vh.getView(R.id.tvAnewRight);
        LinearLayout llAnewRight = (LinearLayout) vh.getView(R.id.llAnewRight);
        LinearLayout llBu = (LinearLayout) vh.getView(R.id.llBu);

        // 同意和拒绝的触发
        tvNoLeftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only refusal asks for confirmation, and the primary button just closes the
                // dialog.
                final InfoDialog infoDialog = new InfoDialog(mContext, "确认拒绝", "取消", "确认", 2);
                infoDialog.setListener(new InfoDialog.InfoDialogListener() {
                    @Override
                    public void onPrimaryClick() {
                        infoDialog.dismiss();
                    }

                    // Type 1 tells handleStaffResult that this was a refusal. The position is read
                    // when the user confirms.
                    @Override
                    public void onSecondaryClick() {
                        // 拒绝的请求
                        sendStaffRequest(result,vh.getLayoutPosition(),"/staff/staff/refuse_staff",1);
                    }
                });
                infoDialog.show();
            }
        });
        // 拒绝申请
        // 1. 接口：/staff/staff/refuse_staff
        // 同意员工申请
        // 2. 接口：/staff/staff/agree_staff
        tvOkRightTV.setOnClickListener(new View.OnClickListener() {
            // Approval is sent at once with type 0 and no confirmation, using the position at tap
            // time.
            @Override
            public void onClick(View v) {
                // 同意的接口
                sendStaffRequest(result,vh.getLayoutPosition(),"/staff/staff/agree_staff",0);
            }
        });
        // 重新发起
        tvAnewRight.setOnClickListener(new View.OnClickListener() {
            // Type 2 sets this apart from the edit event posted with type 1. The post is sticky,
            // so a later subscriber still receives it.
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new EventBusUpdateStaffBean(2,result));
            }
        });
        // 根据不同的类型来区分是否显示按钮或者重新提交
        if(result.getStatus().equals("1")){
            // getStatus must be non-null because equals is called on it. Exactly one of the two
            // areas is made visible, so a recycled row never shows both.
            llAnewRight.setVisibility(View.GONE);
            llBu.setVisibility(View.VISIBLE);
        }else{// 显示重新提交
            llAnewRight.setVisibility(View.VISIBLE);
            llBu.setVisibility(View.GONE);
        }

        // Whether the avatar loads depends on the avatar URL being non-empty. Without it the
        // default logo is shown.
        if (!TextUtils.isEmpty(result.getAvatar())) {
            ImageLoader.getInstance().loadImage(result.getAvatar(), imageAdminPhoto, true);
        } else {
            imageAdminPhoto.setImageResource(R.drawable.ic_boss_logo);
        }
    }



    /**
     * type is passed unchanged to handleStaffResult. Only staff_id goes into the request.
     */
    private void sendStaffRequest(final StaffManagementBean.DataBean.StaffListBean result,
                                  final int position, String url,final int type) {
        // Shown before sending and dismissed in both callbacks below.
        loadingDialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("staff_id", result.getStaff_id());

        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(StaffNoAdminListAdapter.this)
                .b(hashMap)//设置post参数
                .a("api.shop-gateway.example")//设置自定义host
                .b(url)//设置请求路径
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    // On failure the exception is logged and the dialog closed. The row stays and
                    // no message is shown.
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    // On a response the dialog is closed first. An exception while decoding or
                    // handling the body is only logged.
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        try {
                            String resopnse = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleStaffResult(resopnse,position,type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void handleStaffResult(String resopnse,int pos,int type) {
            // A null body does nothing. A missing code or msg key throws JSONException, which is
            // logged, so no row is removed and no event is posted.
            try {
                if (resopnse != null) {
                    JSONObject jsonObject = new JSONObject(resopnse);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        // Types 1 and 0 both remove the row at pos. Any other type keeps the row,
                        // but the refresh event below is still posted on success.
                        if(type == 1){
                            remove(pos);
                        }else if (type == 0){
                            remove(pos);
                        }
                        // 发送通知，刷新页面
                        EventBus.getDefault().postSticky(new EventTabBean(1));
                    } else {
                        // The toast text comes straight from the server's msg field.
                        ToastUtil2.showToast(mContext, msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }
}
