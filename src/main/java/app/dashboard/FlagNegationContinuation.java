/*
 * A suspend lambda that maps a Boolean to its negation. invoke builds a fresh instance through
 * create that holds the flag, then runs invokeSuspend on it, which returns the opposite Boolean
 * without suspending.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagNegationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public FlagNegationContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        return ((FlagNegationContinuation) create(bool, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        FlagNegationContinuation flagNegationContinuation = new FlagNegationContinuation(2, continuation);
        // Unboxing here means a null argument throws NullPointerException. Each call to invoke
        // works on its own instance from create, so calls do not share a flag.
        flagNegationContinuation.flag = (Boolean) obj;
        return flagNegationContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Q3.a_2.I(obj);
        return Boolean.valueOf(this.flag ^ true);
    }
}
