/*
 * Runs as a coroutine body that calls BagajKontrolu.INSTANCE.hazirla with the stored Context.
 * invoke builds a fresh instance through create, which copies only the context and ignores the
 * scope value, then runs invokeSuspend at once and returns Unit whatever that yields.
 * invokeSuspend first rethrows a failed incoming result and only then makes the call. Nothing here
 * suspends, so the work happens on the thread that calls invoke.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.torvetro.arac.byd.BagajKontrolu;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class TrunkPrepareSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public TrunkPrepareSuspendLambda(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrunkPrepareSuspendLambda(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope even though create never reads it, so a
        // non-scope argument throws here.
        TrunkPrepareSuspendLambda lambda = (TrunkPrepareSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure($result);
        BagajKontrolu.INSTANCE.hazirla(this.context);
        return Unit.INSTANCE;
    }
}
