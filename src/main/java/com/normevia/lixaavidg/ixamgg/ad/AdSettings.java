package com.normevia.lixaavidg.ixamgg.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.normevia.lixaavidg.ixamgg.App;
import com.normevia.lixaavidg.ixamgg.R;

/**
 * 广告设置。The config fetched by package name gives each channel's value; the value stored for
 * R.string.channel is both the key of that channel's config and the code id every ad slot asks
 * with. No id is built in: with none stored the ads stay closed.
 */
public class AdSettings {

    public static boolean adClosed;
    // 0: no interstitials; 1..5 (from the config): an interstitial before a tab's action when due.
    public static int adMode;
    public static boolean showSplash;
    public static String umengAppKey = "";

    static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    private static String channelValue() {
        return prefs().getString(App.getContext().getString(R.string.channel), "");
    }

    /** The stored key of this channel's config, or "1" when none is stored yet. */
    public static String getConfigKey() {
        String key = channelValue();
        return TextUtils.isEmpty(key) ? "1" : key;
    }

    public static String getSplashCodeId() {
        return channelValue();
    }

    public static boolean isAdAvailable() {
        return !adClosed && !TextUtils.isEmpty(getSplashCodeId());
    }

    private static void put(String name, String value) {
        prefs().edit().putString(name, value).apply();
    }

    public static void setAppName(String value) {
        put("appName", value);
    }

    public static void setHuawei(String value) {
        put("huawei", value);
    }

    public static void setVivo(String value) {
        put("vivo", value);
    }

    public static void setXiaomi(String value) {
        put("xiaomi", value);
    }

    public static void setOppo(String value) {
        put("oppo", value);
    }

    public static void setThree(String value) {
        put("three", value);
    }
}
