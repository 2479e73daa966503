/*
 * Coroutine body that refreshes RecordingStore for the captured context and then finishes. It has
 * no suspension point, so each run completes within one invokeSuspend call. create builds a fresh
 * instance that carries the same context, and invoke runs that instance directly and always
 * returns Unit.
 */
package app.ui2;

import android.content.Context;

import app.trip.RecordingStore;

public final class ContextWarmupJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public ContextWarmupJob(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ContextWarmupJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ContextWarmupJob job = (ContextWarmupJob) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value invokeSuspend returns is dropped, and Unit is returned instead.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I($result);
        kotlinx.coroutines.flow.MutableStateFlow scope = RecordingStore.scope;
        RecordingStore.refreshRecordings(this.context);
        return kotlin.Unit.INSTANCE;
    }
}
