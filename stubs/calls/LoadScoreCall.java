/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package calls;

import games.LeaderboardApi;

/** Yields a t.a_2 holding the player's score on the leaderboard, or null when they have none. */
public final class LoadScoreCall implements LeaderboardApi.Call {
    private final String leaderboardId;

    public LoadScoreCall(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    @Override
    public Object run(LeaderboardApi leaderboards) {
        Long best = leaderboards.best(leaderboardId);
        return new t.a_2(best == null ? null : new w.a_2(best));
    }
}
