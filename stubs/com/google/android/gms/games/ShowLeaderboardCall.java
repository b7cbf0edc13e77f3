/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package com.google.android.gms.games;

import android.content.Intent;

/** Yields the Intent that opens the Play Games app's screen for one leaderboard. */
public final class ShowLeaderboardCall implements LeaderboardsClient.Call {
    private final String leaderboardId;

    public ShowLeaderboardCall(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public Object run(LeaderboardsClient leaderboards) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }
}
