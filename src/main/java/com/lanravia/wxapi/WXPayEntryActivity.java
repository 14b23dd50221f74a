/*
 * Receives WeChat Pay results and records the outcome for the rest of the app. setData creates the
 * SDK handle with the pay app id saved under "wx_pay_id" and passes it the intent; onNewIntent
 * repeats this for later intents. onResp acts only on pay responses. Success marks the user as
 * VIP, sets CApplication's isWXPaySuccess, refreshes member info, reports growth events and the
 * paid amount, then closes the screen. Any other code clears the flag and closes the screen.
 */
package com.lanravia.wxapi;

import android.content.Intent;

import com.bytedance.applog.AppLog;
import com.hfd.common.CApplication;
import com.hfd.common.ad.util.UploadAdPriceUtil;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;
import com.lanravia.R;
import com.talrator.maoyu.JyUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    private IWXAPI api;

    @Override
    protected void setView() {

    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void setData() {
        // The handle is built only once per activity instance. If no "wx_pay_id" was saved, the
        // app id is the empty default.
        if(api == null){
            api = WXAPIFactory.createWXAPI(this, SPUtils.getParam("wx_pay_id","").toString());
        }
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Relies on setData having created api.
        api.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored and leave the screen open.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            if(baseResp.errCode == BaseResp.ErrCode.ERR_OK){
                ToastUtil.showShortToast("支付成功");
                SPUtils.setParam("isVip",true);
                CApplication.getInstance().isWXPaySuccess = true;
                JyUtils.Net.INSTANCE.updateCatMemberInfo(this);
                // Each event fires only when its prefix is enabled. With channel "abc", this one
                // sends "growth_jihuo_abc".
                if(CApplication.getInstance().isOpenPromoteAction("growth_jihuo_")){
                    AppLog.onEventV3("growth_jihuo_"+CApplication.getInstance().channel);
                }
                if(CApplication.getInstance().isOpenPromoteAction("growth_zhuce_")){
                    AppLog.onEventV3("growth_zhuce_"+CApplication.getInstance().channel);
                }
                UploadAdPriceUtil.uploadPrice(mContext, CApplication.getInstance().vipMoney);
                finish();
            }else{
                ToastUtil.showShortToast("支付失败");
                CApplication.getInstance().isWXPaySuccess = false;
                finish();
            }
        }
    }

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
