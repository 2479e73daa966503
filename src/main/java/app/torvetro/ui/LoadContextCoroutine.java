package app.torvetro.ui;

import android.content.Context;
import app.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.DashcamManager;
import app.util.Failure;
import app.util.Unit;
import continuation.Continuation;
import coroutine.CoroutineSingletons;
import coroutines.SuspendLambda2;
import scope.CoroutineScope;

/**
 * Coroutine that cleans stale dashcam records for the captured context and returns the result, or
 * null if the call throws.
 */
public final class LoadContextCoroutine extends SuspendLambda2 implements Function2 {
    public Object scope;
    public final Context context;

    public LoadContextCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadContextCoroutine loadContextCoroutine = new LoadContextCoroutine(context, continuation);
        loadContextCoroutine.scope = obj;
        return loadContextCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadContextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object wrapFailure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        try {
            wrapFailure = DashcamManager.instance.cleanStaleRecords(context);
        } catch (Throwable th) {
            wrapFailure = DashboardUtils.wrapFailure(th);
        }
        return wrapFailure instanceof Failure ? null : wrapFailure;
    }
}
