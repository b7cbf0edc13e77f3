package com.valmetec.kotocar;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class StartGameListener implements OnCompleteListener {
    final Main main;

    StartGameListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Calls onSignedOut whatever the task's outcome.
        main.onSignedOut();
    }
}
