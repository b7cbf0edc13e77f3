/* Stand-in for the Google Mobile Ads SDK, which needs Google's ad servers: no network, no ad content. */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp: the stand-in's anchored banner is the given width and 50 dp high. */
public final class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores context; the SDK derives the height from the device.
        return new AdSize(width, 50);
    }
}
