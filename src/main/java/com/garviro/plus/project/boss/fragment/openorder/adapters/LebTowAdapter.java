/*
 * Binds AddTow30 entries as tab-like buttons. Each row is first drawn unselected: down arrow, dark
 * text, grey rounded background and height 90. A click resets the remembered row to that style,
 * then gives the clicked row a white background, full parent height, blue text and an up arrow.
 * The clicked holder is stored under its bean's type so the next click knows which row to reset,
 * and the listener, if set, receives the bean.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.AddTow30;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class LebTowAdapter extends BaseQuickAdapter<AddTow30> {

    /**
     * Holder of the highlighted row, keyed by its bean's type. It is cleared and given one entry
     * on every click, so it holds at most one entry.
     */
    private HashMap<String, BaseViewHolder> holdersByType = new HashMap<>();

    private LebTowAdapter.OnTowSelectListener listener;

    public LebTowAdapter(int layoutRedId, List<AddTow30> data
            , LebTowAdapter.OnTowSelectListener listener
    ) {
        super(layoutRedId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final AddTow30 bean) {

        holder.setText(R.id.lebText, bean.getName());

        ImageView icon = (ImageView) holder.getView(R.id.lebIcon);
        icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_yy_back_below));

        ((TextView) (holder.getView(R.id.lebText))).setTextColor(mContext.getResources().getColor(R.color.text_ff2d2d2d));
        holder.getView(R.id.lebLayout).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_90_gray_stock));
        ViewGroup.LayoutParams params = holder.getView(R.id.lebLayout).getLayoutParams();
        // The height of 90 is in pixels, because LayoutParams.height takes pixels; the click
        // handler uses the same value to restore unselected rows.
        params.height = 90;
        holder.getView(R.id.lebLayout).setLayoutParams(params);

        com.jakewharton.rxbinding.view.RxView.clicks(holder.a()).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {

                    TextView textView = (TextView) holder.getView(R.id.lebText);
                    ImageView icon1 = (ImageView) holder.getView(R.id.lebIcon);
                    LinearLayout layout = (LinearLayout) holder.getView(R.id.lebLayout);

                    // The previous highlight is reset before the clicked row is styled. If the
                    // same row is clicked twice, the reset runs first and the row still ends up
                    // highlighted.
                    for (String s : holdersByType.keySet()) {
                        ((ImageView) (holdersByType.get(s).getView(R.id.lebIcon)))
                                .setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_yy_back_below));
                        ((TextView) (holdersByType.get(s).getView(R.id.lebText)))
                                .setTextColor(mContext.getResources().getColor(R.color.text_ff2d2d2d));
                        holdersByType.get(s).getView(R.id.lebLayout).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_90_gray_stock));
                        ViewGroup.LayoutParams params1 = holdersByType.get(s).getView(R.id.lebLayout).getLayoutParams();
                        params1.height = 90;
                        holdersByType.get(s).getView(R.id.lebLayout).setLayoutParams(params1);
                    }

                    layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yy_whit_bottom_0));
                    ViewGroup.LayoutParams params1 = layout.getLayoutParams();
                    // MATCH_PARENT lets the selected tab fill the parent's height instead of the
                    // fixed 90 pixels.
                    params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layout.setLayoutParams(params1);

                    textView.setTextColor(mContext.getResources().getColor(R.color.blue));
                    icon1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_yy_back_blue_top));

                    // Clearing before the put keeps only the newly selected holder, keyed by its
                    // type.
                    holdersByType.clear();
                    holdersByType.put(bean.getType(), holder);

                    if (listener != null)
                        listener.onSelect(bean);

                });

    }

    // every position gets its own view type, so holders are not shared between items
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnTowSelectListener {
        void onSelect(AddTow30 bean);
    }
}
