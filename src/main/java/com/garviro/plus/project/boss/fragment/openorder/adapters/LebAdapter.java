/*
 * A single-choice strip of string tabs. A click draws its row selected with the underline shown,
 * resets every stored row, and leaves both maps holding only the clicked item's views before
 * calling SelectCallback. The maps' key set is the selection: convert redraws from it, and
 * setNewData clears it. getItemViewType returns the position, so rows at different positions never
 * share a view type.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.jakewharton.rxbinding.view.RxView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class LebAdapter extends BaseQuickAdapter<String> {
    private HashMap<String, View> lineViews = new HashMap<>();
    private HashMap<String, TextView> textViews = new HashMap<>();
    private boolean enabled = true;
    /**
     * Must be set before the first click, since the click handler calls it without a null check.
     */
    private SelectCallback callback;

    public interface SelectCallback {
        void onSelected(String item);
    }

    public LebAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type.
        return position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    /**
     * New data starts with no entry selected.
     */
    @Override
    public void setNewData(List<String> data) {
        // Clearing both maps drops the selection, so every item of the new data is drawn
        // unselected.
        lineViews.clear();
        textViews.clear();
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.lebText, item);
        TextView textView = helper.getView(R.id.lebText);
        View lineView = helper.getView(R.id.lebLine);
        // The entry that was selected last is drawn selected and its views are stored again; others are drawn unselected.
        if (textViews.containsKey(item)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_90_blue));
            lineView.setVisibility(View.VISIBLE);
            // Storing the views of the holder now bound replaces the stale views recorded for this
            // item.
            lineViews.put(item, lineView);
            textViews.put(item, textView);
        } else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_90_gray_stock));
            textView.setTextColor(mContext.getResources().getColor(R.color.text_ff2d2d2d));
            lineView.setVisibility(View.GONE);
        }
        RxView.clicks(helper.a()).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Every stored view is reset before this row is drawn. The maps are then
                    // cleared and refilled with this item alone, so at most one key remains.
                    for (String key : lineViews.keySet()) {
                        lineViews.get(key).setVisibility(View.GONE);
                    }
                    for (String key : textViews.keySet()) {
                        textViews.get(key).setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_90_gray_stock));
                        textViews.get(key).setTextColor(mContext.getResources().getColor(R.color.text_ff2d2d2d));
                    }
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_90_blue));
                    lineView.setVisibility(View.VISIBLE);
                    lineViews.clear();
                    textViews.clear();
                    lineViews.put(item, lineView);
                    textViews.put(item, textView);
                    // Called after restyling, with the item's string. Because selection is keyed
                    // by string, two equal entries would both draw as selected on rebind.
                    callback.onSelected(item);
                });

    }
}
