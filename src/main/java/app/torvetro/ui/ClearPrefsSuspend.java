/*
 * Coroutine body with no captured state that, once started, sets ScopeHolder.flow to null and
 * finishes in one step without suspending.
 */
package app.torvetro.ui;

import app.logging.DashboardUtils;

// Coroutine body that resets the shared flow value to null.
public final class ClearPrefsSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public ClearPrefsSuspend() {
        super(2, null);
    }

    public ClearPrefsSuspend(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The scope argument is ignored; each start gets a fresh instance bound only to the given
        // completion.
        return new ClearPrefsSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearPrefsSuspend) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is handed to throwIfFailure before the flow is touched, so the
        // flow is only cleared if that call returns.
        DashboardUtils.throwIfFailure(result);
        ScopeHolder.flow.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
