/*
 * Keeps an interval and three function arguments while MediaUtilsKt.retryWhile is suspended. On
 * resume, it stores the result, sets the resume bit and calls retryWhile again with itself.
 */
package app.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.input.MediaUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryWhileContinuation extends ContinuationImpl {
    public long interval;
    public Object result;
    public int label;
    public Function0 first;
    public Function1 second;
    public Function0 third;

    public RetryWhileContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The high bit follows Kotlin's convention for telling a resumed continuation apart from a
        // new one.
        label |= 0x80000000;
        return MediaUtilsKt.retryWhile(null, null, null, 0L, this);
    }
}
