/*
 * Covers the online-games path: Menu1's 49-row list, the ad dialog on a tap, display1 loading a
 * remote page in its orientation or showing a no-internet message, which links a page may follow,
 * and the Back chain from a game to Menu1 and on to the start screen. goOffline and awaitPicture
 * are also used by BundledGamesTest.
 */
package com.ixririx.oldgames;

import static com.ixririx.oldgames.MainActivityTest.openNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnlineGamesTest {

    static Menu1 openMenu1() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button1).performClick();
        return openNext(main, Menu1.class);
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screens take the offline path, as the tests below show; it
        // holds only for checks made after this call.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static display1 startDisplay1(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), display1.class).putExtra("index", index);
        display1 game = Robolectric.buildActivity(display1.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return game;
    }

    /** Waits for Glide, which decodes on its own threads and sets the picture on the main one. */
    static void awaitPicture(ImageView image) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s; each round runs the main looper so a picture
        // Glide has posted gets set, and the loop ends as soon as one is.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void browseAndOpenAnOnlineGame() throws Exception {
        Menu1 menu = openMenu1();
        ListView list = menu.findViewById(R.id.ListView1);
        shadowOf(list).populateItems();
        assertEquals(49, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("Pac-Man FPS", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        awaitPicture(row.findViewById(R.id.imageView));

        shadowOf(list).performItemClick(2);
        // Online, the tap shows a dialog that is closed again before the game starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        display1 game = openNext(menu, display1.class);
        assertEquals(2, game.getIntent().getIntExtra("index", -1));

        WebView web = game.findViewById(R.id.display1Web);
        // Nothing is loaded at setup; after 1.5 s position 2 has opened its page in portrait.
        assertNull(shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("https://funhtml5games.com/sonic/?play=sonic", shadowOf(web).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
    }

    @Test
    public void offlineTheTapSkipsTheAdAndTheGameShowsTheMessage() {
        Menu1 menu = openMenu1();
        goOffline();
        ListView list = menu.findViewById(R.id.ListView1);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(1);
        // Offline, no dialog is ever created, so no ad stands between the tap and the game.
        assertNull(ShadowDialog.getLatestDialog());
        display1 game = openNext(menu, display1.class);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        WebView web = game.findViewById(R.id.display1Web);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.noInternetTextView).getVisibility());
        // Even after the delay the WebView loads nothing; it is hidden and the message shown
        // instead.
        assertNull(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void onlineTheGameLoadsInItsOrientationAndFollowsOnlyListedPages() {
        display1 game = startDisplay1(1);
        WebView web = game.findViewById(R.id.display1Web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.noInternetTextView).getVisibility());
        assertEquals("https://funhtml5games.com/outrun/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // false lets the WebView load the link itself: a listed page still passes with a query
        // string added.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://funhtml5games.com/pixelminer/index.html?level=2"));
        // true keeps the WebView from loading it: the site root is not a listed page.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://funhtml5games.com/"));
        // A listed path on another host is refused too, so the host is checked as well as the
        // path.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://ads.example.com/pacmanfps/index.html"));
    }

    @Test
    public void backStepsThroughTheGamePagesThenReturnsToMenu1AndBackFromMenu1OpensTheStartScreen() {
        display1 game = startDisplay1(0);
        WebView web = game.findViewById(R.id.display1Web);
        shadowOf(web).pushEntryToHistory("https://funhtml5games.com/pacmanfps/index.html");
        shadowOf(web).pushEntryToHistory("https://funhtml5games.com/outrun/index.html");
        game.onBackPressed();
        // With a page to return to, Back only calls goBack once; the screen stays open and starts
        // nothing.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());

        game.onBackPressed();
        // Now there is no page left to go back to, so Back finishes the game screen.
        assertTrue(game.isFinishing());
        // peek leaves the intent queued so openNext below can still take it.
        Intent back = shadowOf(game).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Menu1 menu = openNext(game, Menu1.class);
        menu.onBackPressed();
        openNext(menu, MainActivity.class);
    }
}
