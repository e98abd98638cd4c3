/*
 * Drives the game through the menu's START button and checks what a player sees: the score text,
 * the skull drawable, the sounds, the dialogs, and the pixels of frames drawn on the shadow
 * display. Enemy spawns run on the main looper clock. Collisions, landings and drawing run on the
 * separate game thread, so await() polls while idling the looper until that thread has acted.
 * Tests act through touches, through notifyEnemyDown, and by placing enemies straight into the
 * enemy list. Each test pauses the activity at the end so its game thread stops drawing.
 */
package com.galtavan.pirate.dwarf.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.activities.MainActivity;
import com.galtavan.pirate.dwarf.fragments.GameFragment;
import com.galtavan.pirate.dwarf.fragments.MainMenuFragment;
import com.galtavan.pirate.dwarf.game.GameScale;
import com.galtavan.pirate.dwarf.settings.SettingsPrefs;
import com.galtavan.pirate.dwarf.sound.Sounds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The game as the menu's START opens it. GameThread draws its frames on the test display. Screen
 * 320x470 at density 1: the pirate stands at (20, 202), 128 px square; the ground line is at y 300.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowDisplaySurfaceView.class)
public class GameTest {

    /**
     * Kept so that leave() and recreate() can drive the lifecycle. activity, game and score are
     * looked up again after each recreation, because the old views belong to the old activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GameView game;
    private TextView score;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets the menu's entrance finish, with all its buttons in place by 1.8 s, before START is
        // clicked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.button_start_game).performClick();
        // Commits the transaction that swaps the game fragment in, so the game view exists when
        // findTheGame looks it up.
        idle();
        findTheGame();
    }

    /** Leaving the screen pauses the loop, so that no thread draws into the next test. */
    @After
    public void leave() {
        controller.pause();
    }

    @Test
    public void startPlacesThePirateAndEnemiesEnterFromTheRightEveryOneToThreeSeconds() {
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof GameFragment);
        // One back stack entry means going back returns to the menu.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        assertTrue(Sounds.played(R.raw.start_game));
        assertEquals(20f, game.pirate.position.x, 0f);
        assertEquals(202f, game.pirate.position.y, 0f);
        assertTrue(game.started);

        // The first enemy is there by 800 ms, entering at x above 300 and at most 340 on the
        // 320-wide screen. At 800 + 999 = 1799 ms there is still one. By 3800 ms there are at
        // least two, in line with a 1 to 3 s spawn gap.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(1, game.enemies.size());
        float x = ((Enemy) game.enemies.get(0)).position.x;
        assertTrue(x > 300 && x <= 340);
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(1, game.enemies.size());
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        assertTrue(game.enemies.size() >= 2);

