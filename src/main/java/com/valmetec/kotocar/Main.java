/*
 * Runs a lane-based road game and its menus in one activity. It switches between the main, game
 * and result screens by hiding all three and showing one. onCreate loads preferences, ads, sign-in
 * state, music and sound effects, and fills the index-aligned car, time-item and coin lists. It
 * also sizes every game view through dp so the layout scales with the screen's longer side.
 * Starting a round in onClick resets the round state and places items using the measured root
 * view, then runs gameTickTask at once and posts timerTask one second later on the shared handler.
 * The best score is kept under the "score" preference and, when games sign-in is enabled and
 * active, is also sent to the leaderboard named by R.string.leaderboard.
 */
package com.valmetec.kotocar;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.LoadScoreCall;
import com.google.android.gms.games.ShowLeaderboardCall;
import com.google.android.gms.games.SubmitScoreCall;

import ui.AdInitListener;
import ui.ImmersiveModeListener;

import java.io.IOException;
import java.util.ArrayList;

public class Main extends Activity {
    /**
     * Starting score assigned to score when a round begins.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Built with the activity on the main thread, so posted tasks run on the main looper;
     * onBackPressed and onDestroy remove the three game tasks from it.
     */
    final Handler handler = new Handler();

    /**
     * carViews, timeViews and coinViews each get three views in onCreate, in order 0, 1, 2, and
     * resetCar, resetTimeItem and resetCoin address them by that index.
     */
    final ArrayList<ImageView> carViews = new ArrayList<>();
    final ArrayList<ImageView> timeViews = new ArrayList<>();
    final ArrayList<ImageView> coinViews = new ArrayList<>();
    /**
     * Per-car speed values, index-aligned with carViews; pre-filled with three zeros in onCreate
     * because resetCar replaces entries with set, which would throw on an empty list.
     */
    final ArrayList<Float> carOffsets = new ArrayList<>();

    /**
     * Holds the "score" best score and the "mute" flag; prefsEditor is one editor kept for the
     * mute toggle and committed after each change.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    SoundPool soundPool;
    MediaPlayer bgMusic;
    /**
     * False between onPause and onResume; the round start sound only plays while this is true.
     */
    boolean active = true;

    /**
     * Read from R.id.all when a round starts, not in onCreate, and used by every item placement;
     * zero until the first start.
     */
    int screenWidth;
    int screenHeight;

    AdView adView;
    InterstitialAd interstitialAd;
    Toast toast;

    /**
     * One of R.id.main, R.id.game or R.id.result, set by showScreen and read by onBackPressed.
     */
    int currentScreen = R.id.main;

    boolean signedIn;
    /**
     * Set when the leaderboard is asked for while signed out, so onSignedIn opens it once sign-in
     * succeeds.
     */
    boolean signInPending;

    /**
     * True while the play toggle is unchecked; cleared at the start of each round.
     */
    boolean brakeEngaged;
    int score;
    AnimationDrawable explodeAnimation;
    ObjectAnimator controlsFadeAnimator;
    /**
     * Seconds left in the round, starting at 20 and shown in txt_time.
     */
    int timeLeft;

    /**
     * Both reset to zero at each round start.
     */
    float sideSpeed = 0.0f;
    float roadOffset = 0.0f;

    /**
     * Sound ids returned by loadSound; any id that was not loaded stays 0.
     */
    int resultSound;
    int explodeSound;
    int goSound;
    int timeUpSound;
    int gameOverSound;
    int coinSound;
    int timeSound;

    ImageView heroView;
    ImageView road0View;
    ImageView road1View;
    ImageView road2View;
    ImageView explodeView;

    /**
     * Each task receives this activity. gameTickTask is run directly at round start, timerTask is
     * posted one second later, and all three are removed from the handler when leaving the game by
     * back or when the activity is destroyed.
     */
    final Runnable gameTickTask = new GameTickTask(this);

    final Runnable timerTask = new CountdownTask(this);

    final Runnable gameOverTask = new GameOverTask(this);

