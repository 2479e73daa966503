/*
 * Suspend lambda that behaves the same as BooleanNegateSuspend. invoke casts its first argument to
 * Boolean, create stores it in Z$0 on a new instance tied to the continuation, and invokeSuspend
 * returns the opposite value without suspending.
 */
package app.torvetro.ui;

public final class BooleanNegateSuspendCopy extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean Z$0;

    public BooleanNegateSuspendCopy(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        boolean flag = ((Boolean) value).booleanValue();
        BooleanNegateSuspendCopy suspendLambda2 = new BooleanNegateSuspendCopy(2, completion);
        // The flag must be set on the new instance before invokeSuspend runs, because that method
        // only reads Z$0.
        suspendLambda2.Z$0 = flag;
        return suspendLambda2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        boolean flag = ((Boolean) o1).booleanValue();
        return ((BooleanNegateSuspendCopy) create(Boolean.valueOf(flag), (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(o);
        // For example, true in gives FALSE out.
        return Boolean.valueOf(!this.Z$0);
    }
}
