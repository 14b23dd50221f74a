/*
 * Holds process-wide state for the common module on the application object: the sign-in listener
 * awaiting WeChat's answer, the ad slot list and promote settings given through setters, and flags
 * read by other screens. Ad queries search the slot list by name, and the VIP flag is read from
 * stored settings through SPUtils, which itself needs this instance.
 */
package com.hfd.common;

import android.app.Application;

import com.hfd.common.model.ads.AdData;
import com.hfd.common.model.ads.promote.PromoteWebData;
import com.hfd.common.myinterface.LoginListener;
import com.hfd.common.util.SPUtils;

import java.util.List;

/**
 * The common module's application: channel, device number, ad and promote configuration,
 * the pending WeChat login listener and the VIP flags.
 */
public class CApplication extends Application {

    /**
     * Set in onCreate; getInstance gives null before the application's onCreate has run, and
     * SPUtils and ToastUtil depend on it.
     */
    private static CApplication instance;

    public String channel = "official";
    public boolean isWXPaySuccess = false;
    public String vipMoney = "19.9";

    private String deviceNo;
    private PromoteWebData promoteWebData;
    /**
     * Kept apart from promoteWebData's own list: isOpenPromoteAction reads only this one, so it
     * must be set through setPromoteActionLists.
     */
    private List<String> promoteActionLists;
    private List<AdData> adDataList;
    private LoginListener loginListener;

    public static CApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public PromoteWebData getPromoteWebData() {
        return promoteWebData;
    }

    public void setPromoteWebData(PromoteWebData promoteWebData) {
        this.promoteWebData = promoteWebData;
    }

    public void setPromoteActionLists(List<String> promoteActionLists) {
        this.promoteActionLists = promoteActionLists;
    }

    /** True when the promote configuration switches the given action (e.g. "growth_jihuo_") on. */
    public boolean isOpenPromoteAction(String action) {
        return promoteActionLists != null && promoteActionLists.contains(action);
    }

    public void setAdDataList(List<AdData> adDataList) {
        this.adDataList = adDataList;
    }

    /**
     * Linear search giving the first slot whose name equals adName; adName must not be null, and a
     * missing list or name gives null.
     */
    private AdData findAd(String adName) {
        if (adDataList != null) {
            for (AdData adData : adDataList) {
                if (adName.equals(adData.getAdName())) {
                    return adData;
                }
            }
        }
        return null;
    }

    /** True when the ad slot of this name is configured and switched on. */
    public boolean isShowAd(String adName) {
        AdData adData = findAd(adName);
        return adData != null && adData.getStatus() == 1;
    }

    public String getPlacementId(String adName) {
        AdData adData = findAd(adName);
        // Gives "" when no slot has this name, but the slot's own id as is, which may be null.
        return adData == null ? "" : adData.getPlacementId();
    }

    public String getSceneId(String adName) {
        AdData adData = findAd(adName);
        return adData == null ? "" : adData.getSceneId();
    }

    /** The ad SDK is in use when at least one slot is switched on. */
    public boolean isSDKOpen() {
        if (adDataList != null) {
            for (AdData adData : adDataList) {
                if (adData.getStatus() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    /**
     * One slot: a later sign-in replaces an earlier listener, and nothing here clears it.
     */
    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public boolean isVip() {
        return (boolean) SPUtils.getParam("isVip", false);
    }
}
