package app.automation;

/** Runs one {@link ItemExpiryProcessor} pass; any failure is caught. */
public final class ProcessingCoroutine extends G3.j_2 implements O3.e_2 {
    public Object scope;
    public final ItemExpiryProcessor processor;

    public ProcessingCoroutine(ItemExpiryProcessor itemExpiryProcessor, E3.d_2 continuation) {
        super(2, continuation);
        this.processor = itemExpiryProcessor;
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        // Each call gets a fresh instance, so scope is never shared between runs.
        ProcessingCoroutine processingCoroutine = new ProcessingCoroutine(this.processor, continuation);
        processingCoroutine.scope = obj;
        return processingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProcessingCoroutine processingCoroutine = (ProcessingCoroutine) create((Y3.z_2) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        // The pass runs synchronously on the calling thread. Its result is ignored and Unit is
        // returned.
        processingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        Y3.z_2 coroutineScope = (Y3.z_2) this.scope;
        try {
            // Every failure is caught here, including the A3.d_2 for an unknown next action, and
            // handed to Q3.a_2.m instead of propagating.
            this.processor.process();
        } catch (Throwable th) {
            Q3.a_2.m(th);
        }
        return A3.o_2.a;
    }
}
