/*
 * Lists store labels and lets each one be renamed or deleted through server calls. The edit icon
 * opens a text dialog, and the submitted text is sent to the update path. On a "200" code the
 * item's label is changed in place and the list is redrawn. The delete icon first asks the server
 * how many customers carry the label and shows that count in a confirmation dialog. Only after
 * confirmation is the delete request sent, and on "200" the row at the captured position is
 * removed and the dialog closed. Any other code shows the server's msg as a toast.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.LabelBean;
import com.garviro.plus.project.boss.bean.urlbean.LabelNumber;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.EditLabelDialog;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户标签列表适配类
 */

public class LabelAdapter extends BaseQuickAdapter<LabelBean.DataBean> {

    public LabelAdapter(int res, List<LabelBean.DataBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final LabelBean.DataBean item) {
        holder.setText(R.id.tvLabelName, item.getLabel());

        final ImageView ivUpdate = holder.getView(R.id.ivUpdateLabel);
        final ImageView ivDel = holder.getView(R.id.ivDelLabel);

        ivUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(item,holder.getLayoutPosition());
            }
        });

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position at tap time is carried through the count request, the dialog
                // and the delete request, and it is the index removed once the server confirms.
                requestLabelUserNum(holder.getLayoutPosition(),item);
            }
        });


    }

    /**
     * 编辑标签编辑框
     */
    private void showEditDialog(final LabelBean.DataBean item, final int position ){
        EditLabelDialog dialog = new EditLabelDialog(mContext,"编辑标签",item.getLabel());
        dialog.setListener(new EditLabelDialog.LabelSubmitListener() {
            @Override
            public void onTextSubmitted(String text) {
                     // The submitted text is sent to the server unchanged; the local label changes
                     // only after a "200" reply.
                     updateLabelName(text,position,item);
            }
        });
        dialog.setView(new EditText(mContext));
        dialog.show();
    }

    /**
     * 更新标签
     */
    private void updateLabelName(final String name, final int pos, final LabelBean.DataBean item){
        HashMap<String,String> map = new HashMap<>();
        map.put("label_name",name);
        map.put("label_id",item.getId());//所需要编辑的标签id

        com.alibaba.cloudapi.sdk.b.c.c().d().b(map).a(this)
                .a("sshapi.service.example").b("/label/label/update_store_label").a(new com.alibaba.cloudapi.sdk.d.a() {
            // A network failure prints the stack trace and shows a toast to the user.
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c cReq, Exception e) {
                e.printStackTrace();
                ToastUtil2.showToast(mContext, "网络错误,请重试...");
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c cReq, com.alibaba.cloudapi.sdk.d.d cResp) {
                try {
                    // Errors while decoding the bytes or in the handler are caught below and only
                    // printed, so a malformed reply leaves the list unchanged and shows no toast.
                    String json = new String(cResp.a(), com.alibaba.cloudapi.sdk.c.a.a);

                    LogStub.logInfo("编辑标签",json);

                    final String finalJson = json;
                    onUpdateLabelResponse(finalJson,pos,item,name);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both code and msg are read with getString, which throws JSONException if either key is
     * missing; that exception is only printed. TextUtils.equals makes "200" the only code treated
     * as success.
     */
    private void onUpdateLabelResponse(String finalJson, int pos, LabelBean.DataBean item, String name) {
        if (finalJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(finalJson);

                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                if (TextUtils.equals("200",code)) {

                    // Only the bean is changed here; the new name appears once
                    // notifyDataSetChanged rebinds the rows.
                    item.setLabel(name);
                    notifyDataSetChanged();

                }else {
                    ToastUtil2.showToast(mContext, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 请求标签有多少个会员
     *
     */
    private void requestLabelUserNum(final int pos, final LabelBean.DataBean item){
        HashMap<String,String> map = new HashMap<>();
        map.put("label_id",item.getId());

        com.alibaba.cloudapi.sdk.b.c.c().e().a(map).a(this)
                .a("sshapi.service.example").b("/label/label/label_user_num").a(new com.alibaba.cloudapi.sdk.d.a() {
            // Unlike the update call, a failure here only prints the stack trace, so the user sees
            // neither a dialog nor a toast.
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c cReq, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c cReq, com.alibaba.cloudapi.sdk.d.d cResp) {
                try {
                    String json = new String(cResp.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    LogStub.logInfo("删除标签",json);
                    final String finalJson = json;
                    onLabelUserNumResponse(finalJson,pos,item);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On success the reply is parsed a second time, with Gson into LabelNumber, to read the user
     * count for the message; a count of 3 gives a message saying 3 customers carry the label,
     * followed by the delete question.
     */
    private void onLabelUserNumResponse(String finalJson, final int pos, final LabelBean.DataBean item) {
        if (finalJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(finalJson);

                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                if (TextUtils.equals("200",code)) {
                    Gson gson = new Gson();
                    LabelNumber labelNumber = gson.fromJson(finalJson,LabelNumber.class);
                    final InfoDialog dialog = new InfoDialog(mContext,
                            "有" + labelNumber.getData().getUser_num() + "位客户被该标签标记"+"\n是否删除？","取消","删除",2);
                    // The primary button only closes the dialog. The secondary button starts the
                    // delete but leaves the dialog open, and the dialog is dismissed only after a
                    // "200" reply.
                    dialog.setListener(new InfoDialog.InfoDialogListener() {
                        @Override
                        public void onPrimaryClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSecondaryClick() {
                            deleteLabel(pos,item,dialog);

                        }
                    });

                    dialog.show();
                }else {
                    ToastUtil2.showToast(mContext, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除标签网络请求
     */
    private void deleteLabel(final int pos,final LabelBean.DataBean item,final InfoDialog dialog){
        HashMap<String,String> map = new HashMap<>();
        map.put("label_id",item.getId());

        com.alibaba.cloudapi.sdk.b.c.c().d().b(map).a(this)
                .a("sshapi.service.example").b("/label/label/delete_store_label").a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c cReq, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c cReq, com.alibaba.cloudapi.sdk.d.d cResp) {
                try {
                    String json = new String(cResp.a(), com.alibaba.cloudapi.sdk.c.a.a);
                    LogStub.logInfo("删除标签",json);
                    final String finalJson = json;
                    onDeleteLabelResponse(finalJson,pos,item,dialog);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onDeleteLabelResponse(String finalJson, int pos, LabelBean.DataBean item,InfoDialog dialog) {
        if (finalJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(finalJson);

                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                if (TextUtils.equals("200",code)) {

                    // The row removed is the one at the position captured at the delete tap, after
                    // which the dialog closes and every row is redrawn; a non-"200" reply keeps
                    // the dialog open and shows msg.
                    remove(pos);

                    dialog.dismiss();
                    notifyDataSetChanged();

                }else {
                    ToastUtil2.showToast(mContext, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
