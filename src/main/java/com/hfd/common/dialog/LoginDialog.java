/*
 * Both buttons close the dialog first; the sign-in button then stores the caller's listener on
 * CApplication and sends a WeChat auth request with user-info scope and state "login", showing a
 * toast when the request cannot be sent.
 */
package com.hfd.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.hfd.common.CApplication;
import com.hfd.common.R;
import com.hfd.common.myinterface.LoginListener;
import com.hfd.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: sends an auth request to WeChat; its answer comes to WXEntryActivity, which
 * hands the result to the listener registered here on CApplication.
 */
public class LoginDialog extends Dialog {
    private final LoginListener loginListener;

    public LoginDialog(Context context, LoginListener loginListener) {
        super(context);
        this.loginListener = loginListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_login);
        findViewById(R.id.common_btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.common_btn_wx_login).setOnClickListener(v -> {
            dismiss();
            String appId = getContext().getString(R.string.WX_APPID);
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId, true);
            api.registerApp(appId);
            // Stored before sendReq so it is in place when the answer returns; it stays there even
            // when sending fails.
            CApplication.getInstance().setLoginListener(loginListener);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            // sendReq gives false when the request could not be passed to WeChat.
            if (!api.sendReq(req)) {
                ToastUtil.showShortToast(getContext().getString(R.string.common_wx_not_installed));
            }
        });
    }
}
