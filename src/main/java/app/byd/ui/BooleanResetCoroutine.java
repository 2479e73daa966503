package app.byd.ui

import androidx.compose.runtime.MutableState;;

/**
 * Sets the captured state to false only when constructed with reset true; otherwise it does
 * nothing.
 */
public final class BooleanResetCoroutine extends G3.j_2 implements O3.e_2 {
    public final MutableState readMetrics;
    public final boolean readState;

    public BooleanResetCoroutine(boolean reset, MutableState state, E3.d_2 continuation) {
        super(2, continuation);
        this.readState = reset;
        this.readMetrics = state;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        // The copy keeps the same flag and state, so every run acts on the one shared state.
        return new BooleanResetCoroutine(this.readState, this.readMetrics, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BooleanResetCoroutine coroutine = (BooleanResetCoroutine) this.create((Y3.z_2) scope, (E3.d_2) continuation);
        A3.o_2 unit = A3.o_2.a;
        // The result of invokeSuspend is dropped, and invoke always returns the unit value.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        if (this.readState) {
            this.readMetrics.setValue(Boolean.FALSE);
        }
        return A3.o_2.a;
    }
}
