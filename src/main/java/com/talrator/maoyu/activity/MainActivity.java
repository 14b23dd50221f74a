/*
 * The main screen holds three bottom tabs (HomeFragment, DeButFragment, MineFragment) in an
 * EasyNavigationBar. It reads the promote data that WelcomActivity stored in CApplication to
 * decide whether to show a promo entrance image and a web ad view. When the "插屏" slot is enabled,
 * it loads an interstitial once when the screen is set up and again on every tab selection. It
 * also starts the AppLog attribution SDK. The back button goes through exitWithTips.
 */
package com.talrator.maoyu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.hfd.common.CApplication;
import com.hfd.common.activity.WebActivity;
import com.hfd.common.ad.myinterface.InterstitialAdListener;
import com.hfd.common.ad.util.InterstitialAdUtil;
import com.hfd.common.ad.util.WebAdUtil;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.util.ImageLoaderManager;
import com.lanravia.R;
import com.talrator.maoyu.fragment.DeButFragment;
import com.talrator.maoyu.fragment.HomeFragment;
import com.talrator.maoyu.fragment.MineFragment;
import com.talrator.maoyu.util.TopDialogUtil;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    private EasyNavigationBar navigationBar;

    //未选中icon
    private final int[] tabIconInActive = {
            R.mipmap.icon_home_normal_bg,
            R.mipmap.icon_test_normal,
            R.mipmap.icon_my_normal_bg,
    };

    //选中时icon
    private final int[] tabIconActive = {
            R.mipmap.icon_home_select_bg,
            R.mipmap.icon_test_select,
            R.mipmap.icon_my_select_bg,
    };




    private final String[] tabText = {"首页", "萌宠出道", "我的"};
    /**
     * Filled in setData; the order of the add calls sets the tab order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private WebView webView;
    private ImageView imgWebView;


    @Override
    protected void setView() {
        navigationBar = fvbi(R.id.navigationBar);
        webView = fvbi(R.id.webview);
        imgWebView  = fvbi(R.id.img_start_webView);

    }

    @Override
    protected void setData() {
        // Promote data is null when WelcomActivity's configuration request failed or returned
        // nothing it could convert. In that case the entrance image's visibility is not changed
        // here.
        if(CApplication.getInstance().getPromoteWebData() != null){
            // A switch value of 1 loads the promo photo into the image and shows it; any other
            // value hides it.
            if(CApplication.getInstance().getPromoteWebData().getEntranceSwitch() == 1){
                ImageLoaderManager.loadImage(mContext,CApplication.getInstance().getPromoteWebData().getPhoto(), imgWebView);
                imgWebView.setVisibility(View.VISIBLE);
            }else {
                imgWebView.setVisibility(View.GONE);
            }

        }
        // Added in the same order as tabText and the icon arrays.
        fragments.add(new HomeFragment());
       fragments.add(new DeButFragment());

        fragments.add(new MineFragment());
        navigationBar.titleItems(tabText)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .selectIconItems(tabIconActive)
                .normalIconItems(tabIconInActive)
                .canScroll(false)
                .msgPointLeft(-10) //消息红点x轴偏移
                .msgPointTop(-10)  //消息红点y轴偏移
                .msgPointTextSize(9)  //消息红点文字大小
                .msgPointSize(18)  //消息红点大小
                .setMsgPointColor(Color.parseColor("#FF8787"))
                .mode(0)
            .selectTextColor(Color.parseColor("#5A3407"))
                .normalTextColor(Color.parseColor("#909399"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Runs on every tab selection, including the first. If the "插屏" slot is
                        // on, an interstitial is loaded and shown as soon as it loads. The other
                        // callbacks are empty, so a failed load is silently ignored and the tab
                        // switch goes ahead.
                        if(CApplication.getInstance().isShowAd("插屏")){
                            InterstitialAdUtil.getInstance().loadAd(MainActivity.this, "插屏", new InterstitialAdListener() {
                                @Override
                                public void loaded() {
                                    InterstitialAdUtil.getInstance().showAd();
                                }

                                @Override
                                public void adShow(ATAdInfo atAdInfo) {

                                }

                                @Override
                                public void adClose(ATAdInfo atAdInfo) {

                                }

                                @Override
                                public void loadFail(AdError adError) {

                                }
                            });
                        }

                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })

                .build();

        // One interstitial attempt when the screen first fills in. It follows the same
        // load-then-show path as the tab handler.
        if(CApplication.getInstance().isShowAd("插屏")){
            InterstitialAdUtil.getInstance().loadAd(MainActivity.this, "插屏", new InterstitialAdListener() {
                @Override
                public void loaded() {
                    InterstitialAdUtil.getInstance().showAd();
                }

                @Override
                public void adShow(ATAdInfo atAdInfo) {

                }

                @Override
                public void adClose(ATAdInfo atAdInfo) {

                }

                @Override
                public void loadFail(AdError adError) {

                }
            });
        }

        // Attribution starts only after the tabs are built, so it does not delay the first frame
        // of the navigation.
        initCSJTF();

    }

    /**
     * Builds an InitConfig from the csj_app_id string and the app channel. It registers the link
     * and data listeners before AppLog.init, so callbacks from the start of the session reach
     * them. It then tags request headers with csj_attribution.
     */
    private void initCSJTF() {
        InitConfig config = new InitConfig(getString(com.hfd.common.R.string.csj_app_id), CApplication.getInstance().channel);
        config.setUriConfig(0);
        config.enableDeferredALink();
        // Encryption and compression are set globally on AppLog before init, so every report it
        // sends uses them.
        AppLog.setEncryptAndCompress(true);
        config.setLogEnable(false);
        // All link and attribution callbacks are empty, so this data is received but not acted on
        // here.
        AppLog.setALinkListener(new IALinkListener() {
            @Override
            public void onALinkData(Map<String, String> map, Exception e) {
            }
            @Override
            public void onAttributionData(Map<String, String> map, Exception e) {
            }
            @Override
            public void onAttributionFailedCallback(Exception e) {
            }
        });

        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onRemoteIdGet(boolean idsChanged, String did, String udid, String ssid, String idfa, String openUdid, String clientUdid) {
                //获取唯一 id 的回调接口
                AppLog.getDid();
            }

            @Override
            public void onAbVidsChange(String s, String s1) {

            }

            @Override
            public void onIdLoaded(String s, String s1, String s2) {

                //获取 did, udid, ssid 的回调接口
            }

            @Override
            public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {

            }

            // Logs the full A/B grouping JSON sent by the server.
            @Override
            public void onRemoteAbConfigGet(boolean newUser, JSONObject abConfig) {
                //获取服务端下发的字段的回调接口
                Log.i("---测试---返回全部进组信息" ,""+abConfig.toString());
            }
        });
        // Auto start makes AppLog begin as soon as init runs, without a separate start call.
        // Automatic event tracking stays off.
        config.setAutoStart(true);
        config.setAutoTrackEnabled(false);
        config.enableDeferredALink();
        // The activity is passed both as the context and as the activity argument.
        AppLog.init(this, config,this);
        //header 传入 csj_attribution 作为键值，取值为 1 作为标记
        AppLog.setHeaderInfo("csj_attribution", 1);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setClick() {
        // Reads the promote data again at click time and opens WebActivity, passing its news
        // address under the key "url".
        imgWebView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", CApplication.getInstance().getPromoteWebData().getNewsAddress());
                toClass(WebActivity.class, bundle);
            }
        });

    }

    /**
     * BaseActivity's ad hooks on this screen use the "热启动开屏1" slot, the same one GuideActivity
     * uses.
     */
    @Override
    protected String getPlacementId() {
        return CApplication.getInstance().getPlacementId("热启动开屏1");
    }

    @Override
    protected String getScenarioId() {
        return CApplication.getInstance().getSceneId("热启动开屏1");
    }

    @Override
    protected boolean isShowAd() {
        return CApplication.getInstance().isShowAd("热启动开屏1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // InterstitialAdUtil is a shared instance that holds the ad loaded for this activity, so
        // it is released together with the activity.
        InterstitialAdUtil.getInstance().destroyAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one. Each time the media switch is 1, the web
        // view is set up again with the put link, the WeChat app id, the channel and the app name.
        if(CApplication.getInstance().getPromoteWebData() != null && CApplication.getInstance().getPromoteWebData().getMediaSwitch() == 1){
            WebAdUtil.getInstance().initWebView(webView, mContext,  new DisplayMetrics(), CApplication.getInstance().getPromoteWebData().getPutLink(), getString(R.string.wx_app_id), CApplication.getInstance().channel, getString(R.string.app_name));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The top dialog is dismissed after any permission result, whatever the request code or
        // the grants.
        TopDialogUtil.getInstance().dimissTopDialog();
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back action, which would simply finish the main screen.
        exitWithTips();
    }
}
