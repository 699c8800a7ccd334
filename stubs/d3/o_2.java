// Stand-in for Play Billing's QueryProductDetailsParams.Product (obfuscated name): id a, type b.
package d3;

public final class o_2 {
    public final String a;
    public final String b;

    public o_2(f.f_2 builder) {
        this.a = builder.i;
        this.b = builder.j_3;
    }
}
