package app.dial

import androidx.compose.runtime.MutableState;;

public final class UpdateCoroutine extends G3.j_2 implements O3.e_2 {
    public final MutableState callbackState;

    public UpdateCoroutine(final MutableState callbackState, final E3.d_2 continuation) {
        super(2, continuation);
        this.callbackState = callbackState;
    }

    @Override
    public final E3.d_2 create(final Object o, final E3.d_2 continuation) {
        return new UpdateCoroutine(this.callbackState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UpdateCoroutine coroutine = (UpdateCoroutine) this.create((Y3.z_2)o, (E3.d_2)o2);
        final A3.o_2 unit = A3.o_2.a;
        // invoke ignores the result of invokeSuspend and always returns unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final F3.a_2 coroutine_SUSPENDED = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(value);
        // callbackState is read when the body runs, not at construction, so the latest callback
        // gets invoked.
        final A3.l_2 dashboardLocal = CarDashboard.dashboardLocal;
        ((O3.c_2)this.callbackState.getValue()).invoke(c0.c_2.e);
        return A3.o_2.a;
    }
}
