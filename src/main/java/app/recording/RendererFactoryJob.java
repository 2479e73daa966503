package app.recording;

import android.content.Context;

import app.dashboard.ComponentFactory;
import app.transfer.DeviceAction;
import livekit.org.webrtc.EglBase;

/**
 * Builds a RadiusCalculator from values captured when the job was created. enabled and the
 * factories pass through unchanged.
 */
public final class RendererFactoryJob extends G3.j_2 implements O3.e_2 {

    public final Context context;

    public final EglBase.Context eglContext;

    public final DeviceAction deviceAction;

    public final ComponentFactory componentFactory;
    public final boolean enabled;

    public RendererFactoryJob(Context context, EglBase.Context eglContext, DeviceAction deviceAction, ComponentFactory componentFactory, boolean enabled, E3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.eglContext = eglContext;
        this.deviceAction = deviceAction;
        this.componentFactory = componentFactory;
        this.enabled = enabled;
    }

    /**
     * Copies every captured value into a new job, so each run starts from the same inputs.
     */
    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        return new RendererFactoryJob(this.context, this.eglContext, this.deviceAction, this.componentFactory, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RendererFactoryJob) create((Y3.z_2) obj, (E3.d_2) obj2)).invokeSuspend(A3.o_2.a);
    }

    /**
     * The construction runs on whatever dispatcher runs this job.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        return new RadiusCalculator(this.context, this.eglContext, this.deviceAction, this.componentFactory, this.enabled);
    }
}
