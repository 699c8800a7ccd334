/*
 * Describes one upload: the target URL, an optional API key and the payload the encoder will
 * write.
 */
package cct;

import java.net.URL;

/** One upload: where to post it, the API key (null for none) and the payload to encode. */
public final class TransportRequest {
    public final URL url;
    /**
     * A null here means the request carries no key.
     */
    public final String apiKey;
    public final Object payload;

    public TransportRequest(URL url, String apiKey, Object payload) {
        this.url = url;
        this.apiKey = apiKey;
        this.payload = payload;
    }
}
