/*
 * A coroutine body that calls a Function0 action only when enabledState and readyState are true
 * and busyState and dismissedState are false. It never suspends: invokeSuspend reads the four
 * states once, may call action, and returns Unit. create copies the captured action and states
 * into a fresh instance bound to the new continuation.
 */
package app.automation2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ConditionalInvokeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;
    public final State enabledState;
    public final MutableState readyState;
    public final MutableState busyState;
    public final MutableState dismissedState;

    public ConditionalInvokeContinuation(kotlin.jvm.functions.Function0 function0, State stateHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = function0;
        this.enabledState = stateHolder;
        this.readyState = mutableState;
        this.busyState = mutableState2;
        this.dismissedState = mutableState3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConditionalInvokeContinuation(this.action, this.enabledState, this.readyState, this.busyState, this.dismissedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body directly, then drops the result of
        // invokeSuspend and returns Unit. This is sound only because the body never suspends.
        ConditionalInvokeContinuation conditionalInvokeContinuation = (ConditionalInvokeContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        conditionalInvokeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        // All four states must hold non-null Booleans, or unboxing throws. For example, enabled
        // true, ready true, busy false and dismissed true skips the action, because dismissed must
        // be false.
        if (((Boolean) this.enabledState.getValue()).booleanValue() && ((Boolean) this.readyState.getValue()).booleanValue() && !((Boolean) this.busyState.getValue()).booleanValue() && !((Boolean) this.dismissedState.getValue()).booleanValue()) {
            this.action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
