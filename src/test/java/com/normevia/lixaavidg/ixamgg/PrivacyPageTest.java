/*
 * Robolectric tests of which page PrivacyActivity loads for type 0 and type 1: either the address
 * the server answers with or a page from the app's assets. open() starts the activity with the
 * type extra, waits until the WebView has loaded a URL, and returns that URL. The second test
 * points the app at a separate server with an empty answer file to show the fallback.
 */
package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.normevia.lixaavidg.ixamgg.activty.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import appserver.AppServer;

/** Job 11: the privacy pages load the address the server gives, else the bundled page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPageTest {

    private static String open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void pagesComeFromTheServerByKeyAndChannel() {
        AppServer server = TestSupport.server();
        assertEquals("http://203.0.113.10/m/privacy/ixamgg.html", open(0));
        // The request sends the package name as umengid for type 0, and the package name plus
        // .UserRule for type 1.
        assertEquals("com.normevia.lixaavidg.ixamgg", server.lastForm().get("umengid"));
        assertEquals("9", server.lastForm().get("channelId"));
        // The loading dialog was shown and is gone once the request completed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("http://203.0.113.10/m/agreement/ixamgg.html", open(1));
        assertEquals("com.normevia.lixaavidg.ixamgg.UserRule", server.lastForm().get("umengid"));
    }

    @Test
    public void anUnknownKeyLoadsTheBundledPage() throws Exception {
        String main = TestSupport.server().baseUrl();
        File empty = File.createTempFile("answers", ".json");
        empty.deleteOnExit();
        // An empty JSON object gives the second server no answer for any key.
        Files.write(empty.toPath(), "{}".getBytes());
        AppServer other = AppServer.start(empty.getPath());
        // Switching app.baseUrl sends the following requests to the second server.
        System.setProperty("app.baseUrl", other.baseUrl());
        try {
            assertEquals("file:///android_asset/privacy_policy.html", open(0));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("file:///android_asset/user_agreement.html", open(1));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restores the main server's address and stops the second one even when an assertion
            // fails, so later tests are unaffected.
            System.setProperty("app.baseUrl", main);
            other.stop();
        }
    }
}
