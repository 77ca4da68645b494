/*
 * Shows the vehicle exterior check screen. It inflates a data-bound layout, draws an exterior
 * diagram read from the app's assets, and turns taps on each body panel, door and tyre view into a
 * call to recordPartCheck with that part's Chinese name and a state code. Body panels and doors
 * pass 1, and the four tyres pass 2. The binding is created in createContentView, so loadData and
 * every click handler depend on that call having already run.
 */
package com.garviro.plus.project.boss.fragment.openorder;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.ExteriorCheckBinding;
import com.garviro.plus.R;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

// 外观 页面
public class ExteriorFragment extends BaseFragment {

    /**
     * Stays null until createContentView runs, so any use of it before then throws a
     * NullPointerException.
     */
    ExteriorCheckBinding binding;
    public String currentPart = null;//当前选中的位置名称

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Passing false for attachToRoot inflates the layout without adding it to container; the
        // root view is returned to the caller instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exterior_check, container, false);
        // Must run after the inflate above, because every subscription reads its view from the
        // binding.
        bindCheckListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // Try-with-resources closes the asset stream on both success and failure. An IOException,
        // such as a missing asset, is only printed, so the image view keeps whatever it showed
        // before.
        try (InputStream is = mainActivity.getAssets().open("ic_exterior_word.png")) {
            // decodeStream returns null for data it cannot decode, and setImageBitmap then clears
            // the image instead of failing.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            binding.ivExterior.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    /**
     * Every view gets the same chain. throttleFirst lets the first click through and drops any
     * more in the next second, so a double tap at 0 ms and 400 ms records only once. observeOn
     * moves each handler onto the Android main thread.
     */
    private void bindCheckListeners() {
        // The back arrow leaves the screen through the base class's popBack.
        RxView.clicks(binding.imageBack).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popBack();
        });
        RxView.clicks(binding.tvFrontBumper).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
           // Front bumper; body panels pass state 1.
           recordPartCheck("前保险杠",1);
        });
        RxView.clicks(binding.tvEngineHood).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("发动机舱盖",1);
        });
        RxView.clicks(binding.tvRoof).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("车顶",1);
        });
        RxView.clicks(binding.tvTrunkLid).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("行李箱盖",1);
        });

        RxView.clicks(binding.tvTailBumper).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
           recordPartCheck("后保险杠",1);
        });

        // Left and right front fenders follow the same pattern as the other panels.
        RxView.clicks(binding.tvLfFender).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // 【叶子板 左前翼子板】
            recordPartCheck("左前翼子板",1);
        });
        RxView.clicks(binding.tvRfFender).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("右前翼子板",1);
        });
        RxView.clicks(binding.rlLfTyre).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // Tyre views pass state 2, unlike the panels and doors, which pass 1.
            recordPartCheck("左前轮胎",2);

        });
        RxView.clicks(binding.rlRfTyre).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("右前轮胎",2);
        });
        // The four doors are relative-layout views rather than text views, but they still report
        // state 1.
        RxView.clicks(binding.rlLfDoor).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // 【左前门】
            recordPartCheck("左前门",1);
        });

        RxView.clicks(binding.rlRfDoor).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            // 【右前门】
            recordPartCheck("右前门",1);
        });

        RxView.clicks(binding.rlLRDoor).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("左后门",1);
        });

        RxView.clicks(binding.rlRRDoor).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("右后门",1);
        });
        RxView.clicks(binding.rlLRTire).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
           recordPartCheck("左后轮胎",2);
        });

        RxView.clicks(binding.rlRRTire).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("右后轮胎",2);
        });

        RxView.clicks(binding.rlLRFender).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("左后翼子板",1);
        });
        RxView.clicks(binding.rlRRFender).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
            recordPartCheck("右后翼子板",1);
        });



    }

    /**
     * Every click handler in bindCheckListeners funnels into this method, passing a Chinese part
     * name and a state code of 1 or 2.
     */
    public void recordPartCheck(String partName,int state){

    }
}
