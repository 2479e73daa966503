/*
 * Coroutine body that runs a captured Function0 once when started and finishes without suspending;
 * create copies the action into a fresh instance bound to the new continuation.
 */
package app.torvetro.ui;

import app.logging.DashboardUtils;

// Coroutine body that simply runs the captured action.
public final class SuspendInvokeCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public SuspendInvokeCall(kotlin.jvm.functions.Function0 lambda, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = lambda;
    }

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SuspendInvokeCall(this.action, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((SuspendInvokeCall) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) value2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result goes to throwIfFailure first, so the action only runs if that
        // call returns.
        DashboardUtils.throwIfFailure(value);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
