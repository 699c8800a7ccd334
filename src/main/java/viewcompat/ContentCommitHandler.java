/*
 * One method takes the payload, the flags and an options Bundle, and answers whether the content
 * was accepted.
 */
package viewcompat;

import android.os.Bundle;

import input.ContentPayload;

/** Takes content an IME commits; flags bit 1 asks to grant read permission on its URI. True when taken. */
public interface ContentCommitHandler {
    boolean commitContent(ContentPayload contentPayload, int flags, Bundle opts);
}
