// Stand-in for Firebase Sessions' transport logger: encodes a session event as the JSON bytes it sends.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventGDTLogger {
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("event_type", event.eventType);
        json.put("session_id", event.sessionId);
        return new JSONObject(json).toString().getBytes(StandardCharsets.UTF_8);
    }
}
