/*
 * Result screen shown after a wash or beauty work order is settled, or after the car has left the
 * shop. loadData reads the arguments "type", "outFactorySucc" and "carnum" to set washType and
 * isOutFactory and to pick the texts and visible buttons. The click handlers branch on those two
 * fields. onDestroyView posts two ToWorkBenchBean events built from them. A HashMap event from
 * EventBus switches the screen into the left-the-shop state in place, so the state held when the
 * view is destroyed decides the second code posted.
 */
package com.garviro.plus.project.boss.fragment.washbeauty;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.FragmentJscSuccessPageBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.fragment.openorder.InputPlateFragment;
import com.garviro.plus.project.boss.fragment.openorder.fragment3.NewWorkOrderDetailFragment;
import com.garviro.plus.project.boss.fragment.orderupload.OrderUploadFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**   
 * classname:SuccPageFragment
 */
public class SuccPageFragment extends BaseFragment {

    private FragmentJscSuccessPageBinding binding;
    //是否是去出厂的判断
    private boolean isOutFactory=false;
    /**
     * Set only in loadData: type "wash" gives 1, and any other or missing type gives 0.
     */
    private int washType=0;//美容-0  洗车-1

    @Override
    public Object getRequestTag() {
        return this;
    }
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jsc_success_page, container, false);
        bindEvents();
        return binding.getRoot();
    }

    private void bindEvents() {
        // Each of the four clicks is throttled to its first tap per second and handled on the main
        // thread, where fragment transactions and view updates must run.
        RxView.clicks(binding.ivBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    popBack();
                });
        RxView.clicks(binding.btnBackHome).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    onHomeClick();
                });
        RxView.clicks(binding.btnDetail).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    onDetailClick();
                });
        RxView.clicks(binding.tvTip).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    onUploadClick();
                });
    }

    private void onUploadClick() {
        // Only the beauty flow after the car has left shows the upload link in tvTip. In every
        // other state a tap on the tip does nothing.
        if (isOutFactory && washType==0) {
            OrderUploadFragment orderUploadFragment = new OrderUploadFragment();
            addFragment(orderUploadFragment, null);
        }
    }

    private void onHomeClick() {
        // The caller's "flag" decides the target: "home" pops back to the InputPlateFragment entry
        // with the INCLUDING_YOURSELF pop type, and any other value, or none, pops only this
        // screen.
        String flag = getArguments().getString("flag");
        if (TextUtils.equals(flag, "home")) {
            popToTag(InputPlateFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
        } else {
            popBack();
        }
    }

    @Override
    public void onDestroyView() {
        //美容、洗车 更新状态
        EventBus.getDefault().post(new ToWorkBenchBean("0"));
        if(isOutFactory){
            EventBus.getDefault().post(new ToWorkBenchBean(washType==0?"3":"6"));
        }else {
            EventBus.getDefault().post(new ToWorkBenchBean(washType==0?"2":"5"));
        }
        super.onDestroyView();
    }

    private void onDetailClick() {
        // After leaving the shop this button is already hidden by loadData or the event handler,
        // so this branch only shows a toast.
        if (isOutFactory) {//点击上传
            ToastUtil2.showToast(mainActivity,"点击去上传");
        } else {
          // Both branches forward "ordercode" and "flag", but only the beauty detail screen also
          // gets isPaySucc set to true. The detail screen is added before this result screen is
          // popped.
          if(!TextUtils.equals(getArguments().getString("type"), "wash")){//非洗车服务工单
              //进入美容工单详情
              Bundle bundle2 = new Bundle();
              bundle2.putString("ordercode", getArguments().getString("ordercode"));
              bundle2.putString("flag", getArguments().getString("flag"));
              bundle2.putBoolean("isPaySucc", true);
              addFragment(new NewWorkOrderDetailFragment(),bundle2);
              popBack();
          }else {//洗车服务工单
              Bundle bundle2 = new Bundle();
              bundle2.putString("ordercode", getArguments().getString("ordercode"));
              bundle2.putString("flag", getArguments().getString("flag"));
              addFragment(new SeeWorkOrderFragment(), bundle2);
              popBack();
          }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        String type = getArguments().getString("type");
        washType=TextUtils.equals(type, "wash")?1:0;
        // Objects.equals tolerates a missing key, so no "outFactorySucc" argument means the
        // settled state.
        if (Objects.equals(getArguments().getString("outFactorySucc"), "outFactorySucc")) {
            isOutFactory = true;
            binding.tvTitle.setText("出厂成功");
            binding.tvStatus.setText("车辆出厂成功");
            String carnum = getArguments().getString("carnum");
            if(washType==0) {
                // Html.fromHtml renders the font tag, so the trailing link text appears in the
                // orange colour after the plate number.
                String s = String.format("%s 已出厂，您可在发现-汽车电子健康档案管理中", carnum) + "<font color=\"#F57123\">查看工单上传状态></font>";
                binding.tvTip.setText(Html.fromHtml(s));
            }else {//洗车成功，隐藏上传按钮
                binding.tvTip.setVisibility(View.GONE);
                //因为要隐藏第二个按钮，第一个按钮变样式
                binding.btnBackHome.setBackgroundResource(R.drawable.bg_corners_90_blue);
                binding.btnBackHome.setTextColor(Color.WHITE);
            }
            binding.btnDetail.setVisibility(View.GONE);
        } else {
            isOutFactory = false;
            binding.tvTitle.setText("结算成功");
            binding.tvStatus.setText("结算成功");
            String carnum = getArguments().getString("carnum");
            binding.tvTip.setText(String.format("%s 工单已结算，您可在工作台或发现-工单管理中查看工单状态", carnum));
            binding.btnDetail.setVisibility(View.VISIBLE);
            // In the settled state this button is labelled "车辆出厂" ("car leaves the shop"), but its
            // click still reaches onDetailClick with isOutFactory false and opens a work order
            // detail screen.
            binding.btnDetail.setText("车辆出厂");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HashMap<String, String> map) {
        // Switches to the left-the-shop state without touching washType or tvTip's visibility. The
        // plate number is read from the map key "carNum", which differs from the "carnum" argument
        // key.
        isOutFactory = true;
        binding.tvTitle.setText("出厂成功");
        binding.tvStatus.setText("车辆出厂成功");
        String carnum = map.get("carNum");
        binding.tvTip.setText(String.format("%s 已出场，在发现-汽车电子健康档案管理中完成上传", carnum));
        binding.btnDetail.setVisibility(View.GONE);
    }

}
