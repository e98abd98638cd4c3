package com.galtavan.pirate.dwarf.fragments;

import android.view.View;

import com.galtavan.pirate.dwarf.R;
import com.galtavan.pirate.dwarf.game.GameScale;
import com.galtavan.pirate.dwarf.sound.SoundManager;

class GameDialogClickListener implements View.OnClickListener {

    final GameFragment fragment;

    GameDialogClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        /* Dismiss the dialog and reset the score. */
        int buttonId = v.getId();
        // Both buttons dismiss the dialog and zero the score. Any other id only does this reset.
        fragment.gameOverDialog.dismiss();
        fragment.mScoreTextView.setText("0");
        fragment.score = 0;
        /* If the button is home button. */
        if (buttonId == R.id.button_home) {
            // The home button goes through restartGame without playing the start sound.
            fragment.restartGame();
        /* If the button is start again or new game button. */
        } else if (buttonId == R.id.button_retry) {
            // Retry plays sound 0, starts a new round and resets the level, its image and the
            // enemies' speed to the first level's; recalculate() discards the level-ups.
            SoundManager.getInstance().play(0);
            GameScale.getInstance().recalculate();
            fragment.mGameView.startRound();
            fragment.level = Stage.FIRST;
            fragment.mLevelImageView.setImageResource(R.drawable.skull_white);
        }
    }
}
