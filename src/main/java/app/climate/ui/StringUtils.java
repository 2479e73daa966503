package app.climate.ui;

/**
 * The compiled string-building helper under the name the climate package's value types call it by
 * (GaugeLevel.toString); the same as ComposeHelpers.appendIntAndString.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends [value] then [suffix] to [builder] and returns the whole text, e.g. "Kademe(n=" + 3 + ")". */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        return ComposeHelpers.appendIntAndString(builder, value, suffix);
    }
}
