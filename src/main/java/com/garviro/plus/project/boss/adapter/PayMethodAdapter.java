/*
 * Lists payment methods with an icon and a single-choice mark. The checked index set from outside
 * is compared with each row's layout position while binding. The result is both drawn and written
 * into the item's choose flag, so an item's flag matches the selection only once its row has been
 * bound.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.PayMethodBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class PayMethodAdapter extends BaseQuickAdapter<PayMethodBean.DataBean> {
    /**
     * -1 matches no valid row position, so at first no row is marked.
     */
    private int checkedPosition = -1;//默认-1

    public PayMethodAdapter(int layoutResId, List<PayMethodBean.DataBean> data) {
        super(layoutResId, data);
    }
    /**
     * Only stores the index. Rows on screen show the new mark only after they are bound again.
     */
    public void setCheckedPosition(int position){
        checkedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethodBean.DataBean item) {
        // The fixed suffix is appended to the method name, so a method "X" is shown as "X收款".
        helper.setText(R.id.tvPayName, item.getMethod() + "收款");

        ImageView head = helper.getView(R.id.ivPayPhoto);
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoader.getInstance().loadImage(item.getImg(), head, true);
        } else {
            head.setImageResource(R.drawable.ic_boss_logo);
        }

        ImageView img = helper.getView(R.id.rbArray);
        if (helper.getLayoutPosition()==checkedPosition){
            img.setImageResource(R.drawable.ic_check_single_true);
            item.setChoose(true);
        }else {
            img.setImageResource(R.drawable.ic_check_single);
            item.setChoose(false);
        }

    }
}
