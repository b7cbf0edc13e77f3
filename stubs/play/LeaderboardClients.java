/* Stand-in for Play Games leaderboards, which no registry here serves: the service runs on the device, keeping each player's best in its own preferences file. */
package play;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import games.LeaderboardApi;

public final class LeaderboardClients {
    private LeaderboardClients() {
    }

    public static LeaderboardApi forAccount(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardApi(activity, account.email);
    }
}
