/*
 * Shows a portrait list of games from the index string array and, on a tap, opens display1 with
 * the tapped position as the "index" extra. When a network is connected, the tap first runs an
 * interstitial through the shared Unity helper, and display1 opens whether the ad finishes or
 * fails. Offline, display1 opens at once.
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

public class Menu1 extends AppCompatActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        listView = findViewById(R.id.ListView1);

        // Each entry must have the form "name|imageUrl", because MyAdapter splits it on the bar to
        // fill the row.
        String[] games = getResources().getStringArray(R.array.index);

        MyAdapter adapter = new MyAdapter(this, games);
        listView.setAdapter(adapter);

        // The network is checked on every tap, so going offline later makes taps skip the ad load
        // and go straight to display1.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (isNetworkAvailable()) {
                showAdOrProceed(position);
            } else {
                proceedToDisplay1(position);
            }
        });
    }

    /**
     * Both onComplete and onError open display1, so a failed load or show still leads on, while a
     * click alone opens nothing. Constant.unity must be assigned before this runs, or the call
     * throws NullPointerException.
     */
    private void showAdOrProceed(int position) {
        Constant.unity.loadInterstitialAd(this, new Unity.GlobalAdListener() {
            @Override
            public void onComplete() {
                proceedToDisplay1(position);
            }

            @Override
            public void onError(String message) {
                proceedToDisplay1(position);
            }

            @Override
            public void onClick() {

            }
        });
    }

    private void proceedToDisplay1(int position) {
        Intent intent = new Intent(Menu1.this, display1.class);
        // The list position is passed unchanged, so tapping the first row sends index 0, which
        // matches the first entry of the index array.
        intent.putExtra("index", position);
        startActivity(intent);
    }


    /**
     * Returns false both when there is no active network and when one exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling, MainActivity is started explicitly as a new launch.
        Intent intent = new Intent(Menu1.this, MainActivity.class);
        startActivity(intent);
    }
}
