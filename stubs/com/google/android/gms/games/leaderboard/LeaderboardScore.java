/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package com.google.android.gms.games.leaderboard;

/** A player's leaderboard score; getRawScore() is the raw score. */
public final class LeaderboardScore {
    private final long rawScore;

    /**
     * Only a raw score; Play Games adds rank and display score.
     */
    public LeaderboardScore(long rawScore) {
        this.rawScore = rawScore;
    }

    public long getRawScore() {
        return rawScore;
    }
}
