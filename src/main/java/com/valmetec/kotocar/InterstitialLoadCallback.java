/*
 * Stores a freshly loaded interstitial on Main and attaches a dismiss callback that holds this
 * loader, through which that callback reaches the same activity.
 */
package com.valmetec.kotocar;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final Main activity;

    InterstitialLoadCallback(Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }
}
