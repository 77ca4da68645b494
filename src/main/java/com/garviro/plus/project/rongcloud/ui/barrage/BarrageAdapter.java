/*
 * Supplies the danmu container with one TextView per barrage. It reuses convertView when that is
 * already a TextView, declares a single view type and gives a fixed line height in pixels.
 */
package com.garviro.plus.project.rongcloud.ui.barrage;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.orzangleli.xdanmuku.XAdapter;

/** Makes the view of each barrage the danmu container shows: its text in its colour and size. */
public class BarrageAdapter extends XAdapter<BarrageItem> {
    private final Context context;

    public BarrageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(BarrageItem item, View convertView) {
        // A recycled view of any other class is dropped and a new TextView is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText(item.getContent());
        textView.setTextColor(item.getTextColor());
        // The size is applied in sp, the unit of BarrageItem's textSize, so it follows the user's
        // font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
        return textView;
    }

    @Override
    public int[] getViewTypeArray() {
        return new int[]{BarrageItem.TYPE_TEXT};
    }

    @Override
    public int getSingleLineHeight() {
        // 30 dp in pixels, truncated: density 2.0 gives 60 and density 1.5 gives 45.
        return (int) (30 * context.getResources().getDisplayMetrics().density);
    }
}
