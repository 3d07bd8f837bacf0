/*
 * Wraps Unity Ads: a constructor initializes the SDK with a game id and test flag, and the load
 * methods either place a 320x50 banner into a layout or load and then show a full-screen
 * interstitial or rewarded placement. Placement ids start at built-in defaults and can be replaced
 * with setAdUnit, which must run before a load for the new ids to apply. The variants that take a
 * GlobalAdListener forward load and show outcomes to its three callbacks, while the others only
 * display the ad and ignore every result.
 */
package com.ixririx.oldgames;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

@SuppressWarnings("unused")
public class Unity {

    /**
     * Placement ids read by each load call at the moment it runs, not captured at construction.
     */
    private String bannerId = "Banner_Android", interstitialId = "Interstitial_Android",
            rewardedId = "Rewarded_Android";


    @SuppressWarnings("unused")
    public Unity(Activity act) {
        // Test mode is off here and in the two-argument constructor.
        UnityAds.initialize(act, "YOUR_UNITY_GAME_ID", false);

    }
    @SuppressWarnings("unused")
    public Unity(Activity act, String id) {
        UnityAds.initialize(act, id, false);

    }

    @SuppressWarnings("unused")
    public Unity(Activity act, String id, boolean isTest) {
        // Passing true for isTest asks the SDK to serve test ads.
        UnityAds.initialize(act, id, isTest);

    }

    @SuppressWarnings("unused")
    public void setAdUnit(String bannerId, String interstitialId, String rewardedId) {
        // All three ids are replaced together, and ads already loading keep the id they started
        // with.
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardedId = rewardedId;

    }


    public void loadBanner(Activity act, LinearLayout linearLayout) {

        // No listener is set, so this banner's load success or failure is not observed; the view
        // is added to the layout before load is called.
        BannerView bannerAd = new BannerView(act, bannerId, new UnityBannerSize(320, 50));
        linearLayout.addView(bannerAd);
        bannerAd.load();

    }

    public void loadBanner(Activity act, LinearLayout linearLayout, GlobalAdListener globalAdListener) {

        BannerView bannerAd = new BannerView(act, bannerId, new UnityBannerSize(320, 50));
        // A load success maps to onComplete, a click to onClick, and a load failure to onError
        // with the SDK error message. Leaving the app and the shown events are ignored.
        bannerAd.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                globalAdListener.onComplete();
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                globalAdListener.onClick();

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

                globalAdListener.onError(bannerErrorInfo.errorMessage);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }

            @Override
            public void onBannerShown(BannerView bannerView) {

            }
        });

        linearLayout.addView(bannerAd);
        bannerAd.load();

    }


    public void loadInterstitialAd(Activity act) {

        // The non-cancelable progress dialog stays up until a load callback runs, and both of them
        // dismiss it.
        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show();

        UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                pd.dismiss();
                // The ad is shown as soon as it loads, and every show result is ignored.
                UnityAds.show(act, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                // On a load failure only the dialog is dismissed, and nothing is shown or
                // reported.
                pd.dismiss();

            }
        });

    }

    /**
     * Follows the same load-then-show flow but reports to the listener: onError on a load or show
     * failure, onClick on a click, and onComplete when the show finishes. The menu activities move
     * on in both onError and onComplete.
     */
    public void loadInterstitialAd(Activity act, GlobalAdListener globalAdListener) {
        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show();

        UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override

            public void onUnityAdsAdLoaded(String placementId) {
                // The dialog is dismissed before show is called, so it is gone by the time the ad
                // starts.
                pd.dismiss();
                UnityAds.show(act, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                        globalAdListener.onError(message);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        globalAdListener.onClick();

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        // Called for every completion state, including a skipped ad, because the
                        // state is not checked or passed on.
                        globalAdListener.onComplete();

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                // The dialog is dismissed before the listener runs, so a caller that opens a new
                // screen does not leave the dialog behind.
                pd.dismiss();
                globalAdListener.onError(message);

            }
        });

    }

    /**
     * Same flow as the plain interstitial load but uses the rewarded placement id. Because all
     * show results are ignored, nothing here reacts to the ad being watched.
     */
    public void loadRewardedAd(Activity act) {

        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show();

        UnityAds.load(rewardedId, new IUnityAdsLoadListener() {
            @Override

            public void onUnityAdsAdLoaded(String placementId) {
                pd.dismiss();
                UnityAds.show(act, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                // A failed load only dismisses the dialog, and the caller gets no signal.
                pd.dismiss();

            }
        });
    }

    /**
     * Reports like the interstitial listener variant. onComplete does not say whether the ad was
     * watched to the end or skipped, so a caller cannot grant a reward based on that distinction.
     */
    public void loadRewardedAd(Activity act, GlobalAdListener globalAdListener) {
        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage("Loading Ad...");
        pd.setCancelable(false);
        pd.show();

        UnityAds.load(rewardedId, new IUnityAdsLoadListener() {
            @Override

            public void onUnityAdsAdLoaded(String placementId) {
                pd.dismiss();
                UnityAds.show(act, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                        globalAdListener.onError(message);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                        globalAdListener.onClick();

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        // Fires for both completed and skipped views, since the completion state
                        // is dropped.
                        globalAdListener.onComplete();

                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                pd.dismiss();
                // The SDK's load error message is passed through unchanged.
                globalAdListener.onError(message);

            }
        });

    }

    /**
     * Callback set for the listener variants: onError carries the SDK message, onComplete marks a
     * loaded banner or a finished full-screen ad, and onClick marks a click on the ad.
     */
    public interface GlobalAdListener {
        void onError(String message);

        void onComplete();

        void onClick();
    }

}
