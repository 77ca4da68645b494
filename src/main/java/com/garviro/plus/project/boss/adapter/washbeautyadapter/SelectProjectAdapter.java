/*
 * Lists wash and beauty items in two modes. In select mode, the check image and a row tap toggle
 * the item in a map keyed by item id and hand the whole map to ProjectSelectListener. In edit
 * mode, a delete button and an arrow appear instead of the check image, and a row tap goes to
 * onEditItemClick. setEditMode only stores the flag, so the caller must refresh the list before
 * rows redraw in the new mode.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.WashBeautyProjectBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SelectProjectAdapter extends BaseQuickAdapter<WashBeautyProjectBean.DataBean.ListBean> {

    private boolean editMode = false;
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
    /**
     * Selection is keyed by id rather than position, so it survives scrolling and rebinding; the
     * same map instance is passed to the listener on every change.
     */
    private HashMap<String, WashBeautyProjectBean.DataBean.ListBean> selectedItems = new HashMap<>();


    public SelectProjectAdapter(int layoutResId, List<WashBeautyProjectBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WashBeautyProjectBean.DataBean.ListBean item) {
        ImageView ivItemSelect = helper.getView(R.id.ivItemSelect);
        ImageView ivRightArrow = helper.getView(R.id.ivRightArrow);
        helper.setText(R.id.tvItemProjName, item.getName());
        helper.setText(R.id.tvItemProjPrice, item.getFee());
        LinearLayout llDelProj = helper.getView(R.id.llDelProj);
        llDelProj.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ivRightArrow.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        ivItemSelect.setVisibility(!editMode ? View.VISIBLE : View.GONE);
        // Rebinding a selected id replaces its stored entry with the current bean, so after the
        // data is reloaded the map holds the latest object for each id.
        if (selectedItems.containsKey(item.getId())) {
            selectedItems.put(item.getId(), item);
            ivItemSelect.setImageResource(R.drawable.ic_jsc_checked_right);
        } else {
            ivItemSelect.setImageResource(R.drawable.ic_jsc_checked_white);
        }
        // The row is redrawn with the new check icon only when a listener is set, because
        // notifyItemChanged sits inside that check.
        ivItemSelect.setOnClickListener(v -> {
            if (selectedItems.containsKey(item.getId())) {
                selectedItems.remove(item.getId());
            } else {
                selectedItems.put(item.getId(), item);
            }
            if (listener != null) {
                listener.onSelectionChanged(selectedItems);
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
        llDelProj.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(item);
            }
        });
        // In select mode a row tap toggles exactly as the check image does; in edit mode it leaves
        // the selection untouched and only reports the item.
        helper.convertView.setOnClickListener(v -> {
            if (!editMode) {
                if (selectedItems.containsKey(item.getId())) {
                    selectedItems.remove(item.getId());
                } else {
                    selectedItems.put(item.getId(), item);
                }
                if (listener != null) {
                    listener.onSelectionChanged(selectedItems);
                    notifyItemChanged(helper.getLayoutPosition());
                }
            } else {
                if (listener != null) {
                    listener.onEditItemClick(item);
                }
            }
        });
    }

    public ProjectSelectListener listener;
    public void setListener(ProjectSelectListener listener) {
        this.listener = listener;
    }
    public interface ProjectSelectListener {
        void onSelectionChanged(HashMap<String, WashBeautyProjectBean.DataBean.ListBean> selectedItems);
        void onDeleteClick(WashBeautyProjectBean.DataBean.ListBean item);
        void onEditItemClick(WashBeautyProjectBean.DataBean.ListBean item);
    }

}
