/* Stand-in for Google sign-in (Play services), which no registry here serves: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import K.h_2;

public final class GoogleSignInClient implements b_2 {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** Silent sign-in: succeeds, with the account, when one is signed in with these options' scopes. */
    public h_2 t() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        boolean signedIn = GoogleSignIn.hasPermissions(account, options.M());
        return new h_2(signedIn, signedIn ? account : null);
    }

    /** Sign-out: forgets the account. */
    public h_2 s() {
        GoogleSignIn.store(activity).edit().clear().commit();
        return new h_2(true, null);
    }

    @Override
    public Intent q() {
        return new Intent(activity, SignInActivity.class).putExtra("scopes", options.M());
    }
}
