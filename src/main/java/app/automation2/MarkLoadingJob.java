/*
 * Coroutine body that, when run, sets a captured Compose state to ScreenState.READY without
 * suspending; invoke creates a fresh job through create and runs its invokeSuspend directly.
 */
package app.automation2;

import androidx.compose.runtime.MutableState;

public final class MarkLoadingJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState state;

    public MarkLoadingJob(MutableState state, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches invoke(scope, completion).
        super(2, continuation);
        this.state = state;
    }

    /**
     * create ignores the passed value and only rebinds the same state to the new continuation, so
     * every copy writes to the same state object.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new MarkLoadingJob(state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MarkLoadingJob job = (MarkLoadingJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        ScreenState ready = ScreenState.READY;
        state.setValue(ready);
        return kotlin.Unit.INSTANCE;
    }
}
