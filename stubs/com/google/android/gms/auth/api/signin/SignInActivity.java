/* Stand-in for Google sign-in (Play services), which needs Play services on the device: it signs in the device's own account, without a server. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

/**
 * The sign-in screen: signs in the device's first Google account with the scopes asked for and
 * finishes with RESULT_OK; with no such account it finishes cancelled.
 */
public final class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Takes the first Google account with no prompt, where Play services lets the user choose
        // one.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length > 0) {
            GoogleSignInAccount account = new GoogleSignInAccount(accounts[0].name, getIntent().getStringArrayExtra("scopes"));
            GoogleSignIn.save(this, account);
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        }
        finish();
    }
}
