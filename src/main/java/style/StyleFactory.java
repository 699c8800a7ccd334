/*
 * Whatever kind is passed, value is a TemplateStyle built from Color.WHITE and Color.DKGRAY, in
 * that order.
 */
package style;

import android.graphics.Color;

import ads.TemplateStyle;

/**
 * Builds a value by kind; the only kind, 27, is the native ad template style: white card, dark text.
 */
public final class StyleFactory
{
    public final TemplateStyle value;

    public StyleFactory(int kind) {
        this.value = new TemplateStyle(Color.WHITE, Color.DKGRAY);
    }
}
