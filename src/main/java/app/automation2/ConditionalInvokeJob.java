package app.automation2;

/**
 * Coroutine body that calls action at most once, and only when the condition captured at
 * construction is true. It never suspends.
 */
public final class ConditionalInvokeJob extends G3.j_2 implements O3.e_2 {
    public final boolean condition;
    public final O3.a_2 action;

    public ConditionalInvokeJob(boolean condition, O3.a_2 action, E3.d_2 continuation) {
        super(2, continuation);
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new ConditionalInvokeJob(condition, action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConditionalInvokeJob job = (ConditionalInvokeJob) create((Y3.z_2) scope, (E3.d_2) completion);
        A3.o_2 unit = A3.o_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 suspended = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        if (condition) {
            action.invoke();
        }
        return A3.o_2.a;
    }
}
