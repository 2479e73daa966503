/*
 * Suspend lambda that, when run, reads the function currently held in callbackState and calls it
 * with Rect.Zero. invoke builds a fresh copy through create and runs its body at once with Unit.
 * The body has no suspension point, so it finishes within that call and returns Unit.
 */
package app.dial;
import androidx.compose.runtime.MutableState;

public final class UpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState callbackState;

    public UpdateCoroutine(final MutableState callbackState, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callbackState = callbackState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        // Each run gets its own instance, and every instance shares the same callbackState.
        return new UpdateCoroutine(this.callbackState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UpdateCoroutine coroutine = (UpdateCoroutine) this.create((kotlinx.coroutines.CoroutineScope)o, (kotlin.coroutines.Continuation)o2);
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(value);
        final kotlin.Lazy dashboardLocal = CarDashboard.dashboardLocal;
        ((kotlin.jvm.functions.Function1)this.callbackState.getValue()).invoke(androidx.compose.ui.geometry.Rect.Companion.getZero());
        return kotlin.Unit.INSTANCE;
    }
}
