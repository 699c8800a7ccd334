// Stand-in for Firebase Remote Config's ConfigFetchHandler: the "server" is a local JSON object file named by a system property.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchHandler {
    /** System property: path of the JSON object file with the server's values. Unset means offline. */
    public static final String SERVER_FILE = "remoteconfig.server.file";

    private ConfigFetchHandler() {
    }

    /** Reads the server's values (blocking); throws when offline or the file is unreadable. */
    public static FetchResponse fetch() throws IOException, JSONException {
        String path = System.getProperty(SERVER_FILE);
        if (path == null) {
            throw new IOException("Offline: " + SERVER_FILE + " is not set");
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        Map<String, String> configs = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            configs.put(key, String.valueOf(json.get(key)));
        }
        return new FetchResponse(new ConfigContainer(configs));
    }

    // Keeps the stored container as the response's configs and answers with the response.
    public static Task<FetchResponse> b(FetchResponse response, ConfigContainer stored) {
        response.fetchedConfigs = stored;
        return Task.forResult(response);
    }

    public static final class FetchResponse {
        public ConfigContainer fetchedConfigs;

        public FetchResponse(ConfigContainer fetchedConfigs) {
            this.fetchedConfigs = fetchedConfigs;
        }
    }
}
