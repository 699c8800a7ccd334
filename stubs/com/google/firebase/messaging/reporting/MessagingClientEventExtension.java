// Stand-in for the FCM client-event log extension: one encoded event, written as protobuf field 1.
package com.google.firebase.messaging.reporting;

import java.io.ByteArrayOutputStream;

public final class MessagingClientEventExtension {
    /** The encoded client event. */
    public final byte[] event;

    public MessagingClientEventExtension(byte[] event) {
        this.event = event;
    }

    /** Tag 0x0A (field 1, length-delimited), the length as a varint, then the event bytes. */
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x0A);
        int length = event.length;
        while (length > 0x7F) {
            out.write((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        out.write(length);
        out.write(event, 0, event.length);
        return out.toByteArray();
    }
}
