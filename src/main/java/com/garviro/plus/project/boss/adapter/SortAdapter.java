/*
 * Shows a contact list grouped by letter in three parts: rows from mainList, one divider row, then
 * rows from extraList. getItemViewType splits positions at mainList.size(), onCreateViewHolder
 * builds the matching holder and onBindViewHolder fills it, so all three depend on that same
 * boundary. In mainList a letter header appears on the first row of each letter, found by
 * comparing the row's first letter with the first row that has it. Both lists must be set before
 * the adapter is attached, because the count and every bind read their sizes. Row taps and
 * add-button taps go to optional listeners with the row's name and phone.
 */
package com.garviro.plus.project.boss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.otherbean.SortModel;
import com.garviro.plus.project_base_config.utill.DebugLog;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnItemClickListener itemListener;
    OnCallClickListener callListener;

    /**
     * Rows above the divider. They must be sorted by getLetters so rows that share a first letter
     * sit together, because the header logic depends on it.
     */
    private List<SortModel> mainList;//主要的客户数据
    /**
     * Rows below the divider. When this list is empty, the divider's label layout is hidden.
     */
    public List<SortModel> extraList;//不确定所属客服的数据

    private LayoutInflater inflater;
    private Context context;

    public SortAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setMainList(List<SortModel> mainList) {
        this.mainList = mainList;
    }

    public List<SortModel> getMainList() {
        return mainList;
    }

    public void setExtraList(List<SortModel> extraList) {
        this.extraList = extraList;
    }

    public List<SortModel> getExtraList() {
        return extraList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View types follow getItemViewType: 0 is a main row, 1 is the divider and 2 is an extra
        // row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_sort, null, false);
            holder = new ViewHoldertop(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_sort1, parent, false);
            holder = new ViewHolder1(view);
        } else {
            View view = inflater.inflate(R.layout.item_sort, null, false);
            holder = new ViewHolder2(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Index mainList.size() is the divider. With 3 main rows it is at position 3.
        if (position == mainList.size()) {//显示横线布局

            ViewHolder1 viewHolder = (ViewHolder1) holder;

            // With no extra rows the label is hidden, but the divider row still counts toward the
            // total.
            if (extraList.size() == 0) {
                viewHolder.mycustomerLayout.setVisibility(View.GONE);
            } else {
                viewHolder.mycustomerLayout.setVisibility(View.VISIBLE);
            }

        } else if (position > mainList.size()) {//显示下面　他的客户　这一块　的数据，也就是负责人不同的车主

            ViewHolder2 viewHolder = (ViewHolder2) holder;

            // Extra rows reuse the main row layout but hide the letter header and the add button
            // and always show the second status view. No click listeners are attached to them.
            viewHolder.tagView.setVisibility(View.GONE);
            viewHolder.addView.setVisibility(View.GONE);
            viewHolder.addAllView.setVisibility(View.VISIBLE);

            // Skips the main rows and the divider to get an extraList index. With 3 main rows,
            // position 4 gives index 0 and position 5 gives index 1.
            int pos = position - mainList.size() - 1;

            // The first extra row has no separator line above it.
            if (pos == 0) {
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }

            viewHolder.nameView.setText(extraList.get(pos).getName());
            viewHolder.phoneView.setText(extraList.get(pos).getPhone());

        } else if (position < mainList.size() && position >= 0) {

            DebugLog.logError("SortAdapter", "position====" + position);

            final ViewHoldertop viewHolder = (ViewHoldertop) holder;

            // section is the character code of the row's first letter; 'B' gives 66.
            final int section = getSectionForPosition(position);

            DebugLog.logError("SortAdapter", "getSectionForPosition====" + section);
            DebugLog.logError("SortAdapter", "getPositionForSection====" + section);

            // The header shows only on the first row of its letter. For letters B, B, C, rows 0
            // and 2 match and show B and C. Row 1 finds 0 instead of 1, so it shows the separator
            // line instead.
            if (position == getPositionForSection(section)) {

                viewHolder.tagView.setVisibility(View.VISIBLE);
                viewHolder.lineView.setVisibility(View.GONE);
                viewHolder.tagView.setText(mainList.get(position).getLetters());

            } else {

                viewHolder.tagView.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }


            // isAdd decides which status view appears. Exactly one of addView and addAllView is
            // visible, which matters because holders are reused.
            if (mainList.get(position).isAdd()) {

                viewHolder.addView.setVisibility(View.GONE);
                viewHolder.addAllView.setVisibility(View.VISIBLE);
            } else {

                viewHolder.addAllView.setVisibility(View.GONE);
                viewHolder.addView.setVisibility(View.VISIBLE);
            }

            viewHolder.nameView.setText(mainList.get(position).getName());
            viewHolder.phoneView.setText(mainList.get(position).getPhone());

            // The row tap is wired only if itemListener is set when the row binds, so
            // setItemListener must be called before binding for rows to respond.
            if (itemListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onItemClick(viewHolder.itemView, position,
                                mainList.get(position).getName(),mainList.get(position).getPhone());
                    }
                });
            }


            // The add button always gets a listener and checks callListener when tapped, so that
            // listener can be set at any time.
            viewHolder.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callListener != null) {
                        callListener.onCall(position, mainList.get(position).getName(), mainList.get(position).getPhone());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is zero only when both lists are empty. Otherwise one slot is added for the
        // divider: 3 main rows and 2 extra rows give 6.
        return mainList.size() == 0 && extraList.size() == 0 ? 0 : mainList.size() + 1 + extraList.size();
    }

    //根据不同的位置　来判断不同的布局
    @Override
    public int getItemViewType(int position) {

        return position == mainList.size() ? 1 : position > mainList.size() ? 2 : 0;
    }


    /**
     * 获取该位置首字母的char值
     *
     * @param position
     */
    public int getSectionForPosition(int position) {
        // Takes the first char as it is, without upper-casing. getLetters must be non-empty or
        // charAt throws.
        return mainList.get(position).getLetters().charAt(0);
    }

    /**
     * 获取首字母与索引相同的第一个位置，没有则返回-1
     * @param sectionIndex
     */
    public int getPositionForSection(int sectionIndex) {
        // A linear scan, so each bound main row can check every main entry. It returns -1 when no
        // upper-cased first letter equals the given code.
        for (int i = 0; i < mainList.size(); i++) {
            String sortStr = mainList.get(i).getLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Holder for main rows. tagView is the letter header and lineView is the separator.
     */
    public static class ViewHoldertop extends RecyclerView.ViewHolder {

        TextView tagView;
        TextView nameView;
        TextView addView;
        TextView addAllView;
        TextView phoneView;
        View lineView;

        public ViewHoldertop(View view) {
            super(view);

            tagView = (TextView) view.findViewById(R.id.tag);
            nameView = (TextView) view.findViewById(R.id.tvName);
            addView = (TextView) view.findViewById(R.id.tvAdd);
            addAllView = (TextView) view.findViewById(R.id.tvAlAdd);
            phoneView = (TextView) view.findViewById(R.id.tvPhone);

            lineView = view.findViewById(R.id.lineView);

        }
    }


    /**
     * Holder for the divider. Only the label layout is looked up, because binding only toggles it.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {

        LinearLayout mycustomerLayout;

        public ViewHolder1(View view) {
            super(view);

            mycustomerLayout = (LinearLayout) view.findViewById(R.id.llMycustomer);
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {

        TextView tagView;
        TextView nameView;
        TextView addView;
        TextView addAllView;
        TextView phoneView;
        View lineView;


        public ViewHolder2(View view) {
            super(view);

            tagView = (TextView) view.findViewById(R.id.tag);
            nameView = (TextView) view.findViewById(R.id.tvName);
            addView = (TextView) view.findViewById(R.id.tvAdd);
            addAllView = (TextView) view.findViewById(R.id.tvAlAdd);
            phoneView = (TextView) view.findViewById(R.id.tvPhone);

            lineView = view.findViewById(R.id.lineView);

        }
    }

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, String name, String phoneStr);
    }

    public void setCallListener(OnCallClickListener callListener) {
        this.callListener = callListener;
    }

    public interface OnCallClickListener {
        void onCall(int postion, String name, String phoneStr);
    }


}
