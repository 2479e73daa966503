/*
 * Continuation object for AppRepository.loadKey. invokeSuspend records the resumed value, sets the
 * sign bit of label and calls the static loadKey with two nulls and itself.
 */
package app.automation;

/**
 * Continuation for {@link AppRepository#loadKey}.
 */
public final class KeyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppRepository repository;
    public String key;
    public kotlinx.coroutines.Deferred channel;
    public Object result;
    public int label;

    public KeyContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppRepository.loadKey(null, null, this);
    }
}
