/*
 * Plays Main through whole rounds and checks what the player would see: which of the menu, game
 * and result screens is up, where the hero, cars and pickups are, the clock and score texts, the
 * music volume and the saved settings. Tests start from launch and mostly from startRound, and
 * call clearRoad wherever ticks run long enough for a car to end the round. Pickups, crashes and
 * timeouts are forced on the next tick by writing Main's fields and view positions directly.
 */
package com.valmetec.kotocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;

import java.util.HashSet;

public class GameTest extends MainTestBase {
    /**
     * Sticky immersive with hidden navigation and status bars; masking with it ignores any other
     * flags Main sets.
     */
    static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

    /**
     * Left-channel volume the media shadow recorded from Main's last setVolume on its music.
     */
    float volume() {
        return ((ShadowMediaPlayer) Shadow.extract(main.bgMusic)).getLeftVolume();
    }

    @Test
    public void launchShowsTheMenuWithFontSizesAndMusic() {
        launch();
        assertTrue(shown(R.id.main));
        assertFalse(shown(R.id.game));
        assertFalse(shown(R.id.result));
        assertEquals("Sign in", text(R.id.btn_sign));
        ShadowLegacyTypeface font = Shadow.extract(((TextView) main.findViewById(R.id.txt_time)).getTypeface());
        assertEquals("CooperBlack.otf", font.getFontDescription().getFamilyName());
        // dp() scales by the long side over 540
        assertEquals(1920 / 540f, main.dp(1), 0.001);
        // dp(50) is 50 × 1920 / 540 ≈ 177.8 px, so the play button's layout width must be the
        // truncated 177.
        assertEquals((int) main.dp(50), main.findViewById(R.id.btn_play).getLayoutParams().width);
        assertEquals(main.dp(26), ((TextView) main.findViewById(R.id.btn_start)).getTextSize(), 0.01);
        assertTrue(main.bgMusic.isPlaying());
        assertTrue(main.bgMusic.isLooping());
        assertEquals(0.2f, volume(), 0);
    }

    @Test
    public void roundStartsFromTheMenuAndFromTheResult() {
        launch();
        startRound();
        clearRoad();
        assertTrue(shown(R.id.game));
        assertFalse(shown(R.id.main));
        assertEquals("20", text(R.id.txt_time));
        assertTrue(((ToggleButton) main.findViewById(R.id.btn_play)).isChecked());
        // The hero starts centred on x = 540 and near y = 1920 − dp(160) ≈ 1351.
        assertEquals(540, main.heroView.getX() + main.heroView.getWidth() / 2f, main.heroView.getWidth());
        assertEquals(1920 - main.dp(160), main.heroView.getY(), main.dp(10));
        HashSet<Float> lanes = new HashSet<>();
        // Clock pickups start more than five screen heights, 9600 px, above the top.
        for (int i = 0; i < 3; i++) {
            assertTrue(main.carViews.get(i).getY() < 0);
            // Coins start within a screen above the top, and may have scrolled onto it since
            assertTrue(main.coinViews.get(i).getY() > -1920);
            assertTrue(main.timeViews.get(i).getY() < -1920 * 5);
            lanes.add(main.carViews.get(i).getX());
        }
        assertEquals(3, lanes.size());
        View hints = main.findViewById(R.id.controls);
        // Counting startRound's 100 ms, the control hints are still opaque 2.9 s into the round
        // and fully faded by 4.2 s.
        play(2800);
        assertEquals(1f, hints.getAlpha(), 0);
        play(1300);
        assertEquals(0f, hints.getAlpha(), 0);

        endRound(0);
        assertTrue(shown(R.id.result));
        tap(R.id.btn_start2);
        assertTrue(shown(R.id.game));
        assertFalse(shown(R.id.result));
        assertEquals("20", text(R.id.txt_time));
        assertEquals(View.VISIBLE, main.heroView.getVisibility());
        assertFalse(shown(R.id.mess));
    }

