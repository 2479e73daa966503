package app.torvetro.ui;

import android.content.Context;
import app.automation.AppRepository;

public final class ContextSetupCoroutine extends G3.j_2 implements O3.e_2 {
    public final Context $context;

    /**
     * Holds the Context until the block has run.
     */
    public ContextSetupCoroutine(Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        return new ContextSetupCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextSetupCoroutine coroutine = (ContextSetupCoroutine) create((Y3.z_2) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * No suspension point. applyContext runs to completion inside the invoke call, on that
     * caller's thread.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        AppRepository.INSTANCE.applyContext(this.$context);
        return A3.o_2.a;
    }
}
