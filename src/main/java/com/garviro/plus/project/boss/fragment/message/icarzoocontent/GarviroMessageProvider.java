/*
 * Renders a custom chat message as a vehicle card and turns taps on it into app events. bindView
 * parses the message's JSON msg_data into a MsgDataBean, and setCardView fills the holder that
 * newView stored on the view. The type string picks the layout, title, plate colours and status
 * text. onItemClick parses the same JSON again, and toDetail posts an EventBus jump event or shows
 * a toast chosen by that type. newView also stores the Context that binding and clicks later use,
 * so it has to run before them.
 */
package com.garviro.plus.project.boss.fragment.message.icarzoocontent;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.lixiang.imageload.ImageLoader;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMessgeItemJumpBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnBean;
import com.garviro.plus.project_base_config.utill.ToastUtil2;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this provider for GarviroMessageContent, drawn with the sender portrait and not
 * centred.
 */
@ProviderTag(messageContent = GarviroMessageContent.class, showPortrait = true, centerInHorizontal = false)
public class GarviroMessageProvider extends IContainerItemProvider.MessageProvider<GarviroMessageContent> {

    /**
     * Caches the card's child views so each bind skips findViewById. newView creates one holder
     * per inflated view and sets it as the view's tag, and setCardView reads it back.
     */
    class GarviroMessageHolder {
        TextView tvTitle;
        TextView tvPlate;
        TextView tvCarName;
        TextView tvContent;
        TextView tvPrice;
        TextView tvInsureName;
        TextView tvInsurePrice;
        TextView tvInsureStatus;
        TextView tvShortMsg, tvShare, tvSendStatus;
        LinearLayout llShare;
        RelativeLayout rlInsure;
        ImageView imageInsure;
        LinearLayout llNormal;

    }

    /**
     * Set only in newView and shared by every view this provider creates, so each newView call
     * replaces the value the earlier ones stored.
     */
    private Context context;

