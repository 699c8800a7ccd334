package androidx.activity;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.ramringtone.ui.activity.PlayAudioActivity;

/**
 * A small task posted on a handler; {@code kind} says which one. Kind 15 is the player's progress
 * updater: it runs once a second while the ringtone plays.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 15) {
            throw new IllegalStateException("Unknown task kind " + kind);
        }
        updateProgress((PlayAudioActivity) target);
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
