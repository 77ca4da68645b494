/*
 * Binds repair items, each numbered by position, with a fee label, an hours editor and a nested
 * list of parts shown through a FinishMKTwoAdapter. The vin, car number and host fragment from the
 * setters are copied into each nested adapter at bind time, so set them before rows are bound. The
 * fragment must be set before any fee label is tapped. Edits to hours and fees are written
 * straight into the SubBean, and each one posts a sticky EventsRefreshPriceBean(1).
 */
package com.garviro.plus.project.boss.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsRefreshPriceBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsToBJAddPartsBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project.boss.fragment.washbeauty.SetProjPriceFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DecimalInputWatcher;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.List;

public class FinishMKAdapter extends BaseQuickAdapter<CreateRepairBean.SubBean> {
    /**
     * Reassigned on every bind, so it holds only the nested adapter of the row bound most
     * recently.
     */
    private FinishMKTwoAdapter partsAdapter;
    /**
     * Used to open the price screens through addFragment; it stays null until setFragment is
     * called.
     */
    private BaseFragment fragment;

    private String vin;
    private String carNum;

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public FinishMKAdapter(int item_mk_bao_p, List<CreateRepairBean.SubBean> data) {
        super(item_mk_bao_p,data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CreateRepairBean.SubBean bean) {
        // The number comes from the current layout position, e.g. position 0 with subject "A"
        // shows "1、A". Because a delete redraws every row, the rows after it are renumbered.
        holder.setText(R.id.tvName, String.format("%s、%s", holder.getLayoutPosition() + 1, bean.getSubject()));
        final RecyclerView rcParts = (RecyclerView) holder.getView(R.id.rcInfoParts);
        final TextView tvFee = (TextView) holder.getView(R.id.tvFee);
        final ImageView ivDel = (ImageView) holder.getView(R.id.ivDelProject);
        final TextView tvAddParts = (TextView) holder.getView(R.id.tvAddParts);

        //设置默认费用
        tvFee.setText(!TextUtils.isEmpty(bean.getFee()) ? String.format("%s>", formatFee(Double.valueOf(bean.getFee()))) : "去报价>");
        //设置文本背景
        tvFee.setBackgroundResource(!TextUtils.isEmpty(bean.getFee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);



        // A recycled RecyclerView may carry a layout-change listener in its tag from an earlier
        // bind, so it is removed before this row is set up.
        if (rcParts.getTag() instanceof View.OnLayoutChangeListener) {
            rcParts.removeOnLayoutChangeListener((View.OnLayoutChangeListener) rcParts.getTag());
        }

        //如果需要编辑的话
        if (bean.isBool()){
            //设置删除按钮不可用
            ivDel.setVisibility(View.GONE);
            //隐藏报报件按钮
            tvAddParts.setVisibility(View.GONE);
            //显示编辑视图
            holder.getView(R.id.rlProjectEdit).setVisibility(View.VISIBLE);
            //如果存在零件
            holder.getView(R.id.llParts).setVisibility(bean.getParts().size() > 0 ? View.VISIBLE : View.GONE);
            // In edit mode, exactly one of the parts block and the empty placeholder is visible.
            // getParts() must be non-null, because size() is called on it.
            holder.getView(R.id.viewEmpty).setVisibility(bean.getParts().size()<=0 ? View.VISIBLE : View.GONE);
        }else {
            //显示删除按钮
            ivDel.setVisibility(View.VISIBLE);
            //显示报价件按钮
            tvAddParts.setVisibility(View.VISIBLE);
            //隐藏编辑布局
            holder.getView(R.id.rlProjectEdit).setVisibility(View.GONE);
            //显示零件布局
            holder.getView(R.id.llParts).setVisibility(View.VISIBLE);
        }




        //单个点击删除监听
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("uqiqiiqiqq", "onClick: " + holder.getLayoutPosition());
                // Removes by the position read at tap time, so earlier deletions are accounted
                // for; notifyDataSetChanged then rebinds every row.
                getData().remove(holder.getLayoutPosition());
                notifyDataSetChanged();
            }
        });

        /**
         * 下面为嵌套的RecyclerView
         */

        partsAdapter = new FinishMKTwoAdapter(R.layout.item_mk_bao_p2, null);

        partsAdapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {

            }
        });
        rcParts.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is built and attached on every bind, so a recycled row never keeps
        // the previous item's parts adapter.
        rcParts.setAdapter(partsAdapter);
        //给Adapter中设置私有属性
        partsAdapter.setVin(vin);
        partsAdapter.setCarNum(carNum);
        // These values are copied into the nested adapter, so later calls to this adapter's
        // setters reach only rows bound after those calls.
        partsAdapter.setFragment(fragment);

        partsAdapter.setNewData(bean.getParts());

        //添加报价件
        tvAddParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送EventBus
                EventsToBJAddPartsBean eventsToBJAddPartsBean = new EventsToBJAddPartsBean(1,holder.getLayoutPosition());
                // Sticky, so the row position still reaches a subscriber that registers after the
                // post.
                EventBus.getDefault().postSticky(eventsToBJAddPartsBean);
            }
        });

        /**
         * 下面为编辑视图你操作的点击监听
         */

        //工时
        final EditText edtHour = (EditText) holder.getView(R.id.edtFee);
        //设置默认值
        edtHour.setText(bean.getHour());
        //减
        holder.getView(R.id.tvMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hours below 1 cannot be decremented, so this button never makes them negative,
                // e.g. "0.5" is refused while "1.5" becomes "0.5". The new value is built from a
                // double, so "3" minus 1 is stored as "2.0". hour must parse as a number.
                if (Double.parseDouble(bean.getHour()) < 1) {
                    ToastUtil.showToast(mContext, "工时不可以小于0");
                } else {
                    bean.setHour(""+(Double.parseDouble(bean.getHour()) - 1));
                    holder.setText(R.id.edtFee, bean.getHour());
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
                }
            }
        });
        //加
        holder.getView(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setHour(""+(Double.parseDouble(bean.getHour()) + 1));
                holder.setText(R.id.edtFee, ""+bean.getHour());
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
            }
        });
        //输入监听
        DecimalInputWatcher.attach(edtHour, 1, new DecimalInputWatcher.Listener() {
            @Override
            public void onBeforeChange() {
            }

            @Override
            public void onAfterChange() {
                // This tests the stored hour before the new text is copied in. Only a negative
                // stored value resets the field to that value, with the cursor at its end.
                if (Double.parseDouble(bean.getHour()) < 0) {
                    holder.setText(R.id.edtFee,bean.getHour());
                    edtHour.setSelection(bean.getHour().length());
                    ToastUtil.showToast(mContext, "工时不可以小于0");
                } else if (edtHour.getText().toString().trim().equals("")) {
                    // An empty field stores "0" rather than an empty string, so later parseDouble
                    // calls on hour keep working.
                    bean.setHour("0");
                } else {
                    // Non-numeric text throws NumberFormatException here. A valid entry is stored
                    // in normalised form, e.g. "3" becomes "3.0".
                    Double tempDouble = Double.parseDouble(edtHour.getText().toString().trim());
                    bean.setHour(String.valueOf(tempDouble));
                }

                //把计算价格的bean通过Eventbus发送出去
                EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
            }

            @Override
            public void onChanged() {

            }
        });

        //报价文本的点击事件
        tvFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle myBundle = new Bundle();
                myBundle.putString("name", bean.getSubject());

                // The local fragment shadows the field, which is why the host below is reached as
                // FinishMKAdapter.this.fragment.
                SetProjPriceFragment fragment = new SetProjPriceFragment();
                fragment.setListener(result -> {
                    // The result is stored as both fee and reality_fee. The label is then redrawn
                    // by the bind-time rule: a non-empty fee shows with two decimals and a ">"
                    // suffix on blue, and an empty one shows the quote prompt on yellow.
                    bean.setFee(result);
                    bean.setReality_fee(result);
                    //赋值成功以后设置文本属性
                    tvFee.setText(!TextUtils.isEmpty(bean.getFee()) ? String.format("%s>", formatFee(Double.valueOf(bean.getFee()))) : "去报价>");
                    //设置文本背景
                    tvFee.setBackgroundResource(!TextUtils.isEmpty(bean.getFee()) ? R.drawable.bg_corners_35_blue : R.drawable.bg_corners_35_yello);

                    //把计算价格的bean通过Eventbus发送出去
                    EventBus.getDefault().postSticky(new EventsRefreshPriceBean(1));
                });

                //传入对象
                FinishMKAdapter.this.fragment.addFragment(fragment, myBundle);
            }
        });

    }

    /**
     * 格式化金额
     */
    private String formatFee(double fee) {
        // Always two decimal places with at least one integer digit, e.g. 5 gives "5.00" and 0.5
        // gives "0.50". The decimal separator follows the default locale.
        return new DecimalFormat("0.00").format(fee);
    }

}
