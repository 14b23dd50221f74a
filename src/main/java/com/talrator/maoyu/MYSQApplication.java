/*
 * Application subclass that keeps a static handle to itself and sets up the SDKs. onCreate only
 * runs the analytics pre-init. The full analytics init, the ad SDK start and the WebView setup are
 * public methods that other code calls later.
 */
package com.talrator.maoyu;

import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.hfd.common.CApplication;
import com.hfd.common.R;
import com.umeng.commonsdk.UMConfigure;

public class MYSQApplication extends CApplication {

    private static MYSQApplication instance;
    public static MYSQApplication getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until onCreate runs, so getInstance returns null before then.
        instance = this;
        initPreUmeng();
    }
    public void initPreUmeng(){
        UMConfigure.preInit(this,getResources().getString(R.string.umeng_key), com.hfd.common.CApplication.getInstance().channel);
    }

    public void initUmeng(){
        UMConfigure.init(this,getResources().getString(R.string.umeng_key), com.hfd.common.CApplication.getInstance().channel,
                UMConfigure.DEVICE_TYPE_PHONE,"");
    }
    public void initAdSDK(){
        ATSDK.init(getApplicationContext(), getResources().getString(R.string.taku_app_id), getResources().getString(R.string.taku_app_key));
        ATSDK.start();
    }
    public void initWebViewSet(){
        // From Android P on, processes may not share one WebView data directory. Every process
        // whose name differs from the package name gets its own suffix, and this must run before
        // that process creates a WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
