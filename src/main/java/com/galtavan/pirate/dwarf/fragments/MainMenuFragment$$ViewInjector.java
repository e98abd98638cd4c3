/*
 * Binds the main menu fragment's views for ButterKnife. inject() looks up each required view in
 * the source by id, stores it in the matching field of the target, and attaches a listener to each
 * of the four buttons that calls the fragment's matching click method. reset() nulls the same
 * fields, so the fragment keeps no view references once its view is gone. inject() must run after
 * the layout holding these ids has been inflated.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.galtavan.pirate.dwarf.R;

public class MainMenuFragment$$ViewInjector {
  public static void inject(Finder finder, final com.galtavan.pirate.dwarf.fragments.MainMenuFragment target, Object source) {
    View view;
    // The third argument only describes the binding; findRequiredView uses it in the error it
    // raises when the id cannot be found in the source.
    view = finder.findRequiredView(source, R.id.button_start_game, "field 'mStartButton' and method 'onStartGameClicked'");
    target.mStartButton = (Button) view;
    view.setOnClickListener(
      new MainMenuStartListener(target)
    );
    view = finder.findRequiredView(source, R.id.button_highscores, "field 'mHighscoresButton' and method 'onHighscoresClicked'");
    target.mHighscoresButton = (Button) view;
    view.setOnClickListener(
      new MainMenuHighscoresListener(target)
    );
    view = finder.findRequiredView(source, R.id.button_settings, "field 'mSettingsButton' and method 'onSettingsClicked'");
    target.mSettingsButton = (Button) view;
    view.setOnClickListener(
      new MainMenuSettingsListener(target)
    );
    view = finder.findRequiredView(source, R.id.button_about, "field 'mAboutButton' and method 'onAboutClicked'");
    target.mAboutButton = (Button) view;
    view.setOnClickListener(
      new MainMenuAboutListener(target)
    );
    view = finder.findRequiredView(source, R.id.textView_logo_text_first_row, "field 'mLogoTextViewFirst'");
    target.mLogoTextViewFirst = (TextView) view;
    view = finder.findRequiredView(source, R.id.textView_logo_text_second_row, "field 'mLogoTextViewSecond'");
    target.mLogoTextViewSecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageView_cloud, "field 'mCloudImageView'");
    target.mCloudImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.container_logo, "field 'mLogoContainer'");
    target.mLogoContainer = (ViewGroup) view;
    // The same four buttons are looked up again and gathered into one list in the order start,
    // highscores, settings, about. animateEntrance walks this list, so each button starts sliding
    // 100 ms after the one before it.
    target.mButtons = Finder.listOf(
      finder.findRequiredView(source, R.id.button_start_game, "mButtons"),
      finder.findRequiredView(source, R.id.button_highscores, "mButtons"),
      finder.findRequiredView(source, R.id.button_settings, "mButtons"),
      finder.findRequiredView(source, R.id.button_about, "mButtons")
    );
  }

  public static void reset(com.galtavan.pirate.dwarf.fragments.MainMenuFragment target) {
    target.mStartButton = null;
    target.mHighscoresButton = null;
    target.mSettingsButton = null;
    target.mAboutButton = null;
    target.mLogoTextViewFirst = null;
    target.mLogoTextViewSecond = null;
    target.mCloudImageView = null;
    target.mLogoContainer = null;
    target.mButtons = null;
  }
}
