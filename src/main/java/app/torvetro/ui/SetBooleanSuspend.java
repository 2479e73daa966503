/*
 * A coroutine body that copies the boolean held in a MutableState into HomeState.ignoredFlag. It
 * never suspends, so invoke runs it to completion and returns Unit. create builds a fresh instance
 * sharing the same state, which lets the lambda be started more than once.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;

public final class SetBooleanSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState state;

    public SetBooleanSuspend(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetBooleanSuspend(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is passed to create and is otherwise unused.
        return ((SetBooleanSuspend) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.flow.MutableStateFlow ignoredFlag = HomeState.ignoredFlag;
        float f = BatteryScreens.itemSize;
        // The value is read when the body runs, not when the lambda was built. The flow therefore
        // gets the state's current boolean, and the cast fails if the state holds a non-Boolean.
        Boolean value = (Boolean) this.state.getValue();
        ignoredFlag.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
