/*
 * Connects the seek bar to the activity's player. While the user drags, the elapsed-time label
 * follows the thumb, and the player moves to the chosen position only when the finger is lifted.
 * The activity's hasPendingAction flag is set true when a drag starts and cleared when it ends
 * while a player exists, which marks the span of the drag.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.ramringtone.ui.activity.PlayAudioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayAudioActivity activity;

    public ProgressSeekListener(PlayAudioActivity playAudioActivity) {
        this.activity = playAudioActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Progress changes made by code (fromUser false) are ignored, so the label changes only
        // for user drags.
        if (fromUser) {
            PlayAudioActivity playAudioActivity = this.activity;
            TextView textView = playAudioActivity.updateDurationText;
            if (textView != null) {
                // The activity's formatTime turns the progress, on the seek bar's scale, into the
                // label text.
                textView.setText(PlayAudioActivity.formatTime(playAudioActivity, progress));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textupdateDuration");
                throw null;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        this.activity.hasPendingAction = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        try {
            PlayAudioActivity playAudioActivity = this.activity;
            // With no player, the flag stays true and no seek happens.
            if (playAudioActivity.mediaPlayer != null) {
                playAudioActivity.hasPendingAction = false;
                MediaPlayer mediaPlayer = playAudioActivity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                // The progress is read from the seek bar at release, so only the final thumb
                // position is applied.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        } catch (Exception e) {
            // Any failure from seeking, such as a player in a state that rejects seekTo, is only
            // logged.
            Log.e("onStopTrackingTouch ===>", String.valueOf(e.getMessage()));
        }
    }
}
