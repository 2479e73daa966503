/*
 * Coroutine body that opens a panorama camera stream onto a given SurfaceTexture. It first asks
 * Dl5BmmRule whether the camera's source key is allowed and throws if it is not. It then calls
 * PanoramaKamera.ac and records the returned error string. A non-null error is logged as a
 * diagnostic event and then thrown, so the coroutine finishes with Unit only when ac returns null.
 */
package app.recording;

import android.graphics.SurfaceTexture;

import app.support.DiagnosticLog;
import app.torvetro.arac.byd.PanoramaKamera;

public final class AvmStreamStarter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PanoramaCameraSource request;
    public final SurfaceTexture surface;

    public AvmStreamStarter(PanoramaCameraSource request, SurfaceTexture surface, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.request = request;
        this.surface = surface;
    }

    /**
     * Each run gets a fresh instance that carries the same request and surface. The incoming value
     * is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new AvmStreamStarter(this.request, this.surface, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AvmStreamStarter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        Dl5BmmRule dl5BmmRule = Dl5BmmRule.INSTANCE;
        PanoramaCameraSource request = this.request;
        // The key joins a fixed prefix and the camera index, so camera index 2 is checked as
        // "avm:2". A refusal throws before any camera call is made.
        if (!dl5BmmRule.isAllowed("avm:" + request.cameraIndex)) {
            throw new IllegalStateException("kaynakYok".toString());
        }

        PanoramaKamera kamera = PanoramaKamera.INSTANCE;
        PanoramaCameraSource request2 = this.request;
        // The two true flags and the request's frame rate go straight to ac. A null return is the
        // only outcome that lets this body complete normally.
        String error = kamera.ac(request2.context, this.surface, request2.cameraIndex, true, true, request2.frameRate);
        // The reason is recorded for every call, null included, before any logging or throwing.
        dl5BmmRule.setLastFailureReason(error);
        if (error != null) {
            DiagnosticLog diagnosticLog = DiagnosticLog.INSTANCE;
            DiagnosticLog.olayEkle("avmAcma", error);
        }
        // The error is logged under the event name first, so the diagnostic entry exists before
        // this exception ends the coroutine.
        if (error != null) {
            throw new IllegalStateException("avmAcma");
        }
        return kotlin.Unit.INSTANCE;
    }
}
