package app.automation2;

import android.content.Context;
import app.automation.AppRepository;

/**
 * Coroutine body that initializes AppRepository with the captured context. invoke builds a fresh
 * copy through create and runs it to completion without suspending.
 */
public final class WarmUpCoroutine extends G3.j_2 implements O3.e_2 {
    public final Context context;

    public WarmUpCoroutine(Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new WarmUpCoroutine(context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WarmUpCoroutine coroutine = (WarmUpCoroutine) create((Y3.z_2) scope, (E3.d_2) completion);
        A3.o_2 unit = A3.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        AppRepository.INSTANCE.initialize(context);
        return A3.o_2.a;
    }
}
