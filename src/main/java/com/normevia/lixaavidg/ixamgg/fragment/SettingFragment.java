/*
 * Settings tab that shows a banner ad, a personalized-recommendation toggle and links to the
 * feedback, privacy, policy and about screens. Each time initViews runs, the toggle's icon is set
 * from AdSdkManager.isPersonalizedEnabled, and each tap flips the icon and AdSdkManager's flag
 * together. The toggle is visible for only one channel value. viewClick, wired by
 * SettingFragment_ViewBinding, dispatches on the clicked view's id.
 */
package com.normevia.lixaavidg.ixamgg.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.ad.AdSdkManager;
import com.normevia.lixaavidg.ixamgg.activty.AboutActivity;
import com.normevia.lixaavidg.ixamgg.activty.FeedbackActivity;
import com.normevia.lixaavidg.ixamgg.activty.PrivacyActivity;
import com.normevia.lixaavidg.ixamgg.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        showBannerAd(fl_feed);
        topBar.setTitle("我的");
        // The icon comes from the current flag rather than a cached value, so it matches the flag
        // again whenever the views are rebuilt.
        qib_user_notice.setImageResource(AdSdkManager.isPersonalizedEnabled()?
                R.mipmap.icon_set_notice_open:R.mipmap.icon_set_notice_close);
        // For every other channel value the toggle is GONE, so it takes no layout space.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel))?View.VISIBLE:View.GONE);
    }

    @OnClick
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Reads the flag again instead of trusting the icon, so the new state is the
                // opposite of AdSdkManager's current value.
                if (AdSdkManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.feedback: // 意见反馈
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutPrivacy:
                // The arguments 0 and 1 select what PrivacyActivity shows for these two rows.
                PrivacyActivity.launch(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.launch(getContext(), 1);
                break;
            case R.id.layoutAbout: // 关于
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
        }
    }
}
