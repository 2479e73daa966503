/*
 * Coroutine body that calls cleanStaleRecords on DashcamManager's shared instance for the given
 * context and returns what it yields. A Throwable from that call is caught and passed to
 * wrapFailure. The result is replaced by null when it is a kotlin.Result Failure, so the caller
 * sees either the cleanup value or null. create copies the context into a fresh instance and
 * stores the scope it receives.
 */
package app.torvetro.ui;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.DashcamManager;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LoadContextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Null is also returned when cleanStaleRecords itself returns null, so a null result alone
        // does not tell success from failure.
        return wrapFailure instanceof Failure ? null : wrapFailure;
    }
}
