// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (obfuscated name): product id i, type j_3.
package f;

public final class f_2 {
    public String i;
    public String j_3;

    // The obfuscated constructor's arguments (15, null) carry nothing for the builder.
    public f_2(int kind, Object unused) {
    }
}
