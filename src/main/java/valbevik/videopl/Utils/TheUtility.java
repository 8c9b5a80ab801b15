/*
 * Turns byte counts into short text for list rows and dialogs.
 */
package valbevik.videopl.Utils;

import java.util.Locale;

/**
 * Formatting helpers.
 */
public class TheUtility {

    /**
     * A size as text with one decimal, e.g. 1536 bytes give "1.5 KiB" (si false, units of 1024)
     * or "1.5 kB" (si true, units of 1000). Below one unit the plain bytes are shown.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        int exp = 0;
        // Divides until the value is under one unit. 3048 bytes with si false give 2.977 at exp 1,
        // printed as "3.0 KiB". The cap of 6 matches the six prefix letters.
        while (value >= unit && exp < 6) {
            value /= unit;
            exp++;
        }
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", value, prefix);
    }
}
