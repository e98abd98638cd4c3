/*
 * Runs the game screen: it hosts the GameView, tracks score and stage, and opens the exit and
 * game-over dialogs. onAttach takes the host activity as a BackStackListener. onCreateView binds
 * the views and gives the GameView a listener built around this fragment. onActivityCreated sets
 * the display scale, starts the view, registers a broadcast receiver and reconnects restored
 * dialogs. Exit, onPause and the pause toggle can pause play; in this class only the toggle
 * resumes it.
 */
package com.galtavan.pirate.dwarf.fragments;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.game.GameScale;
import com.galtavan.pirate.dwarf.listeners.BackStackListener;
import com.galtavan.pirate.dwarf.listeners.SoundListener;
import com.galtavan.pirate.dwarf.views.GameView;

public class GameFragment extends BaseFragment {

  @InjectView(R.id.textView_score_label) TextView mScoreLabelTextView;
  @InjectView(R.id.textView_score) TextView mScoreTextView;
  @InjectView(R.id.textView_name) TextView mNameTextView;
  @InjectView(R.id.textView_name_label) TextView mNameLabelTextView;
  @InjectView(R.id.textView_pause) TextView mPauseTextView;
  @InjectView(R.id.textView_exit) TextView mExitTextView;
  @InjectView(R.id.imageView_skull) ImageView mLevelImageView;
  @InjectView(R.id.view_mainView) GameView mGameView;
  /**
   * Cast from the host activity in onAttach; restartGame relies on it to pop the fragment.
   */
  private BackStackListener exitListener;
  /**
   * Created or recovered in onActivityCreated, so showGameOver must not run before that.
   */
  GameOverDialogFragment gameOverDialog;
  private Typeface typeface;
  /**
   * Current difficulty stage; addScore advances it one step at a time, each step paired with
   * GameScale.levelUp.
   */
  Stage level = Stage.FIRST;
  int score;

  private SoundListener enemyDownListener = new GameFragmentCallback(this);

  Handler handler = new GameFragmentHandler(this);
  private View.OnClickListener retryListener = new GameDialogClickListener(this);
  private BroadcastReceiver startReceiver = new GameStartReceiver(this);

  public static GameFragment newInstance() {
    return new GameFragment();
  }

  /**
   * Adds points, which may be negative, clamps the total at zero, shows it and moves up at most
   * one stage per call, since each threshold is checked only for its own stage. E.g. 190 + 15 =
   * 205 > 200 at FIRST: GameScale levels up, the stage becomes SECOND and the skull turns yellow.
   * A jump from 190 to 500 also stops at SECOND, and the next call above 420 reaches THIRD.
   */
  final void addScore(int points) {
    score += points;
    if (score < 0) {
      score = 0;
    }
    mScoreTextView.setText("" + score);
    if (score > 200 && level == Stage.FIRST) {
      GameScale.getInstance().levelUp();
      level = Stage.SECOND;
      mLevelImageView.setImageResource(R.drawable.skull_yellow);
    } else if (score > 420 && level == Stage.SECOND) {
      GameScale.getInstance().levelUp();
      level = Stage.THIRD;
      mLevelImageView.setImageResource(R.drawable.skull_red);
    } else if (score > 640 && level == Stage.THIRD) {
      GameScale.getInstance().levelUp();
      level = Stage.FOURTH;
      mLevelImageView.setImageResource(R.drawable.skull_blue);
    } else if (score > 860 && level == Stage.FOURTH) {
      GameScale.getInstance().levelUp();
      level = Stage.FIFTH;
      mLevelImageView.setImageResource(R.drawable.skull_brown);
    } else if (score > 1200 && level == Stage.FIFTH) {
      GameScale.getInstance().levelUp();
      level = Stage.SIXTH;
      mLevelImageView.setImageResource(R.drawable.skull_black);
    }
  }

