package W3;

import kotlin.text.StringsKt;

/** Shrunk kotlin.text.StringsKt (StringsJVM / StringNumberConversions parts) under its shrunk member names. */
public final class r_2 {
    private r_2() {
    }

    /** startsWith(text, prefix, ignoreCase) */
    public static boolean G0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** toLongOrNull(text) */
    public static Long L0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
