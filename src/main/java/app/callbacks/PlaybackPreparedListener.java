package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.ramringtone.ui.activity.PlayAudioActivity;
import com.shri.ram.app.R;

import java.util.Arrays;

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
        // Duration is in milliseconds; for example 95000 gives "01:35". Minutes are not wrapped
        // into hours, so 3660000 gives "61:00".
        int duration = mediaPlayer.getDuration();
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(duration / 60000), Integer.valueOf((duration / 1000) % 60)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        TextView textView = playAudioActivity.durationText;
        if (textView != null) {
            textView.setText(format);
            ProgressBar progressBar = playAudioActivity.seekBar;
            Intrinsics.checkNotNull(progressBar);
            // The seek bar max is in milliseconds, matching the seekTo value used in
            // ProgressSeekListener.
            progressBar.setMax(duration);
            MediaPlayer mediaPlayer2 = playAudioActivity.mediaPlayer;
            if (mediaPlayer2 != null) {
                // A player that is already playing is released here instead of being started
                // again; only the spinner is hidden.
                if (mediaPlayer2.isPlaying()) {
                    MediaPlayer mediaPlayer3 = playAudioActivity.mediaPlayer;
                    Intrinsics.checkNotNull(mediaPlayer3);
                    mediaPlayer3.release();
                    View view = playAudioActivity.progressBar;
                    Intrinsics.checkNotNull(view);
                    view.setVisibility(View.GONE);
                    return;
                }
                MediaPlayer mediaPlayer4 = playAudioActivity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer4);
                // In the normal path playback starts, the spinner hides and the controls appear
                // with the pause icon.
                mediaPlayer4.start();
                View view2 = playAudioActivity.progressBar;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.GONE);
                View view3 = playAudioActivity.playButtonContainer;
                Intrinsics.checkNotNull(view3);
                view3.setVisibility(View.VISIBLE);
                ImageView imageView = playAudioActivity.playPauseButton;
                Intrinsics.checkNotNull(imageView);
                imageView.setVisibility(View.VISIBLE);
                ImageView imageView2 = playAudioActivity.playPauseButton;
                Intrinsics.checkNotNull(imageView2);
                imageView2.setImageResource(R.drawable.audio_pause);
                playAudioActivity.scheduleDelayedTask();
                return;
            }
            // If there is no player, nothing is started and the spinner stays visible.
            return;
        }
        // A null durationText ends in a thrown exception, so the view must be bound before
        // preparation completes.
        Intrinsics.throwUninitializedPropertyAccessException("textViewDuration");
        throw null;
    }
}
