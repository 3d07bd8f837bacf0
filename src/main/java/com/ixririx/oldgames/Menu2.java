/*
 * Same flow as the first menu but driven by the index2 array and leading to display2. A tap while
 * connected runs a Unity interstitial first, and display2 opens on either completion or error.
 * Without a connection, display2 opens directly with the tapped position as "index".
 */
package com.ixririx.oldgames;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class Menu2 extends AppCompatActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        listView = findViewById(R.id.ListView2);

        // Entries need the "name|imageUrl" form that MyAdapter splits; an entry without a bar
        // makes its row throw when drawn.
        String[] games = getResources().getStringArray(R.array.index2);

        MyAdapter adapter = new MyAdapter(this, games);
        listView.setAdapter(adapter);

        // Online taps wait for the ad outcome before navigating, while offline taps navigate
        // immediately.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (isNetworkAvailable()) {
                showAdOrProceed(position);
            } else {
                proceedToDisplay2(position);
            }
        });
    }

    /**
     * The listener continues in both onComplete and onError so the user is never stuck on this
     * list; onClick is left empty. This relies on Constant.unity being non-null.
     */
    private void showAdOrProceed(int position) {
        Constant.unity.loadInterstitialAd(this, new Unity.GlobalAdListener() {
            @Override
            public void onComplete() {
                proceedToDisplay2(position);
            }

            @Override
            public void onError(String message) {
                proceedToDisplay2(position);
            }

            @Override
            public void onClick() {

            }
        });
    }

    private void proceedToDisplay2(int position) {
        Intent intent = new Intent(Menu2.this, display2.class);
        // The key "index" carries the zero-based row number, for example 2 for the third row.
        intent.putExtra("index", position);
        startActivity(intent);
    }

    /**
     * A null active network counts as offline, and so does one that is present but not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back first runs the default handling and then launches MainActivity explicitly.
        Intent intent = new Intent(Menu2.this, MainActivity.class);
        startActivity(intent);
    }

}
