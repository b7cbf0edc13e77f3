/* Stand-in for the Google Mobile Ads SDK, which needs Google's ad servers: no network, no ad content. */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's shown, clicked and impression callbacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
