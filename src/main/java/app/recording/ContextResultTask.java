/*
 * Coroutine body that builds an ObjectDetector from the model file that AppUtils resolves for the
 * captured Context. Its result is the detector itself, not Unit.
 */
package app.recording;

import android.content.Context;

import app.lazy.AppUtils;

public final class ContextResultTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public ContextResultTask(Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    /**
     * A fresh instance carries the same Context. The incoming value is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ContextResultTask(this.context, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextResultTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // There is no suspension point. The file lookup and the detector construction run in one
        // step, and any exception they throw ends the coroutine.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        return new ObjectDetector(AppUtils.getModelFile(this.context));
    }
}
