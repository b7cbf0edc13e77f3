/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package com.google.android.gms.games;

public final class SubmitScoreCall implements LeaderboardsClient.Call {
    private final String leaderboardId;
    private final long score;

    public SubmitScoreCall(String leaderboardId, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    @Override
    public Object run(LeaderboardsClient leaderboards) {
        leaderboards.submit(leaderboardId, score);
        // Yields null, not the ScoreSubmissionData Play services' submitScoreImmediate gives.
        return null;
    }
}
