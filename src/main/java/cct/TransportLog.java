/*
 * Wraps android.util.Log for the transport code, shortening tags to a length the framework accepts
 * and formatting debug messages.
 */
package cct;

import android.util.Log;

/**
 * The small logging helpers used by the transport code.
 */
public final class TransportLog {
    private TransportLog() {
    }

    // A log tag the framework accepts: at most 23 characters
    public static String tag(String tag) {
        // For example, a 30-character tag keeps its first 23 characters; a shorter one is used
        // unchanged.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    // Debug log of fmt formatted with arg
    public static void debug(String tag, String fmt, Object arg) {
        // String.format runs even when debug logging is off.
        Log.d(tag(tag), String.format(fmt, arg));
    }

    // Error log with the throwable
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag(tag), msg, t);
    }
}
