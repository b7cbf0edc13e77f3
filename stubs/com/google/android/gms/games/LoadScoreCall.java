/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.LeaderboardScore;

/** Yields an AnnotatedData holding the player's score on the leaderboard, or null when they have none. */
public final class LoadScoreCall implements LeaderboardsClient.Call {
    private final String leaderboardId;

    public LoadScoreCall(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public Object run(LeaderboardsClient leaderboards) {
        // Always the all-time best; Play Games also filters by time span and collection.
        Long best = leaderboards.best(leaderboardId);
        return new AnnotatedData(best == null ? null : new LeaderboardScore(best));
    }
}
