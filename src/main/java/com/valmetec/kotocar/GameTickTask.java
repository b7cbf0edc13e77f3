/*
 * Advances one frame of the driving game about every 10 ms. Each frame scrolls the three lanes'
 * cars, time items and coins by the road speed, and recycles those that leave the screen. It then
 * tests the hero against each lane for a crash or a pickup, and finally updates steering, speed,
 * hero position, tilt and the three road tiles. All state lives on Main: roadOffset is the forward
 * movement in pixels per frame, sideSpeed is the sideways movement, and timeLeft and score are
 * shared with CountdownTask and GameOverTask. While brakeEngaged is set, the frame only re-posts
 * itself.
 */
package com.valmetec.kotocar;

import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

final class GameTickTask implements Runnable {
    final Main main;

    GameTickTask(Main main) {
        this.main = main;
    }

    @Override
    public final void run() {
        float newSideSpeed;
        if (!main.brakeEngaged) {
            // The hero's box is shrunk by dp(5) on each side, so a car or item must overlap the
            // sprite by more than that margin before it counts. heroRect.intersect changes
            // heroRect only when it returns true, and that branch breaks out of the loop, so later
            // lanes never test the altered rect.
            RectF heroRect = new RectF(main.heroView.getX() + main.dp(5), main.heroView.getY() + main.dp(5),
                    main.heroView.getX() + main.heroView.getWidth() - main.dp(5),
                    main.heroView.getY() + main.heroView.getHeight() - main.dp(5));
            for (int i = 0; i < 3; i++) {
                // A car moves by the road speed minus its own carOffsets value. With roadOffset 8
                // and offset 3 it moves down 5 per frame; with an offset above roadOffset it
                // drifts upward.
                main.carViews.get(i).setY((main.carViews.get(i).getY() + main.roadOffset) - main.carOffsets.get(i));
                main.timeViews.get(i).setY(main.timeViews.get(i).getY() + main.roadOffset);
                main.coinViews.get(i).setY(main.coinViews.get(i).getY() + main.roadOffset);
                if (main.coinViews.get(i).getY() > main.screenHeight + main.dp(50)) {
                    main.resetCoin(i);
                }
                if (main.timeViews.get(i).getY() > main.screenHeight + main.dp(50)) {
                    main.resetTimeItem(i);
                }
                // A car is recycled below dp(100) past the bottom edge, or once it is more than
                // 1.5 screen heights above the top, which catches cars that outrun the road and
                // leave upward.
                if (main.carViews.get(i).getY() > main.screenHeight + main.dp(100) || main.carViews.get(i).getY() < -main.screenHeight * 1.5d) {
                    main.resetCar(i);
                }
                // Collisions are checked only while the hero is visible. After a crash the hero is
                // GONE, so the frames until gameOverTask just let the road coast to a stop.
                if (main.heroView.getVisibility() == View.VISIBLE) {
                    // Hitting a car ends the round and stops checking the remaining lanes
                    if (main.carViews.get(i).getVisibility() == View.VISIBLE && heroRect.intersect(new RectF((main.carViews.get(i)).getX() + main.dp(1), (main.carViews.get(i)).getY() + main.dp(1), (main.carViews.get(i)).getX() + (main.carViews.get(i)).getWidth() - main.dp(1), (main.carViews.get(i)).getY() + (main.carViews.get(i)).getHeight() - main.dp(1)))) {
                        main.heroView.setVisibility(View.GONE);
                        main.findViewById(R.id.btn_play).setVisibility(View.GONE);
                        // Centres the explosion on the hero by shifting it left by half the width
                        // difference. For example, an explosion 100 wide over a hero 60 wide
                        // starts 20 px left of the hero.
                        main.explodeView.setX(main.heroView.getX() - ((main.explodeView.getWidth() - (main.heroView.getWidth())) / 2));
                        main.explodeView.setY(main.heroView.getY() - ((main.explodeView.getHeight() - (main.heroView.getHeight())) / 2));
                        main.explodeAnimation.stop();
                        main.explodeAnimation.start();
                        if (!main.prefs.getBoolean("mute", false) && main.active) {
                            main.soundPool.play(main.explodeSound, 1, 1, 0, 0, 1);
                            main.soundPool.play(main.gameOverSound, 1, 1, 0, 0, 1);
                        }
                        ((TextView) main.findViewById(R.id.mess)).setText(R.string.game_over);
                        main.findViewById(R.id.mess).setVisibility(View.VISIBLE);
                        // Only the countdown stops here. The tick keeps running and brakes the
                        // road while the hero is gone, and gameOverTask runs 3 s later.
                        main.handler.removeCallbacks(main.timerTask);
                        main.handler.postDelayed(main.gameOverTask, 3000);
                        break;
                    } else if (main.timeViews.get(i).getVisibility() == View.VISIBLE && RectF.intersects(heroRect, new RectF((main.timeViews.get(i)).getX() + main.dp(3), (main.timeViews.get(i)).getY() + main.dp(3), (main.timeViews.get(i)).getX() + (main.timeViews.get(i)).getWidth() - main.dp(3), (main.timeViews.get(i)).getY() + (main.timeViews.get(i)).getHeight() - main.dp(3)))) {
                        main.timeViews.get(i).setVisibility(View.GONE);
                        main.timeLeft += 10;
                        ((TextView) main.findViewById(R.id.txt_time)).setText(String.valueOf(main.timeLeft));
                        if (!main.prefs.getBoolean("mute", false) && main.active) {
                            main.soundPool.play(main.timeSound, 0.5f, 0.5f, 0, 0, 1);
                        }
                    }
                    // The coin test is independent of the car and time branch, so a coin and a
                    // time item in the same lane can both be collected in one frame. Each coin
                    // adds 5 to score.
                    if (main.coinViews.get(i).getVisibility() == View.VISIBLE && RectF.intersects(heroRect, new RectF((main.coinViews.get(i)).getX() + main.dp(3), (main.coinViews.get(i)).getY() + main.dp(3), (main.coinViews.get(i)).getX() + (main.coinViews.get(i)).getWidth() - main.dp(3), (main.coinViews.get(i)).getY() + (main.coinViews.get(i)).getHeight() - main.dp(3)))) {
                        main.coinViews.get(i).setVisibility(View.GONE);
                        main.score = main.score + 5;
                        if (!main.prefs.getBoolean("mute", false) && main.active) {
                            main.soundPool.play(main.coinSound, 0.3f, 0.3f, 0, 0, 1);
                        }
                    }
                }
            }
            if (main.findViewById(R.id.btn_left).isPressed()) {
                // Each frame the button moves sideSpeed by dp(0.5), capped in size at roadOffset /
                // 8 × dp(1). Steering strength therefore grows with speed and is zero when
                // stopped; roadOffset 16 gives a cap of 2 × dp(1). Left is tested first, so it
                // wins when both buttons are held.
                newSideSpeed = Math.max(main.sideSpeed - main.dp(0.5f), main.roadOffset / 8.0f * -main.dp(1));
            } else if (main.findViewById(R.id.btn_right).isPressed()) {
                newSideSpeed = Math.min(main.sideSpeed + main.dp(0.5f), main.roadOffset / 8.0f * main.dp(1));
            } else {
                if (main.sideSpeed != 0.0f) {
                    // With no button held, sideSpeed loses 30% per frame, for example 2.0 → 1.4 →
                    // 0.98, until the snap below zeroes it.
                    newSideSpeed = (float) (main.sideSpeed * 0.7d);
                } else {
                    newSideSpeed = main.sideSpeed;
                }
            }
            main.sideSpeed = newSideSpeed;
            if (main.findViewById(R.id.btn_break).isPressed() || main.heroView.getVisibility() == View.GONE) {
                // Braking, or the hidden hero after a crash, slows the road by 5% per frame, so
                // after 10 frames about 60% of the speed is left (0.95^10 ≈ 0.60). Otherwise the
                // road gains dp(0.1) per frame up to dp(8).
                main.roadOffset = (float) (main.roadOffset * 0.95d);
            } else {
                main.roadOffset = Math.min(main.roadOffset + main.dp(0.1f), main.dp(8));
            }
            main.heroView.setX(main.heroView.getX() + main.sideSpeed);
            // The hero is kept inside a band dp(75) either side of the screen centre. Reaching
            // either edge halves sideSpeed rather than zeroing it, so the car eases off the wall.
            if (main.heroView.getX() < (main.screenWidth / 2) - main.dp(75)) {
                main.heroView.setX((main.screenWidth / 2) - main.dp(75));
                main.sideSpeed = (float) (main.sideSpeed * 0.5d);
            }
            if (main.heroView.getX() > ((main.screenWidth / 2) - main.heroView.getWidth()) + main.dp(75)) {
                main.heroView.setX(((main.screenWidth / 2) - main.heroView.getWidth()) + main.dp(75));
                main.sideSpeed = (float) (main.sideSpeed * 0.5d);
            }
            // Values under 0.1 snap to zero so the exponential decays reach an exact stop. A zero
            // roadOffset also takes the steering cap to zero.
            if (Math.abs(main.roadOffset) < 0.1d) {
                main.roadOffset = 0.0f;
            }
            if (Math.abs(main.sideSpeed) < 0.1d) {
                main.sideSpeed = 0.0f;
            }
            // Tilt is 3 degrees per dp(1) of sideSpeed, signed with the steering direction; a
            // sideSpeed of 2 × dp(1) tilts the car 6 degrees.
            main.heroView.setRotation(main.sideSpeed * 3.0f / main.dp(1));
            main.road0View.setY(main.road0View.getY() + main.roadOffset);
            main.road1View.setY(main.road1View.getY() + main.roadOffset);
            main.road2View.setY(main.road2View.getY() + main.roadOffset);
            // Road tiles that scrolled below the screen are moved above the topmost one
            if (main.road0View.getY() > main.screenHeight) {
                // Each wrapped tile goes directly above another fixed tile: road0 above road2,
                // road1 above road0, road2 above road1. The three stay seamless only while they
                // are stacked in that cycle.
                main.road0View.setY(main.road2View.getY() - main.road0View.getHeight());
            }
            if (main.road1View.getY() > main.screenHeight) {
                main.road1View.setY(main.road0View.getY() - main.road1View.getHeight());
            }
            if (main.road2View.getY() > main.screenHeight) {
                main.road2View.setY(main.road1View.getY() - main.road2View.getHeight());
            }
        }
        // Rescheduled unconditionally, even while braked or after a crash. Only removeCallbacks on
        // gameTickTask ends the loop.
        main.handler.postDelayed(main.gameTickTask, 10);
    }
}
