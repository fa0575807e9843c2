package com.normevia.lixaavidg.ixamgg.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.normevia.lixaavidg.ixamgg.base.BaseActivity;

/**
 * 带广告的 Activity 基类。The static times and settings are shared by every screen and reset by
 * LauncherActivity on each launch.
 */
public abstract class AdBaseActivity extends BaseActivity {

    public static long lastShowTime;
    public static long lastCloseTime;
    public static boolean firstShow = true;
    // Least time between two interstitials, ms.
    public static int adDelay;

    // One banner at a time: it goes into the first container; the second stays as the layout has it.
    protected void showBannerAd(ViewGroup banner, ViewGroup banner2) {
        if (AdSettings.adClosed) return;
        AdBanner adBanner = AdBanner.getInstance();
        adBanner.setActivity(this);
        adBanner.showBanner(banner);
    }

    protected void requestPermission(String permission) {
        requestPermissions(permission);
    }

    @Override
    protected void onPermissionGranted() {
        onSaveClick();
    }

    protected void onSaveClick() {
    }

    // Pads the header by the system bars' top inset and the footer by their bottom inset.
    protected void applyInsets(View header, View footer) {
        int top = header.getPaddingTop();
        int bottom = footer.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(header, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), top + bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
        ViewCompat.setOnApplyWindowInsetsListener(footer, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom + bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(header);
    }
}
