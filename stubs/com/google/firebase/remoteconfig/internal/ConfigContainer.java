// Stand-in for Firebase Remote Config's ConfigContainer: one set of key/value configs.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

public final class ConfigContainer {
    public final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = configs;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigContainer && configs.equals(((ConfigContainer) other).configs);
    }

    @Override
    public int hashCode() {
        return configs.hashCode();
    }
}
