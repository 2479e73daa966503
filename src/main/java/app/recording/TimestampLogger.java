/*
 * Coroutine body that calls StorageCleaner.cleanStorage with the current wall-clock milliseconds
 * and returns Unit. Any Throwable from that call is caught and handed to Q3.a_2.m rather than
 * passed up from this body. invoke makes a fresh copy for the scope, runs it with Unit and returns
 * Unit itself.
 */
package app.recording;

public final class TimestampLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object scope;

    public TimestampLogger(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        TimestampLogger timestampLogger = new TimestampLogger(2, continuation);
        // The scope given to create is kept on the new instance for its body to read.
        timestampLogger.scope = obj;
        return timestampLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimestampLogger timestampLogger = (TimestampLogger) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        timestampLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Catching Throwable covers Errors as well as exceptions thrown during cleanup.
        try {
            StorageCleaner storageCleaner = StorageCleaner.INSTANCE;
            StorageCleaner.cleanStorage(System.currentTimeMillis());
        } catch (Throwable th) {
            Q3.a_2.m(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
