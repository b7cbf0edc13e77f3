/*
 * Shared Robolectric harness for Main's tests: launch builds and starts Main, play advances the
 * main looper's clock, tap and touch send input, and text and shown read views back. The round
 * helpers build on one another: crash places car 0 on the hero for one tick, and endRound sets the
 * score, crashes, then waits for the result.
 */
package com.valmetec.kotocar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Launches Main as the launcher does, on a 1080x1920 phone, and lets its clock run. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class MainTestBase {
    /**
     * Both are replaced by every launch, so after a relaunch tests must read them again.
     */
    ActivityController<Main> controller;
    Main main;

    @Before
    public void host() {
        // The host's part: frames come on the clock, as on a device, and the music is ten minutes long
        // (the media shadow slows down with every loop).
        ShadowChoreographer.setPaused(true);
        // With frames 1 ms apart, each 10 ms step of play can deliver a frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        // The zero is the preparation delay, so prepare completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    Main launch() {
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        play(100);
        return main;
    }

    /** Advances the clock in 10 ms steps, one game tick each. */
    static void play(int ms) {
        // ms is rounded up to whole steps: play(5) runs one step, play(15) two, play(0) none.
        for (int i = 0; i < ms; i += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    void tap(int id) {
        main.findViewById(id).performClick();
    }

    void touch(int id, int action) {
        main.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Starts a round from the menu and lets the game screen lay out. */
    void startRound() {
        tap(R.id.btn_start);
        play(100);
    }

    /** Takes the cars off the road, so that a long round can't end in a crash. */
    void clearRoad() {
        for (ImageView car : main.carViews) {
            car.setVisibility(View.GONE);
        }
    }

    /** Puts a car on the hero; the next tick crashes. */
    void crash() {
        ImageView car = main.carViews.get(0);
        // Made visible because clearRoad may have hidden it.
        car.setVisibility(View.VISIBLE);
        car.setX(main.heroView.getX());
        car.setY(main.heroView.getY());
        play(10);
    }

    /** Ends a round with the given score in a crash and waits for the result. */
    void endRound(int score) {
        main.score = score;
        crash();
        // 3000 ms covers the crash-to-result delay, which GameTest places between 2.9 and 3.1 s.
        play(3000);
    }
}
