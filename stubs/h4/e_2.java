// Stand-in for a library failure callback: told of a failure.
package h4;

public interface e_2 {
    void a(Exception exception);
}
