/*
 * Defines a second custom Rong IM message with seven string fields, c_id among them. It travels
 * between clients as UTF-8 JSON and inside the app as a positional Parcel. setData builds an
 * outgoing instance, encode serializes it, and the byte[] constructor parses a received payload.
 * CREATOR, writeToParcel and the Parcel constructor make the in-process copy, and all of these
 * paths must agree on the field set for a value to survive them.
 */
package com.garviro.plus.project.boss.fragment.message.icarzoocontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

// rong自定义消息类
@MessageTag(value = "GARVIRO:SIMPLE", flag = 3)
public class GarviroMessageContentSimple extends MessageContent {



    /**
     * Sent under tag GARVIRO:SIMPLE (flag 3). Unlike the card message, it carries c_id and has no
     * objectName or isIncludeSender.
     */
    private String content;//获取的接口上的content

    private String fromUserId; //发送人
    private String toUserId; //接收人
    /**
     * msg_data, from_user and extra are stored and passed on unchanged; no method here interprets
     * them.
     */
    private String msg_data;
    private String from_user;
    private String extra;
    /**
     * c_id exists only in this message type and is written to and read from both the JSON and the
     * Parcel.
     */
    private String c_id;

    /**
     * Static factory that returns a fresh instance. In the parameter list c_id comes before extra,
     * so positional callers must pass the two in that order or the values swap silently.
     */
    public static GarviroMessageContentSimple setData(String content, String fromUserId, String toUserId,
                                                      String msg_data, String from_user, String c_id,
                                                      String extra) {
        GarviroMessageContentSimple orderMessageContent = new GarviroMessageContentSimple();
        orderMessageContent.content = content;
        orderMessageContent.fromUserId = fromUserId;
        orderMessageContent.toUserId = toUserId;
        orderMessageContent.msg_data = msg_data;
        orderMessageContent.from_user = from_user;
        orderMessageContent.c_id = c_id;
        orderMessageContent.extra = extra;
        return orderMessageContent;
    }

    /**
     * Delegates to the Parcel constructor, which therefore fixes the read order.
     */
    public static final Parcelable.Creator<GarviroMessageContentSimple> CREATOR =
            new Parcelable.Creator<GarviroMessageContentSimple>() {
                @Override
                public GarviroMessageContentSimple createFromParcel(Parcel source) {
                    return new GarviroMessageContentSimple(source);
                }

                @Override
                public GarviroMessageContentSimple[] newArray(int size) {
                    return new GarviroMessageContentSimple[size];
                }
            };

    /**
     * 将类中的内容封装成JSON对象，并将其转换为字节数组
     * @return 消息内容的字节数组
     */
    @Override
    public byte[] encode() {
        // Reads in the byte[] constructor go by key, so these names, not their order, are the
        // contract with other clients.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("content", this.content);
        jsonObj.put("fromUserId", this.fromUserId);
        jsonObj.put("toUserId", this.toUserId);
        jsonObj.put("msg_data", this.msg_data);
        jsonObj.put("from_user", this.from_user);
        jsonObj.put("c_id", this.c_id);
        jsonObj.put("extra", this.extra);
        // If getBytes throws for the charset, the trace is printed and the method returns null
        // instead of a payload.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从JSON字节数组解析消息内容
     *
     * @param data UTF-8编码的JSON
     */
    public GarviroMessageContentSimple(byte[] data) {
        // Null data, malformed JSON, or JSON text that parses to no object all throw inside the
        // try, and the exception is caught and printed. Fields already assigned keep their values
        // and the others remain null, because this class has no field defaults.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = JSON.parseObject(jsonStr);

            //从json对象将数据取出
            setContent(jsonObject.getString("content"));
            setFromUserId(jsonObject.getString("fromUserId"));
            setToUserId(jsonObject.getString("toUserId"));
            setMsg_data(jsonObject.getString("msg_data"));
            setFrom_user(jsonObject.getString("from_user"));
            setExtra(jsonObject.getString("extra"));
            // A sender that omits c_id produces an instance whose c_id is null; nothing here
            // substitutes a default.
            setC_id(jsonObject.getString("c_id"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GarviroMessageContentSimple() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same sequence, with extra before c_id. Inserting a
        // field here without inserting it at the same position there shifts every later value into
        // the wrong field.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, fromUserId);
        ParcelUtils.writeToParcel(dest, toUserId);
        ParcelUtils.writeToParcel(dest, msg_data);
        ParcelUtils.writeToParcel(dest, from_user);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, c_id);
    }

    /**
     * 读取into对象
     *
     * @param in
     */
    public GarviroMessageContentSimple(Parcel in) {
        // Mirrors writeToParcel exactly, including extra being read before c_id.
        content = ParcelUtils.readFromParcel(in);
        fromUserId = ParcelUtils.readFromParcel(in);
        toUserId = ParcelUtils.readFromParcel(in);
        msg_data = ParcelUtils.readFromParcel(in);
        from_user = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        c_id = ParcelUtils.readFromParcel(in);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(String msg_data) {
        this.msg_data = msg_data;
    }

    public String getFrom_user() {
        return from_user;
    }

    public void setFrom_user(String from_user) {
        this.from_user = from_user;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }


}
