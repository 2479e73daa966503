package app.util;

import kotlin.ResultKt;
import kotlin.math.MathKt;

/** Result and rounding helpers handing on to kotlin.ResultKt and kotlin.math.MathKt. */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
