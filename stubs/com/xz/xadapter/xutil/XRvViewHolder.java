// Stand-in for XAdapter's XRvViewHolder: a RecyclerView view holder that finds (and keeps) the
// item's child views by id, a(id).
package com.xz.xadapter.xutil;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class XRvViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public XRvViewHolder(View itemView) {
        super(itemView);
    }

    /** The child view with this id. */
    public View a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
