package com.galtavan.pirate.dwarf.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.activities.MainActivity;
import com.galtavan.pirate.dwarf.sound.NetworkUtils;
import com.galtavan.pirate.dwarf.sound.SoundManager;

import java.util.List;

/**
 * This fragment contains the main menu. </br>
 * The user can see logo, credits, start a game, see highscores or change the settings.
 */
public class MainMenuFragment extends BaseFragment {


    /**
     * Filled by ButterKnife.inject in onCreateView; every view field stays null until then.
     */
    @InjectView(R.id.button_start_game)
    Button mStartButton;

    @InjectView(R.id.button_highscores)
    Button mHighscoresButton;

    @InjectView(R.id.button_settings)
    Button mSettingsButton;

    @InjectView(R.id.button_about)
    Button mAboutButton;

    /**
     * These are the same four buttons as the fields above, in this order. The order sets the
     * slide-in stagger in animateEntrance.
     */
    @InjectViews({R.id.button_start_game, R.id.button_highscores, R.id.button_settings, R.id.button_about})

    List mButtons;

    @InjectView(R.id.textView_logo_text_first_row)
    TextView mLogoTextViewFirst;

    @InjectView(R.id.textView_logo_text_second_row)
    TextView mLogoTextViewSecond;

    @InjectView(R.id.imageView_cloud)
    ImageView mCloudImageView;

    @InjectView(R.id.container_logo)
    ViewGroup mLogoContainer;

    private AnimatorSet cloudAnimator;

    public static MainMenuFragment newInstance() { return (new MainMenuFragment()); }

    /**
     * Animate clouds. The clouds move left to right.
     *
     */
    private void animateClouds() {

        /* Get display metrics. */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Needs the fragment attached to an activity. The screen width in pixels is the far end of
        // the horizontal drift.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int endOfScreen = displayMetrics.widthPixels;

        /* Translate the cloud image view across the X axis. */
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(mCloudImageView, "translationX", mCloudImageView.getWidth() - 100, endOfScreen);
        // REVERSE with INFINITE sends the cloud back and forth forever instead of snapping back to
        // the start. This runs from onCreateView before layout, so getWidth() is still 0. On a
        // 1080 px wide screen the cloud then moves from -100 to 1080 over 25 s each way.
        xAnimator.setRepeatMode(ValueAnimator.REVERSE);
        xAnimator.setRepeatCount(ValueAnimator.INFINITE);
        xAnimator.setDuration(25000);

        /* Translate the cloud image view across the Y axis. */
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(mCloudImageView, "translationY", 0, 65);
        // Vertical bob of 0 to 65 px over 8 s. It has a different period from the 25 s horizontal
        // pass, so the two motions keep drifting out of step.
        yAnimator.setRepeatMode(ValueAnimator.REVERSE);
        yAnimator.setRepeatCount(ValueAnimator.INFINITE);
        yAnimator.setDuration(8000);

        /* Play both animators together. */
        cloudAnimator = new AnimatorSet();
        // Both animators run on the same cloud view at once, one on X and one on Y.
        cloudAnimator.playTogether(xAnimator, yAnimator);
        cloudAnimator.start();
    }

    /**
     * Animate the entrance of the menu by sliding it up.
     *
     */
    final void animateEntrance() {

        // The screen height is used as the start offset, so every button begins fully below the
        // visible area.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int endOfScreen = displayMetrics.heightPixels;

        /* Slide the buttons up one by one. The function makes them visible. */
        View mButton;
        ObjectAnimator mAnimator;
        // Button i waits i * 100 ms. With four buttons the last one starts at 300 ms and lands at
        // 700 ms.
        for (int i = 0; i < mButtons.size(); i++) {
            mButton = (View) mButtons.get(i);
            // Each button is moved off-screen before it is shown. This way it never appears at its
            // final place before the animator's first frame.
            mButton.setVisibility(View.VISIBLE);
            mButton.setTranslationY(endOfScreen);
            mAnimator = ObjectAnimator.ofFloat(mButton, "translationY", endOfScreen, 0);
            mAnimator.setStartDelay(i * 100);
            mAnimator.setDuration(400);
            mAnimator.start();
        }

        /* Slide the logo up. The function makes it visible. */
        mLogoContainer.setVisibility(View.VISIBLE);
        // The logo starts a fixed 1000 px above its place, not scaled to the screen size.
        mLogoContainer.setTranslationY(-1000);
        ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(mLogoContainer, "translationY", -1000, 0);
        logoAnimator.setDuration(400);
        logoAnimator.start();
    }

