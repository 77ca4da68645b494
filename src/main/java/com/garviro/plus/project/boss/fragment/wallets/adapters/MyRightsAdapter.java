/*
 * Binds each right entry to a row with its image in rights_img01, its name joined with a usage
 * count, and a daily-limit line that setLimitText shows or hides. Count and limit arrive as
 * strings that may hold digits or text, so each is checked before it is read as a number.
 */
package com.garviro.plus.project.boss.fragment.wallets.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.wallets.bean.RightsBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class MyRightsAdapter extends BaseQuickAdapter<RightsBean.DataBean.RightListBean> {

    public MyRightsAdapter(int layoutResId, List<RightsBean.DataBean.RightListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsBean.DataBean.RightListBean item) {
        ImageLoader.getInstance().loadImage(item.getImg(), helper.getView(R.id.rights_img01), true);
        // The literal "无限次" is appended as it is. A nonzero digit count such as "3" gives name +
        // "3次". An empty, non-digit or zero count shows the name alone.
        if (item.getCount().equals("无限次")) {
            helper.setText(R.id.rights_s_num, item.getName() + item.getCount());
        } else if (!TextUtils.isEmpty(item.getCount()) && TextUtils.isDigitsOnly(item.getCount()) && Integer.valueOf(item.getCount()) != 0) {
            helper.setText(R.id.rights_s_num, item.getName() + item.getCount() + "次");
        } else {
            helper.setText(R.id.rights_s_num, item.getName());
        }
        setLimitText(helper.getView(R.id.rights_s_num_max), item.getLimit(), "每日上限");
    }

    /**
     * Visibility is reset to VISIBLE first because a recycled row may have been hidden. Digit
     * strings become text + number + "次", for example "5" with "每日上限" gives "每日上限5次", while zero
     * hides the view and any other string is appended to text as it is.
     */
    public void setLimitText(TextView textView, String data, String text) {
        textView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data) && TextUtils.isDigitsOnly(data)) {
            int num = Integer.valueOf(data);
            if (num == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text + num + "次");
            }
        } else {
            textView.setText(text + data);
        }

    }
}
