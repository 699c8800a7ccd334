// Stand-in for AdMob's AdView: a banner that fills with a plain "Ad" label.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // A null ad unit id throws NullPointerException here and the size falls back to BANNER,
        // whereas AdMob's AdView throws IllegalStateException when either is unset.
        LoadAdError error = MobileAds.check(adUnitId);
        // The listener is read when the answer runs: callers may set it after loadAd.
        MobileAds.post(() -> {
            if (error == null) {
                showLabel();
            }
            if (error == null) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    private void showLabel() {
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        addView(label, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
    }
}
