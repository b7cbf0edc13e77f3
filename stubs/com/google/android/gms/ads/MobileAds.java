/* Stand-in for the Google Mobile Ads SDK, which needs Google's ad servers: no network, no ad content. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Immediate here; the SDK calls back once adapters initialize.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
