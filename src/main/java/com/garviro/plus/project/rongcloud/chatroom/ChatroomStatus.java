package com.garviro.plus.project.rongcloud.chatroom;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.model.UserInfo;

/**
 * The viewer's state in the live chat room: whether they have joined it (logged in) and whether
 * they are banned from speaking, and the chat login result (the token response) their user info
 * is read from.
 */
public class ChatroomStatus {
    private static boolean loggedIn;
    private static boolean banned;
    private static String loginResult;

    private ChatroomStatus() {
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean loggedIn) {
        ChatroomStatus.loggedIn = loggedIn;
    }

    public static boolean isBanned() {
        return banned;
    }

    public static void setBanned(boolean banned) {
        ChatroomStatus.banned = banned;
    }

    /** Keeps the raw token response ({"code":..,"data":{"token":..,"name":..,"portrait":..}}). */
    public static void saveLoginResult(String result) {
        loginResult = result;
    }

    /**
     * The connected user's info: the id the IM connection gave, with the name and portrait of the
     * saved login result (the id and an empty portrait where it has none).
     */
    public static UserInfo getUserInfo(String userId) {
        String name = userId;
        String portrait = "";
        if (loginResult != null) {
            try {
                JSONObject data = new JSONObject(loginResult).optJSONObject("data");
                if (data != null) {
                    name = data.optString("name", name);
                    portrait = data.optString("portrait", portrait);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new UserInfo(userId, name, Uri.parse(portrait));
    }
}
