// Stand-in for AndroidX Insets (obfuscated name): four edge sizes in pixels.
package d0;

public final class c_2 {
    // left, top, right, bottom
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
