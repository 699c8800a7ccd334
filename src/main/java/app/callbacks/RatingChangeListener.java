/*
 * Sets the rating dialog's button label as the stars change. It also records in the static
 * SplashActivity.goodRating whether the rating counts as good, and RatingDialogClickListener reads
 * that flag on click.
 */
package app.callbacks;

import android.widget.RatingBar;
import android.widget.TextView;

import com.example.ramringtone.ui.activity.SplashActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final TextView label;

    public RatingChangeListener(TextView textView) {
        this.label = textView;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        TextView textView = this.label;
        // Ratings above 3 count as good. Any rating not above 3 is below 4, so the second branch
        // catches every other value: 3.0 asks for feedback, while 3.5 shows Rate.
        if (rating > 3.0f) {
            textView.setText("Rate");
            SplashActivity.goodRating = true;
        } else if (rating < 4.0f) {
            textView.setText("Send Us a Feedback");
            SplashActivity.goodRating = false;
        }
    }
}
