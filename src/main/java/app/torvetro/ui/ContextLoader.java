/*
 * Coroutine body that loads recordings for a Context and turns any failure into a BlockedState.
 * create builds a fresh instance carrying the same context and stores the scope it receives, and
 * invoke chains create with invokeSuspend, so each launch runs on its own copy. The body has no
 * suspension point, so it runs to completion in one call and returns either the loaded value or
 * the blocked state.
 */
package app.torvetro.ui;

import android.content.Context;

import app.recording.BlockedState;
import app.recording.ErrorKind;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContextLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;

    public ContextLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ContextLoader loader = new ContextLoader(context, completion);
        loader.scope = scope;
        return loader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContextLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object obj3;
        try {
            // Any throwable from the load is caught, not only exceptions. Its replacement from
            // Q3.a_2.m is what the Result.Failure test below looks for.
            obj3 = RecordingsScreen.loadRecordings(context);
        } catch (Throwable e) {
            obj3 = Q3.a_2.m(e);
        }
        // A failed load is reported as an unreadable state
        BlockedState state = new BlockedState(ErrorKind.OKUNAMIYOR);
        return obj3 instanceof Result.Failure ? state : obj3;
    }
}
