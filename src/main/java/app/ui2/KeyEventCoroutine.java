/*
 * Coroutine that injects one Back key press through Instrumentation and reports as a Boolean
 * whether the press went through. create stores the coroutine scope in scope. invoke returns the
 * Boolean from invokeSuspend rather than Unit.
 */
package app.ui2;

import android.app.Instrumentation;

public final class KeyEventCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;

    /**
     * i is the arity handed to SuspendLambda; create always passes 2.
     */
    public KeyEventCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        KeyEventCoroutine continuationImpl = new KeyEventCoroutine(2, continuation);
        continuationImpl.scope = coroutineScope;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((KeyEventCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I($result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        try {
            // Key code 4 is the Back key
            new Instrumentation().sendKeyDownUpSync(4);
            $result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            $result = Q3.a_2.m(th);
        }
        // Returns true when the key send completed. It returns false only when $result is a
        // kotlin.Result.Failure, which depends on what Q3.a_2.m returned for the caught throwable.
        return Boolean.valueOf(!($result instanceof kotlin.Result.Failure));
    }
}
