/*
 * Binds each quoted part of one supplier to a row showing its name, OE number, brand, demanded
 * quantity and price. Each row also has a checkbox that selects the part and minus and plus
 * buttons that change its quantity. Selection and quantity changes are posted as
 * EventBusPartsSelectBean events on the default EventBus, each carrying both part fields and
 * supplier fields. The checked state and shown quantity are restored on every bind from the
 * fragment passed to setFragment. That fragment must be set before the first bind, and setSupplier
 * must be called before any event is sent. Optional listeners report image taps and quantity
 * changes.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPartsSelectBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeAccPriceBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.QuotePriceFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuoteSupplierLastAdapter extends BaseQuickAdapter<TakeAccPriceBean.DataBean.SupplierListBean.QuotedPartsBean> {
    /**
     * Read on every bind to restore the checkbox state and the selected quantity, so it must not
     * be null when convert runs.
     */
    private QuotePriceFragment quotePriceFragment;
    /**
     * Its fields are copied into every event sent by sendQuoteEvent, so a null supplier makes that
     * method throw once a user checks a box or changes a selected quantity.
     */
    private TakeAccPriceBean.DataBean.SupplierListBean supplier;
    public void setSupplier(TakeAccPriceBean.DataBean.SupplierListBean supplier) {
        this.supplier = supplier;
    }
    public void setFragment(QuotePriceFragment quotePriceFragment) {
        this.quotePriceFragment = quotePriceFragment;
    }
    public QuoteSupplierLastAdapter(int layoutResId, List<TakeAccPriceBean.DataBean.SupplierListBean.QuotedPartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TakeAccPriceBean.DataBean.SupplierListBean.QuotedPartsBean bean) {
        holder.setText(R.id.quo_item_name, bean.getName());
        holder.setText(R.id.quo_item_ding, "OE号：" + bean.getOe());
        holder.setText(R.id.quo_itempin, "品牌：" + bean.getBrand());
        holder.setText(R.id.quo_item_gui, "需求数量：" + bean.getNum());
        holder.setText(R.id.quo_item_num, "￥" + bean.getPrice());
        // The box starts from the part's own num. For a selected part it is overwritten further
        // down with the quantity the fragment holds.
        holder.setText(R.id.edtFee, bean.getNum()+"");
        
        // 设置图片查看状态
        if(TextUtils.isEmpty(bean.getImage())){
            holder.setText(R.id.quo_item_select, "暂无图片");
            holder.setTextColor(R.id.quo_item_select, Color.parseColor("#858488"));
        }else{
            holder.setText(R.id.quo_item_select, "查看大图");
            holder.setTextColor(R.id.quo_item_select, Color.parseColor("#4A90E2"));
        }
        
        // 图片点击事件
        holder.getView(R.id.quo_item_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image string is passed as it is, even when empty, and the label then reads
                // as having no image.
                if (imageListener != null) {
                    imageListener.onImageClick(bean.getImage());
                }
            }
        });

        // 设置CheckBox监听
        final CheckBox box = holder.getView(R.id.quo_item_image);
        // The listener is attached before setChecked is called below, so restoring the state of a
        // recycled row also fires it. The background swap must run on those calls, while the
        // isPressed check keeps them from sending events.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    box.setBackgroundResource(R.drawable.ic_check_single_true);
                } else {
                    box.setBackgroundResource(R.drawable.ic_check_single);
                }

                // 只有用户触摸时才处理
                if (!box.isPressed()) {
                    return;
                }

                String num = ((EditText) holder.getView(R.id.edtFee)).getText().toString();
                // Checking sends code 0 and unchecking sends code 1, each with the quantity
                // currently typed in the box.
                sendQuoteEvent(isChecked ? 0 : 1, num, bean);
            }
        });
        // This list is fetched at bind time, and the minus and plus listeners below use it to
        // decide whether to send an event.
        ArrayList<String> selectedIds = quotePriceFragment.getSelectedIds();
        int i = selectedIds.size();
        if (i > 0 && selectedIds.contains(bean.getId())) {
            box.setChecked(true);
            // For a selected part, the fragment's stored quantity replaces the bean's num in the
            // box. getSelectedPartsById must hold an entry for every selected id, or get returns
            // null and getNum throws.
            String num = quotePriceFragment.getSelectedPartsById().get(bean.getId()).getNum();
            holder.setText(R.id.edtFee, num);
        } else {
            box.setChecked(false);
        }

        // 减号点击事件
        holder.getView(R.id.tvMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box counts from the bean's num. parseInt throws NumberFormatException if
                // num is not an integer.
                String shown = ((EditText) holder.getView(R.id.edtFee)).getText().toString();
                int num = Integer.parseInt(TextUtils.isEmpty(shown) ? bean.getNum() : shown);
                // A value of 1 or less, including a typed 0 or a negative, is reset to 1 with a
                // toast. In that case no event is sent and the quantity listener is not called.
                if (num <= 1) {
                    ToastUtil2.showToast(mContext, "商品数量不能少于1");
                    holder.setText(R.id.edtFee, "1");
                    bean.setNum("1");
                } else {
                    // Example: a box showing 3 becomes 2, the bean's num is set to "2", and a
                    // selected part then sends code 3 with "2".
                    num = num - 1;
                    holder.setText(R.id.edtFee, num+"");
                    bean.setNum(num + "");
                    if (selectedIds.size() > 0 && selectedIds.contains(bean.getId())) {
                        // The number is read back from the box that was just set rather than
                        // reusing num, so the event carries exactly the text on screen.
                        String numText = ((EditText) holder.getView(R.id.edtFee)).getText().toString();
                        sendQuoteEvent(3, numText, bean);
                    }
                    // 通知数量变化
                    if (quantityListener != null) {
                        quantityListener.onQuantityChanged(bean);
                    }
                }
            }
        });

        // 加号点击事件
        holder.getView(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shown = ((EditText) holder.getView(R.id.edtFee)).getText().toString();
                // Example: with an empty box and a bean num of "4", the new value is 5. A selected
                // part then sends code 2 with "5". There is no upper limit here.
                int num = Integer.parseInt(TextUtils.isEmpty(shown) ? bean.getNum() : shown) + 1;
                holder.setText(R.id.edtFee, num+"");
                bean.setNum(num + "");
                if (selectedIds.size() > 0 && selectedIds.contains(bean.getId())) {
                    String numText = ((EditText) holder.getView(R.id.edtFee)).getText().toString();
                    sendQuoteEvent(2, numText, bean);
                }
                // 通知数量变化
                if (quantityListener != null) {
                    quantityListener.onQuantityChanged(bean);
                }
            }
        });
        
        // 最后一项隐藏
        if (holder.getLayoutPosition() == mData.size() - 1) {
            holder.getView(R.id.text).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.text).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发送报价事件
     */
    private void sendQuoteEvent(int code, String num, TakeAccPriceBean.DataBean.SupplierListBean.QuotedPartsBean bean) {
        // Builds one event from the part and the current supplier. An empty quantity is sent as
        // "0", and remark and quality are always null. Codes used in this class are 0 for check, 1
        // for uncheck, 2 for plus and 3 for minus.
        EventBusPartsSelectBean eventBean = new EventBusPartsSelectBean();
        eventBean.setCode(code);
        eventBean.setId(bean.getId());
        eventBean.setInquiry_parts_id(bean.getInquiry_parts_id());
        eventBean.setPrice(bean.getPrice());
        eventBean.setNum(TextUtils.isEmpty(num) ? "0" : num);
        eventBean.setImage(bean.getImage());
        eventBean.setIs_common(supplier.getIs_common());
        eventBean.setMobile(supplier.getMobile());
        eventBean.setName(bean.getName());
        eventBean.setNew_quote(bean.getNew_quote());
        eventBean.setOe(bean.getOe());
        eventBean.setQuote_code(bean.getQuote_code());
        eventBean.setQuote_time(bean.getQuote_time());
        eventBean.setStatus(bean.getStatus());
        eventBean.setSupplier_id(bean.getSupplier_id());
        eventBean.setBrand(bean.getBrand());
        eventBean.setSupplier_code(supplier.getSupplier_code());
        eventBean.setReturn_policy(supplier.getReturn_policy());
        eventBean.setCash_type(supplier.getCash_type());
        eventBean.setSupplier_name(supplier.getSupplier_name());
        eventBean.setRemark(null);
        eventBean.setQuality(null);
        eventBean.setSupplier_avatar(supplier.getSupplier_avatar());
        eventBean.setI_code(bean.getI_code());
        // Posted from inside the click handler. Which thread each subscriber runs on is set by
        // that subscriber's EventBus thread mode.
        EventBus.getDefault().post(eventBean);
    }

    // 用于通知数量变化的接口
    public interface OnQuantityChangeListener {
        void onQuantityChanged(TakeAccPriceBean.DataBean.SupplierListBean.QuotedPartsBean bean);
    }

    /**
     * Optional. It is called after each plus, and after each minus that leaves the count above 1,
     * and it receives the bean already holding the new num.
     */
    OnQuantityChangeListener quantityListener;
    
    public void setQuantityListener(OnQuantityChangeListener listener) {
        this.quantityListener = listener;
    }
    
    // 用于处理图片查看的接口
    public interface OnImageClickListener {
        void onImageClick(String imageUrl);
    }
    
    /**
     * Optional. It receives the part's image string on every tap of the image label, whether or
     * not that string is empty.
     */
    OnImageClickListener imageListener;
    
    public void setImageListener(OnImageClickListener listener) {
        this.imageListener = listener;
    }
}
