/*
 * Holds the helpers the other tests share for following screen changes, plus a check of the start
 * screen's ad helper, banner, buttons and privacy menu item.
 */
package com.ixririx.oldgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String nextStarted(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so each call consumes one start
        // and a repeated call moves on to the next one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Creates the screen that {@code from} started last, as the system would, checking its class. */
    static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Reusing the started intent carries its extras, such as index, into the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void startScreenSetsTheAdHelperShowsTheBannerAndOpensEachScreen() {
        // Cleared first so the assertion proves this onCreate set it, not an earlier test.
        Constant.unity = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(Constant.unity);
        LinearLayout banner = main.findViewById(R.id.unity_banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof BannerView);

        main.findViewById(R.id.button1).performClick();
        assertEquals(Menu1.class.getName(), nextStarted(main));
        main.findViewById(R.id.button2).performClick();
        // The earlier nextStarted call consumed the Menu1 start, so this one sees Menu2.
        assertEquals(Menu2.class.getName(), nextStarted(main));

        // RoboMenu gives onCreateOptionsMenu a menu to inflate into without a real window.
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.menu_privacy)));
        assertEquals(Privacy.class.getName(), nextStarted(main));
    }
}
