/*
 * The launch screen runs startup as a chain of async steps while a progress bar ticks every 100
 * ms. After privacy consent (asked only on the first launch) it calls getPromote, then jihuo, then
 * getAdInfo. The last step either shows the cold-start splash ad or calls toMain. Each network
 * step moves on to the next one on both success and error, so the flow still reaches MainActivity
 * or GuideActivity when requests fail. Steps share state through the oaid field, CApplication and
 * the SPUtils flags isFirst, uploadPriceFirst and isGuide.
 */
package com.talrator.maoyu.activity;

import android.content.Context;
import android.os.Handler;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.LogUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.hfd.common.CApplication;
import com.hfd.common.ad.model.AdModel;
import com.hfd.common.ad.ro.UpoloadPrice;
import com.hfd.common.ad.util.SplashAdUtil;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.model.ads.AdData;
import com.hfd.common.model.ads.promote.PromoteModel;
import com.hfd.common.model.ads.promote.PromoteWebData;
import com.hfd.common.myinterface.PrivacyPolicyInterface;
import com.hfd.common.net.ConvertUtil;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.DeviceIdUtil;
import com.hfd.common.util.PackageUtils;
import com.hfd.common.util.SPUtils;
import com.hfd.common.util.SystemUtil;
import com.hfd.common.view.dialog.PrivacyPolicyDialog;
import com.kongzue.dialogx.DialogX;
import com.lanravia.BuildConfig;
import com.lanravia.R;
import com.talrator.maoyu.MYSQApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WelcomActivity extends BaseActivity {

    /**
     * Replaced in getAdInfo with the "冷启动开屏1" placement before the splash ad is set up.
     */
    private String placementId = "YOUR_SPLASH_PLACEMENT_ID";

    private NumberProgressBar numberProgressBar;
    private Handler handler;
    private Runnable runnable;
    /**
     * Grows by one every 100 ms, so after 3 seconds the bar shows 30. Nothing here caps it or
     * stops the runnable except onDestroy.
     */
    private int progress = 0;
    /**
     * Set in getPromote's oaid callback before that request is sent. getAdInfo is reached only
     * through jihuo, which runs only from that callback, so oaid is always assigned before
     * getAdInfo reads it.
     */
    protected String oaid;

    @Override
    protected void setView() {
        numberProgressBar = fvbi(R.id.numberbar4);

    }

    @Override
    protected void setData() {
        // The runnable reposts itself every time it runs, giving a steady 100 ms tick. onDestroy
        // must remove it, or it keeps touching the bar after the screen is gone.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                progress++;
                numberProgressBar.setProgress(progress);
                handler.postDelayed(runnable,100);
            }
        };
        handler.postDelayed(runnable,100);

        // isFirst becomes true only when the privacy dialog reports consent. The startup chain
        // starts only from that callback or from the returning-user branch below, and both
        // branches run the same init steps.
        boolean isFirst = (boolean) SPUtils.getParam("isFirst", false);
        if(!isFirst){
            new PrivacyPolicyDialog(mContext, new PrivacyPolicyInterface() {
                @Override
                public void onPrivacyPolicy() {
                    SPUtils.setParam("isFirst", true);
                    // The device number kept by the application is the first 11 characters of the
                    // device id.
                    MYSQApplication.getInstance().setDeviceNo(DeviceIdUtil.getDeviceId(mContext).substring(0, 11));

                    DialogX.init(WelcomActivity.this);
                    LogUtils.getConfig().setGlobalTag("jy");
                    getPromote();
                }
            }).show();
        }else {
            MYSQApplication.getInstance().setDeviceNo(DeviceIdUtil.getDeviceId(mContext).substring(0, 11));
            DialogX.init(this);
            LogUtils.getConfig().setGlobalTag("jy");
            getPromote();
        }
    }

    /**
     * Gets the OAID asynchronously, then requests the ad promotion configuration using the WeChat
     * app id, channel, package name and OAID. Data that converts successfully is stored in
     * CApplication for MainActivity to read. jihuo runs after both success and error.
     */
    public void getPromote() {

        UMConfigure.getOaid(mContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("appId", getResources().getString(R.string.wx_app_id));
                hashMap.put("channelCode", CApplication.getInstance().channel);
                hashMap.put("packageName", PackageUtils.getPackageName(mContext));
                hashMap.put("oaid", s);
                oaid = s;
                HttpBuiler.getBuilder3("http://api.example/yg-api/advertising/configuration/list", hashMap).build().execute(new GenericsCallback<PromoteModel>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        jihuo();
                    }

                    @Override
                    public void onResponse(PromoteModel response, int i) {
                        PromoteWebData promoteWebData = new ConvertUtil<PromoteWebData>(mContext).convert(response);
                        // If conversion yields null, nothing is stored, and MainActivity sees null
                        // promote data and skips its promo UI.
                        if(promoteWebData != null){
                            CApplication.getInstance().setPromoteWebData(promoteWebData);
                            CApplication.getInstance().setPromoteActionLists(promoteWebData.getPromoteActionList());
                        }
                        jihuo();
                    }
                });
            }
        });

    }

    /**
     * Reports device activation once per install. uploadPriceFirst is set only when the report
     * succeeds, so a failed report is tried again on the next launch. Both outcomes continue to
     * getAdInfo.
     */
    public void jihuo(){
        boolean uploadPriceFirst = (boolean) SPUtils.getParam("uploadPriceFirst", false);
        if(!uploadPriceFirst){
            // Fetches the OAID again instead of reusing the oaid field; this value goes only into
            // the activation body.
            UMConfigure.getOaid(mContext, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    UpoloadPrice upoloadPrice = new UpoloadPrice();
                    //设备的唯一标识
                    upoloadPrice.setOaid(s);
                    upoloadPrice.setChannel(CApplication.getInstance().channel);
                    upoloadPrice.setIphoneName(SystemUtil.getDeviceBrand());
                    upoloadPrice.setIphoneNumber(SystemUtil.getSystemModel());
                    upoloadPrice.setVersion(BuildConfig.VERSION_CODE);
                    upoloadPrice.setPackageName(PackageUtils.getPackageName(WelcomActivity.this));
                    upoloadPrice.setAppName(getString(R.string.app_name));
                    // The report is sent as a Gson-serialised JSON string body, not as form
                    // parameters.
                    String json = new Gson().toJson(upoloadPrice);
                    HttpBuiler.postStringBuilder("http://api.example/yg-api/advertisementController/user/active")
                            .content(json).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            getAdInfo();
                        }
                        @Override
                        public void onResponse(PublicData uploadPriceModel, int i) {
                            SPUtils.setParam("uploadPriceFirst", true);
                            // After a successful activation the stored token is reset.
                            SPUtils.setParam("token", "");
                            getAdInfo();

                        }
                    });
                }
            });

        }else {
            getAdInfo();
        }
    }

    /**
     * Requests the ad slot list. An error, a null list or an empty list goes straight to toMain
     * without starting any ad SDK. Otherwise it stores the list, starts the SDKs when isSDKOpen
     * allows, and then either runs the "冷启动开屏1" splash or calls toMain.
     */
    private void getAdInfo() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("appId", getResources().getString(R.string.wx_app_id));
        hashMap.put("channelCode", CApplication.getInstance().channel);
        hashMap.put("packageName", PackageUtils.getPackageName(mContext));
        hashMap.put("appVersion", BuildConfig.VERSION_CODE);
        hashMap.put("oaid", oaid);
        HttpBuiler.getBuilder3("http://api.example/yg-api/app/common/getAdvertOaid", hashMap).build().execute(new GenericsCallback<AdModel>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                toMain();
            }

            @Override
            public void onResponse(AdModel response, int i) {
                List<AdData> adDataList = new ConvertUtil<List<AdData>>(mContext).convert(response);
                if(adDataList != null && adDataList.size() > 0){
                    CApplication.getInstance().setAdDataList(adDataList);
                    // The ad, web view and analytics SDKs start only on this path, after the slot
                    // list is stored. Every failure path reaches the main screen without them.
                    if(CApplication.getInstance().isSDKOpen()){
                        MYSQApplication.getInstance().initAdSDK();
                        MYSQApplication.getInstance().initWebViewSet();
                        MYSQApplication.getInstance().initUmeng();
                    }
                    placementId = CApplication.getInstance().getPlacementId("冷启动开屏1");
                    if(CApplication.getInstance().isShowAd("冷启动开屏1")){
                        // A loaded value of true calls toMain. A value of false shows the splash
                        // with the next screen named as a full class-name string, chosen by
                        // isGuide, and this screen finishes at once. Those strings must match the
                        // real class names if the activities are moved or renamed.
                        SplashAdUtil.getInstance().initSplashAd(mContext, placementId, CApplication.getInstance().getSceneId("冷启动开屏1") , new ATSplashExListener() {
                            @Override
                            public void onAdLoaded(boolean b) {
                                if(b){
                                    toMain();
                                }else {
                                    //开屏显示，跳到主页或引导页
                                    boolean isGuide = (boolean) SPUtils.getParam("isGuide", false);
                                    if(isGuide){
                                        SplashAdUtil.getInstance().showAd("com.talrator.maoyu.activity.MainActivity",false, 1);
                                    }else {
                                        SplashAdUtil.getInstance().showAd("com.talrator.maoyu.activity.GuideActivity", false, 1);
                                    }
                                    finish();
                                }

                            }

                            @Override
                            public void onAdShow(ATAdInfo entity) {

                            }

                            @Override
                            public void onAdClick(ATAdInfo entity) {

                            }

                            @Override
                            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {

                            }

                            @Override
                            public void onNoAdError(AdError adError) {
                                //加载广告失败
                              toMain();
                            }

                            @Override
                            public void onAdLoadTimeout() {

                            }

                            @Override
                            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                            }

                            @Override
                            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                            }
                        });
                        // Loading starts only after initSplashAd has registered the listener
                        // above, so its callbacks are in place before loading begins.
                        SplashAdUtil.getInstance().loadAd();
                    }else {
                        toMain();
                    }


                }else {
                    toMain();
                }
            }
        });
    }

    @Override
    protected String getScenarioId() {
        // The scenario uses the "开屏" slot name, unlike the placement hooks below.
        return CApplication.getInstance().getSceneId("开屏");
    }

    /**
     * Waits 500 ms, then opens MainActivity if the guide has been seen or GuideActivity if not,
     * and finishes so that back does not return to the launch screen.
     */
    private void toMain() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isGuide = (boolean) SPUtils.getParam("isGuide", false);
                if(isGuide){
                    toClass(MainActivity.class);
                    finish();
                }else {
                    toClass(GuideActivity.class);
                    finish();
                }
            }
        },500);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_welcom;
    }

    @Override
    protected void setClick() {


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared splash ad and stops the self-reposting progress runnable.
        SplashAdUtil.getInstance().destroyAd();
        handler.removeCallbacks(runnable);
    }

    @Override
    protected String getPlacementId() {
        return "YOUR_PLACEMENT_ID";
    }

    @Override
    protected boolean isShowAd() {
        // Returns false, so BaseActivity's own ad hook is off for this screen; the splash here is
        // driven only by getAdInfo.
        return false;
    }
}
