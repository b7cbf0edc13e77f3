package com.valmetec.kotocar;

import androidx.annotation.NonNull;

final class StartGameListener implements K.d_2 {
    final Main main;

    StartGameListener(Main main) {
        this.main = main;
    }

    @Override
    public final void a(@NonNull K.h_2 task) {
        // Calls onSignedOut whatever the task's outcome.
        main.onSignedOut();
    }
}
