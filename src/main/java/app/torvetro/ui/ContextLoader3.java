/*
 * Coroutine body that reads the current sample for an Android context from KlipRecorder and
 * returns it as the coroutine's result. invoke builds a fresh instance through create, bound to
 * the same context and the supplied continuation, then runs invokeSuspend with Unit. The body has
 * no suspension point, so it finishes in that one call.
 */
package app.torvetro.ui;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.KlipRecorder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ContextLoader3 extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The resume value goes to throwIfFailure before the recorder is read, so nothing is
        // sampled if that call throws.
        DashboardUtils.throwIfFailure(obj);
        return KlipRecorder.currentSample(context);
    }
}
