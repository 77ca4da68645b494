// Stand-in for XAdapter's XRvPureDataAdapter: an XRvPureAdapter over a list c; a(list, ...)
// replaces the list, c(position) is one item.
package com.xz.xadapter;

import java.util.ArrayList;
import java.util.List;

public abstract class XRvPureDataAdapter<T> extends XRvPureAdapter {
    /** The items. */
    protected List<T> c = new ArrayList<>();

    /** Replaces the items (a null list empties the adapter). */
    public void a(List<T> list, boolean checkEmpty) {
        c = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** The item at a position. */
    public T c(int position) {
        return c.get(position);
    }

    @Override
    public int getItemCount() {
        return c.size();
    }
}
