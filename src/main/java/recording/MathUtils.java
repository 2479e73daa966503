package recording;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Library part of a merged facade: kotlin.io.CloseableKt.closeFinally. */
public final class MathUtils {
    private MathUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
