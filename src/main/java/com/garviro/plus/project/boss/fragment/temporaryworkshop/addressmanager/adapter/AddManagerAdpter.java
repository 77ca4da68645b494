/*
 * Fills each address row with the receiver and phone joined by a space, the province, city, area
 * and street run together with no separator, and a marker shown only when is_use equals "1". Taps
 * on a row's edit and delete views go to the one ActionListener held in listener. Until
 * setListener is called, those taps do nothing.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.adapter;

import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean.AddManagerBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class AddManagerAdpter  extends BaseQuickAdapter<AddManagerBean.DataBean.ListBean> {
    ActionListener listener;

    public AddManagerAdpter(int layoutResId, List<AddManagerBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddManagerBean.DataBean.ListBean item) {

        helper.setText(R.id.item_add_name,  item.getReceiver()+" "+item.getReceiver_mobile());
        helper.setText(R.id.item_address, item.getProvince()+item.getCity()+item.getArea()+item.getAddress());

        // INVISIBLE rather than GONE keeps the marker's space reserved, so rows have the same
        // layout whether or not they are marked.
        if (item.getIs_use().equals("1")){
            helper.getView(R.id.moren).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.moren).setVisibility(View.INVISIBLE);

        }
        TextView  edit=(TextView)helper.getView(R.id.edit);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // The area is dropped here. Province and city reach onEdit as one joined
                    // string, and the street comes separately, so "A" and "B" arrive as "AB".
                    listener.onEdit(item.getReceiver(),item.getReceiver_mobile(),item.getAddr_id(),item.getProvince()+item.getCity(),item.getAddress(),item.getIs_use());
                }
            }
        });

        helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Delete passes the whole row item rather than separate fields.
                    listener.onDelete(item);
                }
            }
        });
    }
    public  interface ActionListener{
        public void onEdit(String name,String mobile,String addre_id,String city,String address,String is_use);
        public void onDelete(AddManagerBean.DataBean.ListBean item);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
