/*
 * Fills car assessment rows with a brand logo, a model line joining brand, type and spec, plate
 * time, mileage, city, assessment time and a price. It also overrides two base adapter methods,
 * and each one logs its call and inflates its own layout: def_loading_m or
 * progress_load_more_error_m.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.AssessListBean;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class AssessListCYPAdapter extends BaseQuickAdapter<AssessListBean.DataBean.ListBean> {

    public AssessListCYPAdapter(int layoutResId, List<AssessListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssessListBean.DataBean.ListBean item) {

        // Two decimals with groups of three; for example, a price of 12.5 gives 12.5 * 10000 =
        // 125000, shown as ¥125,000.00.
        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        ImageView imageCarBrand = (ImageView) helper.getView(R.id.imageCarBrand);

        if (!TextUtils.isEmpty(item.getBrand_img())) {
            ImageLoader.getInstance().loadImage(item.getBrand_img(), imageCarBrand, true);
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous car's brand
            // logo.
            imageCarBrand.setImageDrawable(null);
        }

        helper.setText(R.id.tvCarModel, item.getCar_brand() + " " + item.getCar_type() + " " + item.getCar_spec());
        helper.setText(R.id.tvPlateTime, item.getPlate_time());
        helper.setText(R.id.tvMile, item.getKm());
        helper.setText(R.id.tvCity, item.getArea());
        helper.setText(R.id.tvTime, item.getAssess_time());

        // An empty or null price shows ¥0.00; a non-empty value that is not a number makes
        // parseDouble throw NumberFormatException during binding.
        if (TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tvPrice, "¥" + df.format(Double.parseDouble("0.00") * 10000));
        } else {
            helper.setText(R.id.tvPrice, "¥" + df.format(Double.parseDouble(item.getPrice()) * 10000));
        }

    }

    @Override
    protected BaseViewHolder a(ViewGroup parent) {
        LogStub.logInfo("holder", "getLoadingView");
        return c(parent, R.layout.def_loading_m);
    }

    @Override
    protected void b(ViewGroup parent) {
        LogStub.logInfo("holder", "getErrorView");
        o_2 = a(R.layout.progress_load_more_error_m, parent);
        // Inside the listener, b(false) and c(true) resolve to boolean overloads, not to this
        // b(ViewGroup) or to c(parent, layout), and they run in that order.
        o_2.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                b(false);
                c(true);
            }
        });
    }
}
