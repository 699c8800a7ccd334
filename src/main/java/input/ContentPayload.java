/*
 * Holds one InputContentSource, fixed at construction, as the argument of commitContent.
 */
package input;

import inputcontent.InputContentSource;

/** What an IME commits: its content. */
public final class ContentPayload {
    public final InputContentSource content;

    public ContentPayload(InputContentSource content) {
        this.content = content;
    }
}
