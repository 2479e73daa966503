/*
 * Coroutine body that, when run, calls CameraSignalManager.INSTANCE.loadSettings with a captured
 * Android Context and finishes without suspending; loadSettings is called directly inside invoke.
 */
package app.automation2;

import android.content.Context;
import app.recording.CameraSignalManager;

public final class RequestPermissionJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public RequestPermissionJob(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    /**
     * Each copy made by create holds the same Context; the passed value is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RequestPermissionJob(context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs invokeSuspend on the fresh copy and returns Unit, so callers receive no
        // result from loadSettings.
        RequestPermissionJob job = (RequestPermissionJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        CameraSignalManager.INSTANCE.loadSettings(context);
        return kotlin.Unit.INSTANCE;
    }
}
