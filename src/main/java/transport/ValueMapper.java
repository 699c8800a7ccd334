/*
 * Untyped in and out, so implementations cast their input and callers cast their result.
 */
package transport;

/** Maps one value to another (an HTTP call, a payload transform, a cursor read). */
public interface ValueMapper {
    Object apply(Object input);
}
