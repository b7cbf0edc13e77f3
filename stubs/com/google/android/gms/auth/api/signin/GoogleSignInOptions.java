/* Stand-in for Google sign-in (Play services), which needs Play services on the device: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api.signin;

/** Sign-in options; DEFAULT_GAMES_SIGN_IN asks for the games scope. */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions("https://www.googleapis.com/auth/games_lite");

    private final String[] scopes;

    GoogleSignInOptions(String... scopes) {
        this.scopes = scopes;
    }

    /** The scopes these options ask for. */
    public String[] getScopeArray() {
        // Returns strings, not the Scope[] Play services returns, and a fresh copy each call.
        return scopes.clone();
    }
}
