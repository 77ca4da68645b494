/*
 * Form for adding one gifted service or promotional gift item. loadData picks the wording from the
 * list_type argument. initListeners wires the back and confirm buttons and caps the price field at
 * two decimals. submit checks that name and price are filled, posts them as an EventBusAddFreeBean
 * on the default EventBus and closes the page.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FreeInfoBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusAddFreeBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class FreeInfoFragment extends BaseFragment {

    private FreeInfoBinding binding;
    /**
     * Read from the arguments in loadData and used only to choose the labels.
     */
    private int listType;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_info, container, false);
        // Listeners are attached as soon as the view is inflated; the labels are set later in
        // loadData.
        initListeners();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        listType = getArguments().getInt("list_type");
        // 3841 gets the gifted-service wording; any other value gets the gift wording, including a
        // missing key, since getInt then returns 0.
        if (listType == 3841) {
            binding.titleText.setText("新增赠送服务");
            binding.labelText.setText("赠送服务：");
            binding.nameEdit.setHint("请输入赠送服务名称");
            binding.priceEdit.setHint("请输入赠送服务价格");
        }else {
            binding.titleText.setText("新增活动赠品");
            binding.labelText.setText("活动赠品：");
            binding.nameEdit.setHint("请输入活动赠品名称");
            binding.priceEdit.setHint("请输入活动赠品价格");
        }
    }

    private void initListeners() {
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());
        // The throttle keeps a double tap from posting the same item twice.
        RxView.clicks(binding.confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> submit());

        binding.priceEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0) {
                    String price=s.toString();
                    // 首字符为小数点则清空，小数点后最多保留两位
                    if(price.startsWith(".")) {
                        binding.priceEdit.setText("");
                        binding.priceEdit.setSelection("".length());
                    }else if(price.contains(".")){
                        // For example, with "12.345" the dot is at index 2 and length − 3 is 3, so
                        // the last character is dropped, giving "12.34"; with "12.34", 2 < 2 fails
                        // and the text is kept. setText fires this watcher again, and the
                        // shortened text is checked again.
                        if ((price.indexOf(".") < price.length() - 3)) {
                            price = price.substring(0, price.length() - 1);
                            binding.priceEdit.setText(price);
                            // Puts the cursor back at the end after the text is replaced.
                            binding.priceEdit.setSelection(price.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    private void submit() {
        String name = binding.nameEdit.getText().toString().trim();
        String price = binding.priceEdit.getText().toString().trim();
        // Both fields are trimmed and checked in order; the first empty one shows a toast and
        // stops the submit.
        if (TextUtils.isEmpty(name)) {
            ToastUtil2.showToast(mainActivity, "名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil2.showToast(mainActivity, "价值不能为空");
            return;
        }

        // The price is passed as the entered text and never parsed; the only checks are the
        // non-empty test and the watcher's two-decimal cap.
        EventBusAddFreeBean eventBusAddFreeBean = new EventBusAddFreeBean(2);
        eventBusAddFreeBean.setName(name);
        eventBusAddFreeBean.setPrice(price);
        EventBus.getDefault().post(eventBusAddFreeBean);

        // The page closes only after the event has been posted.
        popBack();
    }
}
