/*
 * Shows one supplier card on the quote page: supplier name, quote time, return policy, delivery
 * method read from a JSON field, remark, not-quoted count and a badge for a new quote. Each bind
 * builds two nested lists: a QuoteSupplierLastAdapter for the parts this supplier quoted and a
 * QuoteNotSupplierAdapter for the parts it did not. The shared QuotePriceFragment and the supplier
 * go to the first list. Image clicks from the quoted list are forwarded to ImageListener and
 * quantity changes to SupplierSelectListener. Taps on the card header and on the not-quoted header
 * expand or collapse these lists.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeAccPriceBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment.QuotePriceFragment;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuoteSupplierFirstAdapter extends BaseQuickAdapter<TakeAccPriceBean.DataBean.SupplierListBean> {

    private QuotePriceFragment fragment;
    /**
     * A field shared by all rows that holds the send_type last parsed during a bind.
     */
    private String sendType;

    public void setFragment(QuotePriceFragment fragment) {
        this.fragment = fragment;
    }

    public QuoteSupplierFirstAdapter(int layoutResId, List<TakeAccPriceBean.DataBean.SupplierListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final TakeAccPriceBean.DataBean.SupplierListBean item) {
        holder.setText(R.id.quo_name, item.getSupplier_name());
        holder.setText(R.id.oe_number, "报价时间：" + item.getQuote_time());
        String return_policy = item.getReturn_policy();
        // return_policy must not be null. Only 1 and 2 set the return-policy text; any other value
        // leaves the view's text as it was.
        if (return_policy.equals("1")) {
            holder.setText(R.id.tui_zheng, "退货政策：7天不影响二次销售包退");
        } else if (return_policy.equals("2")) {
            holder.setText(R.id.tui_zheng, "退货政：线下商议");
        }
        holder.setText(R.id.wei_number, "未报价配件：" + item.getNot_quoted_count());


        String send_type_fee = item.getSend_type_fee();
        try {
            // send_type_fee is read as a JSON object string, and its send_type key picks the
            // delivery label, with 1 and 2 as the only handled values.
            JSONObject jsonObject = new JSONObject(send_type_fee);
            sendType = jsonObject.getString("send_type");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (sendType.equals("1")) {
            holder.setText(R.id.pei_song, "配送方式：自助配送");
        } else if (sendType.equals("2")) {
            holder.setText(R.id.pei_song, "配送方式：物流");
        }
        holder.setText(R.id.re_bei, "备注：" + item.getRemark());
        RecyclerView recyclerView = holder.getView(R.id.contents);
        // Each card has two lists: contents holds the quoted parts and content holds the
        // not-quoted parts.
        RecyclerView recyclerView1 = holder.getView(R.id.content);


        final RelativeLayout centerLayout = holder.getView(R.id.re_center);
        RelativeLayout viewById = holder.getView(R.id.re_vin);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The fragment and the supplier are handed to the nested adapter before setNewData
        // supplies the quoted parts.
        QuoteSupplierLastAdapter quotePartsLastAdapter = new QuoteSupplierLastAdapter(R.layout.item_two_quo, null);
        quotePartsLastAdapter.setFragment(fragment);
        quotePartsLastAdapter.setSupplier(item);

        recyclerView.setAdapter(quotePartsLastAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        quotePartsLastAdapter.setNewData(item.getQuoted_parts());
        quotePartsLastAdapter.setImageListener(new QuoteSupplierLastAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(String imageUrl) {
                if (imageListener != null) {
                    imageListener.onImageClick(imageUrl);
                }
            }
        });

        ImageView image = holder.getView(R.id.image);
        // The badge shows only when new_quote is exactly 1.
        if (item.getNew_quote() == 1) {
            image.setImageResource(R.drawable.group_three);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        QuoteNotSupplierAdapter quoteNotSupplierAdapter = new QuoteNotSupplierAdapter(R.layout.item_quote_three_next, null);
        recyclerView1.setAdapter(quoteNotSupplierAdapter);
        quoteNotSupplierAdapter.setNewData(item.getNot_quoted_parts());

        // A quantity change on any quoted part reports the whole supplier item, not the part that
        // changed.
        quotePartsLastAdapter.setQuantityListener(new QuoteSupplierLastAdapter.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(TakeAccPriceBean.DataBean.SupplierListBean.QuotedPartsBean size) {
                if (listener != null) {
                    listener.onSupplierSelected(item);
                }
            }
        });


        // Sets the starting state. A supplier with no not-quoted parts hides that header and its
        // list and gets the down arrow; otherwise both show with the up arrow. getNot_quoted_parts
        // must not be null.
        if (item.getNot_quoted_parts().size() == 0) {
            holder.getView(R.id.re_vin).setVisibility(View.GONE);
            holder.getView(R.id.content).setVisibility(View.GONE);
            holder.getView(R.id.quo_n).setBackgroundResource(R.drawable.next_bottm);
        } else {
            holder.getView(R.id.re_vin).setVisibility(View.VISIBLE);
            holder.getView(R.id.content).setVisibility(View.VISIBLE);
            holder.getView(R.id.quo_n).setBackgroundResource(R.drawable.next_top);
        }
        centerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quoted list's visibility decides which way the tap goes. Collapsing hides
                // both lists and the not-quoted header and shows the return-policy, delivery and
                // remark lines. Expanding does the reverse, but brings back the not-quoted header
                // and list only when the supplier has at least one not-quoted part, the same rule
                // as the starting state.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    holder.getView(R.id.quo_top).setBackgroundResource(R.drawable.next_bottm);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView1.setVisibility(View.GONE);
                    holder.getView(R.id.tui_zheng).setVisibility(View.VISIBLE);
                    holder.getView(R.id.pei_song).setVisibility(View.VISIBLE);
                    holder.getView(R.id.re_bei).setVisibility(View.VISIBLE);
                    holder.getView(R.id.re_vin).setVisibility(View.GONE);

                    centerLayout.setBackgroundResource(R.drawable.shape_re_vf);
                } else {
                    holder.getView(R.id.quo_top).setBackgroundResource(R.drawable.next_top);
                    recyclerView.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tui_zheng).setVisibility(View.GONE);
                    holder.getView(R.id.pei_song).setVisibility(View.GONE);
                    holder.getView(R.id.re_bei).setVisibility(View.GONE);
                    holder.getView(R.id.quo_n).setBackgroundResource(R.drawable.next_top);

                    centerLayout.setBackgroundResource(R.drawable.shape_bg);
                    if (item.getNot_quoted_parts().size() == 0) {
                        holder.getView(R.id.re_vin).setVisibility(View.GONE);
                        holder.getView(R.id.content).setVisibility(View.GONE);

                    } else {
                        holder.getView(R.id.re_vin).setVisibility(View.VISIBLE);
                        holder.getView(R.id.content).setVisibility(View.VISIBLE);

                    }
                }
            }
        });

        // Toggles only the not-quoted list, based on this row's current list visibility.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holder.getView(R.id.content).getVisibility() == View.VISIBLE) {
                    holder.getView(R.id.quo_n).setBackgroundResource(R.drawable.next_bottm);
                    holder.getView(R.id.content).setVisibility(View.GONE);

                } else {
                    holder.getView(R.id.quo_n).setBackgroundResource(R.drawable.next_top);

                    holder.getView(R.id.content).setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * Receives image URLs from this supplier's quoted parts; with none set, the taps are dropped.
     */
    ImageListener imageListener;

    public interface ImageListener {
        void onImageClick(String imageUrl);
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    /**
     * Notified with the supplier row whenever the quantity of one of its quoted parts changes;
     * with none set, nothing is reported.
     */
    SupplierSelectListener listener;

    public interface SupplierSelectListener {
        void onSupplierSelected(TakeAccPriceBean.DataBean.SupplierListBean supplierId);
    }
}
