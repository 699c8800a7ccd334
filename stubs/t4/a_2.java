// Stand-in for the data transport's priority and its mapping from the int stored for it.
package t4;

public enum a_2 {
    DEFAULT, VERY_LOW, HIGHEST;

    /** The priority stored as code (0, 1, 2); any other code throws. */
    public static a_2 b(int code) {
        a_2[] priorities = values();
        if (code < 0 || code >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + code);
        }
        return priorities[code];
    }
}
