/*
 * Single shared, stateless listener for ad initialization. Its callback ignores the status it
 * receives, so completion triggers no work.
 */
package ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    public static final AdInitListener INSTANCE = new AdInitListener();

    private AdInitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
