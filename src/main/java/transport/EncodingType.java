package transport;

/** The name of a payload encoding, e.g. "proto" or "json". */
public final class EncodingType {
    public final String name;

    public EncodingType(String name) {
        if (name == null) {
            throw new NullPointerException("Encoding name must not be null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncodingType && name.equals(((EncodingType) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
