/*
 * Robolectric tests of the settings tab and of the feedback and about screens. Before each test,
 * setUp sets the ad flag and turns clicks back on. The first test opens the settings tab in
 * MainActivity. It taps each row through clickOpens, which checks which activity the tap started,
 * and then flips the personalized-ads toggle. The second test builds FeedbackActivity and
 * AboutActivity on their own and checks their toasts, finishing and labels.
 */
package com.normevia.lixaavidg.ixamgg;

import static com.normevia.lixaavidg.ixamgg.RecordsTabTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevia.lixaavidg.ixamgg.activty.AboutActivity;
import com.normevia.lixaavidg.ixamgg.activty.FeedbackActivity;
import com.normevia.lixaavidg.ixamgg.activty.PrivacyActivity;
import com.normevia.lixaavidg.ixamgg.ad.AdSdkManager;
import com.normevia.lixaavidg.ixamgg.ad.AdSettings;
import com.normevia.lixaavidg.ixamgg.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        // A static field, so the value carries over between tests in the same JVM; setting it
        // before each test means no test depends on the order tests run in.
        AdSettings.adClosed = true;
        // Without this, the first click of a test could be dropped when an earlier test ended with
        // ButterKnife's debounce flag still off.
        TestSupport.enableClicks();
    }

    /**
     * Clicks the view, runs the looper, then takes the next started intent off the shadow's queue,
     * so each call checks only the activity its own click started. If nothing started, the intent
     * is null and the test fails with a NullPointerException rather than a mismatch.
     */
    private static Intent clickOpens(MainActivity main, int id, Class<?> type) {
        main.findViewById(id).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void settingsTab_opensScreensAndFlipsPersonalizedAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordsTabTest.showTab(main, SettingFragment.class);
        clickOpens(main, R.id.feedback, FeedbackActivity.class);
        // The default of -1 means a missing extra fails against both 0 and 1; the two rows open
        // the same activity and differ only in this extra.
        assertEquals(0, clickOpens(main, R.id.layoutPrivacy, PrivacyActivity.class).getIntExtra("type", -1));
        assertEquals(1, clickOpens(main, R.id.policy, PrivacyActivity.class).getIntExtra("type", -1));
        clickOpens(main, R.id.layoutAbout, AboutActivity.class);

        // Channel vivo: on by default; the toggle turns it off in the kept setting, icon and toast.
        assertTrue(AdSdkManager.isPersonalizedEnabled());
        ImageView toggle = main.findViewById(R.id.qib_user_notice);
        toggle.performClick();
        idle();
        assertFalse(AdSdkManager.isPersonalizedEnabled());
        // getCreatedFromResId compares the resource the drawable was loaded from, not its pixels.
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackAndAbout() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // The empty send shows its toast but must leave the screen open, so the second send below
        // can still run on the same activity.
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("很好用");
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // isFinishing turns true once finish() has been called, so the send with text closed the
        // screen.
        assertTrue(feedback.isFinishing());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
