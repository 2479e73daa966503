package Q3;

import kotlin.ResultKt;
import kotlin.math.MathKt;

/** Shrunk kotlin internals merged into one class: ResultKt and MathKt under their shrunk member names. */
public final class a_2 {
    private a_2() {
    }

    /** roundToInt(Double) */
    public static int C(double value) {
        return MathKt.roundToInt(value);
    }

    /** roundToInt(Float) */
    public static int D(float value) {
        return MathKt.roundToInt(value);
    }

    /** throwOnFailure(result) */
    public static void I(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** createFailure(exception) */
    public static Object m(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
