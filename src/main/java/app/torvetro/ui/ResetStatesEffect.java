/*
 * Coroutine body that resets a group of Compose states, but only when the active state is true. It
 * calls updateState(null, FALSE) on AnalyticsTracker2.stored, sets selectedMode to the captured
 * DriveMode, clears selection, sets firstFlag to false and sets secondFlag to true. When active is
 * false nothing changes. create copies all six references into a fresh instance, and the body
 * finishes without suspending.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import flow.StateValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStatesEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DriveMode driveMode;
    public final MutableState active;
    public final MutableState selectedMode;
    public final MutableState selection;
    public final MutableState firstFlag;
    public final MutableState secondFlag;

    public ResetStatesEffect(DriveMode driveMode, MutableState active, MutableState selectedMode, MutableState selection, MutableState firstFlag, MutableState secondFlag, Continuation continuation) {
        super(2, continuation);
        this.driveMode = driveMode;
        this.active = active;
        this.selectedMode = selectedMode;
        this.selection = selection;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStatesEffect(driveMode, active, selectedMode, selection, firstFlag, secondFlag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStatesEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        // The unboxing cast means active must hold a Boolean: null throws NullPointerException and
        // any other type throws ClassCastException.
        if ((Boolean) active.getValue()) {
            StateValue stored = AnalyticsTracker2.stored;
            // The shared stored value is updated before the local states, so its change is already
            // in place when selectedMode and the flags are written.
            stored.updateState(null, Boolean.FALSE);
            selectedMode.setValue(driveMode);
            selection.setValue(null);
            firstFlag.setValue(Boolean.FALSE);
            secondFlag.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
