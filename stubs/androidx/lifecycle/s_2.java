// Stand-in for AndroidX LifecycleObserver (obfuscated name): the marker of a lifecycle observer.
package androidx.lifecycle;

public interface s_2 {
}
