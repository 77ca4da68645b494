/*
 * Lists CreateRepairBean.SubBean repair items as numbered rows, tagged "喷漆" or "钣金" by their bp
 * value. feeStatus decides whether a row shows a tappable fee button with sliding enabled or only
 * read-only fee text. The setters must be called before rows are tapped. specId, carId and
 * tmpCarId go into the Bundle for SetProjPriceFragment, and fragment.addFragment opens that
 * screen. The adapter never removes rows or totals prices itself: both deleting and a new quote
 * post a sticky EventsRefreshPriceBean through EventBus for another listener to act on.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import org.greenrobot.eventbus.EventBus;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.openorder.loads.SlideViews;
import com.garviro.plus.project.boss.fragment.washbeauty.SetProjPriceFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.SimpleInfoDialog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SheetMetalAdapter extends BaseQuickAdapter<CreateRepairBean.SubBean> {
    //fragment
    private BaseFragment fragment;
    //spec id
    private String specId = "";
    //car_id
    private String carId = "";
    //temp carId
    private String tmpCarId = "";
    /*状态 为空或0 可以修改 其他 不可以修改*/
    private String feeStatus = "";

    public SheetMetalAdapter(int layoutId, List<CreateRepairBean.SubBean> data) {
        super(layoutId, data);
    }

    //carId
    public void setCarId(String carId) {
        this.carId = carId;
    }

    //tmpCarId
    public void setTmpCarId(String tmpCarId) {
        this.tmpCarId = tmpCarId;
    }

    //feeStatus
    public void setFeeStatus(String feeStatus) {
        this.feeStatus = feeStatus;
    }

    //spec id
    public void setSpecId(String specId) {
        this.specId = specId;
    }

    //fragment
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreateRepairBean.SubBean item) {
        // Layout position 0 with subject "A" shows "1、A".
        holder.setText(R.id.tvName, String.format("%s、%s", (holder.getLayoutPosition() + 1), item.getSubject()));
        //收费价格
        TextView tvFee = holder.getView(R.id.tvFee);

        //喷漆项目和钣金项目特殊处理
        if (TextUtils.equals("喷漆", item.getBp()) || TextUtils.equals("banpen", item.getBp())) {
            //类型处理
            holder.setText(R.id.tvType, "喷漆");
            holder.setTextColor(R.id.tvType, Color.parseColor("#62AC0D"));
            // bp equal to either "喷漆" or "banpen" takes this branch. Any other value, including
            // null, is labelled "钣金".
            holder.c(R.id.tvType, R.drawable.bg_corners_4_green_stock);

        } else {
            //类型处理
            holder.setText(R.id.tvType, "钣金");
            holder.setTextColor(R.id.tvType, Color.parseColor("#F57123"));
            holder.c(R.id.tvType, R.drawable.bg_corners_4_red_stock);
        }

        // A non-empty reality_fee is parsed and shown with two decimals on the blue background,
        // e.g. "12.5" shows "12.50". An empty one shows "去报价" on the yellow background.
        tvFee.setText(!TextUtils.isEmpty(item.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(item.getReality_fee()))) : "去报价");
        tvFee.setBackgroundResource(!TextUtils.isEmpty(item.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);
        //不可以修改处理
        holder.setText(R.id.tvNoEditFee, !TextUtils.isEmpty(item.getReality_fee()) ? String.format("￥%s", formatFee(Double.valueOf(item.getReality_fee()))) : "￥0.00");

        SlideViews slideView = holder.getView(R.id.swipe);
        //需要判断状态是否可以修改
        boolean needEdit = TextUtils.isEmpty(feeStatus) || TextUtils.equals(feeStatus, "0");

        //判断是否是返修项目
        boolean isRepair = TextUtils.equals(item.getSub_nature(), "返修");

        // needEdit is true only when feeStatus is empty or "0". Exactly one of tvFee and
        // tvNoEditFee is visible.
        holder.getView(R.id.tvFee).setVisibility(needEdit ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tvNoEditFee).setVisibility(!needEdit ? View.VISIBLE : View.GONE);

        // Sliding is enabled only when the fee is editable, and closeHiddenView resets any state
        // left over from a recycled row.
        slideView.setSlide(needEdit);
        slideView.closeHiddenView();

        //删除事件 刷新数据和价格
        holder.setOnClickListener(R.id.tvDelete, v -> {
            slideView.closeHiddenView();
            SimpleInfoDialog simpleInfoDialog = new SimpleInfoDialog(mContext, "确定要删除该项目吗?", "确认", "取消", 2,
                    R.drawable.bg_corners_60_blue, R.drawable.bg_corners_60_blue_stock, -1, Color.parseColor("#4A90E2"));
            simpleInfoDialog.show();
            //单击事件
            simpleInfoDialog.setListener(new SimpleInfoDialog.OnSimpleInfoClickListener() {
                // The position is read when the user confirms, not when the row was bound, so it
                // reflects the row's current place in the list.
                @Override
                public void onFirstClick() {
                    //刷新页面数据
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(5, holder.getLayoutPosition()));

                }

                @Override
                public void onSecondClick() {

                }
            });
        });

        //报价事件处理  如果是返修项目
        tvFee.setOnClickListener(v -> {
            // isRepair is true when sub_nature equals "返修". Such rows get a notice dialog instead
            // of the price screen.
            if (isRepair) {
                //返修项目不可以修改价格
                showNoEditDialog();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getSubject());
                bundle.putString("spec_id", specId);
                bundle.putString("car_id", carId);
                bundle.putString("tmp_car_id", tmpCarId);
                // A null or empty leixing is sent as "", and sub_type is sent as its string form.
                bundle.putString("leixing", TextUtils.isEmpty(item.getLeixing()) ? "" : item.getLeixing());
                bundle.putString("sub_type", String.valueOf(item.getSub_type()));

                //跳转洗美设置价格界面
                SetProjPriceFragment setProjPriceFragment = new SetProjPriceFragment();
                // The callback stores the returned price in both fee and reality_fee and sets
                // order_quote_status to "1". It then redraws tvFee directly, without a full
                // rebind, and posts a refresh with -2 in place of a row position.
                setProjPriceFragment.setListener(historyData -> {
                    item.setFee(historyData);
                    item.setReality_fee(historyData);
                    item.setOrder_quote_status("1");
                    tvFee.setText(!TextUtils.isEmpty(item.getReality_fee()) ? String.format("%s", formatFee(Double.valueOf(item.getReality_fee()))) : "去报价");
                    tvFee.setBackgroundResource(!TextUtils.isEmpty(item.getReality_fee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

                    //刷新价格和数据
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(5, -2));
                });
                fragment.addFragment(setProjPriceFragment, bundle);
            }
        });


    }

    /*转化显示格式*/
    private String formatFee(double fee) {
        // DecimalFormat uses the default locale's symbols. For example, 3 formats as "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(fee);
    }

    /*不能修改弹框*/
    private void showNoEditDialog() {
        InfoDialog infoDialog = new InfoDialog(mContext, "返修项目不可更改价格", "知道了", "", 1);
        infoDialog.show();
    }

}