        // A game view built outside the layout, started and paused, also places the pirate at y
        // 202.
        GameView built = new GameView(activity);
        built.start();
        built.setPaused(true);
        assertEquals(202f, built.pirate.position.y, 0f);
    }

    @Test
    public void aBallThatMeetsAnEnemyScoresItsPointsAndItLandsWithAGreenLabel() {
        // The score goes from 0 to 40, and the landing label is drawn in green only.
        shootDown(EnemyType.BOAT);
        assertEquals("40", score.getText().toString());
        assertTrue(labelShows(Color.GREEN));
        assertFalse(labelShows(Color.RED));
    }

    @Test
    public void aBarrelTakesPointsAwayAndLandsWithARedLabel() {
        // The score goes from 25 to 25 - 20 = 5, so a barrel subtracts 20 points.
        addPoints(25);
        shootDown(EnemyType.BARREL);
        assertEquals("5", score.getText().toString());
        assertTrue(labelShows(Color.RED));
    }

    @Test
    public void eachEnemyTypeHasItsPointsAndOnlyTheScoringTypesAreMirrored() {
        // Points are listed by ordinal. A type is mirrored exactly when its points are positive.
        int[] points = {20, -20, -10, 30, 50, -30, 40, 60};
        for (EnemyType type : EnemyType.values()) {
            Enemy enemy = new Enemy(activity, type);
            assertEquals(type.name(), points[type.ordinal()], enemy.getPoints());
            assertEquals(type.name(), points[type.ordinal()] > 0, enemy.mirrored);
        }
    }

    @Test
    public void aShotFiresOnlyOnAReleaseRightOfThePirateAboveTheGroundInARoundWithNoBallInFlight() {
        // None of these fire: a press alone, a release at x 150, a release at y 310 below the
        // ground line at 300, or any release after stopRound.
        touch(MotionEvent.ACTION_DOWN, 250, 250);
        touch(MotionEvent.ACTION_UP, 150, 250);
        touch(MotionEvent.ACTION_UP, 250, 310);
        game.stopRound();
        touch(MotionEvent.ACTION_UP, 250, 250);
        assertEquals(0, game.pirate.projectiles.size());
        assertFalse(Sounds.played(R.raw.slap));

        game.startRound();
        touch(MotionEvent.ACTION_UP, 250, 250);
        assertEquals(1, game.pirate.projectiles.size());
        assertEquals(ShotPhase.KICK, game.pirate.state);
        assertTrue(Sounds.played(R.raw.slap));
        // A second release while the first ball is still in flight adds no projectile.
        touch(MotionEvent.ACTION_UP, 250, 250);
        assertEquals(1, game.pirate.projectiles.size());
    }

    @Test
    public void scorePassingEachThresholdLevelsUpOnceWithItsSkullAndNeverGoesBelowZero() {
        float speed = GameScale.getInstance().getSpeed();
        // The running totals are 200 (white), 201 (yellow, speed +2), 601 (red), 1001 (blue), 1002
        // (brown), 1402 (black) and 1403. By then there have been five level-ups at 2 each, so the
        // speed is +10.
        addPoints(200);
        assertSkull(R.drawable.skull_white);
        addPoints(1);
        assertSkull(R.drawable.skull_yellow);
        assertTrue(Sounds.played(R.raw.level_up));
        assertEquals(speed + 2, GameScale.getInstance().getSpeed(), 0f);

        addPoints(400);
        assertSkull(R.drawable.skull_red);
        addPoints(400);
        assertSkull(R.drawable.skull_blue);
        addPoints(1);
        assertSkull(R.drawable.skull_brown);
        addPoints(400);
        assertSkull(R.drawable.skull_black);
        addPoints(1);
        assertEquals(speed + 10, GameScale.getInstance().getSpeed(), 0f);

        // 1403 - 5000 would be negative, so the score stops at 0.
        addPoints(-5000);
        assertEquals("0", score.getText().toString());
    }

    @Test
    public void aMirroredEnemyOnAnOpaquePixelOfThePirateEndsTheGame() {
        addPoints(60);
        // The dialog shows 60, and 60 becomes the stored high score because it beats the stored
        // value of 0.
        DialogFragment dialog = hitThePirate();
        assertTrue(Sounds.played(R.raw.hit));
        assertEquals(ShotPhase.HIT, game.pirate.state);
        assertEquals("60", ((TextView) dialog.getDialog().findViewById(R.id.textView_game_over_score)).getText().toString());
        assertEquals(60, SettingsPrefs.getHighScore(activity));
        assertEquals(60, com.google.android.gms.games.c.a(activity.getGameHelper().b())
                .a("YOUR_LEADERBOARD_ID").getLongExtra("bestScore", -1));

        // Five seconds after the game ends, the enemy list is empty.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, game.enemies.size());
    }

    @Test
    public void noHitOnATransparentPixelOfThePirateNorFromAnUnmirroredEnemy() {
        // The sword is placed where the pirate's image is transparent. The barrel is on the same
        // opaque spot that hitThePirate uses, but it is not mirrored. Three more frames give the
        // game thread time to test both, and neither ends the game.
        enemyAt(EnemyType.SWORD, 148, 326);
        enemyAt(EnemyType.BARREL, 100, 260);
        int frames = display().frames;
        await(() -> display().frames >= frames + 3);
        assertEquals(ShotPhase.START, game.pirate.state);
        assertNull(activity.getFragmentManager().findFragmentByTag("gameOverDialog"));
    }

    @Test
    public void theBestScoreIsKeptWhenTheGameOverScoreDoesNotBeatIt() {
        // The stored 500 is higher than the 300 scored, so it stays.
        SettingsPrefs.setHighScore(activity, 500);
        addPoints(300);
        hitThePirate();
        assertEquals(500, SettingsPrefs.getHighScore(activity));
    }

    @Test
    public void homeAfterGameOverGoesBackToTheMenu() {
        addPoints(30);
        DialogFragment dialog = hitThePirate();
        dialog.getDialog().findViewById(R.id.button_home).performClick();
        idle();

        // Home closes the dialog, resets the score to 0, stops the game, hides the pirate at alpha
        // 0 and brings the menu back.
        assertNull(dialog.getDialog());
        assertEquals("0", score.getText().toString());
        assertFalse(game.started);
        assertEquals(0, game.pirate.alpha);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof MainMenuFragment);
    }

    @Test
    public void retryAfterGameOverStartsANewRoundFromTheFirstLevel() {
        float speed = GameScale.getInstance().getSpeed();
        addPoints(250);
        assertSkull(R.drawable.skull_yellow);
        DialogFragment dialog = hitThePirate();
        // Cleared so the start sound checked below can only come from the retry.
        Sounds.clear();
        dialog.getDialog().findViewById(R.id.button_retry).performClick();
        idle();

        assertNull(dialog.getDialog());
        assertEquals("0", score.getText().toString());
        assertTrue(Sounds.played(R.raw.start_game));
        assertTrue(game.started);
        assertEquals(ShotPhase.START, game.pirate.state);
        // Retry resets the level along with the score. The skull is white again, the speed is back
        // to its start value, enemies spawn again by 800 ms, and 201 points once more give yellow
        // and +2.
        assertSkull(R.drawable.skull_white);
        assertEquals(speed, GameScale.getInstance().getSpeed(), 0f);
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(1, game.enemies.size());

        addPoints(201);
        assertSkull(R.drawable.skull_yellow);
        assertEquals(speed + 2, GameScale.getInstance().getSpeed(), 0f);
    }

    @Test
    public void pauseTogglesAndResumeSchedulesSpawnsAgainAndLeavingPauses() {
        activity.findViewById(R.id.textView_pause).performClick();
        assertTrue(game.isPaused());
        // Four paused seconds spawn nothing. After resuming, an enemy appears within 800 ms, so
        // resuming schedules spawns again.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0, game.enemies.size());

        activity.findViewById(R.id.textView_pause).performClick();
        assertFalse(game.isPaused());
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(1, game.enemies.size());

        controller.pause();
        assertTrue(game.isPaused());
    }

    @Test
    public void exitAsksFirstNoStaysAndYesGoesBackToTheMenu() {
        activity.findViewById(R.id.textView_exit).performClick();
        idle();
        // Opening the exit dialog pauses the game. No removes the dialog and keeps the game
        // fragment.
        assertTrue(game.isPaused());
        dialog("exitDialog").getDialog().findViewById(R.id.button_no).performClick();
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("exitDialog"));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof GameFragment);

        activity.findViewById(R.id.textView_exit).performClick();
        idle();
        dialog("exitDialog").getDialog().findViewById(R.id.button_yes).performClick();
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof MainMenuFragment);
        // After yes, the start-game broadcast receiver is unregistered, and the game thread bound
        // to this view must end.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("pirate.dwarf.start.game")));
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread instanceof GameThread && ((GameThread) thread).gameView == game));
    }

    @Test
    public void theGameOverAndExitDialogsStillAnswerWhenTheActivityIsRecreated() {
        addPoints(40);
        hitThePirate();
        // After recreation, the dialog still shows 40, and the new game view is not started while
        // it is open. Retry on the restored dialog starts that new game.
        recreate();
        assertEquals("40", ((TextView) dialog("gameOverDialog").getDialog().findViewById(R.id.textView_game_over_score)).getText().toString());
        assertFalse(game.started);
        dialog("gameOverDialog").getDialog().findViewById(R.id.button_retry).performClick();
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("gameOverDialog"));
        assertTrue(game.started);

        activity.findViewById(R.id.textView_exit).performClick();
        idle();
        recreate();
        // The exit dialog restored after recreation pauses the new game, and its yes still goes
        // back to the menu.
        assertTrue(game.isPaused());
        dialog("exitDialog").getDialog().findViewById(R.id.button_yes).performClick();
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof MainMenuFragment);
    }

    @Test
    public void aFadingParticleEndsTransparentWithoutFlashingBack() {
        Fade particle = new Fade(activity, 0);
        particle.image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        particle.image.eraseColor(Color.WHITE);
        particle.width = 4;
        particle.height = 4;
        // The particle starts at alpha 12. After two draws it is finished, and the second draw
        // must leave the freshly erased frame at alpha 0.
        particle.alpha = 12;
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        particle.draw(new Canvas(frame), game.paint);
        frame.eraseColor(Color.TRANSPARENT);
        particle.draw(new Canvas(frame), game.paint);
        assertTrue(particle.finished);
        assertEquals(0, Color.alpha(frame.getPixel(1, 1)));
    }

    @Test
    public void backInTheGameAsksFirstAndPausesThroughTheBroadcastAndBackInTheMenuLeaves() {
        // Back in the game opens the exit dialog and pauses. Back in the menu finishes the
        // activity.
        activity.onBackPressed();
        idle();
        assertTrue(game.isPaused());
        dialog("exitDialog").getDialog().findViewById(R.id.button_yes).performClick();
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof MainMenuFragment);

        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void findTheGame() {
        game = activity.findViewById(R.id.view_mainView);
        score = activity.findViewById(R.id.textView_score);
    }

    /** Recreates the activity as the system does on a rotation, with its fragments and dialogs. */
    private void recreate() {
        controller.recreate();
        // Both the activity and the views must be read again from the controller, because recreate
        // replaces them.
        activity = controller.get();
        idle();
        findTheGame();
    }

    /** Idles the main looper until the game thread has brought the condition about, for about 10 s at most. */
    private static void await(BooleanSupplier condition) {
        // Up to 1000 passes of about 10 ms each, roughly 10 s. Each pass idles the looper so that
        // work the game thread posted to the main thread runs. The assert after the loop fails the
        // test if the condition never held, and the last idle runs anything its final change
        // posted.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(10));
        }
        assertTrue(condition.getAsBoolean());
        idle();
    }

    private ShadowDisplaySurfaceView display() {
        // The shadow holds the display's frame count and the pixels of the last frame shown.
        return Shadow.extract(game);
    }

    private void addPoints(int points) {
        // The same entry point a downed enemy uses. The idle lets the score, skull and speed
        // updates it posts take effect.
        game.notifyEnemyDown(points);
        idle();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same moment, with no meta keys held.
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private Enemy enemyAt(EnemyType type, float x, float y) {
        Enemy enemy = new Enemy(activity, type);
        enemy.position.set(x, y);
        // Added straight to the list the game thread reads, so it takes part from the next frame.
        game.enemies.add(enemy);
        return enemy;
    }

    /** A sword on an opaque pixel of the pirate, until the game-over dialog shows. */
    private DialogFragment hitThePirate() {
        // At (100, 260) the sword lies on an opaque pixel of the pirate.
        enemyAt(EnemyType.SWORD, 100, 260);
        await(() -> activity.getFragmentManager().findFragmentByTag("gameOverDialog") != null);
        return dialog("gameOverDialog");
    }

    /** Sets an enemy of the type in the way of a ball kicked at (250, 250), until it lands. */
    private void shootDown(EnemyType type) {
        // Compared by reference: landing replaces the destroy effect with a new object, and that
        // change is the sign the ball has come down.
        DestroyEffect before = game.destroyEffect;
        // Placed at (250, 240), just above the release point (250, 250), so the kicked ball meets
        // it.
        enemyAt(type, 250, 240);
        touch(MotionEvent.ACTION_UP, 250, 250);
        await(() -> game.destroyEffect != before);
    }

    /** Whether a frame that the display shows, from now on, has pixels of the colour. */
    private boolean labelShows(int colour) {
        // Waits for at least one new frame, so the pixels checked come from the current state.
        int frames = display().frames;
        await(() -> display().frames >= frames + 1);
        for (int pixel : display().shown) {
            // Compares only RGB, so any pixel that is not fully transparent counts. For example,
            // Color.GREEN 0xFF00FF00 reduces to 0x00FF00 and matches a half-transparent green.
            if (Color.alpha(pixel) > 0 && (pixel & 0xFFFFFF) == (colour & 0xFFFFFF)) {
                return true;
            }
        }
        return false;
    }

    private void assertSkull(int drawable) {
        ImageView skull = activity.findViewById(R.id.imageView_skull);
        // Compares the resource id the skull's drawable was created from.
        assertEquals(drawable, shadowOf(skull.getDrawable()).getCreatedFromResId());
    }

    private DialogFragment dialog(String tag) {
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(tag);
        // Fails with the tag as its message if the fragment is missing, is not a dialog fragment,
        // or its dialog is not showing.
        assertTrue(tag, fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog().isShowing());
        return (DialogFragment) fragment;
    }
}
