/*
 * Drains a reader into one string, parses it as a JSON object and returns its
 * nextRequestWaitMillis field wrapped in a LogResponse.
 */
package json;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the CCT backend's JSON answer. */
public final class JsonParser {
    /** The parsed answer: nextRequestWaitMillis, 0 when absent. */
    public static final class LogResponse {
        public final long waitMillis;

        LogResponse(long waitMillis) {
            this.waitMillis = waitMillis;
        }
    }

    private JsonParser() {
    }

    /** Parses {"nextRequestWaitMillis": n}; n may be a number or a numeric string (int64 in JSON). */
    public static LogResponse parse(Reader reader) throws IOException, JSONException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        // Reads to the end in 1024-char chunks; the reader is not closed here, so the caller still
        // owns it.
        for (int count; (count = reader.read(buffer)) != -1; ) {
            text.append(buffer, 0, count);
        }
        // optLong gives 0 for a missing key and converts a numeric string, so "2500" becomes 2500;
        // text that is not a JSON object throws JSONException.
        return new LogResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
    }
}
