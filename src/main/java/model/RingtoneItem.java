/*
 * Holds one ringtone's title, set once when the item is made.
 */
package model;

public final class RingtoneItem {
    public final String title;

    public RingtoneItem(String title) {
        this.title = title;
    }
}
