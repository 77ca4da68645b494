/*
 * Defines a custom Rong IM message that travels between clients as UTF-8 JSON and inside the app
 * as a positional Parcel. setOrderData builds an outgoing instance, encode turns it into a JSON
 * byte array, and the byte[] constructor parses such an array back into fields. CREATOR,
 * writeToParcel and the Parcel constructor handle the in-process copy. Both paths share the same
 * eight string fields, so a field added to one path must also be added to the other paths to
 * survive a round trip.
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
@MessageTag(value = "GARVIRO:CARD", flag = 3)
public class GarviroMessageContent extends MessageContent {

    /**
     * Sent under tag GARVIRO:CARD (flag 3). The JSON keys used in encode and the byte[]
     * constructor are the wire format and must match on every client.
     */
    private String content;//获取的接口上的content

    private String fromUserId; //发送人
    private String toUserId; //接收人
    /**
     * msg_data, from_user and extra are carried as opaque strings; nothing in this class parses or
     * checks their contents.
     */
    private String msg_data;
    private String from_user;
    private String extra;
    /**
     * Static factory despite its name: it returns a new instance with the six payload fields set,
     * while objectName and isIncludeSender keep their empty-string defaults.
     */
    public static GarviroMessageContent setOrderData(String content, String fromUserId,
                                                     String toUserId, String msg_data,
                                                     String from_user, String extra) {
        GarviroMessageContent orderMessageContent = new GarviroMessageContent();
        orderMessageContent.content = content;
        orderMessageContent.fromUserId = fromUserId;
        orderMessageContent.toUserId = toUserId;
        orderMessageContent.msg_data = msg_data;
        orderMessageContent.from_user = from_user;
        orderMessageContent.extra = extra;
        return orderMessageContent;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor, so the read order is defined there.
     */
    public static final Parcelable.Creator<GarviroMessageContent> CREATOR =
            new Parcelable.Creator<GarviroMessageContent>() {
                @Override
                public GarviroMessageContent createFromParcel(Parcel source) {
                    return new GarviroMessageContent(source);
                }

                @Override
                public GarviroMessageContent[] newArray(int size) {
                    return new GarviroMessageContent[size];
                }
            };

    /**
     * 将类中的内容封装成JSON对象，并将其转换为字节数组
     * @return 消息内容的字节数组
     */
    @Override
    public byte[] encode() {
        // The keys written here must match the keys the byte[] constructor reads. Reads go by
        // name, so the key order in the JSON text does not matter.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("content", this.content);
        jsonObj.put("fromUserId", this.fromUserId);
        jsonObj.put("toUserId", this.toUserId);
        jsonObj.put("msg_data", this.msg_data);
        jsonObj.put("from_user", this.from_user);
        jsonObj.put("extra", this.extra);
        // Both framework fields are written as strings, so isIncludeSender round-trips as text,
        // not as a boolean.
        jsonObj.put("objectName", this.objectName);
        jsonObj.put("isIncludeSender", this.isIncludeSender);
        // If the UTF-8 charset is reported as unsupported, the stack trace is printed and
        // execution falls through to return null.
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
    public GarviroMessageContent(byte[] data) {
        // Field initializers run before this body, so objectName and isIncludeSender start as
        // empty strings. Null data, bytes that are not a JSON object, or any other exception is
        // caught and printed. Fields assigned before the failure keep their values, and the rest
        // stay at their defaults.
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
            // A key missing from the JSON makes getString return null, and that null replaces the
            // empty-string default, so decoded messages can hold null where built ones hold "".
            setObjectName(jsonObject.getString("objectName"));
            setIsIncludeSender(jsonObject.getString("isIncludeSender"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GarviroMessageContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is positional, so this write order must match the read order in the Parcel
        // constructor exactly. For example, swapping extra and objectName here would put each
        // value into the other's field on read.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, fromUserId);
        ParcelUtils.writeToParcel(dest, toUserId);
        ParcelUtils.writeToParcel(dest, msg_data);
        ParcelUtils.writeToParcel(dest, from_user);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, objectName);
        ParcelUtils.writeToParcel(dest, isIncludeSender);
    }

    /**
     * 读取into对象
     *
     * @param in
     */
    public GarviroMessageContent(Parcel in) {
        // Reads the eight values in the same sequence writeToParcel writes them.
        content = ParcelUtils.readFromParcel(in);
        fromUserId = ParcelUtils.readFromParcel(in);
        toUserId = ParcelUtils.readFromParcel(in);
        msg_data = ParcelUtils.readFromParcel(in);
        from_user = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        objectName = ParcelUtils.readFromParcel(in);
        isIncludeSender = ParcelUtils.readFromParcel(in);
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

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getIsIncludeSender() {
        return isIncludeSender;
    }

    public void setIsIncludeSender(String isIncludeSender) {
        this.isIncludeSender = isIncludeSender;
    }

    /**
     * These are declared last but still initialized before any constructor body runs, so instances
     * from the no-arg constructor and setOrderData carry "" here.
     */
    private String objectName="";
    private String isIncludeSender="";
}
