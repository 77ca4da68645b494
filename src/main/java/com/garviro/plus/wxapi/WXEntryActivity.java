package com.garviro.plus.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garviro.plus.project.boss.bean.urlbean.WxEventBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat hands back the answer to the login screen's authorization request (SendAuth): an
 * authorized answer posts its code for LoginFragment, is_login 1 when it answers the login's
 * request (its state "diandi_wx_login"). A share that went through (SendMessageToWX) posts
 * FXBean "200", which the screens that share wait for (QuickNumGetFragment, MyRightsFragment).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WXShare.APP_ID);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            EventBus.getDefault().post(new WxEventBean("diandi_wx_login".equals(auth.state) ? 1 : 0, auth.code));
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new FXBean("200"));
        }
    }
}
