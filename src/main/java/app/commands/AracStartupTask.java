/*
 * Runs one call, ComponentUtils.readResourceRecords on the captured Context, as a two-argument
 * suspend lambda that can be started inside a coroutine scope. create copies the Context into a
 * fresh instance for each continuation, and invoke runs invokeSuspend on that copy with Unit.
 */
package app.commands;

import android.content.Context;

import app.torvetro.ui2.ComponentUtils;

public final class AracStartupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set once at construction and passed on by create, so every copy reads records from the same
     * Context.
     */
    public final Context context;

    public AracStartupTask(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new AracStartupTask(context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to CoroutineScope but is not stored. Only the continuation
        // shapes the new instance.
        return ((AracStartupTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        // There is no suspension point: the records are computed and returned directly as the
        // coroutine's result, so the body finishes in one step.
        return ComponentUtils.readResourceRecords(context);
    }
}
