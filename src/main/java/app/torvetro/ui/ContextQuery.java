/*
 * Coroutine body that asks for the launchable apps of a Context and falls back to
 * EmptyList.INSTANCE when the lookup throws. It follows the same pattern as the other Context
 * loaders: create copies the context into a new instance with the given scope, and invoke runs
 * that copy at once. Callers therefore get either the looked-up value or the empty list, so an
 * empty result and a failed lookup can look alike.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContextQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public Object scope;

    public ContextQuery(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ContextQuery query = new ContextQuery(context, completion);
        query.scope = scope;
        return query;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContextQuery) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        Object resultList;
        try {
            // Throwables of every kind are caught here, so an error from the lookup does not
            // propagate to the caller.
            resultList = ComposeScreens.loadLaunchableApps(context);
        } catch (Throwable e) {
            resultList = Q3.a_2.m(e);
        }
        // An empty list stands in for a failed lookup
        kotlin.collections.EmptyList bus = kotlin.collections.EmptyList.INSTANCE;
        return resultList instanceof Result.Failure ? bus : resultList;
    }
}
