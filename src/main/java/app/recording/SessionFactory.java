/*
 * Builds a RendererFactoryJob from the given arguments with no continuation of its own. It passes
 * the job to Y3.B_2.F with the value of RadiusCalculator.dispatcher and the caller's continuation,
 * and returns that call's result.
 */
package app.recording;

import android.content.Context;

import app.dashboard.ComponentFactory;
import app.transfer.DeviceAction;
import livekit.org.webrtc.EglBase;

public abstract class SessionFactory {

    public static Object start(Context context, EglBase.Context eglContext, DeviceAction deviceAction, ComponentFactory componentFactory, boolean enabled, ProcessingContinuation continuation) {
        return Y3.B_2.F((kotlinx.coroutines.CoroutineDispatcher) RadiusCalculator.dispatcher.getValue(), new RendererFactoryJob(context, eglContext, deviceAction, componentFactory, enabled, null), continuation);
    }
}
