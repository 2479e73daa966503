package app.recording;

import android.content.Context;

import app.transfer.DeviceAction;

/**
 * Each run asks signalChannel to start with the stored context and a new DeviceAction.
 */
public final class CacheInitJob extends G3.j_2 implements O3.e_2 {

    public final Context context;

    public CacheInitJob(Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    /**
     * Returns a new job for each call, so runs never share a continuation.
     */
    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        return new CacheInitJob(this.context, continuation);
    }

    /**
     * A wrong argument type fails with a ClassCastException here.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheInitJob) create((Y3.z_2) obj, (E3.d_2) obj2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        OverlayHint overlayHint = SignalKeys.signalChannel;
        Context context = this.context;
        DeviceAction deviceAction = new DeviceAction(context, 10);
        // The return value of start becomes the job's result.
        return SignalKeys.signalChannel.start(context, deviceAction);
    }
}
