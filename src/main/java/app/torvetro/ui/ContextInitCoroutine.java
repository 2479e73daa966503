package app.torvetro.ui;

import android.content.Context;
import app.recording.CameraSignalManager;

public final class ContextInitCoroutine extends G3.j_2 implements O3.e_2 {
    public final Context $context;

    /**
     * Holds the Context for as long as this block lives.
     */
    public ContextInitCoroutine(Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        // Each run gets a fresh copy with the same Context. The object handed to create is
        // dropped.
        return new ContextInitCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextInitCoroutine coroutine = (ContextInitCoroutine) create((Y3.z_2) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Never suspends. loadSettings runs to completion inside the invoke call that starts it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        CameraSignalManager.INSTANCE.loadSettings(this.$context);
        return A3.o_2.a;
    }
}
