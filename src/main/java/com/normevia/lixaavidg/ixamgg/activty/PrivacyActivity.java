/*
 * Shows either the privacy policy (type 0) or the user agreement (any other type) in a WebView. It
 * sends a policy id and the channel id to api/getPolicyInfo. On code 200 it loads the returned
 * page path on a fixed server base; any other code, or an error, loads a bundled asset page
 * instead. After each page finishes loading, two JavaScript functions insert the company name and
 * app name. launch() starts it.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.base.BaseActivity;
import com.normevia.lixaavidg.ixamgg.entity.ChannelIdConfig;
import com.normevia.lixaavidg.ixamgg.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import k.f.i.p;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * The loading dialog shown here is closed in onComplete or onError. A non-200 reply loads the
     * fallback asset and leaves the dialog up until onComplete arrives.
     */
    private void loadPrivacyPolicy() {
        showLoadingDialog("加载中...");
        p post = p.n("api/getPolicyInfo");
        post.d("umengid", "com.normevia.lixaavidg.ixamgg");
        post.d("channelId", ChannelIdConfig.getValue());
        post.b(PolicyInfoModel.class)
                .g(h_2.c(this))
                .a(new h.a.a.g.a<PolicyInfoModel>() {
                    @Override
                    public void d(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            // The page path from the reply is appended to a fixed base URL, so a
                            // 200 reply must carry a non-null obj.
                            String url = "http://203.0.113.10/m/" + policyInfoModel.getObj().getPageUrl();
                            webView.loadUrl(url);
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        dismissLoadingDialog();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        p post = p.n("api/getPolicyInfo");
        // Differs from loadPrivacyPolicy only in the ".UserRule" id suffix and the
        // user_agreement.html fallback.
        post.d("umengid", "com.normevia.lixaavidg.ixamgg.UserRule");
        post.d("channelId", ChannelIdConfig.getValue());
        post.b(PolicyInfoModel.class)
                .g(h_2.c(this))
                .a(new h.a.a.g.a<PolicyInfoModel>() {
                    @Override
                    public void d(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            String url = "http://203.0.113.10/m/" + policyInfoModel.getObj().getPageUrl();
                            webView.loadUrl(url);
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        dismissLoadingDialog();
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the setCompany and textModify calls made after each page
        // loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished fires for remote and asset pages alike, so every page shown needs
                // setCompany and textModify functions. The string resources are placed between
                // single quotes without escaping, so they must not contain a single quote.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        // Only type 0 shows the privacy policy; every other value, including a missing extra,
        // shows the user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Entry point: pass 0 for the privacy policy or any other value for the user agreement.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