    @Test
    public void ticksScrollSteerAndBrake() {
        launch();
        startRound();
        clearRoad();
        float road = main.road0View.getY();
        // Within a second of ticks the road moves and roadOffset reaches dp(8) ≈ 28.4 px, the full
        // value that braking lowers later.
        play(1000);
        assertNotEquals(road, main.road0View.getY());
        assertEquals(main.dp(8), main.roadOffset, 0.001);
        assertEquals(3, new HashSet<>(main.carOffsets).size());

        // Whatever has left the screen comes back above it
        main.carViews.get(0).setY(1920 + main.dp(101));
        main.coinViews.get(0).setY(1920 + main.dp(51));
        main.timeViews.get(0).setY(1920 + main.dp(51));
        // All three now lie past the bottom edge, so this one tick must recycle them; a coin may
        // reappear exactly at the top, hence <= 0.
        play(10);
        assertTrue(main.carViews.get(0).getY() < 0);
        assertTrue(main.coinViews.get(0).getY() <= 0);
        assertTrue(main.timeViews.get(0).getY() < 0);

        float x = main.heroView.getX();
        // Held right for 2 s, the hero's right edge rests at 540 + dp(75) ≈ 806.7 px.
        touch(R.id.btn_right, MotionEvent.ACTION_DOWN);
        play(100);
        assertTrue(main.heroView.getX() > x);
        assertTrue(main.heroView.getRotation() > 0);
        play(2000);
        assertEquals(540 - main.heroView.getWidth() + main.dp(75), main.heroView.getX(), 1);
        touch(R.id.btn_right, MotionEvent.ACTION_UP);
        touch(R.id.btn_left, MotionEvent.ACTION_DOWN);
        play(2000);
        // Held left, its left edge rests at 540 − dp(75) ≈ 273.3 px: a centred band of dp(150) ≈
        // 533 px.
        assertEquals(540 - main.dp(75), main.heroView.getX(), 1);
        assertTrue(main.heroView.getRotation() < 0);
        touch(R.id.btn_left, MotionEvent.ACTION_UP);
        play(500);
        assertEquals(0, main.heroView.getRotation(), 0);

        touch(R.id.btn_break, MotionEvent.ACTION_DOWN);
        // Half a second of braking takes roadOffset under dp(4) ≈ 14.2 px; a second after release
        // it is back to exactly dp(8).
        play(500);
        assertTrue(main.roadOffset < main.dp(8) / 2);
        touch(R.id.btn_break, MotionEvent.ACTION_UP);
        play(1000);
        assertEquals(main.dp(8), main.roadOffset, 0.001);
    }

