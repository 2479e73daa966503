package app.text;

import kotlin.text.StringsKt;

/** String helpers handing on to kotlin.text.StringsKt. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
