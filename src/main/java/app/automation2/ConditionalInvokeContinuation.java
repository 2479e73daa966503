package app.automation2

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;;

/**
 * Coroutine body that calls the action at most once per run and never suspends. It needs enabled
 * and ready to be true, and busy and dismissed to be false.
 */
public final class ConditionalInvokeContinuation extends G3.j_2 implements O3.e_2 {
    public final O3.a_2 action;
    public final State enabledState;
    public final MutableState readyState;
    public final MutableState busyState;
    public final MutableState dismissedState;

    public ConditionalInvokeContinuation(O3.a_2 function0, State stateHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, E3.d_2 continuation) {
        super(2, continuation);
        this.action = function0;
        this.enabledState = stateHolder;
        this.readyState = mutableState;
        this.busyState = mutableState2;
        this.dismissedState = mutableState3;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        // Every new instance is given the same state holders, so each run reads current values
        // rather than a snapshot.
        return new ConditionalInvokeContinuation(this.action, this.enabledState, this.readyState, this.busyState, this.dismissedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalInvokeContinuation conditionalInvokeContinuation = (ConditionalInvokeContinuation) create((Y3.z_2) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        // The unit is returned whatever invokeSuspend yields. The body always finishes without
        // suspending.
        conditionalInvokeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        // The four states are read when the body runs, not when it is created. A change made
        // between those two moments decides the outcome.
        if (((Boolean) this.enabledState.getValue()).booleanValue() && ((Boolean) this.readyState.getValue()).booleanValue() && !((Boolean) this.busyState.getValue()).booleanValue() && !((Boolean) this.dismissedState.getValue()).booleanValue()) {
            this.action.invoke();
        }
        return A3.o_2.a;
    }
}
