/*
 * Coroutine body that calls AppRepository.INSTANCE.initialize with a captured Android Context and
 * completes without suspending.
 */
package app.automation2;

import android.content.Context;
import app.automation.AppRepository;

public final class WarmUpCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public WarmUpCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    /**
     * create rebinds the same Context to the new continuation and ignores the value argument, so
     * every copy initializes with one Context.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WarmUpCoroutine(context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs the copy's invokeSuspend directly and returns Unit, so initialize is called
        // inside invoke and nothing it returns reaches the caller.
        WarmUpCoroutine coroutine = (WarmUpCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        AppRepository.INSTANCE.initialize(context);
        return kotlin.Unit.INSTANCE;
    }
}
