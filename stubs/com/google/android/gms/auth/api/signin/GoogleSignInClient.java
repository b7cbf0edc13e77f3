/* Stand-in for Google sign-in (Play services), which needs Play services on the device: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** Silent sign-in: succeeds, with the account, when one is signed in with these options' scopes. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (GoogleSignIn.hasPermissions(account, options.getScopeArray())) {
            return Tasks.forResult(account);
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    /** Sign-out: forgets the account. */
    public Task<Void> signOut() {
        // Only clears what GoogleSignIn.store holds; the real client also signs out through Play
        // services.
        GoogleSignIn.store(activity).edit().clear().commit();
        return Tasks.forResult(null);
    }

    /** The Intent that opens the sign-in screen. */
    public Intent getSignInIntent() {
        // Opens this stub's own SignInActivity, not Play services' sign-in screen.
        return new Intent(activity, SignInActivity.class).putExtra("scopes", options.getScopeArray());
    }
}