    /**
     * Converts layout units to pixels against a longer screen side of 540 units, so sizes keep
     * their share of the screen on any density. Example: on 1920x1080, dp(52) = 52 * 1920 / 540 ≈
     * 184.9 pixels in either orientation, since the larger dimension is used.
     */
    final float dp(float units) {
        return units * Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) / 540;
    }

    /**
     * Loads one sound effect asset into soundPool and closes its descriptor, which the pool
     * duplicates and does not keep.
     */
    final int loadSound(final String asset) throws IOException {
        AssetFileDescriptor afd = getAssets().openFd(asset);
        int soundId = soundPool.load(afd, 1);
        afd.close();
        return soundId;
    }

    /**
     * Tries a games sign-in without showing UI and hands the completion to SignInResultListener
     * along with the client; does nothing when R.bool.connect_games is false.
     */
    final void signIn() {
        if (getResources().getBoolean(R.bool.connect_games)) {
            final GoogleSignInClient client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
            client.silentSignIn().addOnCompleteListener(this, new SignInResultListener(this, client));
        }
    }

    /**
     * Opens the leaderboard when signed in; otherwise records the request in signInPending and
     * starts sign-in so onSignedIn can finish it.
     */
    final void showLeaderboard() {
        if (getResources().getBoolean(R.bool.connect_games)) {
            if (signedIn) {
                LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this));
                String leaderboardId = getString(R.string.leaderboard);
                TaskApiCall.Builder callBuilder = TaskApiCall.builder();
                callBuilder.run(new ShowLeaderboardCall(leaderboardId));
                callBuilder.setMethodKey(6631);
                leaderboardsClient.doRead(callBuilder.build()).addOnSuccessListener(new LeaderboardListener(this));
            } else {
                signInPending = true;
                signIn();
            }
        }
    }

    /**
     * Shows the interstitial if one is already loaded; otherwise it only starts a load whose
     * result goes to InterstitialLoadCallback, and shows nothing on this call.
     */
    public final void showInterstitial() {
        if (getResources().getBoolean(R.bool.show_admob)) {
            if (this.interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                // The hard-coded ad unit id is used when R.bool.admob_test is true, the resource
                // id otherwise.
                InterstitialAd.load(this, getResources().getBoolean(R.bool.admob_test) ? "ca-app-pub-3940256099942544/1033173712" : getString(R.string.adMob_interstitial), new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
            }
        }
    }

    /**
     * signedIn is set first so that submitScore and showLeaderboard below take their signed-in
     * branches. The method then resubmits the stored best, serves a pending leaderboard request,
     * and loads the player's leaderboard score for HighScoreListener.
     */
    final void onSignedIn() {
        signedIn = true;
        ((Button) findViewById(R.id.btn_sign)).setText(getString(R.string.btn_sign_out));
        // Only resubmits when a best score has been stored.
        if (prefs.contains("score")) {
            int score = prefs.getInt("score", 0);
            submitScore(score);
        }
        if (signInPending) {
            // Cleared before the call so the pending request is served once.
            signInPending = false;
            showLeaderboard();
        }
        LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this));
        String leaderboardId = getString(R.string.leaderboard);
        TaskApiCall.Builder callBuilder = TaskApiCall.builder();
        callBuilder.run(new LoadScoreCall(leaderboardId));
        callBuilder.setMethodKey(6633);
        leaderboardsClient.doRead(callBuilder.build()).addOnSuccessListener(this, new HighScoreListener(this));
    }

    /**
     * Clears both flags so a pending leaderboard request is dropped, and relabels the button for
     * signing in.
     */
    final void onSignedOut() {
        signedIn = false;
        signInPending = false;
        ((Button) findViewById(R.id.btn_sign)).setText(getString(R.string.btn_sign_in));
    }

    /**
     * Hides all three screens before showing the requested one, so exactly one is visible
     * afterwards when id is one of them.
     */
    final void showScreen(final int id) {
        currentScreen = id;
        findViewById(R.id.main).setVisibility(View.GONE);
        findViewById(R.id.game).setVisibility(View.GONE);
        findViewById(R.id.result).setVisibility(View.GONE);
        findViewById(currentScreen).setVisibility(View.VISIBLE);
    }

    /**
     * Cancels the previous toast first so quick messages replace each other instead of queuing.
     */
    final void showToast(final String text) {
        if (this.toast != null) {
            this.toast.cancel();
        }
        (this.toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)).show();
    }

    /**
     * Gives car carView a random skin, a start position above the screen and a new speed.
     * Math.round(Math.random() * 5.0) yields 0 to 5, picking "car0" to "car5", with the two ends
     * half as likely since each covers only half a unit.
     */
    final void resetCar(final int carView) {
        carViews.get(carView).setImageResource(getResources().getIdentifier("car" + Math.round(Math.random() * 5.0), "drawable", getPackageName()));
        // Y falls between -1.5 and -0.5 screen heights, so the car starts off-screen; with
        // screenHeight 1000 it lies in (-1500, -500].
        carViews.get(carView).setY((float) (-screenHeight / 2 - Math.random() * screenHeight));
        carViews.get(carView).setEnabled(true);
        Float offset = null;
        // Each car gets a distinct speed factor
        while (offset == null || this.carOffsets.indexOf(offset) != -1) {
            // Picks from dp(1.6) to dp(4.8). indexOf compares with Float.equals and also sees this
            // car's old value, so the new offset differs exactly from all three current entries.
            offset = dp((float) (Math.random() * 3.2f + 1.6f));
        }
        this.carOffsets.set(carView, offset);
    }

    /**
     * Places the time item 6 to 11 screen heights above the top, far beyond the cars; for a height
     * of 1000 that is between -6000 and -11000.
     */
    final void resetTimeItem(final int view) {
        this.timeViews.get(view).setY((float) (-screenHeight * 6 - Math.random() * screenHeight * 5.0));
        this.timeViews.get(view).setVisibility(View.VISIBLE);
    }

    final void resetCoin(final int view) {
        // Coins restart within one screen height above the top, in (-screenHeight, 0].
        this.coinViews.get(view).setY((float) (-Math.random() * screenHeight));
        this.coinViews.get(view).setVisibility(View.VISIBLE);
    }

    /**
     * Saves score as the local best only when it beats the stored value (0 if none). Whenever
     * signed in, it still sends score to the leaderboard, whether or not it is a new best.
     */
    final void submitScore(final int score) {
        if (score > prefs.getInt("score", 0)) {
            prefs.edit().putInt("score", score).commit();
        }
        if (getResources().getBoolean(R.bool.connect_games)) {
            if (signedIn) {
                LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this));
                String leaderboardId = getString(R.string.leaderboard);
                TaskApiCall.Builder callBuilder = TaskApiCall.builder();
                callBuilder.run(new SubmitScoreCall(leaderboardId, score));
                callBuilder.setMethodKey(6637);
                leaderboardsClient.doWrite(callBuilder.build());
            }
        }
    }

    /**
     * Handles request code 100 only. An OK result with an account extra counts as signed in; any
     * other outcome shows the status message, or R.string.error_sign_in if there is none, and then
     * resets to signed out.
     */
    @Override
    protected final void onActivityResult(final int requestCode, final int responseCode, final Intent intent) {
        if (requestCode == 100) {
            String message;
            if (responseCode == RESULT_OK) {
                // Build the sign-in result from the returned intent extras
                GoogleSignInResult result;
                // A missing intent or a missing account becomes a failed result; the status extra
                // is kept when present so its message can be shown.
                if (intent == null) {
                    result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
                } else {
                    Status status = intent.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount account = intent.getParcelableExtra("googleSignInAccount");
                    if (account == null) {
                        result = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                    } else {
                        result = new GoogleSignInResult(account, Status.RESULT_SUCCESS);
                    }
                }
                if (result.isSuccess()) {
                    onSignedIn();
                    return;
                }
                message = result.getStatus().getStatusMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.error_sign_in);
                }
            } else {
                message = getString(R.string.error_sign_in);
            }
            showToast(message);
            onSignedOut();
        }
    }

    /**
     * Click handler shared by the layout's buttons and the result screen; views are told apart by
     * id.
     */
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_play: {
                // The toggle is checked while driving, so unchecking it engages the brake.
                brakeEngaged = !((ToggleButton) view).isChecked();
                break;
            }
            case R.id.btn_exit: {
                finish();
                break;
            }
            // Tapping anywhere on the result screen returns to the main screen, like btn_home.
            case R.id.result:
            case R.id.btn_home: {
                showScreen(R.id.main);
                break;
            }
            case R.id.btn_sound: {
                // Flips the stored mute flag. Music keeps playing with only its volume switched
                // between 0.2 and 0, and the label alternates between R.string.btn_mute and
                // R.string.btn_sound.
                if (prefs.getBoolean("mute", false)) {
                    prefsEditor.putBoolean("mute", false);
                    bgMusic.setVolume(0.2f, 0.2f);
                    ((Button) findViewById(R.id.btn_sound)).setText(getString(R.string.btn_mute));
                } else {
                    prefsEditor.putBoolean("mute", true);
                    bgMusic.setVolume(0.0f, 0.0f);
                    ((Button) findViewById(R.id.btn_sound)).setText(getString(R.string.btn_sound));
                }
                prefsEditor.commit();
                break;
            }
            case R.id.btn_leaderboard: {
                showLeaderboard();
                break;
            }
            case R.id.btn_start2:
            // Both start buttons begin a new round: reset round state, lay out all items, then
            // start the countdown and tick tasks.
            case R.id.btn_start: {
                showScreen(R.id.game);
                findViewById(R.id.btn_play).setVisibility(View.VISIBLE);
                ((ToggleButton) findViewById(R.id.btn_play)).setChecked(true);
                score = DEFAULT_VALUE;
                sideSpeed = 0.0f;
                roadOffset = 0.0f;
                timeLeft = 20;
                brakeEngaged = false;
                findViewById(R.id.controls).setAlpha(1.0f);
                ((TextView) findViewById(R.id.txt_time)).setText(String.valueOf(timeLeft));
                heroView.setVisibility(View.VISIBLE);
                explodeView.setX(-dp(1000.0f));
                explodeView.setY(-dp(1000.0f));
                findViewById(R.id.mess).setVisibility(View.GONE);
                // Measured here rather than in onCreate, because the view only has a size once
                // laid out. Every placement below and the reset calls depend on these values, so
                // this must come first.
                screenWidth = findViewById(R.id.all).getWidth();
                screenHeight = findViewById(R.id.all).getHeight();
                // Three lanes: the center and dp(52) to either side, each view centered on its
                // lane. Example: screenWidth 1080 on a 1920x1080 screen with a 100-pixel view puts
                // the left lane at 540 - 50 - 184.9 ≈ 305.1.
                findViewById(R.id.coin0).setX(screenWidth * 0.5f - findViewById(R.id.coin0).getWidth() * 0.5f - dp(52.0f));
                findViewById(R.id.coin1).setX(screenWidth * 0.5f - findViewById(R.id.coin1).getWidth() * 0.5f);
                findViewById(R.id.coin2).setX(screenWidth * 0.5f - findViewById(R.id.coin2).getWidth() * 0.5f + dp(52.0f));
                findViewById(R.id.time0).setX(screenWidth * 0.5f - findViewById(R.id.time0).getWidth() * 0.5f - dp(52.0f));
                findViewById(R.id.time1).setX(screenWidth * 0.5f - findViewById(R.id.time1).getWidth() * 0.5f);
                findViewById(R.id.time2).setX(screenWidth * 0.5f - findViewById(R.id.time2).getWidth() * 0.5f + dp(52.0f));
                findViewById(R.id.car0).setX(screenWidth * 0.5f - findViewById(R.id.car0).getWidth() * 0.5f - dp(52.0f));
                findViewById(R.id.car1).setX(screenWidth * 0.5f - findViewById(R.id.car1).getWidth() * 0.5f);
                findViewById(R.id.car2).setX(screenWidth * 0.5f - findViewById(R.id.car2).getWidth() * 0.5f + dp(52.0f));
                // Road tiles are stacked upward from the bottom edge, each directly above the
                // previous, so the strip extends above the screen.
                road0View.setY(screenHeight - road0View.getHeight());
                road1View.setY(road0View.getY() - road1View.getHeight());
                road2View.setY(road1View.getY() - road2View.getHeight());
                // Hero is centered horizontally, dp(160) above the bottom, and upright.
                heroView.setX((screenWidth - heroView.getWidth()) / 2);
                heroView.setY(screenHeight - dp(160.0f));
                heroView.setRotation(0.0f);

                // The on-screen controls stay fully visible for 3 seconds, then fade to
                // transparent over 1 second; onBackPressed cancels this animator.
                controlsFadeAnimator = ObjectAnimator.ofFloat(findViewById(R.id.controls), "alpha", 0.0f);
                controlsFadeAnimator.setStartDelay(3000);
                controlsFadeAnimator.setDuration(1000);
                controlsFadeAnimator.start();
                // Indices 0 to 2 match the three entries in each list.
                for (int i = 0; i < 3; ++i) {
                    resetCar(i);
                    resetTimeItem(i);
                    resetCoin(i);
                }
                // Plays only when not muted and the activity is in the foreground.
                if (!prefs.getBoolean("mute", false) && active) {
                    soundPool.play(goSound, 0.5f, 0.5f, 0, 0, 1.0f);
                }
                // The countdown first fires after one second, while the tick runs right away on
                // this thread.
                handler.postDelayed(timerTask, 1000);
                gameTickTask.run();
                break;
            }
            case R.id.btn_sign: {
                if (signedIn) {
                    if (getResources().getBoolean(R.bool.connect_games)) {
                        // Sign-out completion goes to SignOutListener; nothing happens here when
                        // games are disabled.
                        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut().addOnCompleteListener(this, new SignOutListener(this));
                    }
                } else {
                    signIn();
                }
                break;
            }
        }
    }

    /**
     * From the game, returns to main and stops all three tasks and the fade. From main, uses the
     * default handling, which finishes the activity. From the result screen, returns to main.
     */
    @Override
    public final void onBackPressed() {
        switch (currentScreen) {
            case R.id.game: {
                showScreen(R.id.main);
                handler.removeCallbacks(gameTickTask);
                handler.removeCallbacks(gameOverTask);
                handler.removeCallbacks(timerTask);
                this.controlsFadeAnimator.cancel();
                break;
            }
            case R.id.main: {
                super.onBackPressed();
                break;
            }
            case R.id.result:
                showScreen(R.id.main);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Must precede every findViewById below and the onSignedIn call, which relabels btn_sign.
        setContentView(R.layout.main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Assigned before onSignedIn runs below, which reads the stored score.
        prefs = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        if (getResources().getBoolean(R.bool.show_admob)) {
            MobileAds.initialize(this, AdInitListener.INSTANCE);

            adView = new AdView(this);
            adView.setAdUnitId(getResources().getBoolean(R.bool.admob_test) ? "ca-app-pub-3940256099942544/6300978111" : getString(R.string.adMob_banner));
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Banner width in dp is widthPixels / density, e.g. 1080 pixels at density 3 gives
            // 360, so the adaptive banner spans the full width.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));

            ((ViewGroup) findViewById(R.id.admob)).addView(adView);

            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // interstitialAd is still null here, so this starts the first load.
            showInterstitial();
        }

        if (getResources().getBoolean(R.bool.connect_games)) {
            // Restores the signed-in state without UI when the last account already holds the
            // games scopes.
            if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN.getScopeArray())) {
                onSignedIn();
            }
        }

        heroView = findViewById(R.id.hero);
        road0View = findViewById(R.id.road0);
        road1View = findViewById(R.id.road1);
        road2View = findViewById(R.id.road2);
        explodeView = findViewById(R.id.explode);

        // Music loops and starts at zero volume; the mute check below raises it to 0.2 unless
        // muted. Any failure while loading is swallowed.
        bgMusic = new MediaPlayer();

        try {
            AssetFileDescriptor afd = getAssets().openFd("snd_bg.mp3");
            bgMusic.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            bgMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
            bgMusic.setLooping(true);
            bgMusic.setVolume(0, 0);
            bgMusic.prepare();
            bgMusic.start();
        } catch (Exception e) {
            // Ignore
        }

        if (prefs.getBoolean("mute", false)) {
            ((Button) findViewById(R.id.btn_sound)).setText(getString(R.string.btn_sound));
        } else {
            bgMusic.setVolume(0.2f, 0.2f);
        }
        // At most 3 effects play at once. Loading stops at the first IOException, leaving the
        // remaining ids at 0.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        try {
            resultSound = loadSound("snd_result.mp3");
            explodeSound = loadSound("snd_explode.mp3");
            coinSound = loadSound("snd_coin.mp3");
            timeSound = loadSound("snd_time.mp3");
            timeUpSound = loadSound("snd_time_up.mp3");
            gameOverSound = loadSound("snd_game_over.mp3");
            goSound = loadSound("snd_go.mp3");
        } catch (IOException e) {
            // Ignore
        }

        // ImmersiveModeListener receives this activity and is called on system UI visibility
        // changes of the root view.
        findViewById(R.id.all).setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this));

        // Added in index order so list positions match the view ids' numbers and the lane
        // positions set at round start.
        carViews.add(findViewById(R.id.car0));
        carViews.add(findViewById(R.id.car1));
        carViews.add(findViewById(R.id.car2));

        // Placeholders so that resetCar can set each index.
        carOffsets.add(0.0f);
        carOffsets.add(0.0f);
        carOffsets.add(0.0f);

        timeViews.add(findViewById(R.id.time0));
        timeViews.add(findViewById(R.id.time1));
        timeViews.add(findViewById(R.id.time2));

        coinViews.add(findViewById(R.id.coin0));
        coinViews.add(findViewById(R.id.coin1));
        coinViews.add(findViewById(R.id.coin2));

        // The explosion animation starts once here and keeps running; at round start the view is
        // moved off-screen rather than stopped.
        explodeAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.explode);
        explodeView.setImageDrawable(explodeAnimation);
        explodeAnimation.start();

        final Typeface font = Typeface.createFromAsset(getAssets(), "CooperBlack.otf");
        ((TextView) findViewById(R.id.txt_result)).setTypeface(font);
        ((TextView) findViewById(R.id.txt_high_result)).setTypeface(font);
        ((TextView) findViewById(R.id.txt_time)).setTypeface(font);
        ((TextView) findViewById(R.id.mess)).setTypeface(font);

        // All sizes below come from dp() in pixels, not platform dp, so they track the longer
        // screen side.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.btn_play).getLayoutParams();
        layoutParams.width = (int) dp(50.0f);
        layoutParams.height = (int) dp(50.0f);
        layoutParams.setMargins(0, (int) dp(7.0f), (int) dp(7.0f), 0);
        findViewById(R.id.btn_play).setLayoutParams(layoutParams);

        findViewById(R.id.road_back).getLayoutParams().width = (int) dp(498.0f);
        road0View.getLayoutParams().width = (int) dp(498.0f);
        road0View.getLayoutParams().height = (int) dp(340.0f);
        road1View.getLayoutParams().width = (int) dp(498.0f);
        road1View.getLayoutParams().height = (int) dp(340.0f);
        road2View.getLayoutParams().width = (int) dp(498.0f);
        road2View.getLayoutParams().height = (int) dp(340.0f);
        findViewById(R.id.hero).getLayoutParams().width = (int) dp(32.0f);
        findViewById(R.id.hero).getLayoutParams().height = (int) dp(55.0f);
        findViewById(R.id.car0).getLayoutParams().width = (int) dp(32.0f);
        findViewById(R.id.car0).getLayoutParams().height = (int) dp(70.0f);
        findViewById(R.id.car1).getLayoutParams().width = (int) dp(32.0f);
        findViewById(R.id.car1).getLayoutParams().height = (int) dp(70.0f);
        findViewById(R.id.car2).getLayoutParams().width = (int) dp(32.0f);
        findViewById(R.id.car2).getLayoutParams().height = (int) dp(70.0f);
        findViewById(R.id.explode).getLayoutParams().width = (int) dp(150.0f);
        findViewById(R.id.explode).getLayoutParams().height = (int) dp(150.0f);
        findViewById(R.id.coin0).getLayoutParams().width = (int) dp(20.0f);
        findViewById(R.id.coin0).getLayoutParams().height = (int) dp(24.0f);
        findViewById(R.id.coin1).getLayoutParams().width = (int) dp(20.0f);
        findViewById(R.id.coin1).getLayoutParams().height = (int) dp(24.0f);
        findViewById(R.id.coin2).getLayoutParams().width = (int) dp(20.0f);
        findViewById(R.id.coin2).getLayoutParams().height = (int) dp(24.0f);
        findViewById(R.id.time0).getLayoutParams().width = (int) dp(20.0f);
        findViewById(R.id.time0).getLayoutParams().height = (int) dp(24.0f);
        findViewById(R.id.time1).getLayoutParams().width = (int) dp(20.0f);
        findViewById(R.id.time1).getLayoutParams().height = (int) dp(24.0f);
        findViewById(R.id.time2).getLayoutParams().width = (int) dp(20.0f);
        findViewById(R.id.time2).getLayoutParams().height = (int) dp(24.0f);
        findViewById(R.id.arrow_left).getLayoutParams().width = (int) dp(80.0f);
        findViewById(R.id.arrow_left).getLayoutParams().height = (int) dp(80.0f);
        findViewById(R.id.arrow_right).getLayoutParams().width = (int) dp(80.0f);
        findViewById(R.id.arrow_right).getLayoutParams().height = (int) dp(80.0f);
        findViewById(R.id.arrow_break).getLayoutParams().width = (int) dp(80.0f);
        findViewById(R.id.arrow_break).getLayoutParams().height = (int) dp(80.0f);

        ((TextView) findViewById(R.id.txt_time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(24.0f));
        // Like the text sizes, margins use pixels from dp(), which is why text sizes are set with
        // COMPLEX_UNIT_PX.
        FrameLayout.LayoutParams timeLayout = (FrameLayout.LayoutParams) findViewById(R.id.txt_time).getLayoutParams();
        timeLayout.setMargins((int) dp(7.0f), 0, 0, 0);
        findViewById(R.id.txt_time).setLayoutParams(timeLayout);

        ((TextView) findViewById(R.id.mess)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(30.0f));
        ((TextView) findViewById(R.id.btn_sign)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(28.0f));
        ((TextView) findViewById(R.id.btn_leaderboard)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(28.0f));
        ((TextView) findViewById(R.id.btn_sound)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(18.0f));
        ((TextView) findViewById(R.id.btn_start)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(26.0f));
        ((TextView) findViewById(R.id.btn_exit)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(18.0f));
        ((TextView) findViewById(R.id.btn_home)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(28.0f));
        ((TextView) findViewById(R.id.btn_start2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(28.0f));
        ((TextView) findViewById(R.id.txt_result)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(40.0f));
        ((TextView) findViewById(R.id.txt_high_result)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(20.0f));
    }

    @Override
    protected final void onDestroy() {
        // Pending game tasks are removed first so none runs after the players are released and the
        // activity is gone.
        handler.removeCallbacks(gameTickTask);
        handler.removeCallbacks(gameOverTask);
        handler.removeCallbacks(timerTask);
        bgMusic.release();
        soundPool.release();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    @Override
    protected final void onPause() {
        // Silences the music instead of pausing it, and clears active so no start sound plays in
        // the background.
        active = false;
        bgMusic.setVolume(0, 0);
        super.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        active = true;
        // Restores the music volume on return unless muted.
        if (!prefs.getBoolean("mute", false) && active) {
            bgMusic.setVolume(0.2f, 0.2f);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the sticky immersive full-screen flags each time the window regains focus.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
