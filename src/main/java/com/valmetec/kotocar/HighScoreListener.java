/*
 * Keeps the stored best score in step with the player's leaderboard entry by copying the raw score
 * into the "score" preference only when it is higher. For example, stored 120 and leaderboard 150
 * gives 150, while leaderboard 90 leaves 120.
 */
package com.valmetec.kotocar;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnSuccessListener;

final class HighScoreListener implements OnSuccessListener {
    final Main main;

    HighScoreListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onSuccess(Object obj) {
        AnnotatedData score = (AnnotatedData) obj;
        // A null result or an empty entry leaves the preference untouched.
        if (score != null && score.get() != null && ((int) ((LeaderboardScore) score.get()).getRawScore()) > main.prefs.getInt("score", 0)) {
            main.prefs.edit().putInt("score", (int) ((LeaderboardScore) score.get()).getRawScore()).apply();
        }
    }
}
