package com.valmetec.kotocar;

import com.google.android.gms.tasks.OnSuccessListener;

final class HighScoreListener implements OnSuccessListener {
    final Main main;

    HighScoreListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onSuccess(Object obj) {
        t.a_2 score = (t.a_2) obj;
        // Only ever raises the stored "score". A null result or a smaller value leaves it
        // unchanged, and the value is cast to int.
        if (score != null && score.a() != null && ((int) ((w.a_2) score.a()).x()) > main.prefs.getInt("score", 0)) {
            main.prefs.edit().putInt("score", (int) ((w.a_2) score.a()).x()).apply();
        }
    }
}
