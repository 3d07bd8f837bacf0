/* Stand-in for the Unity Ads SDK, an ad service that the registry does not serve. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    final int width;
    final int height;

    /** In dp. */
    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
