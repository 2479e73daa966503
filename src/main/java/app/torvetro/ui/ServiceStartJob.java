package app.torvetro.ui;

/**
 * Coroutine that calls EngineSoundManager.loadSettings(context) once and completes without
 * suspending.
 */
public final class ServiceStartJob extends coroutines.SuspendLambda2 implements app.functions.Function2 {
    public final android.content.Context context;

    public ServiceStartJob(android.content.Context context, app.continuation.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final app.continuation.Continuation create(Object value, app.continuation.Continuation continuation) {
        return new ServiceStartJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ServiceStartJob) create((app.scope.CoroutineScope) scope, (app.continuation.Continuation) continuation)).invokeSuspend(app.util.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        coroutine.CoroutineSingletons coroutineSingletons = coroutine.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so loadSettings is skipped in that case.
        app.logging.DashboardUtils.throwIfFailure(result);
        app.enginesound.EngineSoundManager engineSoundManager = app.enginesound.EngineSoundManager.INSTANCE;
        app.enginesound.EngineSoundManager.loadSettings(this.context);
        return app.util.Unit.INSTANCE;
    }
}
