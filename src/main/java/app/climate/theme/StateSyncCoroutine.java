/*
 * A coroutine body that copies an ImageBitmap from one MutableState into another when the source
 * holds one. create rebuilds it around a new continuation with the same two states, and invoke
 * runs it at once.
 */
package app.climate.theme;

import app.logging.DashboardUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StateSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState sourceState;
    public final MutableState targetState;

    public StateSyncCoroutine(MutableState sourceState, MutableState targetState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StateSyncCoroutine(this.sourceState, this.targetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StateSyncCoroutine stateSyncCoroutine = (StateSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend never suspends, so invoke runs it to the end on the caller's thread and
        // returns Unit rather than the suspension marker.
        stateSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        DashboardUtils.throwIfFailure(result);
        androidx.compose.ui.Modifier modifier = CarStatusScreen.defaultModifier;
        State stateHolder = this.sourceState;
        // Copies the source value only when it is set.
        if (((androidx.compose.ui.graphics.ImageBitmap) stateHolder.getValue()) != null) {
            // The null check and the copy each read sourceState; the value written is the one from
            // the second read.
            this.targetState.setValue((androidx.compose.ui.graphics.ImageBitmap) stateHolder.getValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
