/*
 * Displays the bundled privacy.htm from the app's assets folder in a WebView, locked to portrait.
 */
package com.ixririx.oldgames;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class Privacy extends AppCompatActivity {

    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        web = findViewById(R.id.privacyWeb);
        web.loadUrl("file:///android_asset/privacy.htm");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }
}
