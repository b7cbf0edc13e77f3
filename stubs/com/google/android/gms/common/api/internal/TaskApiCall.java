/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.games.LeaderboardsClient;

/** A built call: the leaderboard call to run. */
public final class TaskApiCall {
    public final LeaderboardsClient.Call call;

    TaskApiCall(LeaderboardsClient.Call call) {
        this.call = call;
    }

    /** A new call builder. */
    public static Builder builder() {
        return new Builder();
    }

    /** Builds a TaskApiCall: run() sets the call, build() builds it. */
    public static final class Builder {
        private LeaderboardsClient.Call call;

        Builder() {
        }

        /**
         * Takes a Call that returns its result; Play services' builder takes a RemoteCall that
         * completes a TaskCompletionSource.
         */
        public Builder run(LeaderboardsClient.Call call) {
            this.call = call;
            return this;
        }

        /** Sets the method key, which the stand-in's service has no use for. */
        public Builder setMethodKey(int methodKey) {
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(call);
        }
    }
}