    /**
     * The pattern gives exactly two decimal places, so a price of "1234.5" shows as 1234.50 and
     * "1234.567" rounds to 1234.57.
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        // attachToRoot is false, so the view is returned unattached and the list adds the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_card, group, false);
        GarviroMessageHolder holder = new GarviroMessageHolder();

        holder.llNormal = (LinearLayout) view.findViewById(R.id.llNormal);
        holder.llShare = (LinearLayout) view.findViewById(R.id.llShare);
        holder.rlInsure = (RelativeLayout) view.findViewById(R.id.rlInsure);
        holder.imageInsure = (ImageView) view.findViewById(R.id.imageInsure);

        holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        holder.tvPlate = (TextView) view.findViewById(R.id.tvPlate);
        holder.tvCarName = (TextView) view.findViewById(R.id.tvCarName);
        holder.tvContent = (TextView) view.findViewById(R.id.tvContent);
        holder.tvPrice = (TextView) view.findViewById(R.id.tvPrice);

        holder.tvInsureName = (TextView) view.findViewById(R.id.tvInsureName);
        holder.tvInsureStatus = (TextView) view.findViewById(R.id.tvInsureStatus);
        holder.tvInsurePrice = (TextView) view.findViewById(R.id.tvInsurePrice);

        holder.tvShortMsg = (TextView) view.findViewById(R.id.tvShortMsg);
        holder.tvShare = (TextView) view.findViewById(R.id.tvShare);

        holder.tvSendStatus = (TextView) view.findViewById(R.id.tvSendStatus);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, GarviroMessageContent iMC, UIMessage uiMessage) {
        // Parsed on every bind, with no cache. setCardView ignores a null bean or a bean with no
        // type.
        MsgDataBean msgDataBean = JSONObject.parseObject(iMC.getMsg_data(), MsgDataBean.class);
        setCardView(view, msgDataBean);
    }

    @Override
    public Spannable getContentSummary(GarviroMessageContent iMC) {
        // Gives no summary. The Context overload at the end builds the bracketed summary text.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, GarviroMessageContent bean, UIMessage message) {
        // A tap on a card with no bean or no type does nothing, because a switch on a null String
        // throws NullPointerException.
        MsgDataBean msgDataBean = JSONObject.parseObject(bean.getMsg_data(), MsgDataBean.class);
        if (null == msgDataBean || null == msgDataBean.getType()) {
            return;
        }
        toDetail(msgDataBean);
    }


    //根据不同type值跳转页面
    private void toDetail(MsgDataBean msgDataBean){
        // Types "1", "5" and "6" send the whole bean as Gson JSON with an empty order code. Types
        // "2" and "3" send only the order code. Type "4" shows a toast using the stored context,
        // and any other value does nothing.
        switch (msgDataBean.getType()) {
            case "1":
                EventBus.getDefault().post(new EventBusMessgeItemJumpBean(1,"",new Gson().toJson(msgDataBean)));
                break;
            case "2":
                EventBus.getDefault().post(new EventBusMessgeItemJumpBean(2,msgDataBean.getOrder_code()));
                break;
            case "3":
                EventBus.getDefault().post(new EventBusMessgeItemJumpBean(3,msgDataBean.getOrder_code()));
                break;
            case "4":
                ToastUtil2.showToast(context,"车辆检测报告详情");
                break;
            case "5":
                EventBus.getDefault().post(new EventBusMessgeItemJumpBean(5,"",new Gson().toJson(msgDataBean)));
                break;
            case "6":
                EventBus.getDefault().post(new EventBusMessgeItemJumpBean(6,"",new Gson().toJson(msgDataBean)));
                break;
        }
    }


    public void setCardView(View view, MsgDataBean msgDataBean) {


        // The share row, the send status and the two click handlers are set up only when this call
        // returns "2". Any other value hides the share row and the send status.
        String isFollow = org.kymjs.kjframe.a.c.b(context,"message","is_follow","2");//是否关注公众号

        // For a null bean or type, the method leaves the view exactly as its previous bind left
        // it.
        if (null != msgDataBean && null != msgDataBean.getType()) {
            String type = msgDataBean.getType();
            GarviroMessageHolder holder = (GarviroMessageHolder) view.getTag();
            // Exactly one of the two blocks ends up visible: the insurance block for type "1", the
            // normal block for every other type.
            if ("1".equals(type)) {//保险报价
                holder.rlInsure.setVisibility(View.VISIBLE);
                holder.llNormal.setVisibility(View.GONE);
            } else {
                holder.rlInsure.setVisibility(View.GONE);
                holder.llNormal.setVisibility(View.VISIBLE);
            }

            if("2".equals(isFollow)){
                holder.llShare.setVisibility(View.VISIBLE);
                holder.tvSendStatus.setVisibility(View.VISIBLE);
                // Both handlers post sticky events, which stay on the bus so a subscriber that
                // registers after the tap still gets the latest one. The short-message button
                // sends action 8 and the share button sends action 9, each with the type, c_id and
                // plate number captured from this bind's bean.
                holder.tvShortMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().postSticky(new EventBusPlugnBean(1,8,msgDataBean.getType(),msgDataBean.getC_id(),msgDataBean.getCar_number()));
                    }
                });
                //分享按钮点击
                holder.tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().postSticky(new EventBusPlugnBean(1,9,msgDataBean.getType(),msgDataBean.getC_id(),msgDataBean.getCar_number()));
                    }
                });
            }else {
                holder.llShare.setVisibility(View.GONE);
                holder.tvSendStatus.setVisibility(View.GONE);
            }
            //设置保险公司图标
            if(!TextUtils.isEmpty(msgDataBean.getIns_pic())){
                // When no picture is given, the fallback drawable is set explicitly so a reused
                // view never keeps the previous card's logo.
                ImageLoader.getInstance().loadImage(msgDataBean.getIns_pic(), holder.imageInsure, true);
            } else {
                holder.imageInsure.setImageResource(R.drawable.ic_insure_right_top);
            }
            //设置消息类型标题
            setTitle(type, holder.tvTitle);
            //设置车牌颜色
            setPlateColor(msgDataBean.getPlate_color(),holder.tvPlate);
            //设置车牌号
            holder.tvPlate.setText(msgDataBean.getCar_number());
            //设置车型
            holder.tvCarName.setText(msgDataBean.getCar_type());
            //设置消息内容
            holder.tvContent.setText(msgDataBean.getDesc());
            //设置报价金额
            if (TextUtils.isEmpty(msgDataBean.getPrice())) {
                holder.tvPrice.setText("");
                holder.tvInsurePrice.setText("");
            } else {
                // Both price fields show the same amount. An empty price clears both fields, but a
                // non-empty price must parse as a double: "12.3" shows as ¥12.30, while "abc"
                // throws NumberFormatException.
                holder.tvPrice.setText("¥" + mDecimalFormat.format(Double.parseDouble(msgDataBean.getPrice())));
                holder.tvInsurePrice.setText("¥" + mDecimalFormat.format(Double.parseDouble(msgDataBean.getPrice())));
            }
            //设置保险公司
            holder.tvInsureName.setText(msgDataBean.getIns_company());
            // Resets the text colour on every bind, before the type "3" and type "6" overrides
            // below. Without this, a reused view could keep another card's status or warning
            // colour.
            holder.tvContent.setTextColor(Color.parseColor("#2D2D2D"));

            // Applies only to type "1" with a non-empty ins_status. "0" gives the dark not-quoted
            // label, and any other value gives the green quoted label.
            if (!TextUtils.isEmpty(msgDataBean.getIns_status()) && "1".equals(type)) {
                if ("0".equals(msgDataBean.getIns_status())) {
                    holder.tvInsureStatus.setText("未报价");
                    holder.tvInsureStatus.setTextColor(Color.parseColor("#2D2D2D"));
                } else {
                    holder.tvInsureStatus.setText("已报价");
                    holder.tvInsureStatus.setTextColor(Color.parseColor("#5EB300"));
                }
            }
            // For type "3", the order status text and colour replace the desc just written into
            // tvContent.
            if (!TextUtils.isEmpty(msgDataBean.getStatus()) && "3".equals(type)) {
                setOrderStatus(msgDataBean.getStatus(), holder.tvContent);
            }

            // For type "6", only a desc exactly equal to this string turns red. Any other desc
            // keeps the colour reset above.
            if (!TextUtils.isEmpty(msgDataBean.getDesc()) && "6".equals(type)) {
                if(msgDataBean.getDesc().equals("有违章"))
                    holder.tvContent.setTextColor(Color.parseColor("#FF383D"));
            }
        }
    }

    private void setOrderStatus(String status, TextView textView) {

        // The caller has already checked that status is non-empty. Status "3" and any unlisted
        // value match no case, so tvContent keeps the desc and the reset colour.
        switch (status) {
            case "0":
                textView.setText("待结算");
                textView.setTextColor(Color.parseColor("#5EB300"));
                break;
            case "1":
                textView.setText("已出厂");
                textView.setTextColor(Color.parseColor("#2D2D2D"));
                break;
            case "2":
                textView.setText("待出厂");
                textView.setTextColor(Color.parseColor("#5EB300"));
                break;
            case "4":
                textView.setText("关闭");
                textView.setTextColor(Color.parseColor("#858488"));
                break;

        }
    }

    private void setPlateColor(String plateColor, TextView textView) {
        // An empty colour leaves the view's current background untouched. An unrecognised
        // non-empty colour falls to the blue plate with white text, and "green" and "green_yellow"
        // share one style.
        if(!TextUtils.isEmpty(plateColor)){
            switch (plateColor) {
                case "blue":
                    textView.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "yellow":
                    textView.setBackgroundResource(R.drawable.ic_plate_bg_yellow_s);
                    textView.setTextColor(Color.parseColor("#000000"));
                    break;
                case "white":
                    textView.setBackgroundResource(R.drawable.ic_plate_bg_white_s);
                    textView.setTextColor(Color.parseColor("#000000"));
                    break;
                case "black":
                    textView.setBackgroundResource(R.drawable.ic_plate_bg_black_s);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "green":
                case "green_yellow":
                    textView.setBackgroundResource(R.drawable.ic_plate_bg_green_s);
                    textView.setTextColor(Color.parseColor("#000000"));
                    break;
                default:
                    textView.setBackgroundResource(R.drawable.ic_plate_bg_blue_s);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
            }
        }
    }

    private void setTitle(String type, TextView textView) {
        // The caller guarantees a non-null type. An unlisted type sets no title, so the view keeps
        // its earlier text.
        switch (type) {
            case "1":
                textView.setText("【保险报价】");
                break;
            case "2":
                textView.setText("【车辆估值】");
                break;
            case "3":
                textView.setText("【维修单】");
                break;
            case "4":
                textView.setText("【车辆检测报告】");
                break;
            case "5":
                textView.setText("【保养项目】");
                break;
            case "6":
                textView.setText("【违章信息】");
                break;
        }
    }

    @Override
    public Spannable getContentSummary(Context context, GarviroMessageContent data) {
        // Wraps the content in brackets, so content "hi" gives "[hi]". A null content gives
        // "[null]" through string concatenation.
        return new SpannableString("[" + data.getContent() + "]");
    }

}
