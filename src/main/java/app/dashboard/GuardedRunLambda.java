package app.dashboard;

/**
 * Runs the block once per instance made by create; the value given to create is stored as the
 * scope.
 */
public final class GuardedRunLambda extends G3.j_2 implements O3.e_2 {
    public Object scope;
    public final O3.a_2 block;

    public GuardedRunLambda(final O3.a_2 block, final E3.d_2 completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final E3.d_2 create(final Object value, final E3.d_2 continuation) {
        // Each call builds a fresh instance, so a scope set here is not shared with earlier runs.
        GuardedRunLambda guardedRunLambda = new GuardedRunLambda(this.block, continuation);
        guardedRunLambda.scope = value;
        return guardedRunLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GuardedRunLambda) create((Y3.z_2) o, (E3.d_2) o2)).invokeSuspend(A3.o_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        F3.a_2 obj = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(o);
        final Y3.z_2 scope = (Y3.z_2) this.scope;
        final O3.a_2 block = this.block;
        Object result;
        try {
            result = block.invoke();
        }
        catch (Throwable e) {
            result = Q3.a_2.m(e);
        }
        // A failed run yields null instead of the failure
        return result instanceof A3.j_2 ? null : result;
    }
}
