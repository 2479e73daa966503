package app.automation2

import androidx.compose.runtime.MutableState;;

/**
 * Coroutine body that stores ScreenState.READY into state. invoke creates a fresh copy and runs it
 * to completion without suspending.
 */
public final class MarkLoadingJob extends G3.j_2 implements O3.e_2 {
    public final MutableState state;

    public MarkLoadingJob(MutableState state, E3.d_2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new MarkLoadingJob(state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MarkLoadingJob job = (MarkLoadingJob) create((Y3.z_2) scope, (E3.d_2) completion);
        A3.o_2 unit = A3.o_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        ScreenState ready = ScreenState.READY;
        state.setValue(ready);
        return A3.o_2.a;
    }
}
