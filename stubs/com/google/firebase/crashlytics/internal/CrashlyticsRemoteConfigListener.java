// Stand-in for Crashlytics' Remote Config listener: remembers the Remote Config interop it was registered with.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsRemoteConfigListener {
    /** The interop this listener is registered with, null until then. */
    public Object interop;
}
