package app.torvetro.ui;

public final class ReleaseCoroutine extends G3.j_2 implements O3.e_2 {
    public Object L$0;
    public final boolean $enabled;
    public final b0.o_2 $stream;

    /**
     * The block only acts when z10 is true.
     */
    public ReleaseCoroutine(boolean z10, b0.o_2 stream, E3.d_2 continuation) {
        super(2, continuation);
        this.$enabled = z10;
        this.$stream = stream;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        ReleaseCoroutine releaseCoroutine = new ReleaseCoroutine(this.$enabled, this.$stream, continuation);
        // Keeps the object passed to create so invokeSuspend can read it back as the scope.
        releaseCoroutine.L$0 = obj;
        return releaseCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReleaseCoroutine coroutine = (ReleaseCoroutine) create((Y3.z_2) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        Y3.z_2 coroutineScope = (Y3.z_2) this.L$0;
        // Nothing happens when disabled. Any Throwable from b() is caught and handed to Q3.a_2.m
        // rather than leaving through this path.
        if (this.$enabled) {
            b0.o_2 stream = this.$stream;
            try {
                stream.b();
            } catch (Throwable th2) {
                Q3.a_2.m(th2);
            }
        }
        return A3.o_2.a;
    }
}
