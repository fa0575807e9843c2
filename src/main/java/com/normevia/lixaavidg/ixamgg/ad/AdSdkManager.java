/*
 * Thin static wrapper over TTAdSdk: init uses the application context from App, and getAdManager
 * returns the SDK's manager. The personalized-ads flag is kept in AdSettings' preferences.
 */
package com.normevia.lixaavidg.ixamgg.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.normevia.lixaavidg.ixamgg.App;

public class AdSdkManager {

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /** 个性化推荐，默认开启，保存在本地 */
    public static boolean isPersonalizedEnabled() {
        // Defaults to true when the key has never been written.
        return AdSettings.prefs().getBoolean("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        AdSettings.prefs().edit().putBoolean("personalized", enabled).apply();
    }
}
