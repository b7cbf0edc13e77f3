package com.valmetec.kotocar;

import androidx.annotation.NonNull;

final class SignInResultListener implements K.d_2 {
    final Main activity;
    final com.google.android.gms.auth.api.signin.b_2 signInClient;

    SignInResultListener(Main activity, com.google.android.gms.auth.api.signin.b_2 signInClient) {
        this.activity = activity;
        this.signInClient = signInClient;
    }

    @Override
    public final void a(@NonNull K.h_2 task) {
        // On success the activity continues as signed in. Otherwise the intent from q() is
        // launched with request code 100.
        if (task.o()) {
            activity.onSignedIn();
        } else {
            activity.startActivityForResult(signInClient.q(), 100);
        }
    }
}
