/*
 * Checks Main's sign-in, leaderboard and ads, playing the host's part for every activity Main
 * starts. signInScreen requires Main to ask with request code 100, runs the sign-in screen on
 * Main's own intent and returns its result before a tick; the leaderboard is read back through a
 * client opened for the one device account.
 */
package com.valmetec.kotocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlayServicesTest extends MainTestBase {
    static final String PLAYER = "player@example.com";

    void deviceAccount() {
        // Gives sign-in an account of type com.google to pick; the failed sign-in test adds none.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(PLAYER, "com.google"));
    }

    /** Does the host's part for the sign-in screen that Main started: runs it and hands back its result. */
    void signInScreen() {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        Activity screen = Robolectric.buildActivity(SignInActivity.class, started.intent).setup().get();
        // The screen's result code and data go back to Main, then a tick lets its listeners run.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        play(10);
    }

    /** Taps, then lets a frame pass: a Play services task calls its listeners from the main looper. */
    @Override
    void tap(int id) {
        super.tap(id);
        play(10);
    }

    Long leaderboardBest() {
        // Best kept under Main's leaderboard string resource for the device account.
        return new LeaderboardsClient(main, PLAYER).best(main.getString(R.string.leaderboard));
    }

    @Test
    public void signInThroughTheScreenIsRestoredSilentlyAndSignsOut() {
        deviceAccount();
        launch();
        // A local best of 30 set before signing in must reach the leaderboard as soon as sign-in
        // completes.
        main.prefs.edit().putInt("score", 30).commit();
        tap(R.id.btn_sign);
        signInScreen();
        assertEquals("Sign out", text(R.id.btn_sign));
        assertEquals(Long.valueOf(30), leaderboardBest());

        // After a relaunch the account comes back with no sign-in screen; once signed out, a tap
        // must start the screen again.
        controller.pause().stop().destroy();
        launch();
        assertEquals("Sign out", text(R.id.btn_sign));
        tap(R.id.btn_sign);
        assertEquals("Sign in", text(R.id.btn_sign));
        tap(R.id.btn_sign);
        assertNotNull(shadowOf(main).peekNextStartedActivityForResult());
    }

    @Test
    public void failedSignInsToastAndKeepSignIn() {
        launch();
        tap(R.id.btn_sign);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Cancelled, OK with no status, and OK with a status all fail; the first two toast the
        // generic text, the last its own message.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());
        assertEquals("Sign in", text(R.id.btn_sign));

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals(2, shadowOf(main.getApplication()).getShownToasts().size());
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInStatus", new Status(7, "No network")));
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
        assertEquals("Sign in", text(R.id.btn_sign));
        assertFalse(main.signedIn);
    }

    @Test
    public void leaderboardOpensOnceSigningInFirstAndKeepsEachPlayersBest() {
        deviceAccount();
        launch();
        // Signed out, the button signs in first, then opens the board exactly once with request
        // code 200 and the board id; signed in, it opens at once.
        tap(R.id.btn_leaderboard);
        signInScreen();
        ShadowActivity.IntentForResult board = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(200, board.requestCode);
        assertEquals(main.getString(R.string.leaderboard), board.intent.getStringExtra("leaderboardId"));
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        tap(R.id.btn_leaderboard);
        assertEquals(200, shadowOf(main).getNextStartedActivityForResult().requestCode);

        // The board keeps each player's best: 40 then 10 leaves 40.
        startRound();
        endRound(40);
        assertEquals(Long.valueOf(40), leaderboardBest());
        tap(R.id.btn_start2);
        endRound(10);
        assertEquals(Long.valueOf(40), leaderboardBest());

        tap(R.id.btn_home);
        // With activity resolution checked, nothing can open the board, so Main must toast
        // instead.
        shadowOf(main.getApplication()).checkActivities(true);
        tap(R.id.btn_leaderboard);
        assertEquals("No app here can show the leaderboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInRaisesTheLocalBestFromTheLeaderboard() {
        deviceAccount();
        launch();
        tap(R.id.btn_sign);
        signInScreen();
        // No score on either side: nothing is stored
        assertFalse(main.prefs.contains("score"));

        // Sign out, put 70 on the board and 50 locally; signing in again raises the local best to
        // the larger, 70.
        tap(R.id.btn_sign);
        new LeaderboardsClient(main, PLAYER).submit(main.getString(R.string.leaderboard), 70);
        main.prefs.edit().putInt("score", 50).commit();
        tap(R.id.btn_sign);
        signInScreen();
        assertEquals(70, main.prefs.getInt("score", 0));
    }

    @Test
    public void bannerAndInterstitialUseTheTestUnitsAndReloadAfterShowing() {
        launch();
        // Banner and interstitial are both loaded at launch, before any round.
        AdView banner = (AdView) ((ViewGroup) main.findViewById(R.id.admob)).getChildAt(0);
        assertEquals("ca-app-pub-3940256099942544/6300978111", banner.adUnitId);
        assertTrue(banner.loaded);
        InterstitialAd first = main.interstitialAd;
        assertEquals("ca-app-pub-3940256099942544/1033173712", first.adUnitId);

        startRound();
        endRound(0);
        // The round's end shows the preloaded interstitial; only once it is dismissed, and a tick
        // has run, does Main load a new one.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertSame(first, main.interstitialAd);
        shown.dismiss();
        play(10);
        assertNotNull(main.interstitialAd);
        assertNotSame(first, main.interstitialAd);
    }
}
