/*
 * Coroutine body that looks up the best safe zone for a Context through SafeZoneStore.findBestZone
 * and returns it, or null when the lookup throws. Like the other Context loaders, create makes a
 * new instance holding the same context and the scope. invoke then runs that instance's
 * invokeSuspend straight away with Unit. There is no suspension point, so the value comes back
 * from that single call.
 */
package app.torvetro.ui;

import android.content.Context;

import app.recording.SafeZoneStore;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContextStatusLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public Object scope;

    public ContextStatusLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ContextStatusLoader loader = new ContextStatusLoader(context, completion);
        loader.scope = scope;
        return loader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContextStatusLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object resultStatus;
        try {
            resultStatus = SafeZoneStore.findBestZone(context);
        } catch (Throwable e) {
            resultStatus = Q3.a_2.m(e);
        }
        // Null is the only failure signal returned, so callers must treat a null result as a
        // lookup that produced no zone.
        return resultStatus instanceof Result.Failure ? null : resultStatus;
    }
}
