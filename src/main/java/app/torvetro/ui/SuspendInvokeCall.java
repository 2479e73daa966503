package app.torvetro.ui;

import app.logging.DashboardUtils;

// Coroutine body that simply runs the captured action.
public final class SuspendInvokeCall extends G3.j_2 implements O3.e_2 {
    public final O3.a_2 action;

    public SuspendInvokeCall(O3.a_2 lambda, E3.d_2 continuation) {
        super(2, continuation);
        this.action = lambda;
    }

    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new SuspendInvokeCall(this.action, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Each call builds a fresh instance through create, so runs never share state.
        return ((SuspendInvokeCall) create((Y3.z_2) value, (E3.d_2) value2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object obj = F3.a_2.COROUTINE_SUSPENDED;
        // The action runs only after this check returns normally. The body has no suspension
        // point, so it finishes in one step.
        DashboardUtils.throwIfFailure(value);
        this.action.invoke();
        return A3.o_2.a;
    }
}
