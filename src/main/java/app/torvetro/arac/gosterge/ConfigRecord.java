/*
 * Immutable record of two integer ids, a package payload, a label and an unsigned flag. parse
 * builds one from a pipe-separated line after checking every field, returning null on any
 * mismatch.
 */
package app.torvetro.arac.gosterge;

import java.io.File;

public final class ConfigRecord {
    public final int primaryId;
    public final int secondaryId;
    public final String payload;
    public final Object label;
    public final boolean unsigned;

    /**
     * This constructor stores a File as the label; parse uses only the other one, which stores a
     * String.
     */
    public ConfigRecord(int primaryId, File label, String payload, boolean unsigned, int secondaryId) {
        this.primaryId = primaryId;
        this.label = label;
        this.payload = payload;
        this.unsigned = unsigned;
        this.secondaryId = secondaryId;
    }

    public ConfigRecord(int primaryId, int secondaryId, String payload, String label, boolean unsigned) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.payload = payload;
        this.label = label;
        this.unsigned = unsigned;
    }

    // "kimlik|kimlik|paket|etiket" ya da sonuna "|u" eklenmiş biçimi ayrıştırır; geçersizse null döner.
    public static ConfigRecord parse(String input) {
        // Limit -1 keeps trailing empty fields, so "1|2|pkg|" gives four parts with an empty
        // label, which the label pattern accepts.
        String[] parts = input.trim().split("\\|", -1);
        boolean unsigned = parts.length == 5 && "u".equals(parts[4]);
        // The first id has up to 10 digits and the second up to 5, neither with a leading zero. An
        // unsigned record needs only a valid package name; otherwise the package must pass
        // isAllowedPackage.
        if (!(parts.length == 4 || unsigned)
                || !parts[0].matches("[1-9][0-9]{0,9}") || !parts[1].matches("[1-9][0-9]{0,4}")
                || !(unsigned ? ProjectionUtils.isValidPackageName(parts[2])
                        : ProjectionUtils.isAllowedPackage(parts[2]))
                || !parts[3].matches("[A-Za-z0-9-]{0,64}")) {
            return null;
        }
        try {
            // A 10-digit id above 2147483647, e.g. 9999999999, passes the pattern but overflows
            // parseInt, so null is returned.
            return new ConfigRecord(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    parts[2], parts[3], unsigned);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }
}
