/*
 * A coroutine body that runs EngineSoundManager.loadSettings with the captured Android Context and
 * then returns Unit without suspending. create builds a new instance that holds the same context
 * for each continuation. invoke runs that instance's invokeSuspend with Unit. The resume result
 * goes through throwIfFailure before loading.
 */
package app.torvetro.ui;

public final class ServiceStartJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final android.content.Context context;

    public ServiceStartJob(android.content.Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ServiceStartJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ServiceStartJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.logging.DashboardUtils.throwIfFailure(result);
        app.enginesound.EngineSoundManager engineSoundManager = app.enginesound.EngineSoundManager.INSTANCE;
        // The result of loadSettings is not used. The job calls it only for what it does to the
        // manager.
        app.enginesound.EngineSoundManager.loadSettings(this.context);
        return kotlin.Unit.INSTANCE;
    }
}
