/* Stand-in for the Google Mobile Ads SDK, which needs Google's ad servers: no network, no ad content. */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            // Holds nothing, unlike the SDK's request with targeting and extras.
            return new AdRequest();
        }
    }
}
