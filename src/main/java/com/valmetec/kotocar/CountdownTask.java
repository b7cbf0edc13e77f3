/*
 * Counts the round down once per second on Main.handler, sharing timeLeft and the task references
 * with Main. Each run re-posts itself after 1000 ms. When timeLeft reaches zero it instead stops
 * the countdown and the game tick, shows the time-up message and sound, and schedules gameOverTask
 * 3 s later.
 */
package com.valmetec.kotocar;

import android.view.View;
import android.widget.TextView;

final class CountdownTask implements Runnable {
    final Main main;

    CountdownTask(Main main) {
        this.main = main;
    }

    @Override
    public final void run() {
        // While braked, only the re-post runs, so the clock freezes and later resumes from the
        // same value.
        if (!main.brakeEngaged) {
            main.timeLeft--;
            ((TextView) main.findViewById(R.id.txt_time)).setText(String.valueOf(main.timeLeft));
            // Time is up: stop the game loop and show the result later
            if (main.timeLeft == 0) {
                main.handler.removeCallbacks(main.timerTask);
                main.handler.removeCallbacks(main.gameTickTask);
                main.findViewById(R.id.btn_play).setVisibility(View.GONE);
                ((TextView) main.findViewById(R.id.mess)).setText(R.string.time);
                main.findViewById(R.id.mess).setVisibility(View.VISIBLE);
                if (!main.prefs.getBoolean("mute", false) && main.active) {
                    main.soundPool.play(main.timeUpSound, 1, 1, 0, 0, 1);
                }
                main.handler.postDelayed(main.gameOverTask, 3000);
                return;
            }
        }
        main.handler.postDelayed(main.timerTask, 1000);
    }
}
