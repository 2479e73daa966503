/*
 * Suspend-lambda body that returns the result of ComponentUtils.loadForContext for the captured
 * context, computed in one step without suspending.
 */
package app.byd.ui;

import android.content.Context;

import app.torvetro.ui2.ComponentUtils;

public final class ContextCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context readState;

    public ContextCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.readState = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored. The copy carries the same context.
        return new ContextCoroutine(this.readState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike BooleanResetCoroutine, invoke returns the body's own result rather than Unit.
        return ((ContextCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        return ComponentUtils.loadForContext(this.readState);
    }
}
