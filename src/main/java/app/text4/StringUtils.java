package app.text4;

import kotlin.text.StringsKt;

/**
 * Library part of a merged facade: string helpers handing on to kotlin.text.StringsKt. Callers pass
 * the length before the text.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text in Unicode NFC form, so equal-looking texts compare equal. */
    public static String normalize(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFC);
    }

    public static String localize(String key) {
        return app.input.MediaUtilsKt.localize(key);
    }

    /** [localize] under the app bar badges' name (BadgeLambda). */
    public static String text(String key) {
        return localize(key);
    }

    public static String localize(String key, kotlin.Pair[] values) {
        return app.input.MediaUtilsKt.localize(key, values);
    }

    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String truncateTo(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String limitLength(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String shorten(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String substringAfterLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }
}
