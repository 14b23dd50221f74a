// Stand-in for the analytics SDK's id and config observer (not rebuilt: never called).
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String udid, String ssid);

    void onRemoteIdGet(boolean idsChanged, String did, String udid, String ssid, String idfa, String openUdid, String clientUdid);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean newUser, JSONObject abConfig);

    void onAbVidsChange(String vids, String extraVids);
}
