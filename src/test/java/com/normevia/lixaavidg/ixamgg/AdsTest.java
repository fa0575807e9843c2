/*
 * Robolectric tests that start MainActivity from the intent the launcher produces, once with a
 * config key that leaves ads open and once with one that closes them. Banners are counted by
 * looking into each tab's feed container. The gate is seen by tapping the second tab's list: a
 * null started intent means the tap was held behind the interstitial dialog. setUp fixes the
 * static ad flags before each launch, and tearDown resets adMode.
 */
package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.lixaavidg.ixamgg.ad.AdBaseActivity;
import com.normevia.lixaavidg.ixamgg.ad.AdSettings;
import com.normevia.lixaavidg.ixamgg.base.BaseFragment;
import com.normevia.lixaavidg.ixamgg.fragment.Tab2Frament;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Job 14: banners in every tab and the interstitial gate before a tab's action, opened or closed
// by the launcher's config.
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The static flags are set here because the launcher's config response is expected to change
     * them, as closeAdShowsNoAds checks.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        AdSettings.adClosed = false;
        AdSettings.showSplash = false;
    }

    @After
    public void tearDown() {
        AdSettings.adMode = 0;
    }

    private MainActivity main() {
        // Builds MainActivity from the launcher's intent, then runs posted main-looper work before
        // the caller inspects views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LaunchTest.launch()).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static int bannersShown(MainActivity main) {
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof BaseFragment)) continue; // Glide adds one of its own
            ViewGroup feed = f.getView().findViewById(R.id.fl_feed);
            // A tab counts only when its feed's first child has exactly the text 广告; four tabs
            // give 4.
            if (feed.getChildCount() > 0 && "广告".equals(((TextView) feed.getChildAt(0)).getText().toString())) shown++;
        }
        return shown;
    }

    private static Intent tapFirstListItem(MainActivity main) {
        Fragment tab2 = null;
        // Keeps the last Tab2Frament found; the list's first row must already be bound, or the
        // holder lookup returns null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Tab2Frament) tab2 = f;
        RecyclerView list = tab2.getView().findViewById(R.id.rv2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Null here means the click has started nothing yet.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void adsOpenShowBannersAndGateTabActions() {
        AdSettings.setVivo("ixamgg-vivo");
        MainActivity main = main();
        assertEquals(4, bannersShown(main));

        // Due (none shown since launch): the interstitial comes first, the action after it closes.
        assertNull(tapFirstListItem(main));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Idling after the click on the dialog's first content view lets its close and the held
        // action run.
        ShadowLooper.idleMainLooper();
        assertFalse(ad.isShowing());
        assertNotNull(shadowOf(main).getNextStartedActivity());

        // Within adDelay of the last one: the action runs at once.
        assertTrue(AdBaseActivity.adDelay > 0);
        assertNotNull(tapFirstListItem(main));
        // No new dialog: the latest is still the first one.
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void closeAdShowsNoAds() {
        AdSettings.setVivo("ixamgg-closed");
        MainActivity main = main();
        assertTrue(AdSettings.adClosed);
        assertEquals(0, bannersShown(main));
        assertNotNull(tapFirstListItem(main));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