  final void showGameOver() {
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    // The score travels as the "score" argument, which GameOverDialogFragment reads in onCreate.
    Bundle bundle = new Bundle();
    bundle.putInt("score", score);

    gameOverDialog.setArguments(bundle);
    gameOverDialog.show(transaction, "gameOverDialog");
    mGameView.stopRound();
  }

  /**
   * Stops the round, asks the host activity through BackStackListener to pop a fragment, then
   * resets the pirate in the GameView.
   */
  final void restartGame() {
    mGameView.stopRound();
    exitListener.popFragment();
    mGameView.resetPirate();
  }

  /**
   * Passes the screen density from DisplayMetrics to GameScale, e.g. 2.0 on an xhdpi screen,
   * before recalculate is called.
   */
  private void setupDisplay() {
    WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
    Display defaultDisplay = windowManager.getDefaultDisplay();
    defaultDisplay.getSize(new Point());
    DisplayMetrics displayMetrics = new DisplayMetrics();
    defaultDisplay.getMetrics(displayMetrics);
    GameScale.getInstance().setScale(displayMetrics.density);
    GameScale.getInstance().recalculate();
  }

  @OnClick(R.id.textView_exit)
  public void onExitClick() {
    FragmentManager manager = getFragmentManager();
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    // The exit dialog forwards both its yes and its no button to this YesButtonClickListener,
    // which holds this fragment and its FragmentManager.
    new ExitDialogFragment(new YesButtonClickListener(this, manager)).show(transaction, "exitDialog");

    // Play stays paused while the dialog is up; in this class only onPauseClick sets it running
    // again.
    mGameView.setPaused(true);
  }

  @OnClick(R.id.textView_pause)
  public void onPauseClick() {
    mGameView.setPaused(!mGameView.isPaused());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // setupDisplay runs first, so GameScale already holds this screen's density when the view
    // starts.
    setupDisplay();
    if (mGameView != null) {
      mGameView.start();
    }

    Activity activity = getActivity();
    if (activity != null) {
      // Each registration here is paired with the unregisterReceiver call in onDestroy.
      activity.registerReceiver(startReceiver, new IntentFilter("pirate.dwarf.start.game"));
    }
    // Created once per onActivityCreated and reused by showGameOver. Dialogs that the system
    // restored with the activity answer to this fragment again, over a round stopped or paused as
    // it was when they showed.
    gameOverDialog = (GameOverDialogFragment) getFragmentManager().findFragmentByTag("gameOverDialog");
    if (gameOverDialog == null) {
      gameOverDialog = new GameOverDialogFragment(retryListener);
    } else {
      gameOverDialog.listener = retryListener;
      mGameView.stopRound();
    }
    ExitDialogFragment exitDialog = (ExitDialogFragment) getFragmentManager().findFragmentByTag("exitDialog");
    if (exitDialog != null) {
      exitDialog.listener = new YesButtonClickListener(this, getFragmentManager());
      mGameView.setPaused(true);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // The host must implement BackStackListener; otherwise attaching fails with a
      // ClassCastException naming the activity.
      exitListener = (BackStackListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement BackStackListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_game, container, false);

    // Every view field used below is null until inject runs.
    ButterKnife.inject(this, view);
    mGameView.setEnemyDownListener(enemyDownListener);
    typeface = Typeface.createFromAsset(getActivity().getAssets(), "slkscr.ttf");
    Typeface semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "slkscrb.ttf");
    if (typeface != null) {
      mScoreLabelTextView.setTypeface(semiBoldTypeface);
      mNameLabelTextView.setTypeface(semiBoldTypeface);
      mScoreTextView.setTypeface(typeface);
      mNameTextView.setTypeface(typeface);
      mPauseTextView.setTypeface(semiBoldTypeface);
      mExitTextView.setTypeface(semiBoldTypeface);
    }
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    getActivity().unregisterReceiver(startReceiver);
  }

  @Override
  public void onPause() {
    super.onPause();
    // onResume does not unpause, so after returning, play continues only once the pause text is
    // tapped.
    mGameView.setPaused(true);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

}
