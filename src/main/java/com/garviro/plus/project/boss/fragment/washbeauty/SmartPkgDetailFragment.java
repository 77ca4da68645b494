/*
 * Shows the details of one smart package passed in the fragment arguments under "data".
 * createContentView inflates the binding and wires the back arrow, and loadData then reads the
 * serialized list bean, fills the image, name and the two prices, and builds three vertical lists.
 * Those lists come from the bean's count detail, its package detail's parts discount and its child
 * entries. loadData writes into the binding, so it relies on createContentView having run first.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.FragmentJscSmartPackageDetailBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.SmartPkgDetailChildAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.SmartPkgDetailDiscountAdapter;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.SmartPkgDetailEquityAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPackageListBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**   
 * classname:SmartPkgDetailFragment
 */
public class SmartPkgDetailFragment extends BaseFragment {

    /**
     * Created in createContentView; every later view access in this fragment goes through it.
     */
    private FragmentJscSmartPackageDetailBinding binding;
    /**
     * Assigned once in loadData; the three setup methods read it, so they must run after that
     * assignment.
     */
    private SmartPackageListBean.DataBean.ListBean packageBean;
    private SmartPkgDetailEquityAdapter equityAdapter;
    private SmartPkgDetailDiscountAdapter discountAdapter;
    private SmartPkgDetailChildAdapter childAdapter;

    @Override
    public Object getRequestTag() {
        return this;
    }
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_smart_package_detail, container, false);
        bindEvents();
        return binding.getRoot();
    }

    private void bindEvents() {
        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap pops the fragment once instead of twice.
        RxView.clicks(binding.ivBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
    }

    @Override
    public void loadData() {
        super.loadData();
        packageBean = (SmartPackageListBean.DataBean.ListBean) getArguments().getSerializable("data");
        ImageLoader.getInstance().loadImage(packageBean.getPackage_img(), binding.ivPackageImg, true);
        binding.tvPackageName.setText(packageBean.getPackage_name());
        // For a now_price of "99" the label reads "￥99".
        binding.tvNowPrice.setText(String.format("￥%s", packageBean.getNow_price()));
        binding.tvOriginalPrice.setText(String.format("原价：%s", packageBean.getOriginal_price()));
        // setFlags replaces the paint's flag set with just the strike-through flag, so the
        // original price is drawn crossed out.
        binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setupEquityList();
        setupDiscountList();
        setupChildList();
    }

    private void setupEquityList() {
        // The adapter starts with no data and is filled by setNewData only after it is attached to
        // the RecyclerView; the other two lists follow the same order.
        equityAdapter = new SmartPkgDetailEquityAdapter(R.layout.fragment_jsc_detail_equity_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvEquity.setLayoutManager(linearLayoutManager);
        binding.rvEquity.setHasFixedSize(true);
        binding.rvEquity.setAdapter(equityAdapter);
        equityAdapter.setNewData(packageBean.getCount_detail());
    }

    private void setupDiscountList() {
        discountAdapter = new SmartPkgDetailDiscountAdapter(R.layout.fragment_jsc_detail_discount_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvDiscount.setLayoutManager(linearLayoutManager);
        binding.rvDiscount.setHasFixedSize(true);
        binding.rvDiscount.setAdapter(discountAdapter);
        // Discount rows sit one level deeper than the other lists, under the bean's package detail
        // object.
        discountAdapter.setNewData(packageBean.getPackage_detail().getParts_discount());
    }

    private void setupChildList() {
        childAdapter = new SmartPkgDetailChildAdapter(R.layout.fragment_jsc_detail_child_item, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvChild.setLayoutManager(linearLayoutManager);
        binding.rvChild.setHasFixedSize(true);
        binding.rvChild.setAdapter(childAdapter);
        childAdapter.setNewData(packageBean.getChild());
    }
}
