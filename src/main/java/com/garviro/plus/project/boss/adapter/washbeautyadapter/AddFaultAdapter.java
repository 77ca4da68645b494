/*
 * Shows fault names as tappable chips with at most one highlighted. A tap records the chip's
 * layout position and rebinds the whole list so the previous highlight clears. It then passes the
 * tapped fault to the FaultSelectListener.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.graphics.Color;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.beans.FaultsBeam;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AddFaultAdapter extends BaseQuickAdapter<FaultsBeam.DataBean> {
    public AddFaultAdapter(int layoutResId, List<FaultsBeam.DataBean> data) {
        super(layoutResId, data);
    }


    /**
     * -1 matches no layout position, so no chip is highlighted until the first tap.
     */
    private int selectedPosition = -1;


    @Override
    protected void convert(BaseViewHolder helper, FaultsBeam.DataBean item) {
        TextView tvPartsName= (TextView) helper.getView(R.id.tvPartsName);
        tvPartsName.setText(item.getName());
        // The tap is ignored entirely while no listener is set, so the highlight never moves
        // without one.
        tvPartsName.setOnClickListener((view)->{
            if (listener!=null){
                selectedPosition = helper.getLayoutPosition();
                notifyDataSetChanged();
                listener.onFaultSelected(item);
            }
        });
        // The highlighted chip gets white text on shape_blue_blue and the others get #4A90E2 text
        // on shape_blue. Both are set on every bind so recycled views lose stale highlighting.
        if (helper.getLayoutPosition() == selectedPosition) {
            tvPartsName.setBackgroundResource(R.drawable.shape_blue_blue);
            tvPartsName.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvPartsName.setBackgroundResource(R.drawable.shape_blue);
            tvPartsName.setTextColor(Color.parseColor("#4A90E2"));
        }

    }


    public FaultSelectListener listener;

    public void setListener(FaultSelectListener listener) {
        this.listener = listener;
    }

    public interface FaultSelectListener {
        void onFaultSelected(FaultsBeam.DataBean item);
    }
}
