package app.recording;

import android.content.Context;

public final class AttachContextCoroutine extends G3.j_2 implements O3.e_2 {
    public final OverlayHint controller;
    public final Context context;

    public AttachContextCoroutine(OverlayHint controller, Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new AttachContextCoroutine(this.controller, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Always returns the unit value, discarding invokeSuspend's result.
        AttachContextCoroutine coroutine = (AttachContextCoroutine) create((Y3.z_2) scope, (E3.d_2) continuation);
        A3.o_2 unit = A3.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        // dismiss runs on every invocation with the stored context, and any exception it throws
        // propagates.
        controller.dismiss(this.context);
        return A3.o_2.a;
    }
}
