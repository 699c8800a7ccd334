// Stand-in for Firebase App Check's token: the token text and when it expires.
package com.google.firebase.appcheck;

public class AppCheckToken {
    public final String token;
    public final long expireTimeMillis;

    public AppCheckToken(String token, long expireTimeMillis) {
        this.token = token;
        this.expireTimeMillis = expireTimeMillis;
    }
}
