/*
 * Shows the store's customer-level evaluation cycle and lets the user change it or open the A, B
 * or C level editor. loadData fetches the cycle and switches stateLayout between loading, error
 * and content. Picking a period in the bottom dialog sends the new cycle, and on success the label
 * in cycleNumberText changes to match. Both responses go through a JSON check: a "code" of "200"
 * means success, and any other code toasts "msg". The label in cycleNumberText is shared state,
 * because openEditPage forwards its current text as "time" to UserLevelEditFragment.
 */
package com.garviro.plus.project.boss.fragment.customer;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.b.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentUserLevelBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.GETNumberBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.TwoOptionsDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class UserLevelFragmment extends BaseFragment {

    FragmentUserLevelBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before bindClickListeners runs, because every listener is
        // attached to one of its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_level, container, false);

        bindClickListeners();

        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Requests the stored cycle; the label is filled only from that response, in
        // parseCycleResponse.
        loadCycle();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    /**
     * Each click stream drops further taps for one second after the first, so a double tap cannot
     * push two edit pages or open two cycle dialogs. The D row is wired to an explanatory dialog
     * instead of an editor.
     */
    private void bindClickListeners() {
        //返回
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> goBack());


        //评定周期
        RxView.clicks(binding.periodLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showCycleChoice());

        // A级客户编辑
        RxView.clicks(binding.aLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openEditPage(0));

        // B级客户编辑
        RxView.clicks(binding.bLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openEditPage(1));

        // C级客户编辑
        RxView.clicks(binding.cLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openEditPage(2));

        // D级客户编辑,此编辑不可用
        RxView.clicks(binding.dLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showInfoDialog());
    }

    private void goBack() {
        // The soft keyboard is hidden against the activity window before popping, so it does not
        // stay open over the previous screen.
        hideKeyboard((mainActivity));
        popBack();
    }

    /**
     * 流失客户规则提示
     */
    private void showInfoDialog() {
        // The message says that customers who have not visited and spent within the evaluation
        // cycle drop to the lapsed level, and "知道了" is the button text.
        InfoDialog dialog = new InfoDialog(mainActivity,"超过评定周期未到店\n消费过的客户等级降为流失客户","知道了","",1);
        // Both buttons only dismiss the dialog; nothing else changes.
        dialog.setListener(new InfoDialog.InfoDialogListener() {
            @Override
            public void onPrimaryClick() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 打开评定页面
     *
     * @param index 0-A，1-B，2-C
     */
    private void openEditPage(int index) {
        Bundle bundle = new Bundle();
        // "time" carries the displayed label, such as "近半年", not the numeric cycle "6" or "12".
        bundle.putString("time", binding.cycleNumberText.getText().toString());
        if (index == 0) {
            bundle.putString("type", "A");
            addFragment(new UserLevelEditFragment(),bundle);
        } else if (index == 1) {
            bundle.putString("type","B");
            addFragment(new UserLevelEditFragment(),bundle);
        } else {
            bundle.putString("type","C");
            addFragment(new UserLevelEditFragment(),bundle);
        }
    }

    private void updateCycle(String cycle) {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // Only "6" or "12" reach here, from showCycleChoice.
        params.put("cycle", cycle);
        c.c()
                .d()
                .b(params)
                .a(this)
                .a("api.service.example")
                .b("/user_level/level/update_store_cycle")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // On failure the dialog is dismissed and cycleNumberText keeps its
                        // previous text; no message is shown.
                        e.printStackTrace();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();

                        try {
                            // The body bytes are decoded into the JSON text that showCycleResult
                            // checks; any exception other than a JSONException is caught here and
                            // printed.
                            String data = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            LogStub.logInfo("编辑标签", data);
                            // The requested cycle is passed along because the label is chosen from
                            // it, not from the response body.
                            showCycleResult(data, cycle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadCycle() {
        // The loading state stays until one of the callbacks replaces it with the error or content
        // state.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        HashMap<String, String> params = new HashMap<>();
        c.c()
                .e()
                .a(this)
                .b(params)
                .a("api.service.example")
                .b("/user_level/level/get_store_userlevel_cycle")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // A failed request leaves the error state showing; no retry starts here.
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Content is shown before parsing, so a non-"200" code or a parse failure
                        // still leaves the content view, with the label's existing text.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);

                        try {
                            String data = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            // An exception other than JSONException thrown by parseCycleResponse,
                            // for example from Gson, ends up in this catch and is only printed.
                            parseCycleResponse(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sets the label after an update. With code "200", cycle "6" gives "近半年", "12" gives "近一年" and
     * anything else gives "暂无". With any other code, msg is toasted and the label stays. Both
     * "code" and "msg" must be present, or getString throws and the JSONException is printed.
     */
    private void showCycleResult(String data, String cycle) {
        if (data == null)
            return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (TextUtils.equals("200", code)) {
                if (cycle.equals("6")) {
                    binding.cycleNumberText.setText("近半年");
                } else if (cycle.equals("12")) {
                    binding.cycleNumberText.setText("近一年");
                } else {
                    binding.cycleNumberText.setText("暂无");
                }
            } else {
                ToastUtil2.showToast(mainActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseCycleResponse(String data) {
        if (data == null)
            return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (TextUtils.equals("200", code)) {
                // The body is parsed a second time with Gson to read data.cycle. The label then
                // follows the same mapping as showCycleResult, for example "12" gives "近一年".
                GETNumberBean mRemindInfo = new Gson().fromJson(data, GETNumberBean.class);

                if (mRemindInfo.getData().getCycle().equals("6")) {
                    binding.cycleNumberText.setText("近半年");
                } else if (mRemindInfo.getData().getCycle().equals("12")) {
                    binding.cycleNumberText.setText("近一年");
                } else {
                    binding.cycleNumberText.setText("暂无");
                }
            } else {
                ToastUtil2.showToast(mainActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides only when the decor view exists and has a window token; peekDecorView returns null
     * before the decor is created, and without a token there is no window to hide from.
     */
    @Override
    public void hideKeyboard(Activity activity) {
        if (activity != null) {
            View localView = activity.getWindow().peekDecorView();
            if (localView != null && localView.getWindowToken() != null) {
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(localView.getWindowToken()
                                , 0);
            }
        }

    }

    private void showCycleChoice() {
       final TwoOptionsDialog optionDialog = new TwoOptionsDialog(mainActivity, "近半年", "近一年");
        optionDialog.setListener(new TwoOptionsDialog.OptionSelectListener() {
            @Override
            public void onOption(int which) {
                // which 0 sends "6" and 1 sends "12"; any other value sends nothing.
                if (which == 0) {
                    updateCycle("6");
                } else if (which == 1) {
                    updateCycle("12");
                }
            }
        });
        // The window is adjusted after show(), on the showing dialog. It is anchored to the bottom
        // and set to 94% of the display width; for example, 1080 px gives (int)(1080 × 0.94) =
        // 1015 px.
        optionDialog.show();
        Window dialogWindow = optionDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        lp.width = (int) (d.getWidth() * 0.94); // 宽度设置为屏幕的0.94
        optionDialog.getWindow().setAttributes(lp);
    }

}
