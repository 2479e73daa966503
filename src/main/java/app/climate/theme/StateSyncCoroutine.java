package app.climate.theme;

import app.logging.DashboardUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StateSyncCoroutine extends G3.j_2 implements O3.e_2 {
    public final MutableState sourceState;
    public final MutableState targetState;

    public StateSyncCoroutine(MutableState sourceState, MutableState targetState, E3.d_2 continuation) {
        super(2, continuation);
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new StateSyncCoroutine(this.sourceState, this.targetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a fresh copy and returns unit whatever the body returns.
        StateSyncCoroutine stateSyncCoroutine = (StateSyncCoroutine) create((Y3.z_2) scope, (E3.d_2) continuation);
        A3.o_2 unit = A3.o_2.a;
        stateSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        // A failed result throws here, before either state is touched.
        DashboardUtils.throwIfFailure(result);
        W.q modifier = CarStatusScreen.defaultModifier;
        State stateHolder = this.sourceState;
        // Copies the source value only when it is set.
        if (((d0.f_2) stateHolder.getValue()) != null) {
            // The source is read twice, once for the check and once for the copy.
            this.targetState.setValue((d0.f_2) stateHolder.getValue());
        }
        return A3.o_2.a;
    }
}
