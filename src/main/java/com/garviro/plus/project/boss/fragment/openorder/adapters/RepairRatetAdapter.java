/*
 * Shows a customer's past repair records, each with its arrival date and a nested list of repair
 * subjects, and each subject nests a list of its parts. Each subject's checkbox reports to the
 * shared RepairItemListener: checking calls onPriceChanged and unchecking calls onNameChanged,
 * both with the subject and its order code. Checked state survives rebinding because
 * checkedSubjects, owned by the outer adapter, keeps one map per order code from subject id to
 * CheckBox. Every SubjectAdapter built for that order shares that map. SubPartsAdapter sets each
 * part's pay type to the rework string as it binds it.
 */
package com.garviro.plus.project.boss.fragment.openorder.adapters;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.RepairRatetBean;
import com.garviro.plus.project.boss.fragment.openorder.listener.RepairItemListener;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class RepairRatetAdapter extends BaseQuickAdapter<RepairRatetBean.DataBean.ListBean> {

    private RepairItemListener listener;
    /**
     * Maps an adapter position to that row's car_color view. Each position is stored on its first
     * bind only.
     */
    private HashMap<Integer, TextView> carColorViews = new HashMap<>();
    /**
     * The key is an order code and the value maps subject ids to their CheckBox. A subject id
     * being present is what marks it as checked.
     */
    private HashMap<String, HashMap<String, CheckBox>> checkedSubjects = new HashMap<>();


    public RepairRatetAdapter(int layoutResId, List<RepairRatetBean.DataBean.ListBean> data, RepairItemListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairRatetBean.DataBean.ListBean item) {
        if (!carColorViews.containsKey(helper.getAdapterPosition()))
            carColorViews.put(helper.getAdapterPosition(), helper.getView(R.id.car_color));

        helper.setText(R.id.finish_date, item.getFinish_date() + " 到店");

        RecyclerView recyclerView = helper.getView(R.id.repair_item_son);

        // Only the last record shows repair_item_son_view.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.repair_item_son_view).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.repair_item_son_view).setVisibility(View.GONE);
        }

        // The first record hides line_view with INVISIBLE, which keeps its space in the layout.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.line_view).setVisibility(View.INVISIBLE);

        } else {
            helper.getView(R.id.line_view).setVisibility(View.VISIBLE);
        }
        // A record with a null or empty subject list hides its nested list. The blue_line call
        // applies only to the last record.
        if (item.getSub() == null || item.getSub().size() <= 0) {
            if (helper.getAdapterPosition() == getData().size() - 1) {

                helper.a(R.id.blue_line, false);

            }
            recyclerView.setVisibility(View.GONE);

        } else {
            helper.a(R.id.blue_line, true);
            recyclerView.setVisibility(View.VISIBLE);
            // A new SubjectAdapter is built on every bind, taking this record's order code and the
            // shared listener.
            SubjectAdapter adapter = new SubjectAdapter(R.layout.item_yy_repair_son, item.getSub(), item.getOrdercode(), listener);

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);

            // This replaces the vertical manager set above. Its canScrollVertically returning
            // false, together with nested scrolling being off, lets the outer list do all the
            // scrolling.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            if (helper.getAdapterPosition() == getData().size() - 1) {

                helper.a(R.id.blue_line, false);

            }
        }
    }

    class SubjectAdapter extends BaseQuickAdapter<RepairRatetBean.DataBean.ListBean.SubBean> {
        private String orderCode;
        private RepairItemListener listener;
        private HashMap<String, CheckBox> checkBoxes = new HashMap<>();

        public SubjectAdapter(int layoutResId, List<RepairRatetBean.DataBean.ListBean.SubBean> data, String orderCode, RepairItemListener listener) {
            super(layoutResId, data);
            this.orderCode = orderCode;
            this.listener = listener;
            // The first adapter for an order code registers its own empty map, and later adapters
            // adopt the stored one. Checks made before a rebind are therefore found again.
            if (!checkedSubjects.containsKey(orderCode))
                checkedSubjects.put(orderCode, checkBoxes);
            checkBoxes = checkedSubjects.get(orderCode);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RepairRatetBean.DataBean.ListBean.SubBean item) {
            helper.setText(R.id.subject, item.getSubject());
            helper.setText(R.id.fee, "工时费：" + item.getFee());
            helper.setText(R.id.hour, "工时：" + item.getHour());
            final CheckBox checkBox = helper.getView(R.id.select_subject);
            // The listener is cleared before setChecked so that restoring state on a recycled view
            // neither fires callbacks nor edits the map.
            checkBox.setOnCheckedChangeListener(null);
            if (checkBoxes.containsKey(item.getId()))
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);

            Drawable checkIcon = mContext.getResources().getDrawable(R.drawable.selector_check);
            // setCompoundDrawables draws only within the drawable's bounds, so the bounds are
            // fixed here at 55 by 55 pixels.
            checkIcon.setBounds(0, 0, 55, 55);
            checkBox.setCompoundDrawables(checkIcon, null, null, null);

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The shared map is updated before the listener is told, so the listener
                    // already sees the new state.
                    if (isChecked) {
                        checkBoxes.put(item.getId(), checkBox);
                        listener.onPriceChanged(item, orderCode);
                    } else {
                        checkBoxes.remove(item.getId());
                        listener.onNameChanged(item, orderCode);
                    }
                }
            });
            // getParts must not be null here. A non-empty list gets its own nested
            // SubPartsAdapter, built the same way as the subject list.
            if (item.getParts().size() > 0) {
                helper.a(R.id.repair_item_layout, true);
                helper.a(R.id.repair_item_son_line, false);
                RecyclerView sonRecyclerView = helper.getView(R.id.repair_item_son_son);
                SubPartsAdapter adapter = new SubPartsAdapter(R.layout.item_yy_repair_son_son, item.getParts());

                sonRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
                sonRecyclerView.setHasFixedSize(true);
                sonRecyclerView.setNestedScrollingEnabled(false);
                sonRecyclerView.setAdapter(adapter);

                sonRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            } else {
                helper.a(R.id.repair_item_son_line, true);
                helper.a(R.id.repair_item_layout, false);
                // For the last subject of an empty-parts branch, the son line is switched the
                // other way.
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.a(R.id.repair_item_son_line, false);
                }
            }
        }
    }


    class SubPartsAdapter extends BaseQuickAdapter<RepairRatetBean.DataBean.ListBean.SubBean.PartsBean> {

        public SubPartsAdapter(int layoutResId, List<RepairRatetBean.DataBean.ListBean.SubBean.PartsBean> dataList) {
            super(layoutResId, dataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, RepairRatetBean.DataBean.ListBean.SubBean.PartsBean item) {

            // Every bind overwrites the part's pay type with the rework string in the shared data
            // list, not just in the view.
            item.setPay_type("返修");
            // Parts are numbered from their position plus one, for example "1、" followed by the
            // name.
            helper.setText(R.id.subject_son_text, helper.getAdapterPosition() + 1 + "、" + item.getCname());
            helper.setText(R.id.subject_son_num, "*" + item.getCount());
            helper.setText(R.id.subject_son_code, "单价：" + item.getFee());

        }
    }

}
