/*
 * Hosts the game's fragments and ties the app lifecycle to shared services. onCreate adds the main
 * menu fragment only on a fresh start and registers the sound effects with the SoundManager
 * singleton. Background music runs from onStart/onResume until onPause/onStop, but only while the
 * music setting is on. Pressing back while fragments are stacked opens a confirmation dialog and
 * broadcasts a pause instead of leaving.
 */
package com.galtavan.pirate.dwarf.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.fragments.ExitDialogFragment;
import com.galtavan.pirate.dwarf.fragments.MainMenuFragment;
import com.galtavan.pirate.dwarf.listeners.BackStackListener;
import com.galtavan.pirate.dwarf.services.BackgroundMusicService;
import com.galtavan.pirate.dwarf.settings.SettingsPrefs;
import com.galtavan.pirate.dwarf.sound.SoundManager;

public class MainActivity extends BaseActivity
    implements BackStackListener
{

    public MainActivity()
    {
    }

    /**
     * The integer keys are the ids later passed to play(). GameScale.levelUp plays key 2, so
     * changing a key here changes which sound plays there.
     */
    private void loadSounds()
    {
        SoundManager.getInstance().init(this);
        SoundManager.getInstance().load(4, R.raw.button_click);
        SoundManager.getInstance().load(0, R.raw.start_game);
        SoundManager.getInstance().load(1, R.raw.slap);
        SoundManager.getInstance().load(2, R.raw.level_up);
        SoundManager.getInstance().load(3, R.raw.hit);
    }

    @Override
    public void a()
    {
    }

    @Override
    public void d_()
    {
    }

    @Override
    public void popFragment()
    {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed()
    {
        FragmentManager fragmentmanager = getFragmentManager();
        // With fragments on the stack, back asks for confirmation instead of popping, and
        // BackClickListener pops only on the yes button. With an empty stack the default behaviour
        // finishes the activity.
        if (fragmentmanager.getBackStackEntryCount() > 0)
        {
            FragmentTransaction fragmenttransaction = getFragmentManager().beginTransaction();
            (new ExitDialogFragment(new BackClickListener(this, fragmentmanager))).show(fragmenttransaction, "exitDialog");
            // Any receiver registered for the pirate.dwarf.start.game action gets paused=true when
            // the dialog opens.
            Intent intent = new Intent("pirate.dwarf.start.game");
            intent.putExtra("paused", true);
            sendBroadcast(intent);
            return;
        } else
        {
            super.onBackPressed();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // A null bundle means a fresh start. After a recreation the FragmentManager restores its
        // own fragments, so adding here again would stack a second menu.
        if (bundle == null)
        {
            getFragmentManager().beginTransaction().add(R.id.container, MainMenuFragment.newInstance(), "start.fragment").commit();
        }
        a.a.a.a_2.a((Context) this).a(20).b(2).a(true).b(false).a();
        loadSounds();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        stopService(new Intent(this, BackgroundMusicService.class));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The setting is read on each resume, so switching music off takes effect the next time
        // the activity comes back.
        if (SettingsPrefs.isMusicEnabled(this))
        {
            startService(new Intent(this, BackgroundMusicService.class));
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (SettingsPrefs.isMusicEnabled(this))
        {
            startService(new Intent(this, BackgroundMusicService.class));
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        stopService(new Intent(this, BackgroundMusicService.class));
    }
}
