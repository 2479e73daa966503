package app.torvetro.ui;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine that sets state to ClearSessionAction.INSTANCE once per run and returns without
 * suspending.
 */
public final class ClearSelectionEffect extends coroutines.SuspendLambda2 implements app.functions.Function2 {
    public final MutableState state;

    public ClearSelectionEffect(MutableState state, app.continuation.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final app.continuation.Continuation create(Object value, app.continuation.Continuation continuation) {
        return new ClearSelectionEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearSelectionEffect) create((app.scope.CoroutineScope) scope, (app.continuation.Continuation) continuation)).invokeSuspend(app.util.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        coroutine.CoroutineSingletons coroutineSingletons = coroutine.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before state is written.
        app.logging.DashboardUtils.throwIfFailure(result);
        this.state.setValue(app.torvetro.ui.ClearSessionAction.INSTANCE);
        return app.util.Unit.INSTANCE;
    }
}
