package app.torvetro.ui

import androidx.compose.runtime.MutableState;;

public final class SetBooleanSuspend extends G3.j_2 implements O3.e_2 {
    public final MutableState state;

    public SetBooleanSuspend(MutableState mutableState, E3.d_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        // Each start gets a fresh instance bound to the same state holder.
        return new SetBooleanSuspend(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBooleanSuspend) create(obj, (E3.d_2) obj2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        app.state.N_2 ignoredFlag = HomeState.ignoredFlag;
        float f = BatteryScreens.itemSize;
        // The value is read when the block runs, not when it was created. The unchecked cast lets
        // a null through.
        Boolean value = (Boolean) this.state.getValue();
        ignoredFlag.k(null, value);
        return A3.o_2.a;
    }
}
