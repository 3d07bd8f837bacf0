package com.ixririx.oldgames;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class display2 extends AppCompatActivity {

    /**
     * Set in onCreate and looked up again inside the delayed task, which finds the same view in
     * the layout.
     */
    WebView web;
    /**
     * Shared by the delayed load and by onDestroy, which clears it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display2);

        web = findViewById(R.id.display2Web);
        WebSettings webSettings = web.getSettings();
        // Same settings as in display1: scripts on, pinch zoom kept, on-screen zoom buttons
        // hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                web = findViewById(R.id.display2Web);
                // A missing extra gives 0. An index outside 0 to 17 matches no branch, so the
                // WebView stays empty and the orientation is unchanged.
                int index = getIntent().getIntExtra("index", 0);

                if (index == 0) {
                    // Asset folder names are used as they stand, spaces included. Here, unlike in
                    // display1, the load starts before the orientation is requested.
                    web.loadUrl("file:///android_asset/1-Jacks Better/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (index == 1) {
                    web.loadUrl("file:///android_asset/2-Ramses treasure/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (index == 2) {
                    web.loadUrl("file:///android_asset/3-The Fruits/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (index == 3) {
                    web.loadUrl("file:///android_asset/4-House Block/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // The client is attached after loadUrl has been called and before the page can
                    // finish. onPageFinished then runs for this load and again for any later page
                    // the WebView finishes.
                    web.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // display2.this is passed because inside the anonymous client "this"
                            // would be the client, not the activity.
                            Constant.unity.loadInterstitialAd(display2.this);
                        }
                    });
                } else if (index == 4) {
                    web.loadUrl("file:///android_asset/05-Minesweeper-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 5) {
                    web.loadUrl("file:///android_asset/06-Tower-Blocks/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 6) {
                    web.loadUrl("file:///android_asset/09-Tilting-Maze-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (index == 7) {
                    web.loadUrl("file:///android_asset/10-Memory-Card-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 8) {
                    web.loadUrl("file:///android_asset/11-Rock-Paper-Scissors/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 9) {
                    web.loadUrl("file:///android_asset/12-Type-Number-Guessing-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 10) {
                    web.loadUrl("file:///android_asset/13-Tic-Tac-Toe/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 11) {
                    web.loadUrl("file:///android_asset/14-Flip Memory Test/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (index == 12) {
                    web.loadUrl("file:///android_asset/15-Connect-Four-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 13) {
                    web.loadUrl("file:///android_asset/16-Insect-Catch-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 14) {
                    web.loadUrl("file:///android_asset/20-Crossy-Road-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 15) {
                    web.loadUrl("file:///android_asset/25-Speak-Number-Guessing-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (index == 16) {
                    web.loadUrl("file:///android_asset/27-Quiz-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (index == 17) {
                    web.loadUrl("file:///android_asset/29-Whack-A-Mole-Game/index.html");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }, 1500); // 1500 ms = 1.5 seconds
    }

    @Override
    protected void onDestroy() {
        // A load still waiting for its delay is dropped with the activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Same flags as in display1: the status and navigation bars are hidden, and an edge swipe
     * shows them only briefly.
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
        // This is the only place the bars are hidden. It runs each time the window gains focus,
        // including when the window is first shown.
        if (hasFocus) {
            hideSystemUI();
        }
    }
}
