/*
 * A single-method task interface whose result is returned as a plain Object.
 */
package sync;

/** A unit of work run by a worker; gives its result, or null. */
public interface Callback {
    Object runTask();
}
