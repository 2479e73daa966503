package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Library part of a merged facade: kotlin.LazyKt.lazy. */
public final class AppUtils {
    private AppUtils() {
    }

    public static <T> Lazy<T> createLazyValue(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
