/*
 * Lists a smart package's optional add-on children with image, price and policy text, and a tap
 * toggles each child in or out of a selected list that is then passed to ChildSelectListener.
 * Membership is tested with contains and remove, so it depends on the bean's equals. The list
 * given to setSelectedChildren is kept and changed in place, so the caller's own list reflects
 * every toggle.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.SmartPackageListBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SmartPkgChildAdapter extends BaseQuickAdapter<SmartPackageListBean.DataBean.ListBean.ChildBean> {

    private ArrayList<SmartPackageListBean.DataBean.ListBean.ChildBean> selectedChildren = new ArrayList<>();

    public void setSelectedChildren(ArrayList<SmartPackageListBean.DataBean.ListBean.ChildBean> selectedChildren) {
        this.selectedChildren = selectedChildren;
    }

    public interface ChildSelectListener {
        void onSelectionChanged(ArrayList<SmartPackageListBean.DataBean.ListBean.ChildBean> childList);
    }
    public ChildSelectListener listener;
    public void setListener(ChildSelectListener listener) {
        this.listener = listener;
    }

    public SmartPkgChildAdapter(int layoutResId, List<SmartPackageListBean.DataBean.ListBean.ChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartPackageListBean.DataBean.ListBean.ChildBean item) {
        ImageView imgChildSelect = helper.getView(R.id.imgChildSelect);
        LinearLayout llChldeSelect = helper.getView(R.id.llChldeSelect);
        ImageView imgChildIcon = helper.getView(R.id.imgChildIcon);
        TextView tvChildPrice = helper.getView(R.id.tvChildPrice);
        TextView tvChildDesc = helper.getView(R.id.tvChildDesc);
        ImageLoader.getInstance().loadImage(item.getChild_img(), imgChildIcon, true);
        // The price is shown as "+￥", then the raw now_price, then "元", e.g. "12" shows as
        // "+￥12元".
        tvChildPrice.setText(String.format("+￥%s元", item.getNow_price()));
        tvChildDesc.setText(item.getPolicy());
        // The check icon is chosen only during binding, so a toggle shows once the row is bound
        // again.
        if (selectedChildren.contains(item)) {
            imgChildSelect.setImageResource(R.drawable.ic_jsc_checked_right);
        } else {
            imgChildSelect.setImageResource(R.drawable.ic_jsc_checked_white);
        }

        // The same list instance is passed to the listener after each toggle, not a copy.
        llChldeSelect.setOnClickListener(v -> {
            if (selectedChildren.contains(item)) {
                selectedChildren.remove(item);
            } else {
                selectedChildren.add(item);
            }
            if (listener != null) {
                listener.onSelectionChanged(selectedChildren);
            }
        });
    }
}
