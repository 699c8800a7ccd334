/*
 * Holds the drawables shown beside the ringtones, which the grid cycles through by index.
 */
package data;

import java.util.ArrayList;

/**
 * The drawable ids shown beside the ringtones; RingtoneListActivity fills it in onCreate and a
 * ringtone at index i shows images.get(i % images.size()).
 */
public final class RingtoneImages {
    /**
     * This list is shared and mutable, and the grid divides by its size, so it must hold at least
     * one image before any cell is drawn.
     */
    public static final ArrayList<Integer> images = new ArrayList<>();

    private RingtoneImages() {
    }
}
