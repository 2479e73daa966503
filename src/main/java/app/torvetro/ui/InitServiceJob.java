package app.torvetro.ui;

/**
 * Coroutine that calls TrafficMonitorCheck.readStatus(context) once and completes without
 * suspending.
 */
public final class InitServiceJob extends coroutines.SuspendLambda2 implements app.functions.Function2 {
    public final android.content.Context context;

    public InitServiceJob(android.content.Context context, app.continuation.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final app.continuation.Continuation create(Object value, app.continuation.Continuation continuation) {
        return new InitServiceJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitServiceJob) create((app.scope.CoroutineScope) scope, (app.continuation.Continuation) continuation)).invokeSuspend(app.util.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        coroutine.CoroutineSingletons coroutineSingletons = coroutine.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so readStatus is not called in that case.
        app.logging.DashboardUtils.throwIfFailure(result);
        app.actions.TrafficMonitorCheck trafficMonitorCheck = app.actions.TrafficMonitorCheck.INSTANCE;
        app.actions.TrafficMonitorCheck.readStatus(this.context);
        return app.util.Unit.INSTANCE;
    }
}
