/*
 * Suspend lambda that runs AracHelpers.launchStatusCheck once when flag is true, does nothing
 * otherwise, and completes without suspending. create copies the captured values into a new
 * instance for each start. invoke builds that instance and runs invokeSuspend on it directly.
 */
package app.ui2;

import app.recording.AracHelpers;

import android.content.Context;
import androidx.compose.runtime.MutableState;

public final class PermissionCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope state;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState stateB;
    public final Context context;
    public final boolean flag;

    /**
     * Parameter names are shifted relative to the fields: state goes to state1, state1 to state2
     * and state2 to stateB. create passes them back in the same order, so the mapping survives
     * copying.
     */
    public PermissionCheckCoroutine(boolean flag, kotlinx.coroutines.CoroutineScope scope, MutableState state, MutableState state1, Context context, MutableState state2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.state = scope;
        this.state1 = state;
        this.state2 = state1;
        this.context = context;
        this.stateB = state2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Context context = this.context;
        MutableState mutableState = this.stateB;
        // The incoming receiver object is ignored, because the scope passed on is always the
        // captured one.
        return new PermissionCheckCoroutine(this.flag, this.state, this.state1, this.state2, context, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PermissionCheckCoroutine que = (PermissionCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, which holds because that
        // body always returns Unit.
        que.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        boolean zBooleanValue = this.flag;
        // flag is both the guard and the value passed on, so launchStatusCheck receives true
        // whenever it is called from here.
        if(zBooleanValue) {
            AracHelpers.launchStatusCheck(this.state, this.state1, this.state2, this.context, zBooleanValue, this.stateB);
        }
        return kotlin.Unit.INSTANCE;

    }
}
