/*
 * Displays a car's insurance details from a JSON string passed in the "response" argument, and
 * lets the user mark the policy as ordered or not. loadData hands that string to parseResponse,
 * which fills in the dates, highlighted messages, image and list only when the code is "200", and
 * keeps the parsed bean in the insurance field. A choice saved earlier under "mkSelectInsurance"
 * overrides the server's is_ins_order, and that merged value decides both the confirm button text
 * and what onConfirmClick does. onConfirmClick writes a new AddInsuranceBean with ins "1" or "0"
 * to that same key and pops back, so the choice carries into the next visit.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lixiang.imageload.ImageLoader;
import com.google.gson.Gson;
import com.garviro.plus.FragmentMkInsuranceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.HistoryMKInsuranceAdapter;
import com.garviro.plus.project.boss.bean.otherbean.AddInsuranceBean;
import com.garviro.plus.project.boss.bean.urlbean.MKInsuranceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class MKInsuranceFragment extends BaseFragment {

    private FragmentMkInsuranceBinding binding;

    private HistoryMKInsuranceAdapter adapter;
    private MKInsuranceBean insurance;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mk_insurance, container, false);
        bindListeners();
        return binding.getRoot();

    }

    @Override
    public void loadData() {
        super.loadData();

        // No request is made here; a null argument makes parseResponse do nothing, and the screen
        // stays empty.
        parseResponse(getArguments().getString("response"));
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindListeners() {

        RxView.clicks(binding.backImage).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        // Unlike back, confirm records a choice before leaving, either directly or after the
        // dialog.
        RxView.clicks(binding.confirmButton).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onConfirmClick());

        adapter = new HistoryMKInsuranceAdapter(R.layout.item_mk_insurance,null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int i) {

            }
        });

        binding.insuranceList.setLayoutManager(linearLayoutManager);
        // A fixed size lets the RecyclerView skip re-measuring itself when setNewData changes the
        // rows.
        binding.insuranceList.setHasFixedSize(true);
        binding.insuranceList.setAdapter(adapter);
    }

    /**
     * Does nothing until insurance has been set by a "200" response. is_ins_order already includes
     * any stored choice merged in by parseResponse.
     */
    private void onConfirmClick() {
        if (insurance == null) {
            return;
        }
        // Cancelling an existing order needs no confirmation; only creating one goes through the
        // dialog below.
        if (insurance.getData().getIs_ins_order().equals("1")) {
            //保险已成单，就取消改为不成单
            AddInsuranceBean bean = new AddInsuranceBean();
            bean.setIns("0");
            // The detail fields are all stored as empty strings; only the ins flag carries the
            // choice.
            bean.setInsurance_company("");
            bean.setInsurance_force("");
            bean.setTCI_expire("");
            bean.setVCI_expire("");
            //如果保险已成单，就取消
            GlobalDataStore.getInstance().put("mkSelectInsurance",bean);
            popBack();
        } else {
            InfoDialog dialog = new InfoDialog(mainActivity, "是否确认生成保单", "取消", "确认", 2);
            dialog.setListener(new InfoDialog.InfoDialogListener() {
                @Override
                public void onPrimaryClick() {
                    // Dismissing here leaves "mkSelectInsurance" unchanged and keeps the user on
                    // this screen.
                    dialog.dismiss();
                }

                @Override
                public void onSecondaryClick() {
                    //如果没有成单，就成单
                    dialog.dismiss();
                    AddInsuranceBean bean = new AddInsuranceBean();
                    bean.setIns("1");
                    bean.setInsurance_company("");
                    bean.setInsurance_force("");
                    bean.setTCI_expire("");
                    bean.setVCI_expire("");
                    GlobalDataStore.getInstance().put("mkSelectInsurance",bean);
                    popBack();
                }
            });
            dialog.show();
        }
    }

    private void parseResponse(String result) {
        try {
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                if (TextUtils.equals("200", code)) {
                    Gson gson = new Gson();
                    insurance = gson.fromJson(result, MKInsuranceBean.class);

                  // The image is loaded only for a non-empty source; otherwise the view keeps
                  // whatever it showed.
                  if (!TextUtils.isEmpty(insurance.getData().getSource())){
                      ImageLoader.getInstance().loadImage(insurance.getData().getSource(),binding.tbImage, true);
                  }

                    binding.forceCompanyText.setText("到期时间："+insurance.getData().getForce_expire_date());
                    binding.businessCompanyText.setText("到期时间："+insurance.getData().getBusiness_expire_date());
                    // colorize paints every digit and every 天 in the two messages in #FF383D.
                    binding.forceTimeText.setText(colorize("#FF383D",insurance.getData().getForce_msg()));
                    binding.businessTimeText.setText(colorize("#FF383D",insurance.getData().getBusiness_msg()));

                    Log.i("queioqss","response1: "+GlobalDataStore.getInstance().get("mkSelectInsurance"));
                    // The second test compares the stored object with the empty string, so a
                    // stored "" counts as no choice; any stored AddInsuranceBean passes, and its
                    // ins field then overrides the server flag.
                    if (GlobalDataStore.getInstance().get("mkSelectInsurance")!=null&&!GlobalDataStore.getInstance().get("mkSelectInsurance").equals("")) {
                        if (((AddInsuranceBean)GlobalDataStore.getInstance().get("mkSelectInsurance")).getIns().equals("1")) {
                            // Example: the server sends "0" but the user confirmed earlier, so the
                            // stored ins is "1"; is_ins_order becomes "1", and the button below
                            // offers cancel.
                            insurance.getData().setIs_ins_order("1");
                        } else {
                            insurance.getData().setIs_ins_order("0");
                        }
                    }

                    // The button text follows the merged flag, so it always matches the branch
                    // onConfirmClick will take.
                    if (insurance.getData().getIs_ins_order().equals("1")) {
                        binding.confirmButton.setText("取消");
                    } else {
                        binding.confirmButton.setText("确认生成");
                    }
                    adapter.setNewData(insurance.getData().getInsurance_info());

                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours each occurrence of the digits 0 to 9, and of 天, with colorStr; the loop runs i from
     * 0 to 10 and swaps in 天 on the last pass. Example: "剩余30天" gets spans on "3", "0" and "天".
     * Text containing none of these comes back without spans. Color.parseColor throws
     * IllegalArgumentException for an unparsable colorStr, but only once a match has been found.
     */
    public static SpannableString colorize(String colorStr,String text) {
        SpannableString result = new SpannableString(text);
        for (int i = 0; i < 11; i++) {
            String start = i + "";
            if (i == 10){
                start = "天";
            }
            // A single digit or 天 used as a regex matches only itself, so each pass finds that
            // character's literal occurrences.
            Pattern pattern = Pattern.compile(start);
            Matcher matcher = pattern.matcher(result);
            while (matcher.find()) {
                int begin = matcher.start();
                int end = matcher.end();
                int color = Color.parseColor(colorStr);
                // Each match covers one character, so no spans overlap; EXCLUSIVE_EXCLUSIVE stops
                // a span from growing onto text inserted at either edge.
                result.setSpan(new ForegroundColorSpan(color), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

}
