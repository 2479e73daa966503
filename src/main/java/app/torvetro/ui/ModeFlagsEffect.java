/*
 * Coroutine body that sets two shared Boolean states in DriveModeState according to a DriveGear
 * captured when it was created. It runs to completion in one invokeSuspend call without
 * suspending, and create rebuilds it with the same gear for each launch.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dashboard.DriveGear;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ModeFlagsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DriveGear mode;

    public ModeFlagsEffect(DriveGear modeKind, Continuation continuation) {
        super(2, continuation);
        mode = modeKind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModeFlagsEffect(mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModeFlagsEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(obj);
        // SURUS turns flagOne on and flagTwo off. PARK leaves both unchanged. Any other gear turns
        // only flagOne off and leaves flagTwo untouched.
        if (mode == DriveGear.SURUS) {
            DriveModeState.flagOne.setValue(Boolean.TRUE);
            DriveModeState.flagTwo.setValue(Boolean.FALSE);
        } else if (mode != DriveGear.PARK) {
            DriveModeState.flagOne.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
