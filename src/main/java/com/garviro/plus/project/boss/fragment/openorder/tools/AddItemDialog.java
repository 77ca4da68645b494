/*
 * Builds a dialog for adding an item by hand, of type XM or PJ, and reports the added item back
 * through OnSubjectAddListener. createContentView inflates the form, shows the count row only for
 * PJ, and wires the minus, plus, confirm and reset buttons. Confirm packs the typed name and count
 * into an AddOne4 and hands it to addSubject or addPart according to type. Those methods validate
 * the item, show the host fragment's loadingDialog and pass a header map to the call chain. In its
 * callbacks they hide the loading dialog, call onAdded only when ResponseParser yields a bean, and
 * close this dialog.
 */
package com.garviro.plus.project.boss.fragment.openorder.tools;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.garviro.plus.project.boss.fragment.wallets.bean.CodeBean;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.ResponseParser;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 手动添加项目或配件
 */
public class AddItemDialog extends AnimatedDialog {

    private DialogActionListener resetCallback;

    /**
     * Host fragment, whose loadingDialog is shown and hidden around each call, so it must be
     * non-null whenever confirm reaches addSubject or addPart.
     */
    private BaseFragment fragment;
    private OnSubjectAddListener callback;
    View dialogView;

    /**
     * Read when the form is built, to pick the hint and the count row, and again on confirm, to
     * pick the add method. A value other than XM or PJ leaves the hint and row as the layout has
     * them, and confirm then does nothing.
     */
    private String type = "";//判断是项目XM是配件PJ
    private String initialName = "";

    /**
     * Only stores its arguments. The view is built later in createContentView, which reads type
     * and initialName.
     */
    public AddItemDialog(Context context, String type, String initialName, BaseFragment fragment, OnSubjectAddListener callback) {
        super(context, R.style.color_dialog);

        this.fragment = fragment;
        this.type = type;
        this.initialName = initialName;
        this.callback = callback;
    }

