/*
 * Groups the settings an upload to the CCT backend uses: the encoder that writes the request
 * payload as JSON, and the read timeout for the connection.
 */
package cct;

import java.io.IOException;
import java.io.Writer;

/**
 * The CCT backend's settings: how a request payload is written as JSON, and how long to wait for
 * the answer.
 */
public final class CctTransport {
    /**
     * Writes a payload as JSON. The encoder flushes the writer when done: the caller closes only
     * the stream beneath it. May throw EncodingException (unchecked) or IOException.
     */
    public interface DataEncoder {
        void encode(Object payload, Writer writer) throws IOException;
    }

    /**
     * The encoder writes into a Writer; the caller owns the stream beneath it.
     */
    public final DataEncoder dataEncoder;
    /** Read timeout of the upload connection, in milliseconds. */
    public final int readTimeout;

    public CctTransport(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        // In milliseconds; this value is passed straight through and is not checked here.
        this.readTimeout = readTimeout;
    }
}
