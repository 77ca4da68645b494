/*
 * Binds purchased part rows: name with buy count, OE, brand, a quality label, original price, and
 * an image link whose text and colour depend on whether image_info is present. Tapping the link
 * hands image_info to the ImageClickListener set through setImageListener, if one is set.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.DetalisBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class DetailsAdapter extends BaseQuickAdapter<DetalisBean.DataBean.PurchasedPartsBean> {
    public DetailsAdapter(int layoutResId, List<DetalisBean.DataBean.PurchasedPartsBean> data) {
        super(layoutResId, data);
    }
    /**
     * Read when a tap happens, not at bind time, so a listener set after binding still receives
     * clicks.
     */
    DetailsAdapter.ImageClickListener imageListener;
    @Override
    protected void convert(BaseViewHolder helper, final DetalisBean.DataBean.PurchasedPartsBean item) {
        // Name and count are joined with an asterisk, e.g. name "Filter" and buy_num 2 give
        // "Filter*2".
        helper.setText(R.id.item_wei_name,item.getName()+"*"+item.getBuy_num());
        helper.setText(R.id.item_wei_oe,"OE："+item.getOe());
        helper.setText(R.id.item_wei_brand,"品牌："+item.getBrand());
        String quality = item.getQuality();
        // quality must not be null; codes 1, 2 and 3 pick a label, and any other value sets no
        // text.
        if (quality.equals("1")){
            helper.setText(R.id.item_wei_gui,"规格：原厂件");
        }else if (quality.equals("2")){
            helper.setText(R.id.item_wei_gui,"规格：品牌件");
        }else if (quality.equals("3")){
            helper.setText(R.id.item_wei_gui,"规格：无需求");
        }
        helper.setText(R.id.item_ge_valus,"￥"+item.getOriginal_price());
        // Empty or null image_info gives grey "暂无图片" text; anything else gives blue "查看大图".
        if (TextUtils.isEmpty(item.getImage_info())){
            helper.setText(R.id.item_select,"暂无图片");
            helper.setTextColor(R.id.item_select, Color.parseColor("#"+"858488"));
        }else{
            helper.setText(R.id.item_select,"查看大图");
            helper.setTextColor(R.id.item_select, Color.parseColor("#"+"4A90E2"));
        }

        helper.getView(R.id.item_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap still fires when image_info is empty and passes that empty value on.
                if (imageListener!=null){
                    imageListener.onImageClick(item.getImage_info());
                }
            }
        });
    }

    public void setImageListener(DetailsAdapter.ImageClickListener imageListener) {
        this.imageListener = imageListener;
    }

    public interface ImageClickListener{
        void onImageClick(String image_info);
    }
}
