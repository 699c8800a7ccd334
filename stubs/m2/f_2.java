// Stand-in for Play Billing's QueryProductDetailsParams.Builder (obfuscated name): the product list i.
package m2;

import java.util.List;

import d3.o_2;

public final class f_2 {
    public List<o_2> i;

    // The marker argument is always null.
    public f_2(j3.m_2 marker) {
    }
}
