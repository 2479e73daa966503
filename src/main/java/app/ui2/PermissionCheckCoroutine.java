package app.ui2;

import app.recording.AracHelpers;

import android.content.Context;
import androidx.compose.runtime.MutableState;

/**
 * Coroutine body that calls launchStatusCheck once, and only when flag is true. No step in it
 * suspends.
 */
public final class PermissionCheckCoroutine extends G3.j_2 implements O3.e_2 {
    public final Y3.z_2 state;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState stateB;
    public final Context context;
    public final boolean flag;

    /**
     * Parameter names are shifted: state goes to state1, state1 to state2 and state2 to stateB.
     * create passes the fields back in that same order, so a copy matches the original.
     */
    public PermissionCheckCoroutine(boolean flag, Y3.z_2 scope, MutableState state, MutableState state1, Context context, MutableState state2, E3.d_2 continuation) {
        super(2, continuation);
        this.flag = flag;
        this.state = scope;
        this.state1 = state;
        this.state2 = state1;
        this.context = context;
        this.stateB = state2;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        Context context = this.context;
        MutableState mutableState = this.stateB;
        return new PermissionCheckCoroutine(this.flag, this.state, this.state1, this.state2, context, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PermissionCheckCoroutine que = (PermissionCheckCoroutine) create((Y3.z_2) obj, (E3.d_2) continuation);
        A3.o_2 unit = A3.o_2.a;
        que.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        boolean zBooleanValue = this.flag;
        if(zBooleanValue) {
            AracHelpers.launchStatusCheck(this.state, this.state1, this.state2, this.context, zBooleanValue, this.stateB);
        }
        return A3.o_2.a;

    }
}
