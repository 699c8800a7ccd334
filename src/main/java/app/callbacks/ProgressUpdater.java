/*
 * Updates the audio player's seek bar and time label and reposts itself while the ringtone plays.
 * Each run reads the activity's MediaPlayer, writes the position unless a drag is pending, and
 * calls scheduleDelayedTask to queue the next run.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.ramringtone.ui.activity.PlayAudioActivity;

/**
 * The player's progress updater, posted on a handler once a second while the ringtone plays.
 */
public final class ProgressUpdater implements Runnable {
    private final PlayAudioActivity activity;

    public ProgressUpdater(PlayAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        updateProgress(activity);
    }

    // Moves the seek bar and the time label to the current position, unless the user is dragging,
    // and keeps the chain going while the player plays.
    private static void updateProgress(PlayAudioActivity activity) {
        MediaPlayer player = activity.mediaPlayer;
        boolean playing;
        try {
            // MediaPlayer.isPlaying throws IllegalStateException on a released player, so that
            // exception is the signal to stop.
            playing = player != null && player.isPlaying();
        } catch (IllegalStateException released) {
            // The player was released (back pressed): the chain ends here.
            return;
        }
        // A paused or finished player ends the chain: nothing reposts, so resuming playback must
        // schedule the updater again.
        if (!playing) {
            return;
        }
        // While hasPendingAction is set, the user's drag owns the seek bar, and writing the
        // position would make the thumb jump back under their finger.
        if (!activity.hasPendingAction) {
            int position = player.getCurrentPosition();
            SeekBar seekBar = activity.seekBar;
            if (seekBar != null) {
                seekBar.setProgress(position);
            }
            TextView label = activity.updateDurationText;
            if (label != null) {
                label.setText(PlayAudioActivity.formatTime(activity, position));
            }
        }
        // The chain is only kept going from here, after a successful check that the player is
        // playing.
        activity.scheduleDelayedTask();
    }
}
