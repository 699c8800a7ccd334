/*
 * Mutable width and height pair of floats. The no-argument form is 1 by 1, and toString prints a
 * value such as "2.0x3.0".
 */
package animation;

public final class SizeF
{
    public float width;
    public float height;
    public SizeF()
    {
        this(1.0F, 1.0F);
    }

    public SizeF(float width, float height)
    {

        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString()
    {
        return width + "x" + height;
    }
}
