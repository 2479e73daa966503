/*
 * A coroutine body that closes the ObjectDetector it was built with. create makes a new instance
 * bound to the same detector. invoke builds that instance and runs the body at once, so the close
 * happens on whatever thread runs the coroutine.
 */
package app.recording;

public final class CloseSourceCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ObjectDetector source;

    public CloseSourceCoroutine(ObjectDetector humanDetector, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = humanDetector;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CloseSourceCoroutine(this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The fresh instance runs to completion in this call, and Unit is returned regardless.
        CloseSourceCoroutine closeSourceCoroutine = (CloseSourceCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        closeSourceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        // The detector is closed with no surrounding try, so any exception from close escapes the
        // coroutine.
        this.source.close();
        return kotlin.Unit.INSTANCE;
    }
}
