/*
 * Coroutine body with no captured state. It calls PanoramaKamera.kapat with both flags true and
 * then completes with Unit.
 */
package app.recording;

import app.torvetro.arac.byd.PanoramaKamera;

public final class CameraCloseTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public CameraCloseTask(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    /**
     * This always builds the new instance with arity 2, whatever arity the current one was built
     * with. The incoming value is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new CameraCloseTask(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraCloseTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * There is no suspension point, so one call runs kapat and returns Unit. An exception from
     * kapat propagates to the coroutine.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        PanoramaKamera.INSTANCE.kapat(true, true);
        return kotlin.Unit.INSTANCE;
    }
}
