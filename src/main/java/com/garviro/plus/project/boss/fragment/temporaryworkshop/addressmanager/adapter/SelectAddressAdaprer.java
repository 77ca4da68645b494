/*
 * Fills each row of a pick-an-address list with receiver and phone, then the province, city and
 * street, and shows a marker when is_use equals "1". Tapping anywhere in a row hands that row's
 * item to the ItemClickListener set through setListener. With no listener set, the tap is ignored.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.adapter;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.AddManagerBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SelectAddressAdaprer extends BaseQuickAdapter<AddManagerBean.DataBean.ListBean> {
    ItemClickListener listener;

    public SelectAddressAdaprer(int layoutResId, List<AddManagerBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddManagerBean.DataBean.ListBean item) {

        helper.setText(R.id.item_add_name,  item.getReceiver()+" "+item.getReceiver_mobile());
        // Unlike AddManagerAdpter, the area is left out of the displayed address.
        helper.setText(R.id.item_address, item.getProvince()+item.getCity()+item.getAddress());

        if (item.getIs_use().equals("1")){
            helper.getView(R.id.moren).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.moren).setVisibility(View.INVISIBLE);

        }

        // The listener is attached to itemView, the whole row, rather than to a child view.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemSelected(item);
                }
            }
        });
    }
    public interface ItemClickListener{
        void onItemSelected(AddManagerBean.DataBean.ListBean item);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
