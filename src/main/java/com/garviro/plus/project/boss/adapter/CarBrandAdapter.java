/*
 * Binds a car brand list grouped by first letter. Each row shows the brand logo, or a fallback
 * drawable when the image URL is empty, plus the brand name. The letter header appears only where
 * the letter differs from the previous item in mData, so the grouping relies on mData being
 * ordered by first letter.
 */
package com.garviro.plus.project.boss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.urlbean.CarsBrandBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class CarBrandAdapter extends BaseQuickAdapter<CarsBrandBean.DataBean> {

    public CarBrandAdapter(int layoutResId, List<CarsBrandBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarsBrandBean.DataBean item) {

        helper.setText(R.id.tvLetter, item.getBfirstletter());


        ImageView imageCarBrand = (ImageView) helper.getView(R.id.imageCarBrand);
        LinearLayout llCarBrand = (LinearLayout) helper.getView(R.id.llCarBrand);
        TextView tvLetter = (TextView) helper.getView(R.id.tvLetter);
        TextView tvCarBrand = (TextView) helper.getView(R.id.tvCarBrand);

        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // bundled drawable.
        if (!TextUtils.isEmpty(item.getImges())){
            ImageLoader.getInstance().loadImage(item.getImges(), imageCarBrand, true);
        }else {
            imageCarBrand.setImageResource(R.drawable.jpush_notification_icon);
        }
        helper.setText(R.id.tvCarBrand, item.getName());


        // the letter header is shown only on the first item of each letter group
        String currentName = item.getBfirstletter();
        String preName = null;
        // The position comes from mData.indexOf, which depends on the bean's equals; when items
        // are equal, the first match is used. Example: letters A, A, B give header, no header,
        // header.
        if (mData.indexOf(item) != 0) {
            preName = mData.get(mData.indexOf(item) - 1).getBfirstletter();
            if (TextUtils.equals(preName, currentName)) {
                currentName = null;
            }
        }

        // The brand body is always shown; the letter header is added on the first row of a
        // group.
        if (currentName == null) {
            tvLetter.setVisibility(View.GONE);
            llCarBrand.setVisibility(View.VISIBLE);
            helper.a(R.id.line, true);
        } else {
            tvLetter.setVisibility(View.VISIBLE);
            llCarBrand.setVisibility(View.VISIBLE);
            helper.a(R.id.line, false);
        }


    }
}
