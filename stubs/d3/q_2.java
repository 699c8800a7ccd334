// Stand-in for Play Billing's SkuDetailsParams (obfuscated name): a product type and SKU ids.
package d3;

import java.util.List;

public final class q_2 {
    public String a;
    public List<String> b;

    // The int is the obfuscated constructor's marker; callers pass 1.
    public q_2(int marker) {
    }
}
