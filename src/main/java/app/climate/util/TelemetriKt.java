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

    /**
     * The detection-area rectangle between two corner points as a zone shape (RouteComparisonAction):
     * its four corners in drawing order; [add] is the shape's add/exclude flag, as Shape(add, points).
     */
    public static app.recording.Shape buildRectangle(float x1, float y1, float x2, float y2, boolean add) {
        return new app.recording.Shape(add, java.util.Arrays.asList(
                TuplesKt.to(x1, y1), TuplesKt.to(x2, y1), TuplesKt.to(x2, y2), TuplesKt.to(x1, y2)));
    }
}
