/*
 * Binds editable part rows on an order. The name can be typed over, while count, fee and delete
 * taps are handed to the CarStuffActionListener. Each bind first removes the name watcher left on
 * the recycled view, then sets the text. It then attaches a new watcher for the current item and
 * stores it in the view's tag under R.id.tvProjName so the next bind can find it.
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

public class EditCarStuffAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.PartsBean> {

    public EditCarStuffAdapter(int layoutResId, List<OrderDetailBean.DataBean.PartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.PartsBean item) {
        helper.setText(R.id.tvProjectIndex, helper.getLayoutPosition() + 1 + "、");
        TextView nameView = (TextView) helper.getView(R.id.tvProjName);
        // Without this removal, setting the new name would fire the old row's watcher and write
        // this row's name into the previous item. Watchers would also pile up on recycled views.
        Object oldNameWatcher = nameView.getTag(R.id.tvProjName);
        if (oldNameWatcher instanceof TextWatcher)
            nameView.removeTextChangedListener((TextWatcher) oldNameWatcher);
        helper.setText(R.id.tvProjName, item.getCname());
        helper.setText(R.id.tvOneInput, "数量：" + item.getCount());
        helper.setText(R.id.tvTwoInput, "￥" + item.getFee());
        // An empty or null sub_nature falls back to "自费".
        helper.setText(R.id.tvProjKey, TextUtils.isEmpty(item.getSub_nature())? "自费": item.getSub_nature());
        helper.getView(R.id.tvProjCode).setVisibility(View.GONE);
        helper.getView(R.id.imgBottomArrow).setVisibility(View.GONE);
        helper.getView(R.id.bottomLine).setVisibility(View.VISIBLE);
        helper.getView(R.id.topLine).setVisibility(View.GONE);
        //绑定控件
        ImageView imgDelProj = (ImageView) helper.getView(R.id.imgDelProj);
        // The same view as nameView above, cast to EditText for typing.
        EditText tvProjName = (EditText) helper.getView(R.id.tvProjName);
        TextView tvOneInput = (TextView) helper.getView(R.id.tvOneInput);
        TextView tvTwoInput = (TextView) helper.getView(R.id.tvTwoInput);
        TextView tvProjKey = (TextView) helper.getView(R.id.tvProjKey);
        //初始化控件
        tvTwoInput.setTextColor(Color.parseColor("#F57123"));
        tvProjKey.setTextColor(Color.parseColor("#2D2D2D"));
        //名称修改时同步到数据
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text is copied, so clearing the field leaves the item's last
                // non-empty name in place.
                if (!TextUtils.isEmpty(tvProjName.getText().toString()))
                    item.setCname(tvProjName.getText().toString());
            }
        };
        tvProjName.addTextChangedListener(nameWatcher);
        tvProjName.setTag(R.id.tvProjName, nameWatcher);

        // onEditClick gets index 0 for the count field and 1 for the fee field.
        tvOneInput.setOnClickListener(view -> {
            if (listener != null) {
                listener.onEditClick(item, 0);
            }
        });
        tvTwoInput.setOnClickListener(view -> {
            if (listener != null) {
                listener.onEditClick(item, 1);
            }
        });
        // Passes the item itself; this adapter does not remove it from the list.
        imgDelProj.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onDeleteClick(item);
            }
        });

    }

    public CarStuffActionListener listener;

    public void setListener(CarStuffActionListener listener) {
        this.listener = listener;
    }

    /**
     * Row actions raised by this adapter; none fire while no listener is set.
     */
    public interface CarStuffActionListener {
        void onDeleteClick(OrderDetailBean.DataBean.PartsBean item);

        void onEditClick(OrderDetailBean.DataBean.PartsBean item, int i);
    }
}
