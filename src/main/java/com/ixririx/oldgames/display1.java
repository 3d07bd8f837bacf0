/*
 * Shows one online game, picked by the integer "index" extra, in a full-screen WebView, or a
 * no-connection message in its place. onCreate sets up the WebView. About 1.5 s later it checks
 * connectivity and hands the index to loadGameUrl, which chooses the page and the screen
 * orientation. CustomWebViewClient lets later navigation through only when the URL starts with an
 * entry of ALLOWED_URLS, which lists the same pages as the switch in loadGameUrl. Back steps
 * through the WebView history; once that is empty, it unloads the page and brings the Menu1 screen
 * forward.
 */
package com.ixririx.oldgames;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class display1 extends AppCompatActivity {

    /**
     * Holds the game page; it is looked up in onCreate and used by the delayed load, back handling
     * and the navigation filter.
     */
    WebView web;
    /**
     * Shown instead of the WebView when the delayed check finds no network; it is hidden when a
     * game loads.
     */
    TextView noInternetTextView;
    /**
     * Every delayed task goes through this one Handler, so onDestroy can cancel them all with a
     * single call.
     */
    private final Handler handler = new Handler();
    /**
     * Prefixes that a navigation URL must start with to pass CustomWebViewClient; the 49 entries
     * are, in the same order, the pages of cases 0 to 48 in loadGameUrl. Because the match is by
     * prefix, an entry followed by extra text, such as a fragment or a longer query string, still
     * passes.
     */
    private static final String[] ALLOWED_URLS = {
            "https://funhtml5games.com/pacmanfps/index.html",
            "https://funhtml5games.com/outrun/index.html",
            "https://funhtml5games.com/sonic/?play=sonic",
            "https://funhtml5games.com/minionkartz/index.html",
            "https://funhtml5games.com/minicraft/index.html",
            "https://funhtml5games.com/mariofps/index.html",
            "https://funhtml5games.com/coloringminecraft/index.html",
            "https://funhtml5games.com/blockfall/index.html",
            "https://funhtml5games.com/mariokart/index.html",
            "https://funhtml5games.com/mineworld/index.html",
            "https://funhtml5games.com/mazerunner/index.html",
            "https://funhtml5games.com/manicminer/index.php",
            "https://funhtml5games.com/doomcraft/index.html",
            "https://funhtml5games.com/flappysanta/index.html",
            "https://funhtml5games.com/2048/index.html",
            "https://funhtml5games.com/pokeninja/index.html",
            "https://funhtml5games.com/drunkdrive/index.html",
            "https://funhtml5games.com/pacman3d/index.html",
            "https://funhtml5games.com/snake3310/index.html",
            "https://funhtml5games.com/hydraulicpress/index.html",
            "https://funhtml5games.com/mcmaze/index.html",
            "https://funhtml5games.com/popstar/index.html",
            "https://funhtml5games.com/matchcraft/index.html",
            "https://funhtml5games.com/drmario/index.html",
            "https://funhtml5games.com/pacmanrunner/index.html",
            "https://funhtml5games.com/pipemania/index.html",
            "https://funhtml5games.com/lemsxmas/lemms.php",
            "https://funhtml5games.com/bubblebobble/index.html",
            "https://funhtml5games.com/timberman/index.html",
            "https://funhtml5games.com/santadash/index.html",
            "https://funhtml5games.com/geomdash/index.html",
            "https://funhtml5games.com/sasquash/index.html",
            "https://funhtml5games.com/coloringbookeaster/index.html",
            "https://funhtml5games.com/pacman/index.html",
            "https://funhtml5games.com/coil/index.html",
            "https://funhtml5games.com/booshsub/index.html",
            "https://funhtml5games.com/truck2d/index.html",
            "https://funhtml5games.com/angryturds/index.html",
            "https://funhtml5games.com/minecraftninja/index.html",
            "https://funhtml5games.com/sokoban/index.html",
            "https://funhtml5games.com/legocraft/index.html",
            "https://funhtml5games.com/geomjump/index.html",
            "https://funhtml5games.com/tappyplanes/index.html",
            "https://funhtml5games.com/blockescape/index.html",
            "https://funhtml5games.com/zigzagzep/index.html",
            "https://funhtml5games.com/minecraftbreakout/index.html",
            "https://funhtml5games.com/mctetris/index.html",
            "https://funhtml5games.com/minionescape/index.html",
            "https://funhtml5games.com/pixelminer/index.html",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display1);

        // Initialize the WebView and TextView
        web = findViewById(R.id.display1Web);
        noInternetTextView = findViewById(R.id.noInternetTextView);

        // Set up WebView settings
        WebSettings webSettings = web.getSettings();
        // The game pages need JavaScript to run.
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom stays available, while the next line hides the on-screen zoom buttons so they
        // do not lie over the game.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Set a WebViewClient to handle page navigation within the WebView
        web.setWebViewClient(new CustomWebViewClient());

        // The handler field is bound to the main looper, where the activity is made, so run()
        // executes on the UI thread, where WebView and view calls must be made. The connectivity
        // check and the load both wait 1.5 s after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing extra gives 0, so the first game opens; values outside 0 to 48 reach
                // the default case and load about:blank.
                int index = getIntent().getIntExtra("index", 0);

                // The network is checked only once, at this moment; if the connection drops later,
                // the message is not shown again.
                if (isInternetAvailable()) {
                    // If internet is available, show the game
                    web.setVisibility(View.VISIBLE);
                    noInternetTextView.setVisibility(View.GONE);
                    // The WebView is made visible before the load starts, so the page draws into a
                    // view that is already on screen.
                    loadGameUrl(index);
                } else {
                    // If no internet, show the message
                    web.setVisibility(View.GONE);
                    // No game is loaded in this branch, so the WebView keeps no history and the
                    // first back press leaves the screen.
                    noInternetTextView.setVisibility(View.VISIBLE);
                }
            }
        }, 1500); // 1500 ms = 1.5 seconds

        // Runs at once, before the delayed load, and again from onWindowFocusChanged whenever
        // focus comes back.
        hideSystemUI();
    }

    @Override
    protected void onDestroy() {
        // A load still waiting for its delay is dropped with the activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Counts the default network as usable even while it is still connecting; getActiveNetworkInfo
     * returns null when there is no default network, which gives false. It does not test whether
     * the game site itself answers.
     */
    private boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Maps index to a page and a requested orientation in one switch, then loads the page. For
     * example, index 2 locks portrait and loads the only URL with a query string; index 14 also
     * locks portrait, while index 0 locks landscape.
     */
    private void loadGameUrl(int index) {
        String url;
        switch (index) {

            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/pacmanfps/index.html";
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/outrun/index.html";
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/sonic/?play=sonic";
                break;
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/minionkartz/index.html";
                break;
            case 4:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/minicraft/index.html";
                break;
            case 5:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/mariofps/index.html";
                break;
            case 6:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/coloringminecraft/index.html";
                break;
            case 7:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/blockfall/index.html";
                break;
            case 8:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/mariokart/index.html";
                break;
            case 9:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/mineworld/index.html";
                break;
            case 10:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/mazerunner/index.html";
                break;
            case 11:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/manicminer/index.php";
                break;
            case 12:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/doomcraft/index.html";
                break;
            case 13:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/flappysanta/index.html";
                break;
            case 14:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/2048/index.html";
                break;
            case 15:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/pokeninja/index.html";
                break;
            case 16:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/drunkdrive/index.html";
                break;
            case 17:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/pacman3d/index.html";
                break;
            case 18:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/snake3310/index.html";
                break;
            case 19:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/hydraulicpress/index.html";
                break;
            case 20:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/mcmaze/index.html";
                break;
            case 21:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/popstar/index.html";
                break;
            case 22:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/matchcraft/index.html";
                break;
            case 23:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/drmario/index.html";
                break;
            case 24:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/pacmanrunner/index.html";
                break;
            case 25:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/pipemania/index.html";
                break;
            case 26:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/lemsxmas/lemms.php";
                break;
            case 27:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/bubblebobble/index.html";
                break;
            case 28:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/timberman/index.html";
                break;
            case 29:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/santadash/index.html";
                break;
            case 30:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/geomdash/index.html";
                break;
            case 31:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/sasquash/index.html";
                break;
            case 32:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/coloringbookeaster/index.html";
                break;
            case 33:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/pacman/index.html";
                break;
            case 34:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/coil/index.html";
                break;

            case 35:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/booshsub/index.html";
                break;
            case 36:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/truck2d/index.html";
                break;
            case 37:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/angryturds/index.html";
                break;
            case 38:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/minecraftninja/index.html";
                break;
            case 39:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/sokoban/index.html";
                break;
            case 40:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/legocraft/index.html";
                break;
            case 41:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/geomjump/index.html";
                break;
            case 42:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/tappyplanes/index.html";
                break;
            case 43:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/blockescape/index.html";
                break;
            case 44:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/zigzagzep/index.html";
                break;
            // Unlike every other numbered case, 45 requests no orientation, so the page opens in
            // whatever orientation the screen already has.
            case 45:
                url = "https://funhtml5games.com/minecraftbreakout/index.html";
                break;
            case 46:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/mctetris/index.html";
                break;
            case 47:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                url = "https://funhtml5games.com/minionescape/index.html";
                break;
            case 48:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                url = "https://funhtml5games.com/pixelminer/index.html";
                break;



            // Any other index, such as 49 or -1, loads an empty page and leaves the orientation as
            // it was.
            default:
                url = "about:blank";
                break;
        }
        // The URL is always non-null here, because every branch of the switch assigns it before
        // the break.
        web.loadUrl(url);
    }

    /**
     * Hides the status and navigation bars. With the sticky immersive flag, a swipe from the
     * screen edge shows them only for a moment before they hide again.
     */
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied whenever the window regains focus, for example after returning from another
        // app, so the bars are hidden again.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    /**
     * When the WebView has history, this steps one page back and the activity stays. Otherwise it
     * runs the default back action and then replaces the page with about:blank, which unloads the
     * game page from the WebView.
     */
    public void blank() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
            web.loadUrl("about:blank");
        }
    }

    /**
     * Steps back through the game's pages; once none are left, returns to the Menu1 screen,
     * bringing back the one below instead of starting a second one.
     */
    @Override
    public void onBackPressed() {
        // Read before blank() runs, because goBack there changes the history and canGoBack could
        // then give another answer. leaving is true only when blank() takes the default back path.
        boolean leaving = !web.canGoBack();
        blank();
        if (leaving) {
            Intent i = new Intent(this, Menu1.class);
            // CLEAR_TOP closes any activities above an existing Menu1 in the task, and SINGLE_TOP
            // delivers the intent to that Menu1 instead of creating a new one; if there is none, a
            // new Menu1 starts.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        }
    }

    /**
     * Decides, for each navigation the page starts, whether the WebView follows it. Returning true
     * cancels the navigation, so any URL that does not begin with an ALLOWED_URLS entry is not
     * loaded and the current page stays.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This is the request-based form; it turns the request's Uri into a string and applies
            // the same check as the string-based form.
            return !isUrlAllowed(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The string form gives the same answer, so both callback forms filter alike.
            return !isUrlAllowed(url);
        }

        /**
         * Scans the prefixes in order and stops at the first match. For example, a link to
         * ".../pacman/index.html#top" passes, while ".../pacman/" without index.html matches no
         * entry and is refused.
         */
        private boolean isUrlAllowed(String url) {
            for (String allowedUrl : ALLOWED_URLS) {
                if (url.startsWith(allowedUrl)) {
                    return true;
                }
            }
            return false;
        }
    }
}
