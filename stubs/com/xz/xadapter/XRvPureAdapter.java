// Stand-in for XAdapter's XRvPureAdapter: a RecyclerView adapter whose rows are the layout
// b(viewType) inflated into an XRvViewHolder; a(listener) is told of row clicks.
package com.xz.xadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xz.xadapter.xutil.XRvViewHolder;

public abstract class XRvPureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Row click listener: a(row view, holder, position). */
    public interface a {
        void a(View view, RecyclerView.ViewHolder holder, int position);
    }

    private a itemClickListener;

    /** The layout of rows of this view type. */
    public abstract int b(int viewType);

    public void a(a listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(b(viewType), parent, false);
        final XRvViewHolder holder = new XRvViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.a(v, holder, position);
                }
            }
        });
        return holder;
    }
}
