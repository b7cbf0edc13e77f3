package com.valmetec.kotocar;

import android.widget.TextView;

/**
 * Shows the results and removes all three game callbacks, so no frame, countdown or second game over
 * runs behind the result screen.
 */
final class GameOverTask implements Runnable {
    final Main main;

    GameOverTask(Main main) {
        this.main = main;
    }

    @Override
    public final void run() {
        main.showScreen(R.id.result);
        main.handler.removeCallbacks(main.gameTickTask);
        main.handler.removeCallbacks(main.gameOverTask);
        main.handler.removeCallbacks(main.timerTask);
        main.controlsFadeAnimator.cancel();
        main.submitScore(main.score);
        ((TextView) main.findViewById(R.id.txt_result)).setText(main.getString(R.string.score) + " " + main.score);
        // The high score shown is the stored "score" preference, which HighScoreListener raises
        // when a larger value arrives.
        ((TextView) main.findViewById(R.id.txt_high_result)).setText(main.getString(R.string.high_score) + " " + main.prefs.getInt("score", 0));
        if (!main.prefs.getBoolean("mute", false) && main.active) {
            main.soundPool.play(main.resultSound, 1, 1, 0, 0, 1);
        }
        main.showInterstitial();
    }
}
