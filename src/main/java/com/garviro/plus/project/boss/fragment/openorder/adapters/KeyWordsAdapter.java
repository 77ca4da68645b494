/*
 * Keyword chips with one highlighted at a time. Each bind draws its label in the unselected look
 * and records it in textViews. A click resets every recorded label, reports the keyword name to
 * the InputListener, then draws the clicked label as selected. No selection is stored, so a
 * rebound row loses its highlight.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.KeyWordBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.InputListener;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KeyWordsAdapter extends BaseQuickAdapter<KeyWordBean.DataBean> {

    private List<TextView> textViews = new ArrayList<>();
    private InputListener listener;

    public KeyWordsAdapter(int layoutResId, List<KeyWordBean.DataBean> data, InputListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyWordBean.DataBean item) {
        // Added on every bind with no contains check, so the list grows as rows are rebound and
        // the reset loop can visit the same view several times.
        textViews.add(helper.getView(R.id.car_color));
        TextView carColor = helper.getView(R.id.car_color);
        carColor.setBackground(mContext.getResources().getDrawable(R.drawable.item_yy_text));
        carColor.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        helper.setText(R.id.car_color, item.getName());
        helper.setOnClickListener(R.id.car_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (TextView textView : textViews) {
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.item_yy_text));
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                }

                // The listener is called before the clicked label is restyled.
                listener.onInput(item.getName());

                TextView textView = (TextView) view;
                textView.setTextColor(mContext.getResources().getColor(R.color.bj));
                view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_notarize));
            }
        });
    }
}
