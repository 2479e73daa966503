package app.climate.util;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Library part of a merged facade: pairs (kotlin.TuplesKt.to), maps (MapsKt.mapOf) and font families
 * (FontFamilyKt.FontFamily). The class stays open: the dial code also uses this name as a base type.
 */
public class TelemetriKt {
    public static Pair pairOf(Object first, Object second) {
        return TuplesKt.to(first, second);
    }

    public static Pair to(Object first, Object second) {
        return TuplesKt.to(first, second);
    }

    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static FontFamily fromStyles(Font... fonts) {
        return FontFamilyKt.FontFamily(fonts);
    }
}
