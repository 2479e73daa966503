/*
 * Runs as a coroutine body that yields a boolean. invoke unboxes its first argument, builds a
 * fresh instance through create that stores that value, and at once runs invokeSuspend.
 * invokeSuspend rethrows a failed incoming result and otherwise returns the stored boolean boxed
 * again. It never returns the suspended marker, so each call finishes before invoke returns.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanFlagCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;

    public BooleanFlagCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanFlagCollector collector = new BooleanFlagCollector(2, continuation);
        // A null or non-Boolean argument throws here, before any work is done.
        collector.value = (Boolean) obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((BooleanFlagCollector) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure($result);
        return Boolean.valueOf(this.value);
    }
}
