/*
 * Handles the clicks on the audio playback screen, with one instance per button and the
 * constructor's mode choosing the action: go back, set as ringtone, download, or toggle play and
 * pause. Every action works on the shared state of the same PlayAudioActivity: its mediaPlayer,
 * progressBar and playPauseButton. Setting a ringtone first pauses playback, then checks the
 * write-settings permission, and it only shows the helper's interstitial when that permission is
 * already held. Downloading asks for storage permissions only below API 33 before it hands off to
 * a RingtoneActionHandler.
 */
package app.callbacks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat

import com.example.ramringtone.ui.activity.PlayAudioActivity
import com.example.ramringtone.ui.activity.SplashActivity
import com.shri.ram.app.R

/**
 * It implements (View) -> Unit, so an instance can serve as a view callback, and any mode other
 * than 0, 1 or 2 falls through to togglePlayback.
 */
class PlayAudioClickListener(
    val activity: PlayAudioActivity,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> goBack(v)
            1 -> setAsRingtone(v)
            2 -> download(v)
            else -> togglePlayback(v)
        }
    }

    private fun goBack(v: View){
        activity.onBackPressed()
        SplashActivity.ratingEnabled = true
    }

    private fun setAsRingtone(v: View){
        // Any exception here, such as a null progressBar, is swallowed, and the permission check
        // still runs.
        try {
            if (activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying) {
                activity.mediaPlayer!!.pause()
                activity.progressBar!!.visibility = View.GONE
                activity.playPauseButton!!.visibility = View.VISIBLE
                activity.playPauseButton!!.setImageResource(R.drawable.audio_play)
            }
        } catch (_: Exception) {
        }
        // This starts as true, so if canWrite throws, the interstitial below is still shown.
        var canWrite = true
        try {
            canWrite = Settings.System.canWrite(activity)
            Log.d("TAG", "Can Write Settings: $canWrite")
            if (!canWrite) {
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                intent.setData(Uri.parse("package:" + activity.packageName))
                // The activity's own mode is used as the request code, so its result handler
                // receives that value.
                activity.startActivityForResult(intent, activity.mode)
            }
        } catch (e: Exception) {
            Log.e("Permission error", e.message.toString())
        }

        if (canWrite) {
            activity.helper!!.showInterstitial(RingtoneActionHandler(activity, 1))
        }
    }

    private fun download(v: View){
        val downloadAction = RingtoneActionHandler(activity, 3)
        // When the permission is granted, the flow falls through to proceed() below.
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.v("ContentValues", "Permission is granted")
        } else {
            Log.v("ContentValues", "Permission is revoked")
            // On API 33 and later, a denied check does not block anything: execution falls through
            // to proceed().
            if (Build.VERSION.SDK_INT < 33) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 1)
                // This returns before proceed(), so nothing is downloaded until the user clicks
                // again after answering the request.
                return
            }
        }
        downloadAction.proceed()
    }

    private fun togglePlayback(v: View){
        try {
            if (activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying) {
                activity.mediaPlayer!!.pause()
                activity.progressBar!!.visibility = View.GONE
                activity.playPauseButton!!.visibility = View.VISIBLE
                activity.playPauseButton!!.setImageResource(R.drawable.audio_play)
            } else {
                // If mediaPlayer is null, this branch is also taken; the !! then throws, the catch
                // swallows it, and the click does nothing.
                activity.mediaPlayer!!.start()
                activity.progressBar!!.visibility = View.GONE
                activity.playPauseButton!!.visibility = View.VISIBLE
                activity.playPauseButton!!.setImageResource(R.drawable.audio_pause)
                // This is called only when playback starts, not when it pauses.
                activity.scheduleDelayedTask()
            }
        } catch (_: Exception) {
        }
    }
}
