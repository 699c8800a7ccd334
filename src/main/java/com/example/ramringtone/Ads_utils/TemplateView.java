/*
 * Renders a native ad as a padded headline inside a FrameLayout. setStyles applies the colours
 * from a TemplateStyle, and setNativeAd fills in the ad's headline text.
 */
package com.example.ramringtone.Ads_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.TemplateStyle;

/**
 * A native ad template: shows the ad's headline in the template's colours.
 */
public class TemplateView extends FrameLayout
{
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        // This turns 8dp into pixels; for example, at a density of 2.0 the padding is 16 pixels on
        // every side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        headline.setPadding(padding, padding, padding, padding);
        addView(headline);
    }

    public void setStyles(TemplateStyle style) {
        setBackgroundColor(style.backgroundColor);
        headline.setTextColor(style.textColor);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only the headline is shown; no other asset of the native ad is read.
        headline.setText(nativeAd.getHeadline());
    }
}
