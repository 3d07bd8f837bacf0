/*
 * Exercises the ad helper the start screen creates: interstitial and rewarded loads must show a
 * loading dialog and close it, and a listener must hear exactly one outcome, complete on success
 * or the load error once setAdUnit blanks the ids. The banner check also shows that each load adds
 * a view to the layout, even when it fails.
 */
package com.ixririx.oldgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnityTest {

    /**
     * Matches the message UnityAds.load reports for an empty placement id.
     */
    private static final String EMPTY_ID_MESSAGE = "Placement id is empty";

    private MainActivity main;
    private Unity unity;

    @Before
    public void startTheApp() {
        // The start screen's onCreate puts a fresh Unity in Constant.unity, so each test works on
        // that one instance.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        unity = Constant.unity;
    }

    /** Runs one call and gives what its listener heard, in order. */
    private static List<String> heard(Consumer<Unity.GlobalAdListener> call) {
        // Every callback is recorded in order, so a second report would show up as an extra entry.
        List<String> events = new ArrayList<>();
        call.accept(new Unity.GlobalAdListener() {
            @Override
            public void onError(String message) {
                events.add("error: " + message);
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onClick() {
                events.add("click");
            }
        });
        return events;
    }

    /** The call showed the "Loading Ad..." dialog and closed it again. */
    private static void assertLoadingDialogClosed(Runnable call) {
        // Clears dialogs from earlier calls so the latest one belongs to this call; if the call
        // shows none, loading is null and the test fails.
        ShadowDialog.reset();
        call.run();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
    }

    @Test
    public void interstitialAndRewardedWithAListenerCloseTheDialogAndReportOnce() {
        List<String> loaded = Arrays.asList("complete");
        assertLoadingDialogClosed(() -> assertEquals(loaded, heard(l -> unity.loadInterstitialAd(main, l))));
        assertLoadingDialogClosed(() -> assertEquals(loaded, heard(l -> unity.loadRewardedAd(main, l))));

        // Blank ids make each later load fail, yet the dialog must still close.
        unity.setAdUnit("", "", "");
        List<String> failed = Arrays.asList("error: " + EMPTY_ID_MESSAGE);
        assertLoadingDialogClosed(() -> assertEquals(failed, heard(l -> unity.loadInterstitialAd(main, l))));
        assertLoadingDialogClosed(() -> assertEquals(failed, heard(l -> unity.loadRewardedAd(main, l))));
    }

    @Test
    public void interstitialAndRewardedWithoutAListenerCloseTheDialog() {
        assertLoadingDialogClosed(() -> unity.loadInterstitialAd(main));
        assertLoadingDialogClosed(() -> unity.loadRewardedAd(main));
        unity.setAdUnit("", "", "");
        assertLoadingDialogClosed(() -> unity.loadInterstitialAd(main));
        assertLoadingDialogClosed(() -> unity.loadRewardedAd(main));
    }

    @Test
    public void theBannerWithAListenerSitsInTheLayoutAndReportsItsLoad() {
        LinearLayout layout = new LinearLayout(main);
        assertEquals(Arrays.asList("complete"), heard(l -> unity.loadBanner(main, layout, l)));
        assertEquals(1, layout.getChildCount());

        // Only the first id is blanked and the banner load now fails, so that id is the banner's.
        unity.setAdUnit("", "Interstitial_Android", "Rewarded_Android");
        assertEquals(Arrays.asList("error: " + EMPTY_ID_MESSAGE), heard(l -> unity.loadBanner(main, layout, l)));
        // The failed banner is still added next to the first one, so each call adds a new view.
        assertEquals(2, layout.getChildCount());
    }
}
