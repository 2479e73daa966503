/*
 * Coroutine body that checks a Compose State flag and restarts the ProjectionManager slot jobs
 * only when the flag is true. invoke builds a fresh copy through create and runs invokeSuspend at
 * once, so the body completes before invoke returns Unit.
 */
package app.torvetro.ui;

import app.torvetro.arac.gosterge.ProjectionManager;
import androidx.compose.runtime.State;

public final class ConditionalRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Read when the body runs, not at construction, so the check sees whatever the state holds at
     * that moment.
     */
    public final State $enabledState;

    public ConditionalRefreshCoroutine(State stateHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$enabledState = stateHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConditionalRefreshCoroutine(this.$enabledState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each launch independent; create ignores the scope argument
        // and only passes the state and continuation on.
        ConditionalRefreshCoroutine coroutine = (ConditionalRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        // A false state makes the body a no-op, and the unboxing throws NullPointerException if
        // the state holds null.
        if (((Boolean) this.$enabledState.getValue()).booleanValue()) {
            ProjectionManager projectionManager = ProjectionManager.instance;
            ProjectionManager.restartSlotJobs();
        }
        return kotlin.Unit.INSTANCE;
    }
}
