/*
 * Coroutine body that calls the captured Function0 once each time it runs. invoke makes a fresh
 * instance through create and runs invokeSuspend at once. The callback therefore finishes before
 * invoke returns Unit, and the scope argument goes unused.
 */
package app.torvetro.ui;

public final class InvokeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Nothing in this class catches exceptions, so anything this callback throws propagates out of
     * invokeSuspend and invoke.
     */
    public final kotlin.jvm.functions.Function0 $onSparkNow;

    public InvokeCoroutine(kotlin.jvm.functions.Function0 function0, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$onSparkNow = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InvokeCoroutine(this.$onSparkNow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeCoroutine coroutine = (InvokeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        this.$onSparkNow.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
