package app.torvetro.ui;

import app.logging.DashboardUtils;

// Coroutine body that resets the shared flow value to null.
public final class ClearPrefsSuspend extends G3.j_2 implements O3.e_2 {

    public ClearPrefsSuspend() {
        // The completion is null here. create supplies a real one.
        super(2, null);
    }

    public ClearPrefsSuspend(int arity, E3.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public E3.d_2 create(Object value, E3.d_2 completion) {
        // The arity is always 2, matching the no-arg constructor.
        return new ClearPrefsSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearPrefsSuspend) create((Y3.z_2) p1, (E3.d_2) p2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        // The body runs only after this check returns normally. It never suspends, so each invoke
        // finishes at once.
        DashboardUtils.throwIfFailure(result);
        ScopeHolder.flow.j(null);
        return A3.o_2.a;
    }
}
