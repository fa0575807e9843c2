/*
 * Full-screen splash screen that fetches remote ad configuration, decides whether ads are off and
 * whether a splash ad should show, then starts analytics and the ad SDK. Control runs from
 * initViews into one of two config loaders. Both loaders write static flags in AdSettings and
 * AdBaseActivity, retry on error, and end in proceedToNext, which waits 500 ms before calling
 * initAdSdk. initAdSdk either loads a splash ad or calls goToMain, and the ad callbacks also end
 * in goToMain. Because these flags are static, later screens read the values this screen leaves
 * behind.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.normevia.lixaavidg.ixamgg.MainActivity;
import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.ad.AdBaseActivity;
import com.normevia.lixaavidg.ixamgg.ad.AdScreenUtils;
import com.normevia.lixaavidg.ixamgg.ad.AdSdkManager;
import com.normevia.lixaavidg.ixamgg.ad.AdSettings;
import com.normevia.lixaavidg.ixamgg.base.BaseActivity;
import com.normevia.lixaavidg.ixamgg.entity.AdConfigModel;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import k.f.i.p;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Counts failed config requests: it starts at 1 and grows by one per error, so errors at 1 and
     * 2 trigger a retry and the error at 3 (3 > 2) gives up. That makes at most three attempts in
     * total before proceedToNext runs anyway.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Single exit from the splash flow: it opens MainActivity, empties the splash container so the
     * ad view is detached, then finishes this activity.
     */
    private void goToMain() {
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so both window changes
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations make the switch to MainActivity happen without a visible
        // close transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initViews() {
        // When the launch only brought an already running task to the front, this extra splash
        // closes at once instead of running the config and ad flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the ad pacing state shared through AdBaseActivity, so the new session starts with
        // no recorded show or close time and with firstShow set.
        AdBaseActivity.lastShowTime = 0L;
        AdBaseActivity.lastCloseTime = 0L;
        AdBaseActivity.firstShow = true;
        // A config key of "1", or no stored splash code id, selects loadConfigByKey, which queries
        // with the package name and also stores app name and per-store values; otherwise
        // loadAdConfig queries with the stored key.
        if ("1".equals(AdSettings.getConfigKey()) || TextUtils.isEmpty(AdSettings.getSplashCodeId())) {
            loadConfigByKey();
        } else {
            loadAdConfig();
        }
    }

    /**
     * Sends the stored config key to api/queryConfigByKey and copies the returned AdConfigModel
     * into static AdSettings fields. Success and exhausted retries both end in proceedToNext.
     */
    private void loadAdConfig() {
        p post = p.n("api/queryConfigByKey");
        post.d("key", AdSettings.getConfigKey());
        post.b(AdConfigModel.class)
                .g(h_2.c(this))
                .a(new h.a.a.g.a<AdConfigModel>() {
                    @Override
                    public void d(AdConfigModel model) {
                        if (model.getCode() == 200) {
                            Map<String, String> result = model.getObj();
                            if (result != null) {
                                // Ads are switched off when status is "0" and the entry keyed by
                                // the channel string equals "1.1" (ignoring case), or when closeAd
                                // is 1. On this path adClosed is only ever set to true, never back
                                // to false.
                                if ("0".equals(result.get("status")) && "1.1".equalsIgnoreCase(result.get(getString(R.string.channel)))) {
                                    AdSettings.adClosed = true;
                                }
                                if (model.getCloseAd() == 1) {
                                    AdSettings.adClosed = true;
                                }
                                // adMode starts from getVacation() and is replaced only by an
                                // adMode of "1" to "5". For example, "7" or a missing entry keeps
                                // the vacation value.
                                AdSettings.adMode = model.getVacation();
                                String adMode = result.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdSettings.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdSettings.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdSettings.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdSettings.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdSettings.adMode = 5;
                                }
                                String delay = result.get("adDelay");
                                if (!TextUtils.isEmpty(delay)) {
                                    try {
                                        // The server value is in minutes and is stored in
                                        // milliseconds, so "2" becomes 2 * 1000 * 60 = 120000. A
                                        // non-numeric value is logged and the previous adDelay
                                        // stays.
                                        AdBaseActivity.adDelay = Integer.parseInt(delay) * 1000 * 60;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // && binds tighter than ||, so the splash shows when zol is empty
                                // and adMode is not 3, or when isAdAvailable() is false. For
                                // example, an empty zol with adMode 3 and ads available gives
                                // false.
                                if (TextUtils.isEmpty(result.get("zol")) && AdSettings.adMode != 3 || !AdSettings.isAdAvailable()) {
                                    AdSettings.showSplash = true;
                                } else {
                                    AdSettings.showSplash = false;
                                }
                            } else {
                                // Without obj, or with a code other than 200, closeAd alone
                                // decides adClosed, and here it can also reset it to false.
                                AdSettings.adClosed = model.getCloseAd() == 1;
                            }
                        } else {
                            AdSettings.adClosed = model.getCloseAd() == 1;
                        }
                        proceedToNext();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With retryCount at 3 the flow stops retrying and continues with whatever
                        // flags are already set.
                        if (retryCount > 2) {
                            proceedToNext();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }
                });
    }

    /**
     * Starts analytics with the stored app key and the channel string, with automatic page
     * collection. It is only reached when ads are not closed.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdSettings.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Runs after the config step. Closed ads go straight to main. Otherwise analytics starts, and
     * the ad SDK is initialised if it is not already. Once the SDK is ready, showSplash chooses
     * between loading a splash ad and going to main, and a failed init marks ads closed. The
     * navigation inside the init callbacks is wrapped in runOnUiThread so activity changes run on
     * the main thread whatever thread the callback uses.
     */
    private void initAdSdk() {
        if (!AdSettings.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            if (!TTAdSdk.isInitSuccess()) {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdSettings.showSplash) {
                            loadSplashAd2();
                        } else {
                            LauncherActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LauncherActivity.this.goToMain();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdSettings.adClosed = true;
                        LauncherActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LauncherActivity.this.goToMain();
                            }
                        });
                    }
                });
            } else {
                // The SDK is already initialised, so the same showSplash decision is made directly
                // without a callback.
                Log.i("广告TAG", "初始化成功1");
                if (AdSettings.showSplash) {
                    loadSplashAd2();
                } else {
                    goToMain();
                }
            }
        } else {
            goToMain();
        }
    }


    /**
     * Requests a splash ad sized to the whole screen: pixels for the image size and dp for the
     * express view. The final argument, 3500, is the load timeout given to the SDK. Render success
     * shows the ad in mSplashContainer, and closing it goes to main.
     */
    private void loadSplashAd2() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int splashWidth = AdScreenUtils.getScreenWidth(this);
        int splashHeight = AdScreenUtils.getScreenHeight(this);
        float expressWidth = AdScreenUtils.getScreenWidthDp(this);
        // Converts the pixel height to dp for the express size; for example, 2400 px at density 3
        // gives 800 dp.
        float expressHeight = AdScreenUtils.px2dp(this, splashHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(splashWidth, splashHeight)
                .build();
        AdSdkManager.getAdManager().createAdNative(LauncherActivity.this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container is made visible only now, so it stays hidden while no ad has
                // rendered.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // A load or render failure goes straight to main, so the launch does not wait on a
                // missing ad.
                goToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);
    }

    /**
     * Same mapping as loadAdConfig, but the key is the package name and the per-store fields are
     * also stored. There is no channel "1.1" check, so only closeAd can close ads here.
     */
    private void loadConfigByKey() {
        p post = p.n("api/queryConfigByKey");
        post.d("key", "com.normevia.lixaavidg.ixamgg");
        post.b(AdConfigModel.class)
                .g(h_2.c(this))
                .a(new h.a.a.g.a<AdConfigModel>() {

                    @Override
                    public void d(AdConfigModel model) {
                        if (model.getCode() == 200) {
                            Map<String, String> result = model.getObj();
                            if (result != null) {
                                AdSettings.setAppName(result.get("appName"));
                                AdSettings.setHuawei(result.get("huawei"));
                                AdSettings.setVivo(result.get("vivo"));
                                AdSettings.setXiaomi(result.get("xiaomi"));
                                AdSettings.setOppo(result.get("oppo"));
                                AdSettings.setThree(result.get("three"));
                                if (model.getCloseAd() == 1) {
                                    AdSettings.adClosed = true;
                                }
                                AdSettings.adMode = model.getVacation();
                                String adMode = result.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdSettings.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdSettings.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdSettings.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdSettings.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdSettings.adMode = 5;
                                }
                                String delay = result.get("adDelay");
                                if (!TextUtils.isEmpty(delay)) {
                                    try {
                                        AdBaseActivity.adDelay = Integer.parseInt(delay) * 1000 * 60;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (TextUtils.isEmpty(result.get("zol")) && AdSettings.adMode != 3 || !AdSettings.isAdAvailable()) {
                                    AdSettings.showSplash = true;
                                } else {
                                    AdSettings.showSplash = false;
                                }
                            } else {
                                AdSettings.adClosed = model.getCloseAd() == 1;
                            }
                        } else {
                            AdSettings.adClosed = model.getCloseAd() == 1;
                        }
                        proceedToNext();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            proceedToNext();
                        } else {
                            retryCount++;
                            loadConfigByKey();
                        }
                    }
                });
    }

    /**
     * A missing splash code id forces adClosed, so initAdSdk skips the SDK and goes straight to
     * main. initAdSdk runs 500 ms after this call.
     */
    private void proceedToNext() {
        if (TextUtils.isEmpty(AdSettings.getSplashCodeId())) {
            AdSettings.adClosed = true;
        }
        new Handler().postDelayed(this::initAdSdk, 500);
    }
}
