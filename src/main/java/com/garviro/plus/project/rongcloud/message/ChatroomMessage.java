package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.model.MessageContent;

/**
 * The wire form the chat room messages share: a JSON object of the message's own fields, its
 * "extra" text (the sender's MyUserInfoBean as JSON) and the sender under "user". Each type has a
 * byte[] constructor that reads this form back, and a CREATOR that rebuilds it from a Parcel.
 */
public abstract class ChatroomMessage extends MessageContent {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private String extra;

    protected ChatroomMessage() {
    }

    /**
     * Reads the form encode writes. readFields runs before the subclass's own field initializers,
     * so the fields it sets have none.
     */
    protected ChatroomMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF8));
            readFields(json);
            extra = json.optString("extra", null);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** Puts the message's own fields into its JSON form. */
    protected void writeFields(JSONObject json) throws JSONException {
    }

    /** Reads the message's own fields back from its JSON form. */
    protected void readFields(JSONObject json) {
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            writeFields(json);
            if (extra != null) {
                json.put("extra", extra);
            }
            if (getJSONUserInfo() != null) {
                json.put("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(UTF8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
