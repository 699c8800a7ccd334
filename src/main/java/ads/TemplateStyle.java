/*
 * Holds the two colours a native ad template is drawn with.
 */
package ads;

/**
 * The colours of a native ad template.
 */
public final class TemplateStyle
{
    /**
     * A packed colour int, as View.setBackgroundColor takes.
     */
    public final int backgroundColor;

    public final int textColor;

    public TemplateStyle(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
