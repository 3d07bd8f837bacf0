/*
 * Drives the bundled-games path end to end under Robolectric: opening Menu2 from the start screen,
 * its list of 18 games, the tap that may show an ad, and display2 loading its page from the app's
 * assets. Helpers come from MainActivityTest and OnlineGamesTest, so taps go through the real
 * start screen and the offline case uses the same network switch.
 */
package com.ixririx.oldgames;

import static com.ixririx.oldgames.MainActivityTest.openNext;
import static com.ixririx.oldgames.OnlineGamesTest.awaitPicture;
import static com.ixririx.oldgames.OnlineGamesTest.goOffline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BundledGamesTest {

    /**
     * Prefix of every asset URL; the loop below strips it to open the same file through
     * AssetManager.
     */
    private static final String ASSETS = "file:///android_asset/";

    /**
     * Goes through the start screen so its onCreate sets Constant.unity before Menu2 needs it.
     */
    static Menu2 openMenu2() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button2).performClick();
        return openNext(main, Menu2.class);
    }

    static display2 startDisplay2(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), display2.class).putExtra("index", index);
        display2 game = Robolectric.buildActivity(display2.class, intent).setup().get();
        // The page is not loaded right after setup; 1.5 s of main-looper time lets the pending
        // load run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return game;
    }

    @Test
    public void browseAndOpenABundledGame() throws Exception {
        Menu2 menu = openMenu2();
        ListView list = menu.findViewById(R.id.ListView2);
        // Makes the ListView create its rows so getChildAt returns one.
        shadowOf(list).populateItems();
        assertEquals(18, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("Jacks Better", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        awaitPicture(row.findViewById(R.id.imageView));

        shadowOf(list).performItemClick(6);
        // A dialog was shown for the online tap and is already closed by the time the click
        // returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        display2 game = openNext(menu, display2.class);

        WebView web = game.findViewById(R.id.display2Web);
        assertNull(shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Position 6 maps to folder 09 and position 3 to folder 4, so folder numbers do not follow
        // list positions.
        assertEquals(ASSETS + "09-Tilting-Maze-Game/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
    }

    @Test
    public void offlineTheTapSkipsTheAd() {
        Menu2 menu = openMenu2();
        goOffline();
        ListView list = menu.findViewById(R.id.ListView2);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(4);
        // Offline, no dialog is created at all, yet the tapped index still reaches display2.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, openNext(menu, display2.class).getIntent().getIntExtra("index", -1));
    }

    @Test
    public void everyPageThatDisplay2LoadsOpensFromTheAssets() throws Exception {
        for (int index = 0; index < 18; index++) {
            String url = shadowOf((WebView) startDisplay2(index).findViewById(R.id.display2Web)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(ASSETS));
            try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSETS.length()))) {
                // open throws if the file is missing, and read returns -1 for an empty file, so
                // each page must exist and have content.
                assertTrue(url, page.read() > 0);
            }
        }
    }

    @Test
    public void houseBlockAsksForAnInterstitialWhenItsPageFinishes() {
        // display2 is started directly below, so the start screen is built first to set
        // Constant.unity.
        Robolectric.buildActivity(MainActivity.class).setup();
        display2 game = startDisplay2(3);
        WebView web = game.findViewById(R.id.display2Web);
        assertEquals(ASSETS + "4-House Block/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
        assertNull(ShadowDialog.getLatestDialog());

        // Nothing is asked for until the page finishes, so the hook is called by hand; the dialog
        // it shows is closed by the time it returns.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
    }
}
