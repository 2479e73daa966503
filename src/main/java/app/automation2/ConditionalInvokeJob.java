/*
 * Coroutine body that runs a captured zero-argument action once, and only if a captured boolean
 * was true when the job was built. It never suspends: invoke builds a fresh copy through create
 * and runs invokeSuspend straight away on the calling thread.
 */
package app.automation2;

public final class ConditionalInvokeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean condition;
    public final kotlin.jvm.functions.Function0 action;

    public ConditionalInvokeJob(boolean condition, kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the two-argument invoke(scope, completion).
        super(2, continuation);
        this.condition = condition;
        this.action = action;
    }

    /**
     * create ignores its first argument and copies condition and action into a job bound to the
     * new continuation, so each run starts from the same captured values.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ConditionalInvokeJob(condition, action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConditionalInvokeJob job = (ConditionalInvokeJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        if (condition) {
            action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
