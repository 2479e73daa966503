/*
 * Normalizes tag strings against a fixed set of thirteen known names.
 */
package app.support;

import java.util.Set;

public abstract class SourceTagMapper {

    public static final Set tags = B3.m_2.x0(new String[]{"sticky", "boot", "erisim", "isParcacigi", "yardimci", "alarm",
            "kullanici", "guncelleme", "saat", "ekranAcildi", "guc", "kilitAcildi", "bilinmiyor"});

    // Maps older tag names to current ones; anything not in tags becomes "bilinmiyor"
    public static String normalizeTag(String str) {
        // str must not be null. The three renamed tags are checked first, and each maps to a
        // member of tags. For example, "gozcu" gives "alarm" and "xyz" gives "bilinmiyor".
        if (str.equals("parkKurtarma")) {
            str = "yardimci";
        } else if (str.equals("gozcu")) {
            str = "alarm";
        } else if (str.equals("ekran")) {
            str = "kullanici";
        } else if (!tags.contains(str)) {
            str = "bilinmiyor";
        }
        return str;
    }
}
