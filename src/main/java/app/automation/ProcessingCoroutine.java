/*
 * Suspend lambda that runs ItemExpiryProcessor.process() once on the calling thread. create binds
 * a fresh copy to the given scope, and invoke runs it at once and returns Unit.
 */
package app.automation;

/** Runs one {@link ItemExpiryProcessor} pass; any failure is caught. */
public final class ProcessingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final ItemExpiryProcessor processor;

    public ProcessingCoroutine(ItemExpiryProcessor itemExpiryProcessor, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.processor = itemExpiryProcessor;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ProcessingCoroutine processingCoroutine = new ProcessingCoroutine(this.processor, continuation);
        processingCoroutine.scope = obj;
        return processingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProcessingCoroutine processingCoroutine = (ProcessingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body's result is discarded, and Unit is returned, because process() neither suspends
        // nor yields a value.
        processingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        try {
            this.processor.process();
        } catch (Throwable th) {
            Q3.a_2.m(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
