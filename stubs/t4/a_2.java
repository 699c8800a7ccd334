// Stand-in for the data transport's priority and its mapping from the int stored for it.
package t4;

public enum a_2 {
    DEFAULT, VERY_LOW, HIGHEST;

    /** The priority stored as code (0, 1, 2). */
    public static a_2 b(int code) {
        return values()[code];
    }
}