    /**
     * Shows the about dialog through a new transaction under the tag "aboutDialog".
     */
    @OnClick(R.id.button_about)
    public void onAboutClicked() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        AboutDialogFragment about = new AboutDialogFragment();
        about.show(ft, "aboutDialog");
    }

    @OnClick(R.id.button_start_game)
    public void onStartGameClicked() {
        // The back stack entry makes Back return to this menu instead of leaving the activity.
        getFragmentManager().beginTransaction().replace(R.id.container, GameFragment.newInstance(),
                "main.game.fragment").addToBackStack("mainGameFragment").commit();
        SoundManager.getInstance().play(0);
    }

    /**
     * Casts the host to MainActivity, so this fragment works only inside that activity. Without a
     * connection it only shows a message.
     */
    @OnClick(R.id.button_highscores)
    public void onHighscoresClicked() {
        /* If the user is online. */
        if (NetworkUtils.isOnline(getActivity())) {
            /* Getting the Game Helper of the Main Activity. */
            com.google.a.a.a.b gameHelper = ((MainActivity) getActivity()).getGameHelper();
            /* If the user is signed in. */
            if (gameHelper.b().c()) {
                // Request code 1 identifies this launch when its result comes back.
                startActivityForResult(com.google.android.gms.games.c.h.a(gameHelper.b(), "YOUR_LEADERBOARD_ID"), 1);
            /* If the user is not signed in, then sign in. */
            } else {
                gameHelper.d();
            }
        /* No Internet connection. */
        } else {
            NetworkUtils.showMessage(getActivity(), "No active Internet connection.");
        }
    }

    /**
     * Shows the settings dialog under the tag "settingsDialog".
     */
    @OnClick(R.id.button_settings)
    public void onSettingsClicked() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        SettingsDialogFragment settings = new SettingsDialogFragment();
        settings.show(ft, "settingsDialog");
    }

    /**
     * new Handler() binds to the calling thread's looper. This callback runs on the main thread,
     * so animateEntrance runs there 800 ms later.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        /* Animate the entrance of the menu after 800 ms. */
        super.onActivityCreated(savedInstanceState);
        Handler delayAnimationHandler = new Handler();
        delayAnimationHandler.postDelayed(new MainMenuEntranceRunnable(this), 800);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity() is set by onCreate. Like the highscores click, this casts the host to
        // MainActivity.
        if (NetworkUtils.isOnline(getActivity())) {
            com.google.a.a.a.b gameHelper = ((MainActivity) getActivity()).getGameHelper();
            if (!(gameHelper.b().c())) {
                gameHelper.d();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Inflate the view. */
        View rootView = inflater.inflate(R.layout.fragment_main_menu, null);
        // Must run before any of the view fields below are touched.
        ButterKnife.inject(this, rootView);

        /* Get the pixel fonts named slkscr.ttf */
        Typeface pixelFont = Typeface.createFromAsset(getActivity().getAssets(), "slkscr.ttf");

        /* Set the pixel font to the buttons. */
        mStartButton.setTypeface(pixelFont);
        mHighscoresButton.setTypeface(pixelFont);
        mSettingsButton.setTypeface(pixelFont);
        mAboutButton.setTypeface(pixelFont);

        /* Get the logo font named poe.ttf */
        Typeface logoFont = Typeface.createFromAsset(getActivity().getAssets(), "poe.ttf");

        /* Set the logo font. */
        mLogoTextViewFirst.setTypeface(logoFont);
        mLogoTextViewSecond.setTypeface(logoFont);

        /* Set a red gradient to the first logo text view and set a black gradient to the second one. */
        LinearGradient gradient = new LinearGradient(0f, 0f, 0f, 100f, new int[]{
                Color.parseColor("#C3000E"), Color.RED},
                new float[]{0f, 1f}, Shader.TileMode.MIRROR);
        // Vertical gradients over 0 to 60 px and 0 to 100 px. MIRROR reflects the colours past
        // those heights, so taller text bands back and forth.
        LinearGradient backGradient = new LinearGradient(0f, 0f, 0f, 60f, new int[]{
                Color.parseColor("#656565"), Color.BLACK},
                new float[]{0f, 1f}, Shader.TileMode.MIRROR);
        // A shader on the paint overrides the text colour for these two views.
        mLogoTextViewFirst.getPaint().setShader(gradient);
        mLogoTextViewSecond.getPaint().setShader(backGradient);

        /* Start cloud animation. */
        animateClouds();

        /* Return the view. */
        rootView.setDrawingCacheEnabled(false);
        return (rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The endless drift ends with the view it moves; the next view starts its own.
        cloudAnimator.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
