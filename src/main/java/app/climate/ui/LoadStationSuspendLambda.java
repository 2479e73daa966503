/*
 * Wraps a single call to DisplayMonitor.updateState(context, 0, true) as a two-argument suspend
 * lambda that a coroutine scope can start. invoke builds a new copy bound to the given
 * continuation through create and runs its body at once. The body keeps no label state, so it
 * finishes in that one pass and returns updateState's result as the coroutine's result.
 */
package app.climate.ui;

import android.content.Context;

public final class LoadStationSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DisplayMonitor displayMonitor;

    public final Context context;

    public LoadStationSuspendLambda(DisplayMonitor displayMonitor, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.displayMonitor = displayMonitor;
        this.context = context;
    }

    /**
     * The value argument is not used. Each copy keeps the same monitor and context, so every start
     * of this lambda works on those two objects.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LoadStationSuspendLambda(this.displayMonitor, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadStationSuspendLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Q3.a_2.I receives the resume value before updateState is called.
        Q3.a_2.I(result);
        DisplayMonitor displayMonitor = this.displayMonitor;
        Context context = this.context;
        return displayMonitor.updateState(context, 0, true);
    }
}
