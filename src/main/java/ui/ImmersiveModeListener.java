/*
 * Holds the Main activity only to reach its decor view. The incoming visibility value is ignored,
 * and the same full flag set is applied every time.
 */
package ui;

import android.view.View;

import com.valmetec.kotocar.Main;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final Main main;

    public ImmersiveModeListener(Main main) {
        this.main = main;
    }

    // Re-applies sticky immersive fullscreen whenever the system bars change visibility.
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // The LAYOUT_ flags lay content out as if the bars were hidden, so showing them does not
        // resize the game.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        main.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
