package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.model.MessageContent;

/**
 * The wire form the chat room messages share: a JSON object of the message's own fields, its
 * "extra" text (the sender's MyUserInfoBean as JSON) and the sender under "user".
 */
public abstract class ChatroomMessage extends MessageContent {
    static final Charset UTF8 = Charset.forName("UTF-8");

    private String extra;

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

    /** Fills this message from the bytes encode() wrote. */
    protected void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF8));
            readFields(json);
            extra = json.optString("extra", null);
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
