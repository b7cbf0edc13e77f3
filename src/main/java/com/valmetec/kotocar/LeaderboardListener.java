/*
 * Launches the Intent delivered by a successful task with request code 200. If launching throws,
 * the player gets an error toast instead of a crash.
 */
package com.valmetec.kotocar;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

final class LeaderboardListener implements OnSuccessListener {
    final Main main;

    LeaderboardListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onSuccess(Object obj) {
        Intent intent = (Intent) obj;
        try {
            main.startActivityForResult(intent, 200);
        } catch (Exception e) {
            main.showToast(main.getString(R.string.error_games_exists));
        }
    }
}
