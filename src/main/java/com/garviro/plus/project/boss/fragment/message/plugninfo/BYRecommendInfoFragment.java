/*
 * Shows the recommended maintenance plan for a car and lets the user forward it to a chat or open
 * it for editing. Loading works like the order card but calls the recommendation endpoint, and a
 * "200" reply is kept in infoBean. The update button opens BYRecommendInfoUpdateFragment with the
 * car and store ids and the loaded record_id. After a save there, that screen's sticky
 * EventBusRefreshBY comes back to this fragment's subscriber, which refills the list in place. The
 * send button builds a MsgDataBean from infoBean, posts it as a sticky event and closes this
 * screen.
 */
package com.garviro.plus.project.boss.fragment.message.plugninfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.garviro.plus.ByRecommendFragmentBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.BYInfoAdapterAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnSendBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshBY;
import com.garviro.plus.project.boss.bean.rongbean.BYInfoBean;
import com.garviro.plus.project.boss.fragment.message.icarzoocontent.MsgDataBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class BYRecommendInfoFragment extends BaseFragment {
    private ByRecommendFragmentBinding binding;
    /**
     * Holds the last successful reply. The update button, the send button and the row click
     * listener all read its data, and the refresh subscriber edits its list in place.
     */
    private BYInfoBean infoBean;
    /**
     * Neither this field nor maintainMile is reassigned anywhere in this class, so
     * loadRecommendInfo always reads empty strings for them.
     */
    private String maintainDate = "";
    private String maintainMile = "";
    private BYInfoAdapterAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_by_recommend, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        //推荐保养信息
        loadRecommendInfo();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        //返回
        RxView.clicks(binding.imageBack).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        //更新
        RxView.clicks(binding.tvPop).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // The car and store ids are passed through from this fragment's own arguments.
            // record_id comes from the last loaded reply, so the edit screen saves against that
            // record.
            Bundle bundle = new Bundle();
            bundle.putString("car_number", getArguments().getString("car_number"));
            bundle.putString("user_store_id", getArguments().getString("user_store_id"));
            bundle.putString("record_id", infoBean.getData().getRecord_id());
            //跳转到更新界面
            addFragment(new BYRecommendInfoUpdateFragment(), bundle);
        });
        //发送消息
        RxView.clicks(binding.tvFinish).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> sendRecommendMessage());

        //适配器
        adapter = new BYInfoAdapterAdapter(R.layout.item_mk_maintain_by, null, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // Flips the tapped item's boolean in infoBean's list and redraws only that row.
                infoBean.getData().getList().get(position).setBool(!infoBean.getData().getList().get(position).isBool());
                adapter.notifyItemChanged(position);
            }
        });
        //recyclerView列表
        LinearLayoutManager manager = new LinearLayoutManager(mainActivity);
        binding.rcMaintain.setLayoutManager(manager);
        // The list's size does not depend on its content, so item changes do not re-measure the
        // RecyclerView.
        binding.rcMaintain.setHasFixedSize(true);
        binding.rcMaintain.setAdapter(adapter);
    }

    /**
     * 发送推荐保养的消息
     */
    private void sendRecommendMessage() {
        // Nothing is sent until a reply has been parsed, because car type, record_id and plate
        // colour all come from infoBean.
        if (infoBean == null) {
            return;
        }
        MsgDataBean bean = new MsgDataBean();
        bean.setCar_type(infoBean.getData().getCar_type());
        // The message is typed "5" and carries the record_id as c_id. The description is the fixed
        // label "recommended maintenance plan". The car number and store id come from the
        // arguments rather than the reply.
        bean.setType("5");
        bean.setC_id(infoBean.getData().getRecord_id());
        bean.setCar_number(getArguments().getString("car_number"));
        bean.setDesc("推荐保养方案");
        bean.setUser_store_id(getArguments().getString("user_store_id"));
        bean.setPlate_color(infoBean.getData().getPlate_color());
        // Posted sticky, so EventBus keeps this instance and also delivers it to subscribers that
        // register afterwards. popBack then leaves this screen.
        EventBus.getDefault().postSticky(new EventBusPlugnSendBean(1, 6, bean));
        popBack();
    }

    private void loadRecommendInfo() {
        // The loading state lasts until one of the callbacks below switches to content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "maintain_date", maintainDate);
        putNonNull(params, "maintain_mile", maintainMile);
        // Both ids come from the arguments Bundle set by whoever opened this fragment, so
        // getArguments() must be non-null.
        putNonNull(params, "car_number", getArguments().getString("car_number"));
        putNonNull(params, "user_store_id", getArguments().getString("user_store_id"));
        //表单请求：tag、参数、host、path、回调
        com.alibaba.cloudapi.sdk.b.c.c().d()
                .a(this)
                .b(params)
                .a("api.service.example")
                .b("/order/get_chat_maintain")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Content is shown before parsing. A non-200 code or a parse failure
                        // leaves the content view up, with only a toast or a logged trace.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            // The reply bytes are decoded with the charset constant. Exceptions
                            // here are only logged, and the screen keeps its previous data.
                            String serverString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            parseRecommendInfo(serverString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void parseRecommendInfo(String result) {
        // A null result is ignored. A missing code or msg key throws JSONException and changes
        // nothing. Only "200" replaces infoBean and refills the views.
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                String code = object.getString("code");
                String message = object.getString("msg");
                if (TextUtils.equals("200", code)) {
                    infoBean = com.alibaba.fastjson.JSONObject.parseObject(result, BYInfoBean.class);
                    adapter.setNewData(infoBean.getData().getList());
                    binding.tvTime.setText(infoBean.getData().getMaintain_date());
                    // Mileage gets the 公里 (kilometre) suffix, so 5000 becomes "5000公里". The order
                    // card uses "KM" instead.
                    binding.tvLine.setText(infoBean.getData().getMaintain_mile() + "公里");

                    // The brand image is loaded only for a non-empty URL, so an empty one keeps
                    // the old image.
                    if (!TextUtils.isEmpty(infoBean.getData().getBrand_img())) {
                        ImageLoader.getInstance().loadImage(infoBean.getData().getBrand_img(),
                                binding.imageCarBrand, true);
                    }
                    binding.tvPlate.setText(infoBean.getData().getCar_number());
                    // The three parts are joined with no separator. A null part becomes the text
                    // "null".
                    binding.tvCarModel.setText(infoBean.getData().getCar_band() +
                            infoBean.getData().getCar_type() +
                            infoBean.getData().getCars_spec());
                } else {
                    // A non-200 reply resets the global mk_maintain_is entry to 0 and shows msg as
                    // a toast. infoBean keeps its previous reply.
                    GlobalDataStore.getInstance().put("mk_maintain_is", 0);
                    ToastUtil2.showToast(mainActivity, message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshBY eventBusRefreshBY) {
        // Applies the refresh posted by the edit screen after a save. The list is cleared and
        // refilled in place rather than swapped, so the list object the row click listener indexes
        // into stays the one shown, and positions match rows. The event's list is a separate
        // ArrayList, so clearing infoBean's list first does not empty it.
        if (eventBusRefreshBY.getIs_refresh() == 1) {
            infoBean.getData().getList().clear();
            infoBean.getData().getList().addAll(eventBusRefreshBY.getListBeans());
            adapter.setNewData(infoBean.getData().getList());
            // The date and mileage text arrive as typed on the edit screen, without the 公里 suffix
            // that parseRecommendInfo adds.
            binding.tvTime.setText(eventBusRefreshBY.getDate());
            binding.tvLine.setText(eventBusRefreshBY.getLine());
        }
    }
}
