package app.recording;

public final class CloseSourceCoroutine extends G3.j_2 implements O3.e_2 {
    public final ObjectDetector source;

    public CloseSourceCoroutine(ObjectDetector humanDetector, E3.d_2 continuation) {
        super(2, continuation);
        this.source = humanDetector;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 continuation) {
        return new CloseSourceCoroutine(this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Always returns the unit value, discarding invokeSuspend's result.
        CloseSourceCoroutine closeSourceCoroutine = (CloseSourceCoroutine) create((Y3.z_2) scope, (E3.d_2) continuation);
        A3.o_2 unit = A3.o_2.a;
        closeSourceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        // close is not wrapped, so an exception from it propagates to the caller.
        this.source.close();
        return A3.o_2.a;
    }
}
