// Stand-in for Play Billing's internal marker type (obfuscated name) of a builder constructor; callers pass null.
package j3;

public final class m_2 {
    private m_2() {
    }
}
