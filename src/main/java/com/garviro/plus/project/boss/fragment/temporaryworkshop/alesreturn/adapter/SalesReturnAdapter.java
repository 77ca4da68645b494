/*
 * Renders each return order as a card with the supplier logo, name and return time, a status
 * label, two action buttons and a nested list of the order's returned parts. The status string
 * decides the labels and whether item_pass_sales and edit_info are visible. Three click targets
 * forward the bound bean to OnSalesReturnActionListener. A new inner adapter is built on every
 * bind, so the parts list is filled from the current item.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean.SalesReturnBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SalesReturnAdapter extends BaseQuickAdapter<SalesReturnBean.DataBean.PurchaseListBean> {


    /**
     * The listener is read when a click happens, not when the row is bound, so one set after
     * binding still gets clicks; while it is null, clicks are ignored.
     */
    OnSalesReturnActionListener listener;

    public SalesReturnAdapter(int layoutResId, List<SalesReturnBean.DataBean.PurchaseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesReturnBean.DataBean.PurchaseListBean item) {

        ImageLoader.getInstance().loadImage(item.getSupplier_logo(), (ImageView)helper.getView(R.id.item_sales_image), true);
        helper.setText(R.id.item_sales_name, item.getSname());
        helper.setText(R.id.item_sales_time, item.getReturn_time());


        //这里设置第二个recyclerview
        RecyclerView contents=(RecyclerView)helper.getView(R.id.contents);


       // Statuses "1" and "2" render the same way, as under review. A value outside 1 to 6 matches
       // no branch and leaves the status text and button visibility from whatever item this holder
       // showed before; status must not be null.
       String status=item.getStatus();
       if(status.equals("1")){

           helper.setText(R.id.text_status,"审核中");
           helper.setText(R.id.item_pass_sales,"取消退货");

           helper.getView(R.id.item_pass_sales).setVisibility(View.VISIBLE);

           helper.getView(R.id.edit_info).setVisibility(View.INVISIBLE);

       }else if(status.equals("2")){

           helper.setText(R.id.text_status,"审核中");
           helper.setText(R.id.item_pass_sales,"取消退货");

           helper.getView(R.id.item_pass_sales).setVisibility(View.VISIBLE);

           helper.getView(R.id.edit_info).setVisibility(View.INVISIBLE);

       }else if(status.equals("3")){

           //待退货，
           //此时需要显示两个button
           helper.setText(R.id.text_status,"待退货");
           helper.setText(R.id.item_pass_sales,"取消退货");
           // Status 3 is the only one that shows both item_pass_sales and edit_info.
           helper.getView(R.id.item_pass_sales).setVisibility(View.VISIBLE);

           helper.getView(R.id.edit_info).setVisibility(View.VISIBLE);

       }else if(status.equals("6")){
           helper.setText(R.id.text_status,"退货中");
           // From here on item_pass_sales reads view details instead of cancel return, but it
           // still fires the same onPassClick, so the listener has to check the bean's status to
           // tell the two actions apart.
           helper.setText(R.id.item_pass_sales,"查看详情");

         helper.getView(R.id.item_pass_sales).setVisibility(View.VISIBLE);

           helper.getView(R.id.edit_info).setVisibility(View.INVISIBLE);

       }else if(status.equals("4")){
           helper.setText(R.id.text_status,"已完成");
           helper.getView(R.id.item_pass_sales).setVisibility(View.VISIBLE);
           helper.setText(R.id.item_pass_sales,"查看详情");
           helper.getView(R.id.edit_info).setVisibility(View.INVISIBLE);
       }
       else if(status.equals("5")){
           // For a completed trade both buttons are hidden, so neither onPassClick nor onEditClick
           // can be reached from this row.
           helper.setText(R.id.text_status,"交易完毕");
           helper.getView(R.id.edit_info).setVisibility(View.INVISIBLE);

           helper.getView(R.id.item_pass_sales).setVisibility(View.INVISIBLE);
       }

        // The layout manager and SalesReturnNextAdapter are replaced on every bind, dropping
        // whatever a recycled holder carried, and are then filled from the item's
        // purchase_parts_return list.
        contents.setLayoutManager(new LinearLayoutManager(mContext));
        SalesReturnNextAdapter adapterNext = new SalesReturnNextAdapter(R.layout.item_sales_return_item, null);
        contents.setAdapter(adapterNext);
        adapterNext.setNewData(item.getPurchase_parts_return());

        helper.getView(R.id.edit_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(listener!=null){

                    listener.onEditClick(item);

                }

            }
        });

        helper.getView(R.id.item_pass_sales).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener!=null){

                    listener.onPassClick(item);

                }


            }
        });

        // item_sales_re is the card-wide target and calls onItemClick whatever the status.
        helper.getView(R.id.item_sales_re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(listener!=null){

                    listener.onItemClick(item);
                    
                }


            }
        });

        

    }

    public void setListener(OnSalesReturnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the bean that was bound to the tapped row, captured when convert ran.
     */
    public interface OnSalesReturnActionListener{

        void onItemClick(SalesReturnBean.DataBean.PurchaseListBean bean);

        void onPassClick(SalesReturnBean.DataBean.PurchaseListBean bean);

        void onEditClick(SalesReturnBean.DataBean.PurchaseListBean bean);

    }
}
