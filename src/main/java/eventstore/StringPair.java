/*
 * Holds one name and value pair of event metadata, compared by value.
 */
package eventstore;

import java.util.Objects;

/** One metadata entry of an event: a name and its value. Equal when both are. */
public final class StringPair {
    public final String name;
    public final String value;

    public StringPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two nulls as equal, so pairs with missing parts still compare
        // safely.
        return other instanceof StringPair && Objects.equals(name, ((StringPair) other).name)
                && Objects.equals(value, ((StringPair) other).value);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields as equals, so equal pairs hash alike in sets
        // and maps.
        return Objects.hash(name, value);
    }
}