    @Test
    public void coinAddsFivePointsAndClockTenSeconds() {
        launch();
        startRound();
        // A coin placed on the hero is collected on the very next tick: 0 + 5 = 5 points.
        main.coinViews.get(1).setX(main.heroView.getX());
        main.coinViews.get(1).setY(main.heroView.getY());
        play(10);
        assertEquals(5, main.score);
        assertFalse(main.coinViews.get(1).getVisibility() == View.VISIBLE);

        // A clock pickup adds ten seconds, 20 + 10 = 30, read before the first second of the round
        // has passed.
        main.timeViews.get(1).setX(main.heroView.getX());
        main.timeViews.get(1).setY(main.heroView.getY());
        play(10);
        assertEquals("30", text(R.id.txt_time));
        assertFalse(main.timeViews.get(1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void crashShowsTheExplosionStopsTheClockThenTheResult() {
        launch();
        startRound();
        crash();
        assertEquals(View.GONE, main.heroView.getVisibility());
        assertFalse(shown(R.id.btn_play));
        assertTrue(shown(R.id.mess));
        assertEquals("Game over", text(R.id.mess));
        assertTrue(main.explodeView.getX() > 0 && main.explodeView.getY() > 0);
        // The clock stops at the crash; the result replaces the game screen between 2.9 and 3.1 s
        // after it.
        String time = text(R.id.txt_time);
        play(2900);
        assertEquals(time, text(R.id.txt_time));
        assertTrue(shown(R.id.game));
        play(200);
        assertTrue(shown(R.id.result));
        assertFalse(shown(R.id.game));
    }

    @Test
    public void timeRunsOutAndFreezesTheRoadThenShowsTheResult() {
        launch();
        startRound();
        clearRoad();
        play(900);
        assertEquals("19", text(R.id.txt_time));
        // Forces the timeout on the next second instead of waiting out 19.
        main.timeLeft = 1;
        play(1000);
        assertEquals("0", text(R.id.txt_time));
        assertEquals("Time is up!", text(R.id.mess));
        assertTrue(shown(R.id.mess));
        assertFalse(shown(R.id.btn_play));
        // Time up also stops the road, and the result follows between 2 and 3 s later.
        float road = main.road0View.getY();
        play(2000);
        assertEquals(road, main.road0View.getY(), 0);
        assertTrue(shown(R.id.game));
        play(1000);
        assertTrue(shown(R.id.result));
    }

    @Test
    public void playTogglePausesAndResumesRoadAndClock() {
        launch();
        startRound();
        clearRoad();
        play(500);
        // Unchecking play freezes road and clock; checking it again resumes them, and one more
        // second takes exactly one off the clock.
        tap(R.id.btn_play);
        float road = main.road0View.getY();
        String time = text(R.id.txt_time);
        play(2000);
        assertEquals(road, main.road0View.getY(), 0);
        assertEquals(time, text(R.id.txt_time));

        tap(R.id.btn_play);
        play(1000);
        assertNotEquals(road, main.road0View.getY());
        assertEquals(String.valueOf(Integer.parseInt(time) - 1), text(R.id.txt_time));
    }

    @Test
    public void resultShowsScoreAndABestThatOnlyRises() {
        launch();
        startRound();
        // A 5 after a 10 leaves the best, both shown and saved, at 10.
        endRound(10);
        assertEquals("Score 10", text(R.id.txt_result));
        assertEquals("Best score 10", text(R.id.txt_high_result));
        tap(R.id.result);
        assertTrue(shown(R.id.main));

        startRound();
        endRound(5);
        assertEquals("Score 5", text(R.id.txt_result));
        assertEquals("Best score 10", text(R.id.txt_high_result));
        assertEquals(10, main.prefs.getInt("score", 0));
        tap(R.id.btn_home);
        assertTrue(shown(R.id.main));
        assertFalse(shown(R.id.result));
    }

    @Test
    public void soundButtonMutesAndIsRememberedAcrossLaunches() {
        launch();
        // The label names the action: "Sound" while muted, "Mute" while sound is on.
        tap(R.id.btn_sound);
        assertEquals("Sound", text(R.id.btn_sound));
        assertEquals(0f, volume(), 0);
        controller.pause().stop().destroy();

        launch();
        assertEquals("Sound", text(R.id.btn_sound));
        assertEquals(0f, volume(), 0);
        tap(R.id.btn_sound);
        assertEquals("Mute", text(R.id.btn_sound));
        assertEquals(0.2f, volume(), 0);

        // Pausing silences the music even with sound on; resuming restores 0.2.
        controller.pause();
        assertEquals(0f, volume(), 0);
        controller.resume();
        assertEquals(0.2f, volume(), 0);
    }

    @Test
    public void backLeavesARoundAndTheResultAndClosesTheMenu() {
        launch();
        startRound();
        clearRoad();
        // Back during a round returns to the menu and freezes the round: for 1.5 s neither road
        // nor clock changes.
        main.onBackPressed();
        assertTrue(shown(R.id.main));
        assertFalse(shown(R.id.game));
        float road = main.road0View.getY();
        String time = text(R.id.txt_time);
        play(1500);
        assertEquals(road, main.road0View.getY(), 0);
        assertEquals(time, text(R.id.txt_time));

        startRound();
        endRound(0);
        main.onBackPressed();
        assertTrue(shown(R.id.main));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A new launch is needed because the previous Main is already finishing.
        launch();
        tap(R.id.btn_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void systemBarsAreHiddenOnFocusAndWhenTheyReappear() {
        launch();
        View decor = main.getWindow().getDecorView();
        // Focus is lost and the flags cleared first, so regaining focus has something to restore;
        // one tick passes before the check.
        controller.windowFocusChanged(false);
        decor.setSystemUiVisibility(0);
        controller.windowFocusChanged(true);
        play(10);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);

        // When the bars return, the change dispatched through the root view must restore the flags
        // with no tick in between.
        decor.setSystemUiVisibility(0);
        main.findViewById(R.id.all).dispatchSystemUiVisibilityChanged(0);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
