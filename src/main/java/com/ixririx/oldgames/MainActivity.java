package com.ixririx.oldgames;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: leads to the online games (Menu1), the bundled games (Menu2) and, from the
 * options menu, the privacy page.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The start screen sets Constant.unity and loads the banner before wiring either button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both menus call through this shared helper, so it is set before either can be opened.
        Constant.unity = new Unity(this);
        // MainActivityTest expects exactly one BannerView child in unity_banner after setup.
        Constant.unity.loadBanner(this, findViewById(R.id.unity_banner));

        findViewById(R.id.button1).setOnClickListener(v -> startActivity(new Intent(MainActivity.this, Menu1.class)));
        findViewById(R.id.button2).setOnClickListener(v -> startActivity(new Intent(MainActivity.this, Menu2.class)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu, menu);
        // Returning true makes the inflated options menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // R's ids are not constants, so this is an if and not a switch.
        if (item.getItemId() == R.id.menu_privacy) {
            startActivity(new Intent(MainActivity.this, Privacy.class));
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
