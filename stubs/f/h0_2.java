// Stand-in for an AndroidX activity helper built in PlayAudioActivity's constructor; a no-op here.
package f;

public final class h0_2 {
    // The library registers a hook on the activity here; the app relies on none, so nothing is kept
    public h0_2(Object owner, int kind) {
    }
}
