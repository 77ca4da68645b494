/*
 * A chat room message carrying a like count. writeFields and readFields move counts to and from
 * the JSON the base class encodes, next to extra and user. CREATOR rebuilds it from the parcel's
 * bytes.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Like": the sender liked the broadcast counts times. */
@MessageTag(value = "RC:Chatroom:Like", flag = MessageTag.ISPERSISTED)
public class ChatroomLike extends ChatroomMessage {
    /**
     * Has no initializer, so the value readFields sets in the super constructor is kept; it is 0
     * when the key is absent.
     */
    private int counts;

    public ChatroomLike() {
    }

    public ChatroomLike(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomLike> CREATOR = new Creator<ChatroomLike>() {
        @Override
        public ChatroomLike createFromParcel(Parcel source) {
            return new ChatroomLike(source.createByteArray());
        }

        @Override
        public ChatroomLike[] newArray(int size) {
            return new ChatroomLike[size];
        }
    };

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        // put always writes counts, 0 included.
        json.put("counts", counts);
    }

    @Override
    protected void readFields(JSONObject json) {
        // A missing or non-numeric value reads as 0.
        counts = json.optInt("counts");
    }
}
