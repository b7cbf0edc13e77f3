package com.valmetec.kotocar;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class SignInResultListener implements OnCompleteListener {
    final Main activity;
    final GoogleSignInClient signInClient;

    SignInResultListener(Main activity, GoogleSignInClient signInClient) {
        this.activity = activity;
        this.signInClient = signInClient;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // On success the activity continues as signed in. Otherwise the intent from getSignInIntent() is
        // launched with request code 100.
        if (task.isSuccessful()) {
            activity.onSignedIn();
        } else {
            activity.startActivityForResult(signInClient.getSignInIntent(), 100);
        }
    }
}