    @Override
    protected View createContentView() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_yy_add_acc, null, false);
        //选择数量
        EditText checkNum = (EditText) dialogView.findViewById(R.id.checkNum);
        //名称
        ClearEditText name = (ClearEditText) dialogView.findViewById(R.id.accName);
        //配件选择数量
        LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.checkSelectLayout);
        // Starts at 1 so a PJ item can be confirmed without touching the buttons, because addPart
        // refuses a count of 0 or less.
        checkNum.setText("1");
        //有初始名称则填入
        if (!TextUtils.isEmpty(initialName)) {
            name.setText(initialName);
        }
        //区分该填写的是项目还是配件还是其他
        switch (type) {
            case "XM"://项目
                name.setHint("请填写项目名称");
                // The count row is hidden for XM because addSubject never checks the count.
                linearLayout.setVisibility(View.GONE);
                break;
            case "PJ"://配件
                name.setHint("请填写配件名称");
                linearLayout.setVisibility(View.VISIBLE);
                break;
        }

        //减少数量
        RxView.clicks(dialogView.findViewById(R.id.checkMinus)).throttleFirst(0, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Direction 0 lowers the count by one and never goes below 0.
                    adjustCount(checkNum, 0);
                });
        //增加数量
        RxView.clicks(dialogView.findViewById(R.id.checkPlus)).throttleFirst(0, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Any non-zero direction raises the count by one.
                    adjustCount(checkNum, 1);
                });
        //确认
        RxView.clicks(dialogView.findViewById(R.id.confirmSelect))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Both fields are trimmed, so a name made only of spaces counts as empty and
                    // is refused by addSubject and addPart.
                    String itemName = name.getText().toString().trim();
                    String countText = checkNum.getText().toString().trim();
                    //实例化
                    AddOne4 addOne4 = new AddOne4();
                    addOne4.setName(itemName);
                    // Empty or non-digit text becomes 0: "" or "2a" gives 0, and "3" gives 3. For
                    // PJ a 0 then triggers the count toast in addPart. Both types get the same
                    // label value here.
                    addOne4.setNum(Integer.valueOf(TextUtils.isEmpty(countText) || !TextUtils.isDigitsOnly(countText) ? "0" : countText));
                    //设置类型为项目
                    addOne4.setLabel("subjects");

                    // Any type other than XM or PJ leaves the dialog open and does nothing.
                    switch (type) {
                        case "XM":
                            addSubject(addOne4,type);
                            break;
                        case "PJ":
                            addPart(addOne4,type);
                            break;
                    }
                });
        //重置内容
        RxView.clicks(dialogView.findViewById(R.id.resetSelect))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (resetCallback != null)
                        resetCallback.onCancel();
                    // Closes without building an item or calling onAdded.
                    dismiss();
                });
        return dialogView;
    }

    /**
     * 调整数量
     *
     * @param tvNum     数量输入框
     * @param direction 0 为减，其他为加
     */
    public void adjustCount(EditText tvNum, int direction) {
        String countText = tvNum.getText().toString().trim();

        // Empty or non-digit text counts as 0, and so do more digits than an int holds.
        int count;
        try {
            count = Integer.valueOf(TextUtils.isEmpty(countText) || !TextUtils.isDigitsOnly(countText) ? "0" : countText);
        } catch (NumberFormatException e) {
            count = 0;
        }

        // Traced: "5" with direction 0 gives "4", and "0" with 0 stays "0". "abc" with 1 gives
        // "1", and so does "-3" with 1, because the minus sign fails isDigitsOnly.
        switch (direction) {
            case 0://减
                // Clamps at 0, so minus never produces a negative count.
                if (count <= 0) {
                    tvNum.setText("0");
                } else {
                    tvNum.setText("" + (count - 1));
                }
                break;
            default://加
                tvNum.setText("" + (count + 1));
                break;
        }
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, @Nullable Menu menu, int deviceId) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    public void addSubject(AddOne4 subject,String type) {


        // An empty name only shows a toast. The dialog stays open and no call is made.
        if (TextUtils.isEmpty(subject.getName())){
            ToastUtil2.showToast(getContext(), "请输入信息");
        }else {

            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.show();
            }
            HashMap<String, String> headers = new HashMap<>();
            // Only the name and a fixed type of "1" go into the headers; the count held in subject
            // is not sent.
            headers.put("subject_name", subject.getName());
            headers.put("type", "1");
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                    .a("api.service.example")
                    .b("/order/project_management/add_store_subject")
                    .b(headers)
                    .a(new com.alibaba.cloudapi.sdk.d.a() {

                        // This overload receives an Exception. It hides the loading dialog, shows
                        // a toast and closes this dialog without calling onAdded, so the caller
                        // gets no item.
                        @Override
                        public void a(c request, Exception e) {
                            e.printStackTrace();
                            if (fragment.loadingDialog != null)
                                fragment.loadingDialog.dismiss();
                            ToastUtil2.showToast(getContext(), "网络错误,请重试...");
                            dismiss();
                        }

                        @Override
                        public void a(c request, d response) {
                            if (fragment.loadingDialog != null)
                                fragment.loadingDialog.dismiss();
                            // onAdded receives the locally built item once the server accepted it;
                            // a refusal shows the server's message instead. Nothing from the
                            // response is copied into it.
                            CodeBean bean = ResponseParser.parse(getContext(), response, CodeBean.class);
                            if (bean != null)
                                callback.onAdded(subject,type);
                            // Closes in every case, including a refusal, so a rejected item has to
                            // be entered again in a new dialog.
                            dismiss();
                        }
                    });
        }
    }
    public void addPart(AddOne4 part,String type) {
        // Checks run in order, name first and then count, so an empty name with a count of 0
        // reports only the name.
        if (TextUtils.isEmpty(part.getName())){
            ToastUtil2.showToast(getContext(), "请输入信息");
        }else {
            // The count only gates the call. It reaches the caller inside part through onAdded,
            // not through the headers.
            if (part.getNum()<=0){
                ToastUtil2.showToast(getContext(), "请输入配件数量");
            }else {
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.show();
                }
                HashMap<String, String> headers = new HashMap<>();
                headers.put("part_name", part.getName());
                headers.put("type", "1");
                com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                        .a("api.service.example")
                        .b("/order/project_management/add_subject_part")
                        .b(headers)
                        .a(new com.alibaba.cloudapi.sdk.d.a() {

                            @Override
                            public void a(c request, Exception e) {
                                e.printStackTrace();
                                if (fragment.loadingDialog != null)
                                    fragment.loadingDialog.dismiss();
                                ToastUtil2.showToast(getContext(), "网络错误,请重试...");
                                dismiss();
                            }

                            @Override
                            public void a(c request, d response) {
                                if (fragment.loadingDialog != null)
                                    fragment.loadingDialog.dismiss();
                                CodeBean bean = ResponseParser.parse(getContext(), response, CodeBean.class);
                                if (bean != null)
                                    callback.onAdded(part,type);
                                // As in addSubject, the dialog closes whether or not onAdded was
                                // called.
                                dismiss();
                            }
                        });
            }
        }
    }


    /**
     * 回调接口
     */
    public interface OnSubjectAddListener {
        /**
         * Receives the same AddOne4 the dialog built, together with the type string that chose the
         * add method, so the caller can tell XM from PJ.
         */
        void onAdded(AddOne4 addOne4,String type);
    }


}
