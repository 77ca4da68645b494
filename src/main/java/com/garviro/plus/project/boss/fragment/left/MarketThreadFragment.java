/*
 * Builds the vehicle check-in screen for one car and collects the repair items chosen for it.
 * loadData fetches seller info from the server, and parseSellerInfo stores resultCode and
 * sellerInfo, fills in the counts and status badges and picks the normal or quick style; every
 * button handler checks that resultCode is "200" before opening its sub-page. The sub-pages share
 * selections through GlobalDataStore flags and beans, and EventBus subscribers update the "added"
 * badges and gather tyre parts into tyreSubList. submitQuotation merges the flagged selections
 * into one subject list. It then opens a new quotation page when orderCode is empty, or posts a
 * sticky event and returns when it is not. loadFastNum fetches the quick-order count and the
 * server time, which the quick-order button and the share callbacks rely on.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.FragmentMarketThreadOrangeBinding;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMKNumberBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshInBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddPartsBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsOrderAddProjectBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.bean.urlbean.MKAnnualBean;
import com.garviro.plus.project.boss.bean.urlbean.MKHistoryBean;
import com.garviro.plus.project.boss.bean.urlbean.MKMaintainBean;
import com.garviro.plus.project.boss.bean.urlbean.SellerInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.TwProjectBean;
import com.garviro.plus.project.boss.fragment.ait.OrderInfoAitShowFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.AccurateTakePriceFragment;
import com.garviro.plus.project.boss.fragment.insurance.fragment.RenewalDetailsFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddOne4;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXTowBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FastNum;
import com.garviro.plus.project.boss.fragment.openorder.beans.UserInfo;
import com.garviro.plus.project.boss.fragment.openorder.beans.YearlyBean;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.AddSomethingHomeTowFragmentTest;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewQuotationFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragments.QuickNumGetFragment;
import com.garviro.plus.project.boss.fragment.openorder.tools.QuickCarDialog;
import com.garviro.plus.project.boss.fragment.wallets.tools.CommonHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class MarketThreadFragment extends BaseFragment {



    private FragmentMarketThreadOrangeBinding binding;
    /**
     * Code string from the last seller-info response that parsed as JSON. It stays null until the
     * first response arrives, so until then every "200" check fails and the handlers show
     * resultMsg instead.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Set only when the response code is "200". Handlers read its data only after that same check
     * passes.
     */
    private SellerInfoBean sellerInfo;
    private int isHaveIn = 0;
    /**
     * An empty value means a new order and a non-empty value means adding items to an existing
     * order. It chooses between opening NewQuotationFragment and popping back, in both
     * openNewQuotation and submitQuotation.
     */
    private String orderCode = "";
    private String sellerInfoId;
    /**
     * Must be set before updateModeStyle runs, because quick mode uses it to choose between
     * activityLayout and noActivityLayout.
     */
    private boolean hasActivity = false;       //活动修复表状态
    /**
     * Null until the first matching tyre-parts event arrives. After that it holds a single tyre
     * subject at index 0, and the parts of each later event are appended to it.
     */
    private ArrayList<CreateRepairBean.SubBean> tyreSubList;
    private UserInfo userInfo;
    /**
     * Guard for the "202MK" share callback: it is cleared when that callback starts loadFastNum,
     * and both loadFastNum callbacks set it again. Repeated deliveries therefore start only one
     * request at a time.
     */
    private boolean canShareResult=true;

    /**
     * userInfo is read from the arguments before bindClickListeners runs, because that method
     * copies userInfo into GlobalDataStore. Calling them in the other order would store null.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState){
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_market_thread_orange,container,false);

        stateLayout.LP_topMargin = 0;

        // Assumes the fragment was created with an arguments Bundle; getArguments() is
        // dereferenced here without a check.
        if (getArguments().containsKey("user_info"))
            userInfo = (UserInfo) getArguments().getSerializable("user_info");

        bindClickListeners();

        return binding.getRoot();
    }
    /**
     * orderCode is read first because loadSellerInfo sends it in the request map. The seller-info
     * load shows loading and error states, while the quick-count load runs silently and opens no
     * dialog.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (getArguments().containsKey("ordercode")){
            orderCode = getArguments().getString("ordercode");
        }else {
            orderCode = "";
        }
        loadSellerInfo(true);
        loadFastNum(false);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }
    /**
     * Resets the four section flags to 0 before any sub-page can run. submitQuotation merges only
     * sections whose flag equals 1, and it unboxes each flag with an (int) cast. Resetting here
     * guarantees every key holds an int, so selections left over from an earlier visit are skipped
     * unless a flag is set to 1 again.
     */
    private void bindClickListeners(){

        GlobalDataStore.getInstance().put("mk_history_is", 0);
        GlobalDataStore.getInstance().put("mk_annual_is", 0);
        GlobalDataStore.getInstance().put("mk_twoProject_is", 0);
        GlobalDataStore.getInstance().put("mk_maintain_is", 0);
        GlobalDataStore.getInstance().put("user_info",userInfo);

        // 快保 -
        RxView.clicks(binding.maintainButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> openMaintenance());
        // throttleFirst(1, SECONDS) passes the first tap and drops any further taps within the
        // next second, so a double tap opens a page only once. observeOn keeps each handler on the
        // main thread, where it touches views and fragments.
        RxView.clicks(binding.quickOrderButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> checkQuickNum());
        RxView.clicks(binding.newQuotationButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> openNewQuotation());
        RxView.clicks(binding.historyButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> openHistory());
        RxView.clicks(binding.twoProjectButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> openTwoProject());
        RxView.clicks(binding.orderInfoButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> openOrderInfo());
        RxView.clicks(binding.statusButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> showStatusError());
        RxView.clicks(binding.tyreButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> openTyreAdd());
        RxView.clicks(binding.annualButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> openAnnual());
        RxView.clicks(binding.insuranceButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> openInsurance());
        RxView.clicks(binding.qualityButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> openQualityState());
        RxView.clicks(binding.nextButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> goNext());
        //提交报价单
        RxView.clicks(binding.submitButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(f -> submitQuotation());
    }


    /**
     * For a new order it is gated on the seller info result, since it reads sellerInfo. With an
     * order code set, it only closes this page.
     */
    private void openNewQuotation(){
        // The list is always empty here, so projectList is sent as the JSON text "[]" and the
        // quotation page starts with no subjects.
        ArrayList<CreateRepairBean.SubBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(orderCode)){
            if (!TextUtils.equals("200",resultCode)){
                ToastUtil2.showToast(mainActivity, resultMsg);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("projectList", new Gson().toJson(list));
            bundle.putString("tyreSubList", "");
            bundle.putInt("is_have_in", isHaveIn);
            // With an empty orderCode, a new quotation is opened with empty tyre and activity
            // lists. sellerInfo is read only after the "200" check above.
            bundle.putString("user_activity_id", sellerInfo.getData().getUser_activity_id());
            bundle.putString("activity_list", "");
            bundle.putString("seller_info_id", sellerInfoId);
            bundle.putString("spec_id",sellerInfo.getData().getSpec_id());
            bundle.putString("info_bean",new Gson().toJson(sellerInfo));
            bundle.putSerializable("user_info",userInfo);
            addFragment(new NewQuotationFragment(),bundle);
        }else {
            popBack();
        }
    }

    /**
     * Pops the page without merging any selections. Only the submit button carries choices
     * forward.
     */
    private void goNext() {
        popBack();
    }

    // 打开 快保
    private void openMaintenance() {
        // Forwards the original user_info argument rather than the userInfo field. That field may
        // since have been replaced by the QuickCarDialog callback.
        if (TextUtils.equals("200",resultCode)){
            Bundle bundle = new Bundle();
            bundle.putString("cur_mileage",getArguments().getString("cur_mileage"));
            bundle.putSerializable("user_info",getArguments().getSerializable("user_info"));
            bundle.putString("order_code", orderCode);
            addFragment(new MKMaintainFragment(),bundle);
        }else {
            ToastUtil2.showToast(mainActivity, resultMsg);
        }
    }

    // 历史遗留
    private void openHistory() {
        if (TextUtils.equals("200",resultCode)){
            // When his_undone is zero or negative, a toast is shown and no page opens. The same
            // count greys out historyCountText in parseSellerInfo.
            if (sellerInfo.getData().getHis_undone()<=0){
                ToastUtil2.showToast(mainActivity, "\u6682\u65e0\u5386\u53f2\u9057\u7559\u9879\u76ee");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("car_id",getArguments().getString("car_id"));
            bundle.putString("order_code", orderCode);
            addFragment(new MKHistoryFragment(),bundle);
        }else {
            ToastUtil2.showToast(mainActivity, resultMsg);
        }
    }

    // 二级项目
    private void openTwoProject() {
        if (TextUtils.equals("200",resultCode)){
            Bundle bundle = new Bundle();
            bundle.putString("order_code", orderCode);
            addFragment(new MKTwoProjectFragment(),bundle);
        }else {
            ToastUtil2.showToast(mainActivity, resultMsg);
        }
    }

    // 点击消单报价
    private void openOrderInfo() {
        // Opens with a null Bundle, so the page gets no order code or car data from here.
        if (TextUtils.equals("200",resultCode)){
            addFragment(new OrderInfoAitShowFragment(),null);
        }else {
            ToastUtil2.showToast(mainActivity, resultMsg);
        }
    }

    /**
     * Acts only when seller info is not loaded, by repeating the server message. After a
     * successful load, a tap does nothing.
     */
    private void showStatusError(){
        if (!TextUtils.equals("200",resultCode)){
            ToastUtil2.showToast(mainActivity, resultMsg);
        }
    }

    /**
     * Builds a fixed tyre project with sub_type 3 and pos 0, which the tyre-parts subscriber
     * relies on. That subscriber accepts only events of type "3", and it indexes tyreSubList by
     * the event's pos, where index 0 is the only entry it creates.
     */
    private void openTyreAdd(){

        if (TextUtils.equals("200",resultCode)){

            AddOne4 mAddOne4 = new AddOne4();
            mAddOne4.setLabel("luntai");
            mAddOne4.setLeixing("\u8f6e\u80ce");
            mAddOne4.setLeixing_en("");
            mAddOne4.setName("\u66f4\u6362\u8f6e\u80ce");
            mAddOne4.setSub_type(3);

            Bundle b = new Bundle();
            b.putSerializable("project", mAddOne4);
            b.putInt("pos", 0);
            b.putInt("sub_pos", 0);
            b.putString("sub_type", "3");
            b.putString("type", "BY3");
            b.putString("spec_id", sellerInfo.getData().getSpec_id());
            // Car brand and type come from the userInfo field. This requires its car info to be
            // non-null.
            b.putString("car_brand",userInfo.getCar_info().getCar_brand());
            b.putString("car_type",userInfo.getCar_info().getCar_type());
            addFragment(new AddSomethingHomeTowFragmentTest(), b);
        }else {
            ToastUtil2.showToast(mainActivity, resultMsg);
        }
    }

    // 打开 年检 项目添加
    private void openAnnual() {

        // Passes yearly_data through unchanged, along with orderCode, so the annual page can tell
        // a new order from an existing one.
        if (TextUtils.equals("200",resultCode)){
            Bundle bun = new Bundle();
            bun.putSerializable("yearly_data",getArguments().getSerializable("yearly_data"));
            bun.putString("order_code", orderCode);
            addFragment(new MKAnnualFragment(),bun);
        }else {
            ToastUtil2.showToast(mainActivity, resultMsg);
        }
    }

    // 打开 保险
    private void openInsurance() {
        // Routes by insurance state. With ins_status 0 it opens the selection page. With any other
        // status it opens the price page by insurance_code when that code is set, and otherwise
        // opens renewal details for the car number.
        if (TextUtils.equals("200",resultCode)){
            // Read before the branch, so a YearlyBean yearly_data argument is required even on the
            // ins_status 0 path, which does not use car_number.
            String car_number = ((YearlyBean)getArguments().getSerializable("yearly_data")).getCar_number();
            if (sellerInfo.getData().getIns_status()==0){
                Bundle bundle = new Bundle();
                bundle.putString("source", "1");
                addFragment(new MKSelecInsuranceFragment(), bundle);
            }else {
                if (!TextUtils.isEmpty(sellerInfo.getData().getInsurance_code())){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("id", sellerInfo.getData().getInsurance_code());
                    addFragment(new AccurateTakePriceFragment(), bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("status", "1");
                    bundle.putString("city_code", "0");
                    bundle.putString("flag", "1");
                    bundle.putString("car_number", car_number);
                    addFragment(new RenewalDetailsFragment(), bundle);
                }

            }
        }else {
            ToastUtil2.showToast(mainActivity, resultMsg);
        }
    }
    // 质保编码
    private void openQualityState() {
        // Passes the original user_info argument, as openMaintenance does, not the possibly
        // replaced field.
        if (TextUtils.equals("200",resultCode)){
            Bundle bun = new Bundle();
            bun.putSerializable("user_info",getArguments().getSerializable("user_info"));
            addFragment(new MKQualityStateFragment(),bun);
        }else {
            ToastUtil2.showToast(mainActivity, resultMsg);
        }
    }
    // 保存并提交到新结算单
    private void submitQuotation() {
        // Posting to the button's queue runs the merge on the main thread after the current click
        // has been dispatched. It walks the sections in a fixed order (history, annual,
        // second-level, maintenance), so subList keeps that order.
        binding.submitButton.post(() -> {
            ArrayList<CreateRepairBean.SubBean> subList = new ArrayList<>();
            // Only the history and second-level subjects receive this list. Maintenance subjects
            // get their own parts list built per item.
            ArrayList<CreateRepairBean.SubBean.PartsBean> PartsBeanList = new ArrayList<>();

            // 历史遗留
            if ((int) GlobalDataStore.getInstance().get("mk_history_is") == 1){
                MKHistoryBean bean = (MKHistoryBean) GlobalDataStore.getInstance().get("mkHistory");
                for (int i = 0; i < bean.getData().size(); i++) {
                    for (int j = 0; j < bean.getData().get(i).getUndone().size(); j++) {
                        // Only entries marked with isBool are kept. Entries across every history
                        // group are flattened into subList in group order, then item order.
                        if (bean.getData().get(i).getUndone().get(j).isBool()) {
                            Log.i("\u4fdd\u5b58\u7684\u6570\u636e\u53bb\u5386\u53f2", "toNext: " + bean.getData().get(i).getUndone().get(j).getName());
                            // The fee is passed for both price arguments, and 2 sits in the
                            // position where the second-level and maintenance subjects pass 1.
                            CreateRepairBean.SubBean mSubBean = new CreateRepairBean.SubBean(bean.getData().get(i).getUndone().get(j).getName(),
                                    bean.getData().get(i).getUndone().get(j).getSubject_id(),
                                    bean.getData().get(i).getUndone().get(j).getHour(),
                                    bean.getData().get(i).getUndone().get(j).getFee(),
                                    bean.getData().get(i).getUndone().get(j).getFee(),
                                    2, PartsBeanList, true);
                            mSubBean.setSub_type(1);
                            subList.add(mSubBean);
                        }
                    }
                }
            }

            // 年检
            if ((int) GlobalDataStore.getInstance().get("mk_annual_is") == 1){
                MKAnnualBean bean = (MKAnnualBean) GlobalDataStore.getInstance().get("mkAnnual");
                for (int i = 0; i < bean.getData().getSub().size(); i++) {
                    if (bean.getData().getSub().get(i).isBool()) {
                        Log.i("\u4fdd\u5b58\u7684\u6570\u636e\u53bb\u4fdd\u517b", "toNext: " + bean.getData().getSub().get(i).getSubject());
                    }
                }
            }

            // 二级项目
            if ((int) GlobalDataStore.getInstance().get("mk_twoProject_is") == 1){
                TwProjectBean bean = (TwProjectBean) GlobalDataStore.getInstance().get("mkTwoProject");
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    if (bean.getData().getList().get(i).isBool()) {
                        // A price is kept only when the fee is non-empty and greater than zero.
                        // For example, a fee of "35" gives price "35", while "0", "-5" or "" give
                        // an empty price. A non-numeric fee would make Double.valueOf throw.
                        String price = "";
                        if (!TextUtils.isEmpty(bean.getData().getList().get(i).getFee()) && Double.valueOf(bean.getData().getList().get(i).getFee())>0) {
                            price = bean.getData().getList().get(i).getFee();
                        }
                        String state="";
                        // Because price is empty unless positive, the state is "1" exactly when
                        // the fee is positive. For example, "35" gives "1" and "0" gives "0".
                        if (TextUtils.isEmpty(price) || Double.valueOf(price)==0) {
                            state="0";
                        }else {
                            state="1";
                        }
                        CreateRepairBean.SubBean mSubBean = new CreateRepairBean.SubBean(bean.getData().getList().get(i).getName(), bean.getData().getList().get(i).getSubject_id(), bean.getData().getList().get(i).getHour(), price, price, 1, PartsBeanList, true);
                        mSubBean.setSub_type(1);
                        mSubBean.setSub_nature("\u81ea\u8d39");
                        mSubBean.setOrder_quote_status(state);
                        mSubBean.setGuige("");
                        mSubBean.setLeixing("");
                        mSubBean.setLeixing_en("");
                        subList.add(mSubBean);
                    }
                }
            }

            // 保养
            if ((int) GlobalDataStore.getInstance().get("mk_maintain_is") == 1){
                MKMaintainBean bean = (MKMaintainBean) GlobalDataStore.getInstance().get("mkMaintain");
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).isBool()) {

                        List<CreateRepairBean.SubBean.PartsBean> partsBeans = new ArrayList<>();
                        List<MKMaintainBean.DataBean.PartsBean> parts = bean.getData().get(i).getParts();
                        // Null or empty leixing and guige become "" so that they can be joined
                        // below without producing the text "null".
                        String mLeixing = TextUtils.isEmpty(bean.getData().get(i).getLeixing()) ? "" : bean.getData().get(i).getLeixing();
                        String mGuige = TextUtils.isEmpty(bean.getData().get(i).getGuige()) ? "" : bean.getData().get(i).getGuige();
                        String statePart="";

                        // Each part gets state "1" when reality_fee is non-empty and not zero.
                        // Unlike the second-level rule, a negative fee counts as "1". When the
                        // state is "0", both price arguments are blanked. For example, "0.00"
                        // parses to 0, which gives state "0" and an empty price.
                        for (int i1 = 0; i1 < parts.size(); i1++){
                            String partPrice = parts.get(i1).getReality_fee();
                            if (!TextUtils.isEmpty(partPrice)&&Double.valueOf(partPrice)!=0) {
                                statePart = "1";
                            } else {
                                statePart = "0";
                            }
                            CreateRepairBean.SubBean.PartsBean mPartBean = new CreateRepairBean.SubBean.PartsBean(parts.get(i1).getParts_id(),"1",
                                    parts.get(i1).getCname(), TextUtils.equals(statePart,"0")?"":partPrice, TextUtils.equals(statePart,"0")?"":partPrice, true);
                            mPartBean.setOrder_quote_status(statePart);
                            mPartBean.setOrder_subject_id("");
                            mPartBean.setSub_nature("\u81ea\u8d39");
                            mPartBean.setParts_code(TextUtils.isEmpty(parts.get(i1).getParts_code()) ? "" : parts.get(i1).getParts_code());
                            // A part is marked default when leixing followed by guige equals its
                            // cname exactly. For example, leixing "A" and guige "B" match only a
                            // part named "AB".
                            mPartBean.setDefault(TextUtils.equals((mLeixing + mGuige), parts.get(i1).getCname()));
                            partsBeans.add(mPartBean);

                        }

                        // The subject price follows the same rule as its parts: non-empty and
                        // non-zero gives state "1", and otherwise the price is blanked and the
                        // state is "0".
                        String price = bean.getData().get(i).getReality_fee();
                        String state="";
                        if (!TextUtils.isEmpty(price)&&Double.valueOf(price)!=0) {
                            state="1";
                        }else {
                            state="0";
                        }
                        // Falls back to the subject text when the item name is empty, so the
                        // merged subject always has one of the two.
                        CreateRepairBean.SubBean mSubBean = new CreateRepairBean.SubBean(TextUtils.isEmpty(bean.getData().get(i).getName()) ? bean.getData().get(i).getSubject() : bean.getData().get(i).getName(),
                                bean.getData().get(i).getSubject_id(), bean.getData().get(i).getHour(), TextUtils.equals(state,"0")?"":price , TextUtils.equals(state,"0")?"":price , 1, partsBeans, true);
                        mSubBean.setSub_type(1);
                        mSubBean.setSub_nature("\u81ea\u8d39");
                        mSubBean.setOrder_quote_status(state);
                        mSubBean.setGuige(mGuige);
                        mSubBean.setLeixing(mLeixing);
                        mSubBean.setLeixing_en(bean.getData().get(i).getLeixing_en());
                        subList.add(mSubBean);

                    }
                }
            }

            Bundle bun = new Bundle();
            // Without an order code, everything is serialised into a new quotation page. With an
            // order code, the lists go back to the existing order as an event.
            if (TextUtils.isEmpty(orderCode)){
                bun.putString("projectList", new Gson().toJson(subList));
                // An empty string, not "[]", marks that no tyre was added. This differs from the
                // sticky event below, which sends an empty list instead.
                bun.putString("tyreSubList", tyreSubList == null ? "" : new Gson().toJson(tyreSubList));
                bun.putString("info_bean", new Gson().toJson(sellerInfo));
                bun.putString("seller_info_id", sellerInfoId);
                bun.putString("user_activity_id", sellerInfo != null ? sellerInfo.getData().getUser_activity_id() : "");
                bun.putString("spec_id",sellerInfo.getData().getSpec_id());
                // The activity content is sent only when activity_count is positive; otherwise
                // activity_list is "".
                bun.putString("activity_list", sellerInfo.getData().getActivity_count()>0 ? new Gson().toJson(sellerInfo.getData().getContent()) : "");
                bun.putSerializable("user_info",userInfo);
                bun.putSerializable("source", getArguments().containsKey("source") ? getArguments().getString("source") : "");
                addFragment(new NewQuotationFragment(),bun);
            }else {
                // Posted as sticky, so EventBus keeps the last event of this type and delivers it
                // to a subscriber that registers after this page has popped.
                EventBus.getDefault().postSticky(new EventsOrderAddProjectBean(1,subList,tyreSubList == null ? new ArrayList<>(): tyreSubList));
                popBack();
            }

        });
    }


    // 市场进店主单 页面信息
    private void loadSellerInfo(boolean isOpen){

        // isOpen is true for the first load from loadData and false for the refresh after the
        // quick-order dialog. The refresh therefore leaves the visible content in place, with no
        // loading or error state.
        if (isOpen)
            stateLayout.show(StateLayout.StateLayoutType.LoadingState);

         HashMap<String, String> map = new HashMap<>();
        putNonNull(map,"car_id",userInfo.getCar_id());
        // Sends the quick flag as text. For example, isQuick 1 becomes "1", which is what the
        // dialog callback sets before it reloads.
        putNonNull(map,"query_status",userInfo.getIsQuick()+"");
        putNonNull(map,"save",getArguments().getString("save"));
        putNonNull(map,"ordercode",orderCode);
        putNonNull(map,"tmp_car_id",userInfo.getCar_info().getTmp_car_id());
        // The car_id argument goes under "extra", while car_id itself comes from userInfo, so the
        // two can differ.
        putNonNull(map,"extra",getArguments().getString("car_id"));
        putNonNull(map,"repairmile",getArguments().getString("cur_mileage"));
        putNonNull(map,"register_date",userInfo.getCar_info().getRegister_date());

        com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(map)
                .a("api.repairshop.example").b("/order/new_seller_info")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c abstractApiRequest, Exception e) {
                        // resultCode and sellerInfo are left unchanged here, so the buttons keep
                        // gating on whatever the previous load produced.
                        e.printStackTrace();
                        if (isOpen)
                            stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c abstractApiRequest, d response) {
                        if (isOpen)
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);

                        // The whole response body is passed on as text; parseSellerInfo does all
                        // the checking.
                        String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);

                        parseSellerInfo(result);
                    }
                });

    }

    //解析进店主单信息
    private void parseSellerInfo(String result){
        // code and msg are read before anything else. A missing key throws JSONException, which is
        // caught below and leaves the earlier resultCode and sellerInfo in place.
        try {
            if (result != null){
                JSONObject object = new JSONObject(result);
                resultCode = object.getString("code");
                resultMsg = object.getString("msg");

                if (TextUtils.equals("200",resultCode)){
                    sellerInfo = new Gson().fromJson(result, SellerInfoBean.class);
                    // Set before updateModeStyle on the next line, because quick mode reads it.
                    hasActivity = sellerInfo.getData().getActivity_count() > 0;
                    updateModeStyle(userInfo.getIsQuick()+"");

                    // A save argument of "0" keeps the seller_info_id that was passed in, and any
                    // other value takes the id from the server. The save argument must be present,
                    // since equals is called on it.
                    if (getArguments().getString("save").equals("0"))
                        sellerInfoId = getArguments().getString("seller_info_id");
                    else
                        sellerInfoId = sellerInfo.getData().getSeller_info_id()+"";

                    // The sum of five server counts, used by all three clue texts. For example, 2
                    // history, 3 sub, 1 activity, 4 count and 0 fault give "10".
                    String subAll = String.valueOf(sellerInfo.getData().getHis_undone() + sellerInfo.getData().getSub_count() + sellerInfo.getData().getActivity_count()
                            + sellerInfo.getData().getCount() + sellerInfo.getData().getSub_fault());

                    binding.activityCountText.setText(sellerInfo.getData().getActivity_count() + "");
                    binding.activityTitleText.setText(sellerInfo.getData().getActivity_title() + "");
                    binding.subCountText.setText(sellerInfo.getData().getSub_count() + "");
                    binding.historyCountText.setText(sellerInfo.getData().getHis_undone() + "");
                    binding.countText.setText("(" + sellerInfo.getData().getCount() + ")");
                    binding.clueCountText.setText(subAll + "\u6761\u9500\u552e\u7ebf\u7d22");
                    binding.clueTitleText.setText(subAll + "\u6761\u9500\u552e\u7ebf\u7d22");
                    binding.clueHintText.setText(subAll + "\u6761\u9500\u552e\u7ebf\u7d22\uff0c");
                    // The parentheses add the two counts before joining the strings. For example,
                    // sub_count 3 and his_undone 2 show "(5)" rather than "(32)".
                    binding.projectCountText.setText("(" + (sellerInfo.getData().getSub_count() + sellerInfo.getData().getHis_undone()) + ")");
                    binding.projectTotalText.setText("(" + (sellerInfo.getData().getSub_count() + sellerInfo.getData().getHis_undone()) + ")");
                    binding.repairCountText.setText("\u8be5\u8f66\u8fd1\u534a\u5e74\u5230\u5e97" + sellerInfo.getData().getRepair_count() + "\u6b21");


                    // Each "added" badge is blank when its server value is empty or "0". Otherwise
                    // the value is inserted into the fixed format, for example "2" is shown inside
                    // the format text.
                    binding.annualAddedText.setText(!TextUtils.isEmpty(sellerInfo.getData().getNianjian_select()) && Integer.valueOf(sellerInfo.getData().getNianjian_select()) != 0 ? String.format("\u5df2\u6dfb\u52a0%s", sellerInfo.getData().getNianjian_select()) : "");
                    binding.subAddedText.setText(!TextUtils.isEmpty(sellerInfo.getData().getSub_count_select()) && Integer.valueOf(sellerInfo.getData().getSub_count_select()) != 0 ? String.format("\u5df2\u6dfb\u52a0%s", sellerInfo.getData().getSub_count_select()) : "");
                    binding.twoProjectAddedText.setText(!TextUtils.isEmpty(sellerInfo.getData().getErji_select()) && Integer.valueOf(sellerInfo.getData().getErji_select()) != 0 ? String.format("\u5df2\u6dfb\u52a0%s", sellerInfo.getData().getErji_select()) : "");

                    // The title is reset to orange first, so only zhibao_status "2" ends up grey.
                    // Status "0" and any unlisted value share the same texts.
                    binding.qualityTitleText.setTextColor(Color.parseColor("#F57123"));
                    if (sellerInfo.getData().getZhibao_status().equals("0")) {
                        binding.qualityStatusText.setText("\u8d28\u4fdd\u5df2\u5230\u671f");
                        binding.qualityButton.setText("\u5df2\u5230\u671f");
                    } else if (sellerInfo.getData().getZhibao_status().equals("1")) {
                        binding.qualityStatusText.setText(String.format("\u8d28\u4fdd\u5230\u671f\u8fd8\u6709%s\u516c\u91cc", sellerInfo.getData().getZhibao_km()));
                        binding.qualityButton.setText("\u53bb\u67e5\u770b");
                    } else if (sellerInfo.getData().getZhibao_status().equals("2")) {
                        binding.qualityStatusText.setText("\u8d28\u4fdd\u4fe1\u606f\u672a\u5b8c\u5584");
                        binding.qualityButton.setText("\u53bb\u5b8c\u5584");
                        binding.qualityTitleText.setTextColor(Color.parseColor("#858488"));
                    } else if (sellerInfo.getData().getZhibao_status().equals("3")) {
                        binding.qualityStatusText.setText(String.format("\u8d28\u4fdd\u5230\u671f\u8fd8\u6709%s\u5929", sellerInfo.getData().getZhibao_day()));
                        binding.qualityButton.setText("\u53bb\u67e5\u770b");
                    } else {
                        binding.qualityStatusText.setText("\u8d28\u4fdd\u5df2\u5230\u671f");
                        binding.qualityButton.setText("\u5df2\u5230\u671f");
                    }

                    // Only status 2 shows the quote views and hides the status text. A value
                    // outside 0 to 2 leaves these views as the layout defined them.
                    if (sellerInfo.getData().getIns_status() == 0) {
                        binding.insuranceButton.setText("\u53bb\u5b8c\u5584");
                        binding.insuranceExpireText.setText(sellerInfo.getData().getIns_expire());
                        binding.insuranceQuoteLayout.setVisibility(View.GONE);
                        binding.insuranceQuoteText.setVisibility(View.GONE);
                        binding.insuranceStatusText.setVisibility(View.VISIBLE);
                        binding.insuranceStatusText.setTextColor(Color.parseColor("#858488"));
                    } else if (sellerInfo.getData().getIns_status() == 1) {
                        binding.insuranceButton.setText("\u53bb\u67e5\u770b");
                        binding.insuranceExpireText.setText(sellerInfo.getData().getIns_expire());
                        binding.insuranceQuoteLayout.setVisibility(View.GONE);
                        binding.insuranceQuoteText.setVisibility(View.GONE);
                        binding.insuranceStatusText.setVisibility(View.VISIBLE);
                        binding.insuranceStatusText.setTextColor(Color.parseColor("#F57123"));
                    } else if (sellerInfo.getData().getIns_status() == 2) {
                        binding.insuranceButton.setText("\u53bb\u67e5\u770b");
                        binding.insuranceExpireText.setText(sellerInfo.getData().getIns_expire());
                        binding.insuranceQuoteLayout.setVisibility(View.VISIBLE);
                        binding.insuranceQuoteText.setVisibility(View.VISIBLE);
                        binding.insuranceStatusText.setVisibility(View.GONE);
                        binding.insuranceStatusText.setTextColor(Color.parseColor("#F57123"));
                    }

                    if (sellerInfo.getData().getErji_status().equals("1")) {
                        binding.twoProjectLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.twoProjectLayout.setVisibility(View.GONE);
                    }

                    // A positive sub_weizhang count swaps the annual row into violation mode. It
                    // shows the violation views, hides the annual title and changes the annual
                    // button text. The value must parse as an int.
                    if (Integer.parseInt(sellerInfo.getData().getSub_weizhang()) > 0) {
                        binding.violationLayout.setVisibility(View.VISIBLE);
                        binding.violationView.setVisibility(View.VISIBLE);
                        binding.annualTitleText.setVisibility(View.GONE);
                        binding.annualButton.setText("\u6d88\u8fdd\u7ae0");
                    } else {
                        binding.violationLayout.setVisibility(View.GONE);
                        binding.violationView.setVisibility(View.GONE);
                        binding.annualTitleText.setVisibility(View.VISIBLE);
                        binding.annualButton.setText("\u53bb\u67e5\u770b");
                    }


                    // Both branches handle a missing day the same way, with grey text. They differ
                    // only in the format used when a day value exists.
                    if (sellerInfo.getData().getNianjian_status() == 1) {
                        if (sellerInfo.getData().getNianjian_day()==null||sellerInfo.getData().getNianjian_day().equals("")){
                            binding.annualStatusText.setText("\u672a\u67e5\u8be2\u5230\u5e74\u68c0\u4fe1\u606f");
                            binding.annualTitleText.setTextColor(Color.parseColor("#858488"));
                        }else {
                            binding.annualTitleText.setTextColor(Color.parseColor("#F57123"));
                            binding.annualStatusText.setText(String.format("\u8ddd\u79bb\u5e74\u68c0\u5230\u671f\u8fd8\u6709%s\u5929", sellerInfo.getData().getNianjian_day()));
                        }
                    } else {
                        if (sellerInfo.getData().getNianjian_day()==null||sellerInfo.getData().getNianjian_day().equals("")){
                            binding.annualStatusText.setText("\u672a\u67e5\u8be2\u5230\u5e74\u68c0\u4fe1\u606f");
                            binding.annualTitleText.setTextColor(Color.parseColor("#858488"));
                        }else {
                            binding.annualTitleText.setTextColor(Color.parseColor("#F57123"));
                            binding.annualStatusText.setText(String.format("\u5e74\u68c0\u5230\u671f\uff1a%s", sellerInfo.getData().getNianjian_day()));
                        }
                    }

                    // This runs after updateModeStyle has set the mode background, so the grey
                    // background for zero history overrides it. A positive count leaves the mode
                    // background as set.
                    if (sellerInfo.getData().getHis_undone()<=0){
                        binding.historyCountText.setTextColor(Color.parseColor("#9B9B9B"));
                        binding.historyButton.setBackgroundResource(R.drawable.bg_corners_35_gray);
                    }else {
                        binding.historyCountText.setTextColor(Color.parseColor("#F57123"));
                    }

                    if (sellerInfo.getData().getSub_count()<=0){
                        binding.subCountText.setTextColor(Color.parseColor("#9B9B9B"));
                    }else {
                        binding.subCountText.setTextColor(Color.parseColor("#F57123"));
                    }
                    // Greys the second-level button over the mode background when erji_select is
                    // zero or negative. An empty value leaves the mode background.
                    if (!TextUtils.isEmpty(sellerInfo.getData().getErji_select()) &&Integer.valueOf(sellerInfo.getData().getErji_select())<=0){
                        binding.twoProjectButton.setBackgroundResource(R.drawable.bg_corners_35_gray);
                    }

                }else {
                    // On a non-200 code, the annual flag is cleared so that submitQuotation skips
                    // any annual selection.
                    GlobalDataStore.getInstance().put("mk_annual_is", 0);
                    ToastUtil2.showToast(mainActivity, resultMsg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * "0" selects the normal blue style, and any other string selects the quick orange style. In
     * quick mode, hasActivity decides which activity layout shows, so it must be current before
     * this call.
     */
    public void updateModeStyle(String modeTag) {

        if (modeTag.equals("0")) {
            binding.normalModeLayout.setVisibility(View.VISIBLE);
            binding.noActivityLayout.setVisibility(View.GONE);
            binding.activityLayout.setVisibility(View.GONE);
            binding.quickModeLayout.setVisibility(View.GONE);
            binding.normalModeTitle.setVisibility(View.VISIBLE);
            binding.quickModeTitle.setVisibility(View.GONE);
            binding.submitButton.setTextColor(Color.parseColor("#FFFFFFFF"));
            binding.projectTitleText.setTextColor(Color.parseColor("#4a90e2"));
            binding.projectCountText.setTextColor(Color.parseColor("#4a90e2"));
            binding.submitButton.setBackgroundResource(R.drawable.bg_corners_90_blue);
            binding.headerLayout.setBackgroundResource(R.drawable.bg_market_thread);

            binding.twoProjectButton.setBackgroundResource(R.drawable.bg_corners_35_blue);
            binding.historyButton.setBackgroundResource(R.drawable.bg_corners_35_blue);
            binding.maintainButton.setBackgroundResource(R.drawable.bg_corners_35_blue);

        } else {
            binding.normalModeLayout.setVisibility(View.GONE);
            // Exactly one of the two activity layouts is visible in quick mode, and both are
            // hidden in normal mode.
            binding.noActivityLayout.setVisibility(hasActivity ? View.GONE : View.VISIBLE);
            binding.activityLayout.setVisibility(hasActivity ? View.VISIBLE : View.GONE);
            binding.quickModeLayout.setVisibility(View.VISIBLE);
            binding.normalModeTitle.setVisibility(View.GONE);
            binding.quickModeTitle.setVisibility(View.VISIBLE);
            binding.submitButton.setTextColor(Color.parseColor("#F57123"));
            binding.projectTitleText.setTextColor(Color.parseColor("#F57123"));
            binding.projectCountText.setTextColor(Color.parseColor("#F57123"));
            binding.submitButton.setBackgroundResource(R.drawable.bg_corners_90_white);


            binding.twoProjectButton.setBackgroundResource(R.drawable.bg_corners_35_orange);
            binding.historyButton.setBackgroundResource(R.drawable.bg_corners_35_orange);
            binding.maintainButton.setBackgroundResource(R.drawable.bg_corners_35_orange);

            binding.headerLayout.setBackgroundResource(R.drawable.bg_market_thread_orange);
        }

    }

    /**
     * is_refresh chooses the badge: 1 sub, 2 added count, 3 second-level, 4 annual; other values
     * are ignored. A positive number fills the badge and zero or less clears it. For example,
     * number 3 with is_refresh 3 fills twoProjectAddedText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusMKNumberBean msg){
        if (msg.getNumber() > 0) {
            if (msg.getIs_refresh() == 1) {
                binding.subAddedText.setText(String.format("\u5df2\u6dfb\u52a0%s", msg.getNumber()));
            }else  if (msg.getIs_refresh() == 2) {
                binding.addedCountText.setText(String.format("\u5df2\u6dfb\u52a0%s", msg.getNumber()));
            }else  if (msg.getIs_refresh() == 3) {
                binding.twoProjectAddedText.setText(String.format("\u5df2\u6dfb\u52a0%s", msg.getNumber()));
            }else  if (msg.getIs_refresh() == 4) {
                binding.annualAddedText.setText(String.format("\u5df2\u6dfb\u52a0%s", msg.getNumber()));
            }
        } else {
            if (msg.getIs_refresh() == 1) {
                binding.subAddedText.setText("");
            }else  if (msg.getIs_refresh() == 2) {
                binding.addedCountText.setText("");
            }else  if (msg.getIs_refresh() == 3) {
                binding.twoProjectAddedText.setText("");
            }else  if (msg.getIs_refresh() == 4) {
                binding.annualAddedText.setText("");
            }
        }
    }


    /**
     * Accepts only added, non-empty parts of type "3". The first such event creates the single
     * tyre subject, taking its guige from that event, and every accepted event appends its parts
     * to the subject at its pos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventsBJAddPartsBean msg) {
        if (msg.getIs_add() == 1 && msg.getPartsList()!=null &&msg.getPartsList().size() > 0 && TextUtils.equals(msg.getType(), "3")) {
            binding.tyreAddedText.setText("\u5df2\u6dfb\u52a0");
            if (tyreSubList == null) {
                tyreSubList = new ArrayList<>();
                CreateRepairBean.SubBean mSubBean = new CreateRepairBean.SubBean("\u66f4\u6362\u8f6e\u80ce", "", "1",
                        "", "\u81ea\u8d39",
                        "", msg.getGuige(), "", "", "", 3, new ArrayList<>(), true);
                mSubBean.setId("");
                mSubBean.setOrder_quote_status("0");
                tyreSubList.add(mSubBean);
            }
            // pos must be 0, because only one subject is ever created in this list.
            tyreSubList.get(msg.getPos()).getParts().addAll(msg.getPartsList());
        }
    }

    /**
     * Only a positive number with is_refresh 1 changes the insurance texts. Other events leave the
     * texts from parseSellerInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshInBean msg) {
        if (msg.getNumber() > 0 && msg.getIs_refresh() == 1) {
            binding.insuranceButton.setText("\u5df2\u5b8c\u5584");
            binding.insuranceExpireText.setText("\u67e5\u770b\u4fe1\u606f");
        }
    }

    /**
     * Both codes reload the quick count with a dialog. Only "202MK" is guarded by canShareResult,
     * so a burst of those events starts one request until a response or failure resets the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(FXTowBean fXTowBean) {
        switch (fXTowBean.getCode()) {
            case "202MK"://微信分享
                if (canShareResult) {
                    canShareResult = false;
                    System.out.println("\u5fae\u4fe1\u5206\u4eab\u56de\u8c03....WX");
                    loadFastNum(true);
                }
                break;
            case "201MK"://微信分享
                System.out.println("\u5fae\u4fe1\u5206\u4eab\u56de\u8c03....MK");
                loadFastNum(true);
                break;
            default:
                break;
        }
    }

    /**
     * Server time in seconds, last set by loadFastNum; isDaytime multiplies it by 1000.
     */
    private long serverTime;
    /**
     * The callback replaces userInfo with the one returned, marks it quick and switches to the
     * quick style at once. It then reloads seller info without a loading state, so the request
     * carries query_status "1" and the badges refresh.
     */
    public void showOrderDialog(String num, boolean isTime7to23) {

        new QuickCarDialog(getContext(), userInfo, num, isTime7to23, (user_info, Is_UpdateUI) -> {
            userInfo = user_info;
            userInfo.setIsQuick(1);
            updateModeStyle("1");
            loadSellerInfo(false);
        }).show();
    }

    /**
     * With show true, a loading dialog is shown and a successful response opens the quick-order
     * dialog. With show false, only the count is stored on userInfo. Both outcomes dismiss the
     * dialog and reset canShareResult.
     */
    public void loadFastNum(boolean show) {
        if (show&&loadingDialog!=null)
            loadingDialog.show();
        com.alibaba.cloudapi.sdk.b.c.c().e().a(getContext())
                .a("api.repairshop.example").b("/getFastNum")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c abstractApiRequest, Exception e) {
                        e.printStackTrace();
                        if (show&&loadingDialog!=null)
                            loadingDialog.dismiss();
                        canShareResult = true;
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c abstractApiRequest, d response) {
                        canShareResult = true;
                        if (show&&loadingDialog!=null)
                            loadingDialog.dismiss();
                        FastNum bean = CommonHelper.parseResponse(getContext(), response, FastNum.class);
                        // Nothing is updated when the parsed bean or its data is null, so the
                        // previous quick count and serverTime remain.
                        if (bean != null && bean.getData() != null) {
                            serverTime = bean.getServer_time();
                            if (show) {
                                String num = bean.getData().getNum();
                                // An empty count is shown to the dialog as "0".
                                if (TextUtils.isEmpty(num))
                                    num = "0";
                                showOrderDialog(num, isDaytime(serverTime));
                                userInfo.setQuickNum(num);
                            } else {
                                userInfo.setQuickNum(bean.getData().getNum());
                            }
                        }
                    }
                });
    }

    // 7:00-23:00
    public boolean isDaytime(long timer) {
        // Uses the device's default time zone. Hours 7 to 22 return true, for example 22:59 is
        // true while 23:00 and 06:59 are false.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timer * 1000);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if (hour >= 7 && hour < 23)
            return true;
        return false;
    }

    /**
     * 开单消次数
     */
    public void checkQuickNum() {
           //无限次
        if (!TextUtils.isEmpty(userInfo.getQuickNum()) && userInfo.getQuickNum().equals("\u65e0\u9650\u6b21")) {
           // A fixed text value for the quick count skips the numeric check and goes straight to
           // the reload and dialog.
           loadFastNum(true);
        } else if (!TextUtils.isEmpty(userInfo.getQuickNum()) && Integer.valueOf(userInfo.getQuickNum()) > 0) {

            // A positive numeric count, for example "2", opens the dialog through loadFastNum. A
            // value that is neither the fixed text nor numeric would make Integer.valueOf throw.
            loadFastNum(true);
        } else{
            // An empty, zero or negative count opens the page for getting more quick orders,
            // tagged with source "MK". Its share result returns through disposeMess as a code
            // ending in "MK".
            Bundle bundle = new Bundle();
            bundle.putSerializable("user_info", getArguments().getSerializable("user_info"));
            bundle.putString("get_num_sources", "MK");
            addFragment(new QuickNumGetFragment(), bundle);
        }
    }

}
