/*
 * Receives the result of a WeChat SDK login request and turns its authorization code into an app
 * session. setData builds the SDK handle and passes it the launching intent, and onNewIntent does
 * the same for later intents, so results arrive in onReq or onResp. On success, onResp fetches the
 * device OAID, then posts the code with channel, package and app details to the backend. It saves
 * the returned token and user fields in SPUtils, closes the screen and tells the application's
 * login listener; any other result code shows a toast and closes.
 */
package com.lanravia.wxapi;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.hfd.common.CApplication;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.User;
import com.hfd.common.model.loginwx.LoginWXData;
import com.hfd.common.model.loginwx.LoginWXModel;
import com.hfd.common.net.ConvertUtil;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.ro.WXLoginRo;
import com.hfd.common.util.PackageUtils;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;
import com.lanravia.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in setData. onNewIntent uses it without a null check, so setData must have run on
     * this instance first.
     */
    private IWXAPI mWeixinAPI;

    @Override
    protected void setView() {

    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void setData() {
        // The third argument turns on the SDK's signature check.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // handleIntent reads the SDK result from the intent and calls back onReq or onResp on this
        // activity.
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent instead of the one that first
        // launched the activity.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent to the app need no handling here, so the screen closes at once.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("-----", "errStr"  +": "+ baseResp.errStr);
        Log.e("-----", "openId"  +": "+ baseResp.openId);
        Log.e("-----", "transaction"  +": "+ baseResp.transaction);
        Log.e("-----", "errCode"  +": "+ baseResp.errCode);
        Log.e("-----", "getType"  +": "+ baseResp.getType());
        Log.e("-----", "checkArgs"  +": "+ baseResp.checkArgs());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes the response is a login (SendAuth) response; the code is a
                // one-time value the backend exchanges for a token.
                String code = ((SendAuth.Resp) baseResp).code;
                // The OAID arrives asynchronously, so the whole backend request is built inside
                // its callback and the activity stays open until that request finishes.
                UMConfigure.getOaid(mContext, new OnGetOaidListener() {
                    @Override
                    public void onGetOaid(String s) {
                        WXLoginRo loginRo = new WXLoginRo();
                        // Only when the saved login channel is "YK" is the saved userId sent
                        // along; otherwise that field is left unset. The Long cast matches the 0L
                        // default.
                        if(SPUtils.getParam("loginChannel","").equals("YK")){
                            loginRo.setUserId(((Long)SPUtils.getParam("userId",0L)));
                        }
                        loginRo.setChannel(CApplication.getInstance().channel);
                        // Example: app name "Foo" with channel "abc" gives "Fooabc".
                        loginRo.setMjName(getString(R.string.app_name)+CApplication.getInstance().channel);
                        loginRo.setCode(code);
                        loginRo.setAppId(getResources().getString(R.string.WX_APPID));
                        loginRo.setPackageName(PackageUtils.getPackageName(mContext));
                        loginRo.setOaid(s);
                        // Gson serializes the request object, and the JSON string is posted as the
                        // raw body.
                        String params = new Gson().toJson(loginRo);
                        HttpBuiler.postStringBuilder("http://backend.example/yg-api/wechatApp/getAccessToken")
                                .content(params).build().execute(new GenericsCallback<LoginWXModel>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On a network error the dialog is dismissed, the exception
                                // message is shown, the screen closes and the listener gets
                                // LoginFail.
                                dissmiss();
                                ToastUtil.showShortToast(e.getMessage());
                                finish();
                                CApplication.getInstance().getLoginListener().LoginFail();
                            }

                            @Override
                            public void onResponse(LoginWXModel response, int id) {
                                // ConvertUtil pulls the data payload out of the response model. A
                                // null result is handled as a login failure.
                                LoginWXData data = new ConvertUtil<LoginWXData>(mContext).convert(response);
                                if(data != null){
                                    // The token is saved even when no user comes back. The user
                                    // fields are overwritten only when a user is present, so older
                                    // saved values otherwise remain.
                                    SPUtils.setParam("token",data.getAccessToken());
                                    User user = data.getUser();
                                    if(user != null){
                                        SPUtils.setParam("nickname",user.getNickName());
                                        SPUtils.setParam("userNumber", user.getUserNumber()+"");
                                        SPUtils.setParam("headimgurl",user.getAvator());
                                        // The saved channel feeds the "YK" check on the next
                                        // login.
                                        SPUtils.setParam("loginChannel",user.getLoginChannel());
                                        SPUtils.setParam("userId",user.getUserId());
                                    }
                                    ToastUtil.showShortToast("登录成功");
                                    finish();
                                    // All SPUtils writes happen before LoginSuccess, so the
                                    // listener can read the new session.
                                    CApplication.getInstance().getLoginListener().LoginSuccess();
                                }else{
                                    finish();
                                    CApplication.getInstance().getLoginListener().LoginFail();

                                }
                                // The dialog is dismissed after either branch has finished the
                                // screen and called the listener.
                                dissmiss();
                            }
                        });
                    }
                });
                break;
            // Cancel, denial and every other error code fall through to the same handling. They
            // log the code, show a failure toast and close the screen.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                Log.e("--------", "codeeee: "+baseResp.errCode);
                ToastUtil.showShortToast("登录失败");
                finish();
                break;
        }
    }

    //通过code获取token
    private void getAccess_token(String code) {
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+"YOUR_WX_APP_ID"+"&secret="+"YOUR_WX_APP_SECRET"+"&code="+code+"&grant_type=authorization_code";
        HttpBuiler.getBuilder(path, null).build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String openId = obj.getString("openid").trim();
                    String access_token = obj.getString("access_token").trim();
                    getUserMesg(access_token, openId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //获取个人信息
    private void getUserMesg(String access_token, String openId) {
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openId;
        HttpBuiler.getBuilder(path, null).build().execute(new GenericsCallback<String>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("------", "全部数据: " +response);
                try {
                    JSONObject obj = new JSONObject(response);
                    SPUtils.setParam("nickname", obj.getString("nickname"));
                    SPUtils.setParam("openid", obj.getString("openid"));
                    SPUtils.setParam("headimgurl", obj.getString("headimgurl"));
                    SPUtils.setParam("sex", obj.getInt("sex"));
                    finish();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });

    }

    /**
     * This and the next two overrides supply no ad scenario or placement id and report that no ad
     * is shown on this screen.
     */
    @Override
    protected String getScenarioId() {
        return null;
    }

    @Override
    protected String getPlacementId() {
        return null;
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }
}
