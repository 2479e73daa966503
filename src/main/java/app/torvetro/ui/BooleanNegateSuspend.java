package app.torvetro.ui;

/**
 * Suspend body with one boolean input. Each invoke builds a fresh instance through create, so Z$0
 * is never shared between calls.
 */
public final class BooleanNegateSuspend extends G3.j_2 implements O3.e_2 {
    public boolean Z$0;

    public BooleanNegateSuspend(int i, E3.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 completion) {
        boolean flag = ((Boolean) value).booleanValue();
        BooleanNegateSuspend suspendLambda2 = new BooleanNegateSuspend(2, completion);
        suspendLambda2.Z$0 = flag;
        return suspendLambda2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        boolean flag = ((Boolean) o1).booleanValue();
        return ((BooleanNegateSuspend) create(Boolean.valueOf(flag), (E3.d_2) o2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(o);
        // Completes without suspending and returns the negated input. For example, true yields
        // false.
        return Boolean.valueOf(!this.Z$0);
    }
}
