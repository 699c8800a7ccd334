/*
 * Describes a single step run against the store, taking a database or a cursor and returning any
 * result.
 */
package eventstore;

/** A step run against the store: given a database or a cursor, gives a result. */
public interface StoreFunction {
    Object apply(Object input);
}
