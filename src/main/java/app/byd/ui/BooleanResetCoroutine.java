/*
 * Suspend-lambda body that writes false into the captured state when it was created with the reset
 * flag true. With the flag false it leaves the state unchanged. It never returns the suspended
 * marker, so it always completes in one step.
 */
package app.byd.ui;
import androidx.compose.runtime.MutableState;

public final class BooleanResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState readMetrics;
    public final boolean readState;

    public BooleanResetCoroutine(boolean reset, MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.readState = reset;
        this.readMetrics = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored. The new instance carries the same flag and state, bound
        // to the supplied continuation.
        return new BooleanResetCoroutine(this.readState, this.readMetrics, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance and runs its body at once. invoke returns Unit, not
        // the body's result.
        BooleanResetCoroutine coroutine = (BooleanResetCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        // The state is written only in the reset case, and only ever set to false, never to true.
        if (this.readState) {
            this.readMetrics.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
