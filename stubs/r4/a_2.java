// Stand-in for the event store's unchecked database failure (e.g. a timeout opening the database).
package r4;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
