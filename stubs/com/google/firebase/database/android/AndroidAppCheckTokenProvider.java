// Stand-in for Realtime Database's App Check token provider: takes App Check once it is available.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public final class AndroidAppCheckTokenProvider {
    /** The App Check instance, null until available. */
    public Object appCheck;

    public static void d(AndroidAppCheckTokenProvider tokenProvider, Provider provider) {
        tokenProvider.appCheck = provider.get();
    }
}
