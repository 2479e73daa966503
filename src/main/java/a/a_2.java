package a;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Shrunk merged facade: kotlin.TuplesKt.to (M) and FontFamilyKt.FontFamily (a) under their shrunk names. */
public final class a_2 {
    private a_2() {
    }

    /** FontFamily(vararg fonts) */
    public static FontFamily a(Font... fonts) {
        return FontFamilyKt.FontFamily(fonts);
    }

    /** first to second */
    public static Pair M(Object first, Object second) {
        return TuplesKt.to(first, second);
    }
}
