// Stand-in for Realtime Database's auth token provider: takes Auth once it is available.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public final class AndroidAuthTokenProvider {
    /** The Auth instance, null until available. */
    public Object auth;

    public static void a(AndroidAuthTokenProvider tokenProvider, Provider provider) {
        tokenProvider.auth = provider.get();
    }
}
