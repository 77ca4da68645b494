/*
 * Shows one supplier's quote for a single part: name, OE, brand, spec, price, an editable
 * quantity, a picture link and a selection checkbox. QuotePartsFirstAdapter sets the enclosing
 * part and the shared QuotePriceFragment before any data arrives. Each bind reads the fragment's
 * selected ids to restore the checkbox and the quantity. User taps on the checkbox and on the
 * minus and plus buttons go through sendSelection, which posts an EventBusPartsSelectBean on the
 * default EventBus. Picture taps go to SupplierImageListener.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import org.greenrobot.eventbus.EventBus;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPartsSelectBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeAccPriceBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.QuotePriceFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuotePartsLastAdapter extends BaseQuickAdapter<TakeAccPriceBean.DataBean.PartsListBean.SuppliersBean> {
    /**
     * The part these supplier quotes belong to; sendSelection reads remark, quality and i_code
     * from it, so it must be set before any event is sent.
     */
    private TakeAccPriceBean.DataBean.PartsListBean partsBean;
    private QuotePriceFragment fragment;

    public void setPartsBean(TakeAccPriceBean.DataBean.PartsListBean partsBean) {
        this.partsBean = partsBean;
    }

    public void setFragment(QuotePriceFragment fragment) {
        this.fragment = fragment;
    }

    public QuotePartsLastAdapter(int layoutResId, List<TakeAccPriceBean.DataBean.PartsListBean.SuppliersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final TakeAccPriceBean.DataBean.PartsListBean.SuppliersBean item) {
        baseViewHolder.setText(R.id.quo_item_name, item.getSupplier_name());
        baseViewHolder.setText(R.id.quo_item_ding, "OE号：" + item.getOe());
        baseViewHolder.setText(R.id.quo_itempin, "品牌：" + item.getBrand());
        baseViewHolder.setText(R.id.quo_item_gui, "规格：" + item.getQuote_code());
        baseViewHolder.setText(R.id.quo_item_num, "￥" + item.getPrice());
        baseViewHolder.setText(R.id.edtFee, "" + item.getNum());
        // A null or empty image picks the grey no-picture label and any other value the blue
        // view-picture label; the click handler below is attached in both cases.
        if (TextUtils.isEmpty(item.getImage())) {
            baseViewHolder.setText(R.id.quo_item_select, "暂无图片");
            baseViewHolder.setTextColor(R.id.quo_item_select, Color.parseColor("#858488"));
        } else {
            baseViewHolder.setText(R.id.quo_item_select, "查看大图");
            baseViewHolder.setTextColor(R.id.quo_item_select, Color.parseColor("#4A90E2"));
        }
        baseViewHolder.getView(R.id.quo_item_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(item.getImage());
                }

            }
        });
        final CheckBox box = baseViewHolder.getView(R.id.quo_item_image);
        // The listener is attached before setChecked runs further down, so restoring the state
        // during binding also triggers it, which keeps the background drawable in step with the
        // restored state.
        box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                box.setBackgroundResource(R.drawable.ic_check_single_true);
            } else {
                box.setBackgroundResource(R.drawable.ic_check_single);

            }

            // isPressed is true only while the user is touching the box, so the setChecked calls
            // made during binding change the drawable without posting an event. A user check sends
            // code 0 and an uncheck sends code 1, together with the quantity currently in the
            // field.
            if (box.isPressed()) {
                String num = ((EditText) baseViewHolder.getView(R.id.edtFee)).getText().toString();
                sendSelection(isChecked ? 0 : 1, num, item);
            }
        });

        // fragment must be set before binding. A supplier whose id is among the selected ids is
        // shown checked, with the quantity stored for it in getSelectedPartsById, which must then
        // hold that id. Otherwise the box is cleared and the item's own num stays in the field.
        ArrayList partsIds = fragment.getSelectedIds();
        if (partsIds.size() > 0 && partsIds.contains(item.getId())) {
            box.setChecked(true);
            baseViewHolder.setText(R.id.edtFee, fragment.getSelectedPartsById().get(item.getId()).getNum());
        } else {
            box.setChecked(false);
        }


        baseViewHolder.getView(R.id.tvMinus).setOnClickListener(v -> {

            String shown = ((EditText) baseViewHolder.getView(R.id.edtFee)).getText().toString();
            // An empty field falls back to the item's stored num, and Integer.parseInt throws on
            // anything that is not a whole number. Example: a shown 3 becomes 2, is written to
            // both the field and the item, and is posted with code 3 if the supplier is selected.
            // A shown 1 or less is reset to 1 with a toast and posts nothing.
            int num = Integer.parseInt(TextUtils.isEmpty(shown) ? item.getNum() : shown);
            if (num <= 1) {
                ToastUtil2.showToast(mContext, "商品数量不能少于1");
                baseViewHolder.setText(R.id.edtFee, "1");
                item.setNum("1");
            } else {
                int newNum = num - 1;
                baseViewHolder.setText(R.id.edtFee, "" + newNum);
                item.setNum("" + newNum);
                if (partsIds.size() > 0 && partsIds.contains(item.getId())) {
                    sendSelection(3, ((EditText) baseViewHolder.getView(R.id.edtFee)).getText().toString(), item);
                }
            }
        });
        baseViewHolder.getView(R.id.tvPlus).setOnClickListener(v -> {
            String shown = ((EditText) baseViewHolder.getView(R.id.edtFee)).getText().toString();
            // Parses the same way as minus but has no upper limit: a shown 4 becomes 5, and only a
            // selected supplier posts it, with code 2.
            int num = Integer.parseInt(TextUtils.isEmpty(shown) ? item.getNum() : shown);
            int newNum = num + 1;
            baseViewHolder.setText(R.id.edtFee, "" + newNum);
            item.setNum("" + newNum);
            if (partsIds.size() > 0 && partsIds.contains(item.getId())) {
                sendSelection(2, ((EditText) baseViewHolder.getView(R.id.edtFee)).getText().toString(), item);
            }

        });


        // Only the last supplier row hides the divider view.
        if (baseViewHolder.getLayoutPosition() == mData.size() - 1) {
            baseViewHolder.getView(R.id.text).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.text).setVisibility(View.VISIBLE);
        }
    }

    private void sendSelection(int code, String num, TakeAccPriceBean.DataBean.PartsListBean.SuppliersBean partsbean) {
//         0选中
//         1取消
//         3减少
//         2添加
        EventBusPartsSelectBean selectBean = new EventBusPartsSelectBean();
        selectBean.setCode(code);
        selectBean.setId(partsbean.getId());
        selectBean.setInquiry_parts_id(partsbean.getInquiry_parts_id());
        selectBean.setPrice(partsbean.getPrice());
        // An empty quantity is sent as 0.
        selectBean.setNum(TextUtils.isEmpty(num) ? "0" : num);
        selectBean.setImage(partsbean.getImage());
        selectBean.setIs_common(partsbean.getIs_common());
        selectBean.setMobile(partsbean.getMobile());
        selectBean.setName(partsbean.getName());
        selectBean.setNew_quote(partsbean.getNew_quote());
        selectBean.setOe(partsbean.getOe());
        selectBean.setQuote_code(partsbean.getQuote_code());
        selectBean.setQuote_time(partsbean.getQuote_time());
        selectBean.setStatus(partsbean.getStatus());
        selectBean.setSupplier_id(partsbean.getSupplier_id());
        selectBean.setBrand(partsbean.getBrand());
        //供应商
        selectBean.setReturn_policy(null);
        selectBean.setCash_type(null);
        selectBean.setSupplier_code(null);
        // Remark, quality and i_code come from the enclosing part (partsBean), not from the
        // supplier quote (partsbean) that supplies the other fields.
        selectBean.setRemark(partsBean.getRemark());
        selectBean.setQuality(partsBean.getQuality());
        selectBean.setSupplier_name(partsbean.getSupplier_name());
        selectBean.setSupplier_avatar(null);
        selectBean.setI_code(partsBean.getI_code());
        EventBus.getDefault().post(selectBean);
    }

    SupplierImageListener listener;

    public interface SupplierImageListener {
        void onImageClick(String imageUrl);
    }

    public void setListener(SupplierImageListener listener) {
        this.listener = listener;
    }

}
