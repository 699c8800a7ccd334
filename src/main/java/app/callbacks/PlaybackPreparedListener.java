/*
 * Runs once the player has finished preparing. It shows the track length as minutes:seconds, sets
 * the seek bar's range to the duration in milliseconds and starts playback with the pause icon
 * showing. If the duration label was never assigned, it throws the Kotlin uninitialized-property
 * error.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.ramringtone.ui.activity.PlayAudioActivity;
import com.shri.ram.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayAudioActivity activity;

    public PlaybackPreparedListener(PlayAudioActivity playAudioActivity) {
        this.activity = playAudioActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        PlayAudioActivity playAudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(playAudioActivity, "this$0");
        int duration = mediaPlayer.getDuration();
        // The duration is in milliseconds. For example, 185000 gives 185000/60000 = 3 minutes and
        // 185 % 60 = 5 seconds, so the label reads 03:05. Minutes do not wrap at 60, so a
        // 100-minute track shows 100:00.
        String format = String.format("%02d:%02d", duration / 60000, (duration / 1000) % 60);
        TextView textView = playAudioActivity.durationText;
        if (textView != null) {
            textView.setText(format);
            // The seek bar's maximum equals the duration, so a progress value is already a
            // position in milliseconds.
            playAudioActivity.seekBar.setMax(duration);
            MediaPlayer player = playAudioActivity.mediaPlayer;
            if (player != null) {
                // If the player is already playing when preparation completes, it is released and
                // not started, and only the spinner is hidden.
                if (player.isPlaying()) {
                    player.release();
                    playAudioActivity.progressBar.setVisibility(View.GONE);
                    return;
                }
                player.start();
                playAudioActivity.progressBar.setVisibility(View.GONE);
                playAudioActivity.playButtonContainer.setVisibility(View.VISIBLE);
                playAudioActivity.playPauseButton.setVisibility(View.VISIBLE);
                playAudioActivity.playPauseButton.setImageResource(R.drawable.audio_pause);
                playAudioActivity.scheduleDelayedTask();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textViewDuration");
        throw null;
    }
}
