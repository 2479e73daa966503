package app.recording;

/**
 * Runs one storage cleanup pass, timed by the device's wall clock.
 */
public final class TimestampLogger extends G3.j_2 implements O3.e_2 {

    public Object scope;

    public TimestampLogger(int arity, E3.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final E3.d_2 create(Object obj, E3.d_2 continuation) {
        TimestampLogger timestampLogger = new TimestampLogger(2, continuation);
        timestampLogger.scope = obj;
        return timestampLogger;
    }

    /**
     * The body runs synchronously. Unit is returned whatever invokeSuspend yields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimestampLogger timestampLogger = (TimestampLogger) create((Y3.z_2) obj, (E3.d_2) obj2);
        A3.o_2 unit = A3.o_2.a;
        timestampLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F3.a_2 coroutineSingletons = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        Y3.z_2 coroutineScope = (Y3.z_2) this.scope;
        // Any Throwable from cleanStorage is caught here and passed to Q3.a_2.m.
        try {
            StorageCleaner storageCleaner = StorageCleaner.INSTANCE;
            StorageCleaner.cleanStorage(System.currentTimeMillis());
        } catch (Throwable th) {
            Q3.a_2.m(th);
        }
        return A3.o_2.a;
    }
}
