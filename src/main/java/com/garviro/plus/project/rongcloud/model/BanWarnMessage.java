/*
 * A message type with flag NONE whose only content is the user info. encode writes a JSON object
 * with a user key when user info is set. The byte[] constructor reads the user back from that key.
 * writeToParcel and CREATOR carry those same bytes through a Parcel, so a parceled copy keeps only
 * the user.
 */
package com.garviro.plus.project.rongcloud.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * The warning shown only in the viewer's own message list when they try to speak while banned;
 * it is never sent.
 */
@MessageTag(value = "RC:Chatroom:BanWarn", flag = MessageTag.NONE)
public class BanWarnMessage extends MessageContent {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public BanWarnMessage() {
    }

    /** Reads back the form encode writes. */
    public BanWarnMessage(byte[] data) {
        try {
            // Only the user key is read, so any other keys in the bytes are ignored; text that is
            // not valid JSON is logged and leaves the user info unset.
            setUserInfo(parseJsonToUserInfo(new JSONObject(new String(data, UTF8)).optJSONObject("user")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<BanWarnMessage> CREATOR = new Creator<BanWarnMessage>() {
        @Override
        public BanWarnMessage createFromParcel(Parcel source) {
            return new BanWarnMessage(source.createByteArray());
        }

        @Override
        public BanWarnMessage[] newArray(int size) {
            return new BanWarnMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // With no user info set, the result is the bytes of an empty JSON object.
            if (getJSONUserInfo() != null) {
                json.put("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Even after a JSON error, the bytes of whatever was built so far are returned.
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
