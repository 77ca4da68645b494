package com.garviro.plus.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat: an image to a chat or to Moments, or a mini-program card to a chat. Nothing
 * is sent when WeChat is not installed.
 */
public class WXShare {

    /** The app's WeChat open-platform AppID. */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /** Scene 0: a chat. */
    public static final int SCENE_SESSION = 0;
    /** Scene 1: Moments. */
    public static final int SCENE_TIMELINE = 1;

    private static final int THUMB_SIZE = 150;
    /** WeChat refuses thumbnails over 32 KB for images and 128 KB for mini-program cards. */
    private static final int MAX_THUMB_BYTES = 32 * 1024;
    private static final int MAX_MINI_THUMB_BYTES = 128 * 1024;

    private final IWXAPI api;

    public WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * scene 0 sends to a chat, 1 to Moments. A null bitmap sends nothing.
     */
    public boolean shareImage(int scene, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        msg.thumbData = compress(thumb, MAX_THUMB_BYTES);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == SCENE_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * Sends a mini-program card to a chat. webpageUrl opens on WeChat versions without
     * mini-programs; userName is the mini-program's id and path the page it opens.
     */
    public boolean shareMiniProgram(String webpageUrl, String userName, String path, String title,
                                    String description, Bitmap thumb) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = userName;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = compress(thumb, MAX_MINI_THUMB_BYTES);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /** JPEG bytes of bitmap, lowering the quality until they fit in maxBytes. */
    private static byte[] compress(Bitmap bitmap, int maxBytes) {
        int quality = 100;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > maxBytes && quality > 0);
        return bytes;
    }
}
