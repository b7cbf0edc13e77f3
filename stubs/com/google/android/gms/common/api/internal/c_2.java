/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package com.google.android.gms.common.api.internal;

import games.LeaderboardApi;

/** Builds a d_2: b() sets the call, a() builds it. */
public final class c_2 {
    private LeaderboardApi.Call call;

    c_2() {
    }

    public c_2 b(LeaderboardApi.Call call) {
        this.call = call;
        return this;
    }

    /** Sets the method key, which the stand-in's service has no use for. */
    public c_2 e(int methodKey) {
        return this;
    }

    public d_2 a() {
        return new d_2(call);
    }
}
