package recording;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Library part of a merged facade: kotlin.io.CloseableKt.closeFinally. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The screen-relight watch's next step: see nobet.AcilisKarari.karar. */
    public static nobet.AcilisKarari acilisKarari(Double guc, Integer isik, long simdi, nobet.AcilisHali hali) {
        return nobet.AcilisKarari.karar(guc, isik, simdi, hali);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
