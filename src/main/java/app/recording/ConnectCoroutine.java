package app.recording;

import android.content.Context;
import app.transfer.DeviceAction;

public final class ConnectCoroutine extends G3.j_2 implements O3.e_2 {
    public final OverlayHint controller;
    public final Context context;

    public ConnectCoroutine(OverlayHint overlayHint, Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.controller = overlayHint;
        this.context = context;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        // The value argument is ignored; only controller and context carry over to the new
        // instance.
        return new ConnectCoroutine(this.controller, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectCoroutine) create((Y3.z_2) scope, (E3.d_2) continuation)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        Context context = this.context;
        // A new DeviceAction is built on every run, and show's result is returned unchanged.
        return controller.show(context, new DeviceAction(context, 13));
    }
}
