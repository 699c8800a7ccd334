// Stand-in for AndroidX Lifecycle.Event (obfuscated name).
package androidx.lifecycle;

public enum m_2 {
    ON_START
}
