/*
 * Binds editable service-item rows. Each row shows an index, name, hours, fee and payer label,
 * writes typed names back into its item, and reports taps on the hours field, the fee field and
 * the delete icon to a listener. Holders are reused, so convert first detaches the name watcher
 * left from the previous bind. It then sets the new text, attaches a fresh watcher and keeps that
 * watcher in the view's tag for the next rebind.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class EditWashProjAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubjectBean> {


    /**
     * Read when a tap happens, not at bind time, so a listener set after rows appear still gets
     * events; while it is null, taps do nothing.
     */
    public ItemActionListener listener;

    public interface ItemActionListener {
        /**
         * whichInput is 0 for the hours field and 1 for the fee field.
         */
        void onItemClick(OrderDetailBean.DataBean.SubjectBean subjectBean, int whichInput);

        void onDelete(OrderDetailBean.DataBean.SubjectBean subjectBean);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public EditWashProjAdapter(int layoutResId, List<OrderDetailBean.DataBean.SubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.SubjectBean item) {
        // Layout position is zero-based, so the first row reads "1、".
        helper.setText(R.id.tvProjectIndex, helper.getLayoutPosition() + 1 + "、");

        // The previous bind's watcher must come off before the setText below. Otherwise setting
        // this item's name would fire it and write the name into the earlier item, and watchers
        // would pile up on the reused field.
        Object oldNameWatcher = helper.getView(R.id.tvProjName).getTag(R.id.tvProjName);
        if (oldNameWatcher instanceof TextWatcher) {
            ((EditText) helper.getView(R.id.tvProjName)).removeTextChangedListener((TextWatcher) oldNameWatcher);
        }
        // An empty or missing payer value falls back to "自费".
        helper.setText(R.id.tvProjName, item.getSubject())
                .setText(R.id.tvOneInput, "工时：" + item.getHour())
                .setText(R.id.tvTwoInput, "￥" + item.getFee())
                .setText(R.id.tvProjKey, TextUtils.isEmpty(item.getSub_nature()) ? "自费" : item.getSub_nature())
                .getView(R.id.tvProjCode).setVisibility(View.GONE);
        helper.getView(R.id.imgBottomArrow).setVisibility(View.GONE);
        helper.getView(R.id.bottomLine).setVisibility(View.VISIBLE);
        helper.getView(R.id.topLine).setVisibility(View.GONE);


        ImageView imgDelProj = ((ImageView) helper.getView(R.id.imgDelProj));
        EditText tvProjName = ((EditText) helper.getView(R.id.tvProjName));
        TextView tvOneInput = (TextView) helper.getView(R.id.tvOneInput);
        TextView tvTwoInput = (TextView) helper.getView(R.id.tvTwoInput);
        TextView tvProjKey = (TextView) helper.getView(R.id.tvProjKey);
        tvTwoInput.setTextColor(Color.parseColor("#F57123"));
        tvProjKey.setTextColor(Color.parseColor("#2D2D2D"));


        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped, so clearing the field keeps the item's last non-empty
                // name.
                if (!TextUtils.isEmpty(tvProjName.getText().toString())) {
                    item.setSubject(tvProjName.getText().toString());
                }
            }
        };
        // Attached only after setText, so filling the field during the bind does not fire it.
        tvProjName.addTextChangedListener(nameWatcher);
        tvProjName.setTag(R.id.tvProjName, nameWatcher);
        tvOneInput.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, 0);

            }
        });
        tvTwoInput.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, 1);
            }
        });
        imgDelProj.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(item);

            }
        });
    }
}
