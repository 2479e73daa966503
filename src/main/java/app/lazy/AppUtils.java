package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Library part of a merged facade: kotlin.LazyKt.lazy. The class stays open: the dial code also uses
 * this name as a base type.
 */
public class AppUtils {
    public static <T> Lazy<T> createLazyValue(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
