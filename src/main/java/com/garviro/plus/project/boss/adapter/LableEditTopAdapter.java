/*
 * A plain RecyclerView adapter over a list of strings that reports one more row than the list
 * holds. Its view type is 1 for positions 0 to 8 and 2 from position 9 on. Creating a holder is
 * delegated to createLableViewHolder and binding to bindLableViewHolder.
 */
package com.garviro.plus.project.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garviro.plus.R;

import java.util.ArrayList;

/**
 * 标签编辑SearchSelectActivity适配
 */

public class LableEditTopAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LableViewHolder vh = (LableViewHolder) viewHolder;
        bindLableViewHolder(vh, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return createLableViewHolder(viewGroup, i);
    }

    // The inflated layout is not used yet; no holder is created
    public LableViewHolder createLableViewHolder(ViewGroup viewGroup, final int i) {
        LayoutInflater.from(context).inflate(R.layout.item_user_search_select, null, false);
        return null;
    }

    public void bindLableViewHolder(LableViewHolder vh, int i) {

    }

    @Override
    public int getItemCount() {
        // The extra row means a list of 3 strings yields 4 positions, and items must be non-null
        // for size() to be called.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int i = 0;
        // Position 8 gives type 1 and position 9 gives type 2.
        if (position < 9) {
            i = 1;
        } else {
            i = 2;
        }
        return (i);
    }

    public class LableViewHolder extends RecyclerView.ViewHolder {
        protected LableViewHolder() {
            super(null);
        }
    }

}
