/*
 * Coroutine body that constructs a RadiusCalculator from the captured Context, EGL context,
 * DeviceAction, ComponentFactory and enabled flag, and returns it as its result.
 * SessionFactory.start hands it over together with RadiusCalculator's dispatcher.
 */
package app.recording;

import android.content.Context;

import app.dashboard.ComponentFactory;
import app.transfer.DeviceAction;
import livekit.org.webrtc.EglBase;

public final class RendererFactoryJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    public final EglBase.Context eglContext;

    public final DeviceAction deviceAction;

    public final ComponentFactory componentFactory;
    public final boolean enabled;

    public RendererFactoryJob(Context context, EglBase.Context eglContext, DeviceAction deviceAction, ComponentFactory componentFactory, boolean enabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.eglContext = eglContext;
        this.deviceAction = deviceAction;
        this.componentFactory = componentFactory;
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every captured value is copied into the new instance, so each run uses its own job
        // object with the same inputs.
        return new RendererFactoryJob(this.context, this.eglContext, this.deviceAction, this.componentFactory, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a copy for the given scope and continuation and runs its body at once with
        // Unit.
        return ((RendererFactoryJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        // The value built here is the job's only result, and nothing is kept on the job.
        return new RadiusCalculator(this.context, this.eglContext, this.deviceAction, this.componentFactory, this.enabled);
    }
}
