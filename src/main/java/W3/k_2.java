package W3;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Shrunk kotlin.text.StringsKt under its shrunk member names. Where the shrinker dropped a constant
 * argument or put the number first, the comment names the library call.
 */
public final class k_2 {
    private k_2() {
    }

    /** contains(text, other, ignoreCase) */
    public static boolean N0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** dropLast(text, 1) */
    public static String R0(String text) {
        return StringsKt.dropLast(text, 1);
    }

    /** isBlank(text) */
    public static boolean Z0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** removePrefix(text, prefix) */
    public static String f1(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** removeSuffix(text, suffix) */
    public static String h1(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** split(text, delimiters, ignoreCase = false, limit) with the mask of defaulted parameters (4 limit) */
    public static List<String> l1(CharSequence text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }

    /** substringAfter(text, delimiter, missingDelimiterValue) */
    public static String s1(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** take(text, n); the count comes first */
    public static String w1(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** takeLast(text, n); the count comes first */
    public static String x1(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    /** trim(text) */
    public static CharSequence y1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
