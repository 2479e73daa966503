package app.torvetro.ui;

public final class InvokeCoroutine extends G3.j_2 implements O3.e_2 {
    /**
     * The action runs once for each coroutine instance created.
     */
    public final O3.a_2 $onSparkNow;

    public InvokeCoroutine(O3.a_2 function0, E3.d_2 continuation) {
        super(2, continuation);
        this.$onSparkNow = function0;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        return new InvokeCoroutine(this.$onSparkNow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeCoroutine coroutine = (InvokeCoroutine) create((Y3.z_2) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Never suspends. onSparkNow runs inside the invoke call, and whatever it throws leaves
     * through invoke.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        this.$onSparkNow.invoke();
        return A3.o_2.a;
    }
}
