package style;

import android.graphics.Color;

import ads.TemplateStyle;

/**
 * Builds a value by kind. Kind 27 is the native ad template style: white card, dark text.
 */
public final class StyleFactory
{
    public final Object value;

    public StyleFactory(int kind) {
        if (kind != 27) {
            throw new IllegalArgumentException("Unknown style kind " + kind);
        }
        this.value = new TemplateStyle(Color.WHITE, Color.DKGRAY);
    }
}
