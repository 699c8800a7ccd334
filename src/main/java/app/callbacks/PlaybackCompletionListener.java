/*
 * Loops the track: when the player reaches the end, it restarts the activity's player from the
 * beginning. It then hides the loading indicator, shows the play/pause button and re-arms the
 * activity's delayed task.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.example.ramringtone.ui.activity.PlayAudioActivity;
import com.shri.ram.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayAudioActivity activity;

    public PlaybackCompletionListener(PlayAudioActivity playAudioActivity) {
        this.activity = playAudioActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        PlayAudioActivity playAudioActivity = this.activity;
        Intrinsics.checkNotNullParameter(playAudioActivity, "this$0");
        // Uses the activity's player field and not the callback argument, so both must refer to
        // the same player.
        playAudioActivity.mediaPlayer.start();
        // The button shows the pause icon because playback has resumed.
        playAudioActivity.progressBar.setVisibility(View.GONE);
        playAudioActivity.playPauseButton.setVisibility(View.VISIBLE);
        playAudioActivity.playPauseButton.setImageResource(R.drawable.audio_pause);
        playAudioActivity.scheduleDelayedTask();
    }
}
