package app.byd.ui;

import android.content.Context;

import app.torvetro.ui2.ComponentUtils;

/**
 * Coroutine body that returns ComponentUtils.loadForContext for the captured context. Arity 2 is
 * passed to the superclass.
 */
public final class ContextCoroutine extends G3.j_2 implements O3.e_2 {
    public final Context readState;

    public ContextCoroutine(Context context, E3.d_2 continuation) {
        super(2, continuation);
        this.readState = context;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new ContextCoroutine(this.readState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create and returns whatever invokeSuspend
        // returns.
        return ((ContextCoroutine) this.create((Y3.z_2) scope, (E3.d_2) continuation)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        // Runs on the incoming result before any work.
        Q3.a_2.I(result);
        return ComponentUtils.loadForContext(this.readState);
    }
}
