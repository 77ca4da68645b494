/*
 * Lets the user pick parts from a purchase order to return, then moves on to a confirmation
 * screen. loadData reads the purchase code from the "id" argument, and loadDetail fetches the
 * order. parseDetail stores the order in orderDetail and lists the parts of its first supplier.
 * Checkbox, quantity and select-all events set the parts' check flags, recompute the count and
 * total through updateSelection, and keep selectedList in step. When selectedCount is not zero,
 * the confirm button passes selectedList and orderDetail to SureReturnSalesFragment.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.utils.Logs;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentReturnOrderSalesBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.adapter.ReturnSalesAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean.MyOrderDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

//退货销售
public class ReturnOrderSalesFragment extends BaseFragment {

    private FragmentReturnOrderSalesBinding binding;
    private ReturnSalesAdapter adapter;
    /**
     * Null until a "200" detail response is parsed. The select-all handlers check for null. The
     * item callbacks can only fire once rows exist, and rows are set only after this field.
     */
    private MyOrderDetailsBean orderDetail;
    /**
     * Sum of num over the checked parts, rebuilt on every updateSelection call. The confirm button
     * gates on this value, not on the size of selectedList.
     */
    private int selectedCount;
    /**
     * Parts now checked, held as an ArrayList so it can go into the bundle through
     * putSerializable.
     */
    private ArrayList<MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> selectedList = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_return_order_sales, container, false);
        bindClickEvents();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(manager);
        //退货商品列表适配器
        adapter = new ReturnSalesAdapter(R.layout.item_return_order_sales, null);
        binding.contentsList.setAdapter(adapter);
        adapter.setOnReturnChangeListener(new ReturnSalesAdapter.OnReturnChangeListener() {
            @Override
            public void onNumberChanged(MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean item) {
                //数量变化
                updateSelection(2);
            }

            @Override
            public void onItemChecked(MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean item) {
                // Totals are recomputed from the check flags first, then selectedList is brought
                // in line. The contains check keeps a part from being added twice.
                updateSelection(2);
                if (item.isCheck() && !selectedList.contains(item)) {
                    selectedList.add(item);
                } else if (!item.isCheck()) {
                    selectedList.remove(item);
                }
                int size = orderDetail.getData().getSupplier_info().get(0).getPurchase_parts_info().size();
                // The select-all box is ticked only when every part is selected, for example 3 of
                // 3. Setting it here is not a press, so its listener does not rerun checkAllGoods.
                binding.selectAllCheck.setChecked(selectedList.size() == size);
                adapter.setNewData(orderDetail.getData().getSupplier_info().get(0).getPurchase_parts_info());
            }
        });

        binding.selectAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed tells a user tap apart from setChecked calls made in code, which would
                // otherwise fill or clear the whole selection.
                if (binding.selectAllCheck.isPressed() && orderDetail != null) {
                    checkAllGoods(isChecked);
                }
            }
        });
        binding.selectAllLayout.setOnClickListener(v -> {
            if (orderDetail == null) {
                return;
            }
            // A tap on the surrounding layout toggles the box in code, which the listener ignores,
            // so checkAllGoods is called directly.
            boolean checked = !binding.selectAllCheck.isChecked();
            binding.selectAllCheck.setChecked(checked);
            checkAllGoods(checked);//全选
        });
    }

    // 全选
    private void checkAllGoods(boolean check) {
        // Action 0 checks every part and totals them all. Action 1 unchecks them all and leaves
        // the total at zero. The adapter is then rebound and selectedList rebuilt to match.
        updateSelection(check ? 0 : 1);
        adapter.setNewData(orderDetail.getData().getSupplier_info().get(0).getPurchase_parts_info());
        selectedList.clear();
        if (check) {
            selectedList.addAll(orderDetail.getData().getSupplier_info().get(0).getPurchase_parts_info());
        }
    }

    // 全选 不全选 数量选择(数量改变后计算结论)
    private void updateSelection(int action) {
        // Actions 0 and 1 set every part's flag, while action 2 only reads the flags. Each counted
        // part adds num units, and num times original_price to the BigDecimal total. For example,
        // checked parts with num 2 at "12.5" and num 1 at "3" give "合计：3件 ¥28.0". selectedCount is
        // reset first, so it reflects this pass alone.
        int num;
        double price;
        BigDecimal total = BigDecimal.ZERO;
        selectedCount = 0;
        List<MyOrderDetailsBean.DataBean.SupplierInfoBean.PurchasePartsInfoBean> goodsList = orderDetail.getData().getSupplier_info().get(0).getPurchase_parts_info();
        for (int k = 0; k < goodsList.size(); k++) {
            if (action == 0) {
                num = goodsList.get(k).getNum();
                price = Double.parseDouble(goodsList.get(k).getOriginal_price());
                goodsList.get(k).setCheck(true);
                total = total.add(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(num)));
                selectedCount += num;
            } else if (action == 1) {
                goodsList.get(k).setCheck(false);
            } else if (action == 2) {
                if (goodsList.get(k).isCheck()) {
                    num = goodsList.get(k).getNum();
                    total = total.add(BigDecimal.valueOf(Double.parseDouble(goodsList.get(k).getOriginal_price())).multiply(BigDecimal.valueOf(num)));
                    selectedCount += num;
                }
            }
        }
        binding.totalText.setText(String.format("合计：%s件 ¥%s", selectedCount, total.doubleValue()));
    }

    @Override
    public void loadData() {
        // The purchase code comes from the "id" argument.
        String purchase_code = getArguments().getString("id");
        loadDetail(purchase_code);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    private void bindClickEvents() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap does
        // not pop or open twice.
        RxView.clicks(binding.backImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((v) -> popBack());

        RxView.clicks(binding.sureSalesText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((v) -> {
                    //确认退货
                    if (selectedCount == 0) {
                        ToastUtil2.showToast(getActivity(),"请选择退货商品");
                    } else {
                        // Both values go into the bundle as serializable objects for the
                        // confirmation screen.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("return_list",selectedList);
                        bundle.putSerializable("order_detail",orderDetail);
                        addFragment(new SureReturnSalesFragment(),bundle);
                    }
                });

    }


    public void loadDetail(String purchase_code) {
        // The loading state covers the screen until one of the callbacks replaces it.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("purchase_code", purchase_code);
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("shop-api.example")
                .b("/order/purchase/get_purchase_detail")
                .b(paramMap)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(c request, d response) {
                        try {
                            parseDetail(response);
                            // The content state is shown after any response, even when "code" is
                            // not 200. The error state appears on transport failure or when
                            // parsing throws.
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                        }
                    }

                });
    }

    /**
     * Only the first supplier's parts are shown. A "code" other than "200" shows msg as a toast
     * and leaves orderDetail as it was. A JSONException is logged here, so the caller still goes
     * on to show the content state.
     */
    private void parseDetail(d response) {
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log("PlateIDBean", result);

            if (result == null)
                return;

            try {
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                String msg = object.getString("msg");
                if (TextUtils.equals("200", code)) {
                    orderDetail = new Gson().fromJson(result, MyOrderDetailsBean.class);
                    adapter.setNewData(orderDetail.getData().getSupplier_info().get(0).getPurchase_parts_info());
                } else {
                    ToastUtil2.showToast(getActivity(), msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
