package androidx.activity;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.ramringtone.ui.activity.PlayAudioActivity;

/**
 * A small task posted on a handler. The app posts one kind only (15): the player's progress
 * updater, which runs once a second while the ringtone plays.
 */
public final class h_2 implements Runnable {
    private final PlayAudioActivity activity;

    public h_2(Object target, int kind) {
        this.activity = (PlayAudioActivity) target;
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
            playing = player != null && player.isPlaying();
        } catch (IllegalStateException released) {
            // The player was released (back pressed): the chain ends here.
            return;
        }
        if (!playing) {
            return;
        }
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
        activity.scheduleDelayedTask();
    }
}
