// Stand-in for Play Billing's QueryProductDetailsParams (obfuscated name): the products to query.
package d3;

import java.util.List;

public final class p_2 {
    public final List<o_2> a;

    public p_2(m2.f_2 builder) {
        this.a = builder.i;
    }
}
