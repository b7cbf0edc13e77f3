/* Stand-in for Google sign-in (Play services), which needs Play services on the device: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The signed-in account is kept in the stand-in's own preferences file, as a device keeps it. */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    static void save(Context context, GoogleSignInAccount account) {
        store(context).edit().putString("email", account.email)
                .putStringSet("scopes", new HashSet<>(Arrays.asList(account.scopes))).commit();
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = store(context).getString("email", null);
        if (email == null) {
            return null;
        }
        Set<String> scopes = store(context).getStringSet("scopes", new HashSet<>());
        return new GoogleSignInAccount(email, scopes.toArray(new String[0]));
    }

    /** True when an account is signed in and was granted every scope asked for. */
    public static boolean hasPermissions(GoogleSignInAccount account, String... scopes) {
        // Takes scope strings, where the Play services method takes Scope objects.
        return account != null && Arrays.asList(account.scopes).containsAll(Arrays.asList(scopes));
    }
}
