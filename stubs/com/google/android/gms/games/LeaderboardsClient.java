/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** One player's leaderboards. */
public final class LeaderboardsClient {
    /** A leaderboard call, run against the service; it yields the task's result. */
    public interface Call {
        Object run(LeaderboardsClient leaderboards);
    }

    private final SharedPreferences scores;
    private final String player;

    public LeaderboardsClient(Context context, String player) {
        this.scores = context.getSharedPreferences("play_games_leaderboards", Context.MODE_PRIVATE);
        this.player = player;
    }

    /**
     * Runs the call at once and returns a finished task, where Play services completes it later.
     */
    public Task<Object> doRead(TaskApiCall call) {
        return Tasks.forResult(call.call.run(this));
    }

    public Task<Object> doWrite(TaskApiCall call) {
        return Tasks.forResult(call.call.run(this));
    }

    /** The player's best on the leaderboard, or null when they have none. */
    public Long best(String leaderboardId) {
        String key = player + "/" + leaderboardId;
        return scores.contains(key) ? scores.getLong(key, 0) : null;
    }

    /** Records a score; only a new best is kept. */
    public void submit(String leaderboardId, long score) {
        Long best = best(leaderboardId);
        // Higher always wins here; Play Games leaderboards may rank lower scores first.
        if (best == null || score > best) {
            scores.edit().putLong(player + "/" + leaderboardId, score).commit();
        }
    }
}
