/*
 * Records what the backend answered: the HTTP status, an optional redirect target and the
 * requested back-off.
 */
package cct;

import java.net.URL;

/**
 * The backend's answer: the HTTP status, the Location of a redirect (else null) and how long the
 * backend asks to wait before the next request (0 when it said nothing).
 */
public final class TransportResponse {
    public final int code;
    public final URL redirect;
    /**
     * In milliseconds; zero means the backend gave no back-off.
     */
    public final long waitMillis;

    public TransportResponse(int code, URL redirect, long waitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
