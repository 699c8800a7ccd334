// Stand-in for AdMob's AdRequest: an empty request (the stand-in needs no targeting).
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
