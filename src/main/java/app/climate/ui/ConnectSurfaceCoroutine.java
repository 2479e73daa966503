package app.climate.ui;

import android.os.Parcel;
import android.view.Surface;

import app.torvetro.arac.gosterge.DeviceDiagnostics;

public final class ConnectSurfaceCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardBinder service;

    public ConnectSurfaceCoroutine(DashboardBinder dashboardService, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = dashboardService;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ConnectSurfaceCoroutine coroutine = new ConnectSurfaceCoroutine(this.service, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectSurfaceCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        try {
            // Waits up to 3 seconds for the connect thread. An interrupt or other error here is
            // swallowed, and the transaction runs anyway.
            Thread thread = Listener.connectThread;
            if (thread != null) {
                thread.join(3000L);
            }
        } catch (Throwable th) {
            Q3.a_2.m(th);
        }
        DashboardBinder dashboardService = this.service;
        Object objE0;
        try {
            // Transaction 7 sends the binder. The reply is read as width, then height, then a
            // Surface, and this order must match the writer.
            Parcel parcelTransact = DeviceDiagnostics.transact(DeviceDiagnostics.getControlBinder(), 7, new ParcelWriter(dashboardService, 1));
            try {
                Integer width = new Integer(parcelTransact.readInt());
                Integer height = new Integer(parcelTransact.readInt());
                Object surface = Surface.CREATOR.createFromParcel(parcelTransact);
                objE0 = new kotlin.Triple(width, height, surface);
            } finally {
                // The reply parcel is recycled even when reading it fails.
                parcelTransact.recycle();
            }
        } catch (Throwable th3) {
            objE0 = Q3.a_2.m(th3);
        }
        Throwable th4 = app.util.ResultBox.exceptionOrNull(objE0);
        if (th4 != null) {
            Throwable th5 = th4;
            // Walks the cause chain for the first message matching one of three markers. A null
            // message counts as empty.
            while (true) {
                String errorCode;
                if (th5 != null) {
                    String message = th5.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    if (W3.r_2.G0(message, "ortu:", false)) {
                        errorCode = W3.k_2.w1(36, W3.k_2.f1(message, "ortu:"));
                    } else if (W3.r_2.G0(message, "Kontrol ba\u011flant\u0131s\u0131 bekleniyor", false)) {
                        errorCode = "yardimciYok";
                    } else {
                        if (!W3.r_2.G0(message, "Kontrol s\u00fcr\u00fcm\u00fc uyu\u015fmuyor", false)) {
                            th5 = th5.getCause();
                            continue;
                        }
                        errorCode = "surumUyusmuyor";
                    }
                } else {
                    // When no marker appears anywhere in the chain, the code comes from the class
                    // name of the direct cause, or of the failure itself.
                    Throwable cause = th4.getCause();
                    errorCode = W3.k_2.w1(36, W3.k_2.h1((cause != null ? cause : th4).getClass().getSimpleName(), "Exception"));
                }
                // errorCode is written only on failure, so a success leaves the previous value in
                // place.
                Listener.errorCode = errorCode;
                break;
            }
        }
        // Returns null on failure, and the width, height and surface triple on success.
        return objE0 instanceof kotlin.Result.Failure ? null : objE0;
    }
}
