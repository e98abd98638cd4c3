/*
 * Checks the start path and the main menu on Robolectric: the splash's one-second hand-off, the
 * menu's fonts, its timed entrance and music, and the highscores, settings and about buttons. Time
 * moves only when the main looper is idled, so each wait is an exact step of the simulated clock.
 * idle() runs what is due now without moving the clock, which commits fragment transactions and
 * shows dialogs. The highscores test turns the shadow network off, then restores the active
 * network info it saved. The settings test stores the music flag before building the activity,
 * because that flag decides whether setup starts the music service.
 */
package com.galtavan.pirate.dwarf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.fragments.MainMenuFragment;
import com.galtavan.pirate.dwarf.services.BackgroundMusicService;
import com.galtavan.pirate.dwarf.settings.SettingsPrefs;
import com.galtavan.pirate.dwarf.sound.SoundManager;
import com.galtavan.pirate.dwarf.sound.Sounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void theSplashShowsForOneSecondThenOpensTheMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's layout is the first child of the content frame, and its second child holds
        // the title.
        ViewGroup splashLayout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Pirate Dwarf", ((TextView) splashLayout.getChildAt(1)).getText().toString());
        // 900 ms is just short of the delay; 100 ms more reaches 1000 ms, and then the main
        // activity has been started and the splash is finishing.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMenuSetsItselfUpAndItsButtonsSlideIn() {
        // Frames only as the clock is moved on, or the cloud's endless drift runs the clock far ahead.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof MainMenuFragment);
        Button start = activity.findViewById(R.id.button_start_game);
        TextView logo = activity.findViewById(R.id.textView_logo_text_first_row);
        View cloud = activity.findViewById(R.id.imageView_cloud);
        // Each font is checked by the family name the shadow typeface recorded, which is the asset
        // file it was loaded from.
        assertEquals("slkscr.ttf", shadowOf(start.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("poe.ttf", shadowOf(logo.getTypeface()).getFontDescription().getFamilyName());
        assertTrue(logo.getPaint().getShader() instanceof LinearGradient);
        // The start button and the logo start invisible, and the entrance reveals them.
        assertEquals(View.INVISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.container_logo).getVisibility());

        float cloudX = cloud.getTranslationX();
        // At 700 ms the about button is still hidden. At 1800 ms every button and the logo are
        // visible and have settled at translation 0.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_about).getVisibility());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        for (int id : new int[] {R.id.button_start_game, R.id.button_highscores, R.id.button_settings, R.id.button_about, R.id.container_logo}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            assertEquals(0f, activity.findViewById(id).getTranslationY(), 0f);
        }
        // The cloud only moves on frames, which run here because idling also moves the paused
        // choreographer's clock.
        assertNotEquals(cloudX, cloud.getTranslationX(), 0f);

        // Keys 0 to 4 map to these raw sounds in this order, e.g. key 3 plays hit.
        int[] sounds = {R.raw.start_game, R.raw.slap, R.raw.level_up, R.raw.hit, R.raw.button_click};
        for (int key = 0; key < sounds.length; key++) {
            SoundManager.getInstance().play(key);
            assertTrue(Sounds.played(sounds[key]));
        }
        assertEquals(BackgroundMusicService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.getGameHelper().b().c());
    }

    @Test
    public void leavingTheMenuBeforeItsButtonsSlideInCancelsTheEntrance() {
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View logo = controller.get().findViewById(R.id.container_logo);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, logo.getVisibility());
    }

    @Test
    public void highscoresTellsOfflineSignsInThenShowsTheLeaderboard() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be put back later in the test; null as the active network makes
        // the app count as offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View highscores = activity.findViewById(R.id.button_highscores);
        assertFalse(activity.getGameHelper().b().c());

        // The offline click only shows the toast and leaves the state that b().c() reports
        // unchanged.
        highscores.performClick();
        assertEquals("No active Internet connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getGameHelper().b().c());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The first online click changes only that state and starts no activity. A second click
        // then starts the leaderboard for a result with request code 1 and the leaderboard id as
        // an extra.
        highscores.performClick();
        assertTrue(activity.getGameHelper().b().c());
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());

        highscores.performClick();
        ShadowActivity.IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, leaderboard.requestCode);
        assertEquals("YOUR_LEADERBOARD_ID", leaderboard.intent.getStringExtra("leaderboardId"));
    }

    @Test
    public void settingsShowsTheStoredMusicFlagAndTogglesTheMusic() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the activity is built, so setup starts no music service and the settings
        // checkbox opens unchecked.
        SettingsPrefs.setMusicEnabled(app, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(app).getNextStartedService());
        activity.findViewById(R.id.button_settings).performClick();
        idle();
        DialogFragment settings = (DialogFragment) activity.getFragmentManager().findFragmentByTag("settingsDialog");
        CheckBox music = settings.getDialog().findViewById(R.id.checkBox_bg_music);
        assertFalse(music.isChecked());

        // Each click stores the new flag first and then starts or stops the music service to match
        // it.
        music.performClick();
        assertTrue(SettingsPrefs.isMusicEnabled(app));
        assertEquals(BackgroundMusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        music.performClick();
        assertFalse(SettingsPrefs.isMusicEnabled(app));
        assertEquals(BackgroundMusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Rate opens a plain AlertDialog over the settings dialog. Close removes the settings
        // fragment once the looper has run the transaction.
        settings.getDialog().findViewById(R.id.button_settings_rate).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        settings.getDialog().findViewById(R.id.button_settings_close).performClick();
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("settingsDialog"));
    }

    @Test
    public void aboutShowsItsTextAndOnlyOkClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button_about).performClick();
        idle();
        DialogFragment about = (DialogFragment) activity.getFragmentManager().findFragmentByTag("aboutDialog");
        TextView text = about.getDialog().findViewById(R.id.textView_about);
        assertEquals(activity.getString(R.string.about_text), text.getText().toString());

        // Back does not dismiss the about dialog; only its OK button removes the fragment.
        about.getDialog().onBackPressed();
        idle();
        assertTrue(about.getDialog().isShowing());
        about.getDialog().findViewById(R.id.button_about_ok).performClick();
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("aboutDialog"));
    }

    private static void idle() {
        // Runs every task due at the current time without moving the clock. This commits pending
        // fragment transactions and lets dialogs show or close.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
