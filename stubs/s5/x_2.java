// Stand-in for a material text-field callback type; nothing here calls it, so it is a marker.
package s5;

public interface x_2 {
}
