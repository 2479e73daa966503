/*
 * A coroutine body that sets the captured Compose MutableState to the ClearSessionAction singleton
 * and finishes with Unit in a single step. Each create call pairs the same state with a new
 * continuation in a new instance. invoke runs that new instance's invokeSuspend, starting it with
 * Unit.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;

public final class ClearSelectionEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState state;

    public ClearSelectionEffect(MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClearSelectionEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearSelectionEffect) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.logging.DashboardUtils.throwIfFailure(result);
        // This single write is the whole effect. It follows the throwIfFailure check on the resume
        // result and runs once per launch, since nothing suspends.
        this.state.setValue(app.torvetro.ui.ClearSessionAction.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
