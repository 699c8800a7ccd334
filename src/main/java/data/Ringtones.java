/*
 * Stores the bundled ringtones as two parallel arrays of raw resource ids and titles.
 */
package data;

import com.shri.ram.app.R;

/**
 * The bundled ringtones: raw ids and titles, index for index.
 */
public final class Ringtones {
    /**
     * rawIds[i] and titles[i] describe the same tone, so both arrays must stay 46 long and in the
     * same order.
     */
    public static final int[] rawIds = {
            R.raw.tone1, R.raw.tone2, R.raw.tone3, R.raw.tone4, R.raw.tone5, R.raw.tone6,
            R.raw.tone7, R.raw.tone8, R.raw.tone9, R.raw.tone10, R.raw.tone11, R.raw.tone12,
            R.raw.tone13, R.raw.tone14, R.raw.tone15, R.raw.tone16, R.raw.tone17, R.raw.tone18,
            R.raw.tone19, R.raw.tone20, R.raw.tone21, R.raw.tone22, R.raw.tone23, R.raw.tone24,
            R.raw.tone25, R.raw.tone26, R.raw.tone27, R.raw.tone28, R.raw.tone29, R.raw.tone30,
            R.raw.tone31, R.raw.tone32, R.raw.tone33, R.raw.tone34, R.raw.tone35, R.raw.tone36,
            R.raw.tone37, R.raw.tone38, R.raw.tone39, R.raw.tone40, R.raw.tone41, R.raw.tone42,
            R.raw.tone43, R.raw.tone44, R.raw.tone45, R.raw.tone46
    };

    // Plain titles: the names of the tones are not known
    public static final String[] titles = {
            "Ringtone 1", "Ringtone 2", "Ringtone 3", "Ringtone 4", "Ringtone 5", "Ringtone 6",
            "Ringtone 7", "Ringtone 8", "Ringtone 9", "Ringtone 10", "Ringtone 11", "Ringtone 12",
            "Ringtone 13", "Ringtone 14", "Ringtone 15", "Ringtone 16", "Ringtone 17", "Ringtone 18",
            "Ringtone 19", "Ringtone 20", "Ringtone 21", "Ringtone 22", "Ringtone 23", "Ringtone 24",
            "Ringtone 25", "Ringtone 26", "Ringtone 27", "Ringtone 28", "Ringtone 29", "Ringtone 30",
            "Ringtone 31", "Ringtone 32", "Ringtone 33", "Ringtone 34", "Ringtone 35", "Ringtone 36",
            "Ringtone 37", "Ringtone 38", "Ringtone 39", "Ringtone 40", "Ringtone 41", "Ringtone 42",
            "Ringtone 43", "Ringtone 44", "Ringtone 45", "Ringtone 46"
    };

    private Ringtones() {
    }
}
