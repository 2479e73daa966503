/*
 * A coroutine body that calls TrafficMonitorCheck.readStatus with the captured Android Context and
 * then completes with Unit without suspending. create makes a new instance that carries the same
 * context for each continuation. invoke starts that instance's invokeSuspend with Unit. The resume
 * result is passed to throwIfFailure before the read.
 */
package app.torvetro.ui;

public final class InitServiceJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final android.content.Context context;

    public InitServiceJob(android.content.Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new InitServiceJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitServiceJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.logging.DashboardUtils.throwIfFailure(result);
        app.actions.TrafficMonitorCheck trafficMonitorCheck = app.actions.TrafficMonitorCheck.INSTANCE;
        // Whatever readStatus returns is dropped. The job runs it only for its side effects.
        app.actions.TrafficMonitorCheck.readStatus(this.context);
        return kotlin.Unit.INSTANCE;
    }
}
