package app.context;

import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.CoroutineContext.plus. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static CoroutineContext combineContext(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
