/* Stand-in for the Google Mobile Ads SDK, which needs Google's ad servers: no network, no ad content. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A banner slot: once loaded it shows as a plain grey strip of its ad size. */
public final class AdView extends View {
    public String adUnitId;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
    }

    public void loadAd(AdRequest request) {
        // Requests nothing and calls no ad listener, unlike the SDK's loadAd.
        loaded = true;
        setBackgroundColor(0xFFBDBDBD);
    }

    public void destroy() {
        loaded = false;
    }
}
