/*
 * Holds the resumption state for CachedImageLoader.loadImage: invokeSuspend saves the result, sets
 * the label's sign bit, and calls loadImage again with null arguments and this object as its
 * continuation.
 */
package app.climate.theme;

public final class SuspendStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return CachedImageLoader.loadImage(null, null, null, null, null, null, this);
    }

    public SuspendStateMachine(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
