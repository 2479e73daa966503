/*
 * A two-argument suspend lambda that returns the negation of its Boolean argument. invoke unboxes
 * the first argument and hands it to create, which builds a new instance holding the flag in Z$0
 * and bound to the given continuation. invokeSuspend then returns !Z$0 at once, with no suspension
 * point.
 */
package app.torvetro.ui;

public final class BooleanNegateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean Z$0;

    public BooleanNegateSuspend(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // A value that is not a Boolean fails this cast with ClassCastException.
        boolean flag = ((Boolean) value).booleanValue();
        BooleanNegateSuspend suspendLambda2 = new BooleanNegateSuspend(2, completion);
        suspendLambda2.Z$0 = flag;
        return suspendLambda2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        boolean flag = ((Boolean) o1).booleanValue();
        return ((BooleanNegateSuspend) create(Boolean.valueOf(flag), (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(o);
        return Boolean.valueOf(!this.Z$0);
    }
}
