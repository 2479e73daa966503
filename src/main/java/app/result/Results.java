package app.result;

import kotlin.ResultKt;

/** Result helpers handing on to kotlin.ResultKt. */
public final class Results {
    private Results() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
