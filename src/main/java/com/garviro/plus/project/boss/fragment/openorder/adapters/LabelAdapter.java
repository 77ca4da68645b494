/*
 * A single-choice grid of fault labels that remembers the chosen name in selectedName, readable
 * through getSelectedName or the public field. Each bind styles its label by whether the item's
 * name equals selectedName and records the label in viewMap. A click draws every recorded label
 * unselected, stores the clicked item's name, then draws the clicked label as selected. Because
 * selection is matched by name, items that share a name are all highlighted when rebound.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.FaultsBeam;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<FaultsBeam.DataBean> {

    /**
     * Keyed by adapter position. Each bind records the view now showing that position, replacing
     * any view recorded for it earlier.
     */
    private HashMap<Integer, TextView> viewMap = new HashMap<>();
    /**
     * Empty means nothing is selected. The null check in convert covers a null assigned through
     * this public field.
     */
    public String selectedName = "";
    private Context context;

    public LabelAdapter(int layoutId, List<FaultsBeam.DataBean> data,Context context) {
        super(layoutId, data);
        this.context = context;
    }

    public String getSelectedName(){
        return selectedName;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaultsBeam.DataBean element) {
        TextView label = (TextView) helper.getView(R.id.car_color);
        viewMap.put(helper.getAdapterPosition(), label);
        if (selectedName != null && selectedName.equals(element.getName())) {
            label.setTextColor(context.getResources().getColor(R.color.bj));
            label.setBackground(context.getResources().getDrawable(R.drawable.bg_notarize));
        } else {
            label.setBackground(context.getResources().getDrawable(R.drawable.item_yy_text));
            label.setTextColor(context.getResources().getColor(R.color.text_color_black));
        }

        helper.setText(R.id.car_color, element.getName());
        helper.setOnClickListener(R.id.car_color, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels recorded for rows that have scrolled away may now show other items; the
                // next bind restyles them from selectedName.
                for (Integer key : viewMap.keySet()) {
                    viewMap.get(key).setBackground(context.getResources().getDrawable(R.drawable.item_yy_text));
                    viewMap.get(key).setTextColor(context.getResources().getColor(R.color.text_color_black));
                }
                selectedName = element.getName();
                TextView textView = (TextView) view;
                textView.setTextColor(context.getResources().getColor(R.color.bj));
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_notarize));
            }
        });
    }
}
