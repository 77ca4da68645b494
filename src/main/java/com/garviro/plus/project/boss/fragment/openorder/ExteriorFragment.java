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
import com.jakewharton.rxbinding.view.b;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import rx.a.b.a;

// 外观 页面
public class ExteriorFragment extends BaseFragment {

    ExteriorCheckBinding binding;
    public String currentPart = null;//当前选中的位置名称

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment's container attaches the returned root view
        // itself. binding must be set before bindCheckListeners reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exterior_check, container, false);
        bindCheckListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        try {
            InputStream is = mainActivity.getAssets().open("ic_exterior_word.png");
            // decodeStream returns null if the asset cannot be decoded, and setImageBitmap(null)
            // then leaves the image empty.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            binding.ivExterior.setImageBitmap(bitmap);
        } catch (IOException e) {
            // A missing asset is only logged, so the screen still opens without the picture.
            e.printStackTrace();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    private void bindCheckListeners() {
        // Every tap handler below uses the same chain: throttleFirst lets only the first tap in
        // each one-second window through, so a double tap does not fire twice. These operators
        // emit on RxJava's computation scheduler, so observeOn must stay before subscribe for the
        // handlers to touch views.
        b.a(binding.imageBack).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(aVoid -> {
            popBack();
        });
        b.a(binding.tvFrontBumper).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
           // The part name strings are passed as they stand, so they must match whatever
           // recordPartCheck expects.
           recordPartCheck("前保险杠",1);
        });
        b.a(binding.tvEngineHood).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("发动机舱盖",1);
        });
        b.a(binding.tvRoof).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("车顶",1);
        });
        b.a(binding.tvTrunkLid).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("行李箱盖",1);
        });

        b.a(binding.tvTailBumper).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
           recordPartCheck("后保险杠",1);
        });

        b.a(binding.tvLfFender).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            // 【叶子板 左前翼子板】
            recordPartCheck("左前翼子板",1);
        });
        b.a(binding.tvRfFender).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("右前翼子板",1);
        });
        // Tyres pass state 2, while body panels and doors pass state 1.
        b.a(binding.rlLfTyre).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("左前轮胎",2);

        });
        b.a(binding.rlRfTyre).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("右前轮胎",2);
        });
        b.a(binding.rlLfDoor).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            // 【左前门】
            recordPartCheck("左前门",1);
        });

        b.a(binding.rlRfDoor).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            // 【右前门】
            recordPartCheck("右前门",1);
        });

        b.a(binding.rlLRDoor).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("左后门",1);
        });

        b.a(binding.rlRRDoor).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("右后门",1);
        });
        b.a(binding.rlLRTire).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
           recordPartCheck("左后轮胎",2);
        });

        b.a(binding.rlRRTire).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("右后轮胎",2);
        });

        b.a(binding.rlLRFender).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("左后翼子板",1);
        });
        b.a(binding.rlRRFender).debounce(0, TimeUnit.MILLISECONDS).throttleFirst(1, TimeUnit.SECONDS).observeOn(a.a()).subscribe(v -> {
            recordPartCheck("右后翼子板",1);
        });



    }

    public void recordPartCheck(String partName,int state){

    }
}
