/*
 * Robolectric tests of LauncherActivity: it sends its config request to the test server, shows a
 * splash in splash_container, and only after that starts MainActivity. launch() is shared with
 * AdsTest and returns the intent the launcher starts, failing if that intent is not for
 * MainActivity. setUp resets the static splash and ad flags before each launch.
 */
package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.normevia.lixaavidg.ixamgg.activty.LauncherActivity;
import com.normevia.lixaavidg.ixamgg.ad.AdSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 1: the launcher fetches its config, shows the splash it asks for and opens the four tabs.
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        TestSupport.server();
        AdSettings.adClosed = false;
        AdSettings.showSplash = false;
    }

    static Intent launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Peeking leaves the intent queued, so the get below still returns it; calling get inside
        // the wait would consume the intent on the first poll.
        TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void launchFetchesConfigShowsSplashAndOpensTabs() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        TestSupport.waitFor(() -> splash.getChildCount() > 0);
        // No key stored yet: the package's config was asked for, and its channel key kept.
        assertEquals("com.normevia.lixaavidg.ixamgg", TestSupport.server().lastForm().get("key"));
        assertEquals("ixamgg-vivo", AdSettings.getConfigKey());
        assertEquals("广告", ((TextView) splash.getChildAt(0)).getText().toString());
        // While the splash is up, nothing has been started yet.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        // The splash closes itself into MainActivity.
        TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        String titles = "";
        // Each title is followed by a space, so four tabs leave a trailing space in the expected
        // string.
        for (int i = 0; i < tabs.getTabCount(); i++) titles += tabs.getTabAt(i).getText() + " ";
        assertEquals("首页 观景 记录 我的 ", titles);

        // The next launch asks for the stored channel key.
        launch();
        assertEquals("ixamgg-vivo", TestSupport.server().lastForm().get("key"));
    }

    @Test
    public void failedConfigRequestStillProceeds() {
        // Stores a key the server has no answer for; launch() still asserts that MainActivity is
        // started.
        AdSettings.setVivo("no-such-key");
        launch();
        // The request still carried the stored key, whatever the answer was.
        assertEquals("no-such-key", TestSupport.server().lastForm().get("key"));
    }
}
