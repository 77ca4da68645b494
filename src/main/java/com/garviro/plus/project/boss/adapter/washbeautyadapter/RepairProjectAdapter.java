/*
 * Binds each repair item of an order to an editable row. The name field writes typed text back
 * into the item, and a price tap opens SetProjPriceFragment through the host fragment and stores
 * the returned price. Taps on the hours field, the third input and the delete icon go to
 * ProjectActionListener. Rows whose nature is "返修" are shown locked and all others editable; rows
 * are recycled, so both branches set every style and enabled flag. The host calls setFragment
 * before any price tap and setListener to receive the other taps.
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
import com.garviro.plus.project.boss.fragment.washbeauty.SetProjPriceFragment;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class RepairProjectAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubjectBean> {
    /**
     * Used only to push the price screen; it must be set before a price tap, because the click
     * handler calls addFragment on it without a null check.
     */
    private BaseFragment fragment;

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public RepairProjectAdapter(int layoutResId, List<OrderDetailBean.DataBean.SubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubjectBean item) {
        // An empty nature is defaulted to "自费" on the bean itself, so later binds and any reader
        // of the list see that value.
        if (TextUtils.isEmpty(item.getSub_nature())) {
            item.setSub_nature("自费");
        }
        EditText etSubject = helper.getView(R.id.tvProjName);
        // recycled views keep the previous item's watcher in their tag
        if (etSubject.getTag() instanceof TextWatcher) {
            etSubject.removeTextChangedListener((TextWatcher) etSubject.getTag());
        }
        // The text is set after the old watcher is removed and before the new one is added, so the
        // bind itself overwrites neither the previous item's subject nor this one.
        etSubject.setText(item.getSubject());
        // Numbering is 1-based from the layout position, e.g. position 0 shows "1、".
        helper.setText(R.id.tvProjectIndex, (helper.getLayoutPosition()+1)+"、");
        helper.setText(R.id.tvOneInput, "工时："+item.getHour());
        helper.setText(R.id.tvTwoInput, "￥"+item.getFee());
        helper.setText(R.id.tvProjKey, item.getSub_nature());
        helper.getView(R.id.tvProjCode).setVisibility(View.GONE);
        helper.getView(R.id.imgBottomArrow).setVisibility(View.VISIBLE);
        ImageView imgDelProj = helper.getView(R.id.imgDelProj);
        TextView tvOneInput = helper.getView(R.id.tvOneInput);
        TextView tvTwoInput = helper.getView(R.id.tvTwoInput);
        TextView tvProjKey = helper.getView(R.id.tvProjKey);
        RelativeLayout llThreeInput = helper.getView(R.id.llThreeInput);
        tvTwoInput.setTextColor(Color.parseColor("#F57123"));
        tvProjKey.setTextColor(Color.parseColor("#2D2D2D"));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text is written back, so clearing the field leaves the item's
                // last non-empty subject in place.
                if (!TextUtils.isEmpty(etSubject.getText().toString())) {
                    item.setSubject(etSubject.getText().toString());
                }
            }
        };
        etSubject.addTextChangedListener(textWatcher);
        // The watcher is stored in the tag so the next bind of this recycled view can find and
        // remove it.
        etSubject.setTag(textWatcher);
        // Code 0 tells the listener the hours field was tapped; code 2 further down marks the
        // third input.
        tvOneInput.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInputClick(item, 0);
            }
        });
        // Passes the current subject under "name". The returned price is stored as both fee and
        // reality_fee, and the row text is refreshed directly without notifying the adapter.
        tvTwoInput.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", item.getSubject());
            SetProjPriceFragment fragment = new SetProjPriceFragment();
            fragment.setListener(price -> {
                DebugLog.logInfo("devuser", "接收到报价-->" + price);
                item.setFee(price);
                item.setReality_fee(price);
                helper.setText(R.id.tvTwoInput, "￥"+item.getFee());
            });
            this.fragment.addFragment(fragment, bundle);
        });
        imgDelProj.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(item);
            }
        });
        llThreeInput.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInputClick(item, 2);
            }
        });
        // A locked row disables name, hours and price, but the third input and the delete icon
        // stay clickable in both branches.
        if (TextUtils.equals(item.getSub_nature(), "返修")) {
            helper.getView(R.id.llProjName).setBackgroundResource(R.drawable.bg_jsc_corners_10_gray_stock);
            helper.getView(R.id.tvOneInput).setBackgroundResource(R.drawable.bg_jsc_corners_10_gray_stock);
            helper.getView(R.id.tvTwoInput).setBackgroundResource(R.drawable.bg_jsc_corners_10_gray_stock);
            etSubject.setEnabled(false);
            tvOneInput.setEnabled(false);
            tvTwoInput.setEnabled(false);
            tvOneInput.setTextColor(Color.parseColor("#4A4A4A"));
            tvTwoInput.setTextColor(Color.parseColor("#4A4A4A"));
        } else {
            // Every style and flag is restored here, since a recycled view may still carry the
            // locked look.
            helper.getView(R.id.llProjName).setBackgroundResource(R.drawable.bg_corners_10_gray_stock);
            helper.getView(R.id.tvOneInput).setBackgroundResource(R.drawable.bg_corners_10_gray_stock);
            helper.getView(R.id.tvTwoInput).setBackgroundResource(R.drawable.bg_corners_10_gray_stock);
            etSubject.setEnabled(true);
            tvOneInput.setEnabled(true);
            tvTwoInput.setEnabled(true);
            tvOneInput.setTextColor(Color.parseColor("#939393"));
            tvTwoInput.setTextColor(Color.parseColor("#F57123"));
        }
    }

    public ProjectActionListener listener;
    public void setListener(ProjectActionListener listener) {
        this.listener = listener;
    }
    /**
     * Position is 0 for the hours field and 2 for the third input; delete passes only the item.
     */
    public interface ProjectActionListener {
        void onInputClick(OrderDetailBean.DataBean.SubjectBean item, int position);
        void onDeleteClick(OrderDetailBean.DataBean.SubjectBean item);
    }
}
