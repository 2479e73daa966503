package app.commands;

import android.content.Context;

import app.torvetro.ui2.ComponentUtils;

/**
 * Suspending block of arity 2 that reads resource records with the stored context and returns them
 * as its result.
 */
public final class AracStartupTask extends G3.j_2 implements O3.e_2 {
    public final Context context;

    public AracStartupTask(Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        // Each start gets a fresh instance that carries the same context; the scope argument is
        // not stored.
        return new AracStartupTask(context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AracStartupTask) create((Y3.z_2) scope, (E3.d_2) continuation)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        return ComponentUtils.readResourceRecords(context);
    }
}
