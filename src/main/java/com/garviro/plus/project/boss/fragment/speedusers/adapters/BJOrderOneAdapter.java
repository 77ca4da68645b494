/*
 * Binds each required parts group to a row holding its name, a "选配件>" link and a nested vertical
 * list of its parts. Car details and the host fragment come in through setters and are read only
 * when a row is bound or its link is tapped, so they must be set before then; the fragment is
 * dereferenced on every link tap. Each bind builds a fresh inner adapter, copies the car details
 * into it and hands it the group's part list.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeTowFragmentTest;
import com.garviro.plus.project.boss.fragment.speedusers.beans.BJBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class BJOrderOneAdapter extends BaseQuickAdapter<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean> {
    /**
     * Fixed at construction; sent both as the picker's spec_id and as the inner adapter's model.
     */
    private String specId;
    private String carName;
    private String carSpec;
    private String carBrand;
    private String carType;
    private String carPlate;
    private BaseFragment fragment;

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarSpec(String carSpec) {
        this.carSpec = carSpec;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public BJOrderOneAdapter(int layoutResId, List<BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean> data, String specId) {
        super(layoutResId, data);
        this.specId = specId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BJBean.DataBean.ContentBean.MustSubjectBean.PartsBean item) {
        final TextView tvItemName = (TextView) helper.getView(R.id.tvPartsName);
        TextView tvItemSelect = (TextView) helper.getView(R.id.tvUpdateParts);
        RecyclerView rcPartList = (RecyclerView) helper.getView(R.id.rcPartList);
        tvItemName.setText(item.getName());
        tvItemSelect.setText("选配件>");
        tvItemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "UM_CDZPLUS_ACTIVITY_OFFER_PARTSSELECT");
                Bundle bundle = new Bundle();
                bundle.putString("type", "BY4");
                // These values are read when the link is tapped, not when the row was bound, so
                // setters called after binding still reach the picker.
                bundle.putString("spec_id", specId);//车型id
                bundle.putString("car_brand", carBrand);//车品牌
                bundle.putString("car_type", carType);//车系
                bundle.putString("name", item.getName());
                fragment.addFragment(new AddSomethingHomeTowFragmentTest(), bundle);
            }
        });
        // Created with no data; the group's parts are supplied last, after every setting, so the
        // first layout already sees those settings.
        BJOrderAdapter adapter = new BJOrderAdapter(R.layout.item_zy_bj, null);
        adapter.setFragment(fragment);
        adapter.setModel(specId);
        adapter.setSeries(carSpec);
        // Note the mapping: series gets carSpec, category gets carName, and brand gets the group's
        // own name rather than carBrand.
        adapter.setCategory(carName);
        adapter.setBrand(item.getName());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }
        });
        adapter.setHasStableIds(true);
        rcPartList.setLayoutManager(layoutManager);
        rcPartList.setAdapter(adapter);
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // one.
        rcPartList.setNestedScrollingEnabled(false);
        adapter.setDiscount(carPlate);
        adapter.setNewData(item.getPart_list());
    }
}
