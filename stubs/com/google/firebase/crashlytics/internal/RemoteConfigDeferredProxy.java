// Stand-in for Crashlytics' deferred Remote Config hook: registers the listener once Remote Config is available.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class RemoteConfigDeferredProxy {
    private RemoteConfigDeferredProxy() {
    }

    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
        listener.interop = provider.get();
    }
}
