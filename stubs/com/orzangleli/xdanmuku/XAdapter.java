// Stand-in for XDanmuku's XAdapter: makes (or refills a recycled) view for a danmu, names the
// view types, and gives the height of one danmu line.
package com.orzangleli.xdanmuku;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class XAdapter<M extends Model> {
    private final Map<Integer, List<View>> recycled = new HashMap<>();

    public abstract View getView(M model, View convertView);

    public abstract int[] getViewTypeArray();

    public abstract int getSingleLineHeight();

    /** A recycled view of this type, or null. */
    View removeFromCache(int type) {
        List<View> list = recycled.get(type);
        return list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
    }

    /** Keeps a view that left the screen for reuse. */
    void addToCache(int type, View view) {
        List<View> list = recycled.get(type);
        if (list == null) {
            list = new ArrayList<>();
            recycled.put(type, list);
        }
        list.add(view);
    }
}
