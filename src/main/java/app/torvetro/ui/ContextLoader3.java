package app.torvetro.ui;

import android.content.Context;
import app.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.KlipRecorder;
import app.util.Unit;
import continuation.Continuation;
import coroutine.CoroutineSingletons;
import coroutines.SuspendLambda2;
import scope.CoroutineScope;

/**
 * Coroutine body that returns the current sample for the captured context. It has no suspension
 * point.
 */
public final class ContextLoader3 extends SuspendLambda2 implements Function2 {
    public final Context context;

    public ContextLoader3(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextLoader3(context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextLoader3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before the sample is read.
        DashboardUtils.throwIfFailure(obj);
        return KlipRecorder.currentSample(context);
    }
}
