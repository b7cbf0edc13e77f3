/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package com.google.android.gms.common.api.internal;

import games.LeaderboardApi;

/** A built call: the leaderboard call to run. */
public final class d_2 {
    public final LeaderboardApi.Call call;

    d_2(LeaderboardApi.Call call) {
        this.call = call;
    }

    /** A new call builder. */
    public static c_2 a() {
        return new c_2();
    }
}
