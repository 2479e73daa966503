/*
 * Carries the suspension state of RssiSourceA.awaitPair. When resumed, it stores the incoming
 * value in result, sets the sign bit of label and calls awaitPair again with itself, passing 0L
 * for both numbers.
 */
package app.rssi.source;

// Resumes RssiSourceA.awaitPair after suspension.
public final class SourceAContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RssiSourceA owner;
    public int label;
    public Object result;

    public SourceAContinuation(RssiSourceA owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitPair(0L, 0L, this);
    }
}
