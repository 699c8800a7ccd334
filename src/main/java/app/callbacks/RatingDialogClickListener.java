/*
 * Handles the confirm click of the rating dialog, using the static good-rating flag set by
 * RatingChangeListener. A good rating logs a screen_view analytics event and opens the app's store
 * page. Otherwise it logs the event and starts an email to the contact address. After launching,
 * it writes the prompt state to shared preferences and then dismisses the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.shri.ram.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final RingtoneListActivity activity;
    /**
     * Preferences editor for the rating prompt state. Each branch commits its writes with apply(),
     * which saves asynchronously.
     */
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public RatingDialogClickListener(RingtoneListActivity ringtoneListActivity, SharedPreferences.Editor editor, Dialog dialog) {
        this.activity = ringtoneListActivity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RingtoneListActivity ringtoneListActivity = this.activity;
        Intrinsics.checkNotNullParameter(ringtoneListActivity, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        SharedPreferences.Editor editor = this.editor;
        if (SplashActivity.goodRating) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "MainActivity");
            bundle.putString("select_item", "GoodRating");
            FirebaseAnalytics.getInstance(ringtoneListActivity).logEvent("screen_view", bundle);
            String packageName = ringtoneListActivity.getPackageName();
            try {
                // The market: scheme targets the store app and passes the activity's
                // marketRequestCode. If no app handles it, the catch opens the web store page in
                // its place.
                ringtoneListActivity.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)), ringtoneListActivity.marketRequestCode);
                // Every branch writes the same pair, RatingCounter 3 and RatingSubmitted true. The
                // chooser path writes them even when no mail app resolves.
                editor.putInt("RatingCounter", 3);
                editor.putBoolean("RatingSubmitted", true);
                editor.apply();
            } catch (ActivityNotFoundException ignored) {
                ringtoneListActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                editor.putInt("RatingCounter", 3);
                editor.putBoolean("RatingSubmitted", true);
                editor.apply();
            }
        } else {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "MainActivity");
                bundle.putString("select_item", "BedRating");
                FirebaseAnalytics.getInstance(ringtoneListActivity).logEvent("screen_view", bundle);
                // SENDTO with a mailto: URI limits resolution to email apps.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:" + ringtoneListActivity.getString(R.string.contact_email)));
                intent.putExtra("android.intent.extra.SUBJECT", "Issue in parsing");
                try {
                    ringtoneListActivity.startActivityForResult(intent, ringtoneListActivity.emailRequestCode);
                    editor.putInt("RatingCounter", 3);
                    editor.putBoolean("RatingSubmitted", true);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    // No mail app: the chooser below is tried instead.
                    throw e;
                }
            } catch (Exception ignored) {
                Intent chooserIntent = new Intent("android.intent.action.SEND");
                // This empty address list is replaced by the put below, which carries the real
                // contact address.
                chooserIntent.putExtra("android.intent.extra.EMAIL", new String[0]);
                chooserIntent.setType("message/rfc822");
                chooserIntent.putExtra("android.intent.extra.EMAIL", new String[]{ringtoneListActivity.getString(R.string.contact_email)});
                chooserIntent.putExtra("android.intent.extra.SUBJECT", "Issue in parsing");
                // The chooser opens only if some activity can handle the intent. With no mail app,
                // nothing opens, but the preferences are still written.
                if (chooserIntent.resolveActivity(ringtoneListActivity.getPackageManager()) != null) {
                    ringtoneListActivity.startActivity(Intent.createChooser(chooserIntent, "Pick an Email provider"));
                }
                editor.putInt("RatingCounter", 3);
                editor.putBoolean("RatingSubmitted", true);
                editor.apply();
            }
        }
        // Not reached if the web-store fallback in the good branch throws, because that catch has
        // no handler of its own.
        dialog.dismiss();
    }
}
