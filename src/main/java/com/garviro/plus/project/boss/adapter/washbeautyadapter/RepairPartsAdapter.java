/*
 * Binds editable part rows for an order: each row shows an index, editable part name and code,
 * count, fee and a nature label, and writes name and code edits back into its PartsBean. Count and
 * code-area taps go to PartsListener.onAction, delete taps to onDelete, while a fee tap opens
 * SetPriceFragment through the host fragment with vin and carNum in its bundle and writes the
 * returned price back into the bean. Rows whose nature equals one fixed literal are shown with
 * name, code, count and fee disabled.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.garviro.plus.project.boss.fragment.washbeauty.SetPriceFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class RepairPartsAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.PartsBean> {

    public PartsListener listener;
    /**
     * Host used to open SetPriceFragment; setFragment must be called before any fee label is
     * tapped, since the click handler calls addFragment on this field directly.
     */
    private BaseFragment fragment;

    /**
     * vin and carNum start empty and are copied into each fee bundle at click time, so setting
     * them after binding still takes effect.
     */
    private String vin = "";
    private String carNum = "";

    public RepairPartsAdapter(int layoutResId, List<OrderDetailBean.DataBean.PartsBean> data) {
        super(layoutResId, data);
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean.DataBean.PartsBean item) {

        // An empty or null nature is replaced in the bean itself, so the default persists in the
        // data and drives the nature check further down.
        if (TextUtils.isEmpty(item.getSub_nature())){
            item.setSub_nature("自费");
        }

        final EditText mEdtProjName = helper.getView(R.id.tvProjName);

        // Detach the watcher left by the previous bind before setText, here and for the code field
        // below; otherwise setting this item's text would run the old watcher and write into the
        // previous item.
        if (mEdtProjName.getTag() instanceof TextWatcher){
            mEdtProjName.removeTextChangedListener((TextWatcher) mEdtProjName.getTag());
        }

        mEdtProjName.setText(item.getCname());

        final EditText mEdtPartsCode = helper.getView(R.id.tvPartsCode);

        if (mEdtPartsCode.getTag() instanceof TextWatcher){
            mEdtPartsCode.removeTextChangedListener((TextWatcher) mEdtPartsCode.getTag());
        }

        mEdtPartsCode.setText(item.getOrder_subject_id());

        helper.setText(R.id.tvProjectIndex,(helper.getLayoutPosition()+1)+"、");

        helper.setText(R.id.tvOneInput,"数量："+item.getCount());

        helper.setText(R.id.tvTwoInput,"￥" + item.getFee());


        helper.setText(R.id.tvProjKey,item.getSub_nature());

        helper.getView(R.id.tvProjCode).setVisibility(View.GONE);

        helper.getView(R.id.imgBottomArrow).setVisibility(View.VISIBLE);

        helper.getView(R.id.rlPartsCode).setVisibility(View.VISIBLE);
        //删除按钮
        ImageView mImageView = helper.getView(R.id.imgDelProj);
        //数量
        final TextView mTvCount = helper.getView(R.id.tvOneInput);
        //报价
        final TextView mTvFee = helper.getView(R.id.tvTwoInput);
        //标签
        TextView mTvVal = helper.getView(R.id.tvProjKey);
        //取配件标签
        final TextView mPartKey = helper.getView(R.id.tvPartsKey);
        //编码view
        RelativeLayout mLinearVale = helper.getView(R.id.llThreeInput);

        // The fee color set here is always overwritten by one of the branches of the nature check
        // below.
        mTvFee.setTextColor(Color.parseColor("#F57123"));
        mTvVal.setTextColor(Color.parseColor("#2D2D2D"));

        //编码输入框监听
        TextWatcher partsCodeChang = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty input is stored, so clearing the code keeps the previous value in
                // the bean.
                if (!TextUtils.isEmpty(mEdtPartsCode.getText().toString())){
                    item.setOrder_subject_id(mEdtPartsCode.getText().toString());
                }
            }
        };
        //项目名称输入框监听
        TextWatcher proNameChang = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEdtProjName.getText().toString())){
                    item.setCname(mEdtProjName.getText().toString());
                }
            }
        };

        // Each watcher is stored in its field's tag so the next bind can remove it.
        mEdtPartsCode.addTextChangedListener(partsCodeChang);
        mEdtPartsCode.setTag(partsCodeChang);
        mEdtProjName.addTextChangedListener(proNameChang);
        mEdtProjName.setTag(proNameChang);

        //点击事件
        mTvCount.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(item, 0);
            }
        });
        //报价
        mTvFee.setOnClickListener(v -> {
            // The bundle carries the part name, vin, carNum and a fixed type "0" for
            // SetPriceFragment.
            Bundle bundle = new Bundle();
            bundle.putString("name",item.getCname());
            bundle.putString("vin",vin);
            bundle.putString("carnum",carNum);
            bundle.putString("type","0");
            SetPriceFragment setPriceFragment = new SetPriceFragment();
            // The returned price is written to both fee and reality_fee, and the fee label is
            // refreshed through this row's holder.
            setPriceFragment.setPriceListener(price -> {
                DebugLog.logInfo("devlog", "接收到报价-->" + price);
                item.setFee(price);
                item.setReality_fee(price);
                helper.setText(R.id.tvTwoInput,"￥" + item.getFee());
            });
            fragment.addFragment(setPriceFragment, bundle);
        });

        //删除
        mImageView.setOnClickListener(v -> {
            // Deletion is left to the listener; the adapter does not remove the item itself.
            if (listener != null) {
                listener.onDelete(item);
            }
        });

        mLinearVale.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(item, 2);
            }
        });

        //返修
        if (TextUtils.equals(item.getSub_nature(),"返修")){
            helper.getView(R.id.llProjName).setBackgroundResource(R.drawable.bg_jsc_corners_10_gray_stock);
            helper.getView(R.id.rlPartsCode).setBackgroundResource(R.drawable.bg_jsc_corners_10_gray_stock);
            helper.getView(R.id.tvOneInput).setBackgroundResource(R.drawable.bg_jsc_corners_10_gray_stock);
            helper.getView(R.id.tvTwoInput).setBackgroundResource(R.drawable.bg_jsc_corners_10_gray_stock);

            mEdtProjName.setEnabled(false);
            mEdtPartsCode.setEnabled(false);
            mTvCount.setEnabled(false);
            mTvFee.setEnabled(false);

            mPartKey.setTextColor(Color.parseColor("#4A4A4A"));
            mEdtPartsCode.setTextColor(Color.parseColor("#4A4A4A"));
            mTvCount.setTextColor(Color.parseColor("#4A4A4A"));
            mTvFee.setTextColor(Color.parseColor("#4A4A4A"));
        }else {
            helper.getView(R.id.llProjName).setBackgroundResource(R.drawable.bg_corners_10_gray_stock);
            helper.getView(R.id.rlPartsCode).setBackgroundResource(R.drawable.bg_corners_10_gray_stock);
            helper.getView(R.id.tvOneInput).setBackgroundResource(R.drawable.bg_corners_10_gray_stock);
            helper.getView(R.id.tvTwoInput).setBackgroundResource(R.drawable.bg_corners_10_gray_stock);

            mEdtProjName.setEnabled(true);
            mEdtPartsCode.setEnabled(true);
            mTvCount.setEnabled(true);
            mTvFee.setEnabled(true);

            mPartKey.setTextColor(Color.parseColor("#939393"));
            mEdtPartsCode.setTextColor(Color.parseColor("#939393"));
            mTvCount.setTextColor(Color.parseColor("#939393"));
            mTvFee.setTextColor(Color.parseColor("#F57123"));
        }
    }

    public void setListener(PartsListener listener) {
        this.listener = listener;
    }

    /**
     * onAction receives flag 0 from count taps and 2 from the llThreeInput tap; no other flags are
     * sent by this adapter.
     */
    public interface PartsListener {
        void onDelete(OrderDetailBean.DataBean.PartsBean bean);

        void onAction(OrderDetailBean.DataBean.PartsBean bean, int flag);
    }
}
