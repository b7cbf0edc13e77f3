/*
 * Bridges a Play services sign-out task back to the Main it was built with, so Main updates itself
 * once signing out has finished.
 */
package com.valmetec.kotocar;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class SignOutListener implements OnCompleteListener {
    final Main main;

    SignOutListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Calls onSignedOut whatever the task's outcome.
        main.onSignedOut();
    }
}
