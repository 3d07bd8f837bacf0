/*
 * Checks that the options menu item opens Privacy, which shows the privacy page bundled in the
 * app's assets, in portrait.
 */
package com.ixririx.oldgames;

import static com.ixririx.oldgames.MainActivityTest.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @Test
    public void theOptionsMenuOpensTheBundledPrivacyPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(main);
        // The menu is inflated into a RoboMenu first so findItem can return the privacy item.
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.menu_privacy));
        Privacy privacy = openNext(main, Privacy.class);

        WebView web = privacy.findViewById(R.id.privacyWeb);
        assertEquals("file:///android_asset/privacy.htm", shadowOf(web).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, privacy.getRequestedOrientation());
        // Reads the bundled file itself, so the test fails if the page is missing or no longer
        // names Unity Ads.
        try (InputStream page = privacy.getAssets().open("privacy.htm")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Unity Ads"));
        }
    }
}
