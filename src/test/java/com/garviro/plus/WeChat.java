package com.garviro.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * What WeChat does when it answers the app: it starts the app's entry activity (wxapi) with the
 * answer in the intent, signed as the SDK's handleIntent checks. No WeChat is installed here, so a
 * test that needs an answer (a sign-in, a payment) delivers it with this.
 */
public final class WeChat {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final int SDK_VERSION = 0x27000D00;

    private WeChat() {
    }

    public static void answer(Class<? extends Activity> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), entry);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", SDK_VERSION);
        intent.putExtra("_mmessage_appPackage", WECHAT_PACKAGE);
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, SDK_VERSION, WECHAT_PACKAGE));
        Robolectric.buildActivity(entry, intent).setup();
        ShadowLooper.idleMainLooper();
    }
}
