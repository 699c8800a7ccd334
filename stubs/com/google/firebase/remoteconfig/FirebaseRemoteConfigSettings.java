// Stand-in for Firebase Remote Config's settings: the local file has no fetch quota, so the interval changes nothing.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public static final class Builder {
        /**
         * Ignores the value; the library rejects negatives.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
