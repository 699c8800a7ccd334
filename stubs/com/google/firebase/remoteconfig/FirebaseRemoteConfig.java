// Stand-in for Firebase Remote Config: defaults from the app's XML, fetched values from a local file (ConfigFetchHandler).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private volatile ConfigContainer defaults = new ConfigContainer(new HashMap<>());
    private volatile ConfigContainer active = new ConfigContainer(new HashMap<>());

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads a {@code <defaultsMap><entry><key/><value/></entry>} resource of the app. */
    public Task<Void> setDefaultsAsync(int xmlRes) {
        Map<String, String> map = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlRes)) {
            String tag = "";
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        // An entry with a key but no value is kept here with an empty string as
                        // its value, while the library's defaults parser skips such an entry.
                        map.put(key, value == null ? "" : value);
                    }
                    tag = "";
                }
            }
        } catch (Exception e) {
            // An XML parse or read failure fails the task here, while the library's defaults
            // parser logs it and applies the entries read before it.
            return Task.forException(e);
        }
        return e(new ConfigContainer(map));
    }

    // The local file has no quota, so every fetch reads it.
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Task.forResult(null);
    }

    /** Fetches off the main thread, then activates; true when the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        Thread thread = new Thread(() -> {
            try {
                ConfigContainer fetched = ConfigFetchHandler.fetch().fetchedConfigs;
                task.setResult((Boolean) h(Task.forResult(fetched), Task.forResult(active)));
            } catch (Exception e) {
                task.setException(e);
            }
        }, "remote-config-fetch");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    public String getString(String key) {
        String value = active.configs.get(key);
        if (value == null) {
            value = defaults.configs.get(key);
        }
        return value == null ? "" : value;
    }

    // Activation: the fetched container becomes active unless it failed or is active already.
    public static Object h(Task fetchedTask, Task activeTask) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Boolean.FALSE;
        }
        Object fetched = fetchedTask.getResult();
        if (activeTask.isSuccessful() && fetched.equals(activeTask.getResult())) {
            return Boolean.FALSE;
        }
        getInstance().active = (ConfigContainer) fetched;
        return Boolean.TRUE;
    }

    // The stored defaults take effect.
    public static Task<Void> e(ConfigContainer stored) {
        getInstance().defaults = stored;
        return Task.forResult(null);
    }
}
