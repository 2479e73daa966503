package app.torvetro.ui;

import app.torvetro.arac.gosterge.ProjectionManager;
import androidx.compose.runtime.State;

/**
 * Reads the state holder when the block runs, not when it is built.
 */
public final class ConditionalRefreshCoroutine extends G3.j_2 implements O3.e_2 {
    public final State $enabledState;

    public ConditionalRefreshCoroutine(State stateHolder, E3.d_2 continuation) {
        super(2, continuation);
        this.$enabledState = stateHolder;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        return new ConditionalRefreshCoroutine(this.$enabledState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalRefreshCoroutine coroutine = (ConditionalRefreshCoroutine) create((Y3.z_2) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        // A null value in the state throws while unboxing. Only true restarts the slot jobs; false
        // does nothing.
        if (((Boolean) this.$enabledState.getValue()).booleanValue()) {
            ProjectionManager projectionManager = ProjectionManager.instance;
            // restartSlotJobs is called statically on ProjectionManager.
            ProjectionManager.restartSlotJobs();
        }
        return A3.o_2.a;
    }
}
