/*
 * An immutable wrapper around one encoding name string, set at construction.
 */
package transport;

/** The name of a payload encoding, e.g. "proto" or "json". */
public final class EncodingType {
    public final String name;

    public EncodingType(String name) {
        this.name = name;
    }
}
