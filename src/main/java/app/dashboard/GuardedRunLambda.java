/*
 * Runs a plain Function0 as a coroutine body and turns any failure into null. invoke builds a
 * fresh copy through create, which also stores the scope, then calls invokeSuspend. That call runs
 * the block once, catches every Throwable, and passes it to Q3.a_2.m.
 */
package app.dashboard;

public final class GuardedRunLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final kotlin.jvm.functions.Function0 block;

    public GuardedRunLambda(final kotlin.jvm.functions.Function0 block, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation) {
        GuardedRunLambda guardedRunLambda = new GuardedRunLambda(this.block, continuation);
        guardedRunLambda.scope = value;
        return guardedRunLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GuardedRunLambda) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(o);
        final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        final kotlin.jvm.functions.Function0 block = this.block;
        Object result;
        try {
            result = block.invoke();
        }
        catch (Throwable e) {
            // Catching Throwable includes Errors, so nothing the block throws escapes this lambda.
            result = Q3.a_2.m(e);
        }
        // A failed run yields null instead of the failure
        return result instanceof kotlin.Result.Failure ? null : result;
    }
}
