/*
 * A coroutine body that, when launched, writes the ClearSessionAction singleton into the captured
 * Compose MutableState and completes without ever suspending. create builds a fresh instance that
 * shares the same state and is bound to the given continuation. invoke makes that copy and runs
 * its invokeSuspend with Unit as the start value.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;

public final class ClearPinEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState state;

    public ClearPinEffect(MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClearPinEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearPinEffect) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.logging.DashboardUtils.throwIfFailure(result);
        // The resume result goes through DashboardUtils.throwIfFailure first. The write then
        // happens once for each launch, since nothing here loops or suspends.
        this.state.setValue(app.torvetro.ui.ClearSessionAction.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
