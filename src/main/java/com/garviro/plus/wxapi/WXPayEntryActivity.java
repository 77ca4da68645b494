package com.garviro.plus.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPaySuccessBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat hands back the answer to a pay request (WXPayHelper). A paid answer posts the
 * value that the paying screen registered under "pay"/"pay_success_msg" before it paid (the
 * wallet's top-up registers none: 170); the registration is used up.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            int msg = org.kymjs.kjframe.a.c.b(this, "pay", "pay_success_msg", 170);
            org.kymjs.kjframe.a.c.a(this, "pay", "pay_success_msg");
            EventBus.getDefault().post(new EventBusPaySuccessBean(msg));
        }
    }
}
