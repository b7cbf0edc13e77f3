/*
 * Ends an interstitial's display. Whether the user dismisses the ad or it fails to show,
 * Main.interstitialAd is cleared before showInterstitial is called, so that call never sees the ad
 * just used.
 */
package com.valmetec.kotocar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class InterstitialDismissCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback owner;

    InterstitialDismissCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.activity.interstitialAd = null;
        owner.activity.showInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.activity.interstitialAd = null;
        owner.activity.showInterstitial();
    }
}
