/*
 * The body runs only through invoke or create, and each call makes a new instance bound to the
 * same CameraSessionHolder. The holder's captureSession, cameraDevice and surface fields are read
 * and then cleared directly, so running this twice finds nulls and does nothing.
 */
package app.recording;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

/** Kamera oturumunu, cihazı ve yüzeyi sırayla kapatır; her adımdaki hata yutulur. */
public final class CameraCleanupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final CameraSessionHolder controller;

    public CameraCleanupCoroutine(CameraSessionHolder cameraSessionHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = cameraSessionHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        CameraCleanupCoroutine coroutine = new CameraCleanupCoroutine(this.controller, continuation);
        // The launch scope is kept on the new instance and later read in invokeSuspend.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // This builds a fresh coroutine and runs its body at once, always returning Unit.
        CameraCleanupCoroutine coroutine = (CameraCleanupCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CameraSessionHolder cameraController = this.controller;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Repeating capture is stopped before the session is closed. Each release has its own try,
        // so a throw in one step does not skip the later steps.
        try {
            CameraCaptureSession session = cameraController.captureSession;
            if (session != null) {
                session.stopRepeating();
            }
        } catch (Throwable error) {
            Q3.a_2.m(error);
        }
        try {
            // The field is read again here, not reused from the block above.
            CameraCaptureSession session = cameraController.captureSession;
            if (session != null) {
                session.close();
            }
        } catch (Throwable error) {
            Q3.a_2.m(error);
        }
        // The field is cleared after the try ends, so the holder no longer points at the closed
        // session.
        cameraController.captureSession = null;
        try {
            CameraDevice cameraDevice = cameraController.cameraDevice;
            if (cameraDevice != null) {
                cameraDevice.close();
            }
        } catch (Throwable error) {
            Q3.a_2.m(error);
        }
        cameraController.cameraDevice = null;
        try {
            Surface surface = cameraController.surface;
            if (surface != null) {
                surface.release();
            }
        } catch (Throwable error) {
            Q3.a_2.m(error);
        }
        cameraController.surface = null;
        return kotlin.Unit.INSTANCE;
    }
}
