package app.recording;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

/** Kamera oturumunu, cihazı ve yüzeyi sırayla kapatır; her adımdaki hata yutulur. */
public final class CameraCleanupCoroutine extends G3.j_2 implements O3.e_2 {
    public Object scope;
    public final CameraSessionHolder controller;

    public CameraCleanupCoroutine(CameraSessionHolder cameraSessionHolder, E3.d_2 continuation) {
        super(2, continuation);
        this.controller = cameraSessionHolder;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        CameraCleanupCoroutine coroutine = new CameraCleanupCoroutine(this.controller, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the cleanup to completion and always returns the unit value, whatever invokeSuspend
        // returns.
        CameraCleanupCoroutine coroutine = (CameraCleanupCoroutine) create((Y3.z_2) scope, (E3.d_2) continuation);
        A3.o_2 unit = A3.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CameraSessionHolder cameraController = this.controller;
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        Y3.z_2 coroutineScope = (Y3.z_2) this.scope;
        // Repeating requests stop before the session closes, the session closes before the device,
        // and the surface is released last.
        try {
            CameraCaptureSession session = cameraController.captureSession;
            if (session != null) {
                session.stopRepeating();
            }
        } catch (Throwable error) {
            Q3.a_2.m(error);
        }
        // Each step has its own try, so a failure in one never skips the steps after it.
        try {
            CameraCaptureSession session = cameraController.captureSession;
            if (session != null) {
                session.close();
            }
        } catch (Throwable error) {
            Q3.a_2.m(error);
        }
        // Cleared even when close threw, so a later run does not touch the old session again.
        cameraController.captureSession = null;
        try {
            CameraDevice cameraDevice = cameraController.cameraDevice;
            if (cameraDevice != null) {
                cameraDevice.close();
            }
        } catch (Throwable error) {
            Q3.a_2.m(error);
        }
        // Cleared whether or not close succeeded.
        cameraController.cameraDevice = null;
        try {
            Surface surface = cameraController.surface;
            if (surface != null) {
                surface.release();
            }
        } catch (Throwable error) {
            Q3.a_2.m(error);
        }
        // Cleared whether or not release succeeded, leaving all three fields null.
        cameraController.surface = null;
        return A3.o_2.a;
    }
}
