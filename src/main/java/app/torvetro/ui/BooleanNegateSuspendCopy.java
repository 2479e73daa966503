package app.torvetro.ui;

/**
 * Same behaviour as BooleanNegateSuspend. create copies the boolean into a new instance, and
 * invokeSuspend returns its negation without suspending.
 */
public final class BooleanNegateSuspendCopy extends G3.j_2 implements O3.e_2 {
    public boolean Z$0;

    public BooleanNegateSuspendCopy(int i, E3.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 completion) {
        boolean flag = ((Boolean) value).booleanValue();
        BooleanNegateSuspendCopy suspendLambda2 = new BooleanNegateSuspendCopy(2, completion);
        suspendLambda2.Z$0 = flag;
        return suspendLambda2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        // Unboxed and then reboxed. An argument that is not a Boolean fails here with
        // ClassCastException.
        boolean flag = ((Boolean) o1).booleanValue();
        return ((BooleanNegateSuspendCopy) create(Boolean.valueOf(flag), (E3.d_2) o2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(o);
        return Boolean.valueOf(!this.Z$0);
    }
}
